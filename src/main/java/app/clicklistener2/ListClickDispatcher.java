/*
 * Routes one click to a handler chosen by a fixed route index. The target can be an activity, a
 * dialog, a fragment, a view or an adapter. Construction stores the target and the index, and each
 * click switches on the index, casts the target to the expected type and calls one handler on it.
 * Most handlers are static methods of the target's class that receive the instance. The rest call
 * lifecycle methods such as finish() or onBackPressed(), or pass the clicked view to the target's
 * own onClick. The index values are specific to this class: the same index means a different
 * screen in the other dispatchers, except 0, which is MaterialShareActivity in all of them.
 */
package app.clicklistener2;

import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.SingleTypeMsgAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.app.workreport.activity.ClockDetailActivity;
import com.zenvarix.app.workreport.activity.EzBrandAddSkuActivity;
import com.zenvarix.app.workreport.activity.ReportProblemFeedbackActivity;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.customer.ui.CustomerApplyListActivity;
import com.zenvarix.customer.ui.contracts.ApprovalPartnerActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerLabelActivity;
import com.zenvarix.customer.ui.crm.ModifyPersonCustomerActivity;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.brarofen.abroad.adapter.AbroadDeviceQueryAdapter;
import com.brarofen.abroad.ui.incentive.AbroadUploadVoucherAct;
import com.brarofen.abroad.ui.scan.AbroadScanActivity;
import app.workreport.dialog.DateRangePicker;
import app.calendar.StockWeekPlanCustomerFragment;
import ui.share.ImageShareDialog;

/**
 * Forwards a click to the handler of the target selected by routeIndex.
 *
 * The cases of the company form (15) and BriviRelErrorView's retry (20) are left out: those screens
 * bind these clicks with their own lambdas in this version, or the class is not in the tree.
 */
public final class ListClickDispatcher implements View.OnClickListener {
    /**
     * Read on every click and fixed for the lifetime of the listener.
     */
    public final int routeIndex;
    /**
     * Holds the screen or component that owns the handler. It is cast again on each click, so a
     * wrong type is only discovered when the view is tapped.
     */
    public final Object target;

    /**
     * The target comes first and the index second; the two are not validated against each other
     * here.
     */
    public ListClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A null target passes every cast. Branches that then call an instance method on it, such
        // as onBackPressed(), throw NullPointerException.
        switch (routeIndex) {
            case 0: {
                MaterialShareActivity my = (MaterialShareActivity) target;
                MaterialShareActivity.shareLinkFour(my);
                break;
            }
            case 1: {
                ImageShareDialog democracy = (ImageShareDialog) target;
                // Targets are not limited to activities: this branch expects an ImageShareDialog,
                // and others below expect a fragment, a view or an adapter.
                ImageShareDialog.sendToTwitter(democracy);
                break;
            }
            case 2: {
                SingleTypeMsgAct others = (SingleTypeMsgAct) target;
                // Cases 2, 13, 17 and 22 go through onBackPressed(), so the activity's own back
                // handling runs before it closes.
                others.onBackPressed();
                break;
            }
            case 3: {
                StoreInfoBaseActivity captain = (StoreInfoBaseActivity) target;
                StoreInfoBaseActivity.openCitySelect(captain);
                break;
            }
            case 4: {
                CustomerExpandInfoAct inf = (CustomerExpandInfoAct) target;
                CustomerExpandInfoAct.showCoopStatusSelect(inf);
                break;
            }
            case 5: {
                ClockDetailActivity fleet = (ClockDetailActivity) target;
                ClockDetailActivity.startLocating(fleet);
                break;
            }
            case 6: {
                EzBrandAddSkuActivity see = (EzBrandAddSkuActivity) target;
                // Cases 6 and 18 close the activity directly with finish(), bypassing any
                // back-press override.
                see.finish();
                break;
            }
            case 7: {
                ReportProblemFeedbackActivity between = (ReportProblemFeedbackActivity) target;
                ReportProblemFeedbackActivity.submitResult(between);
                break;
            }
            case 8: {
                SearchCrmFinalCustomerAct save = (SearchCrmFinalCustomerAct) target;
                SearchCrmFinalCustomerAct.onMaskClick(save);
                break;
            }
            case 9: {
                VisitCreateActivity visit = (VisitCreateActivity) target;
                VisitCreateActivity.showStartTimePicker(visit);
                break;
            }
            case 10: {
                DateRangePicker picker = (DateRangePicker) target;
                // DateRangePicker.reset gets only the picker instance; the clicked view is not
                // passed to it.
                DateRangePicker.reset(picker);
                break;
            }
            case 11: {
                StockWeekPlanCustomerFragment fa = (StockWeekPlanCustomerFragment) target;
                StockWeekPlanCustomerFragment.startSearch(fa);
                break;
            }
            case 12: {
                CourseDetailLiveView thank = (CourseDetailLiveView) target;
                // Case 12 and the default branch are the only ones that pass the clicked view on,
                // so that target's own onClick decides what to do based on that view.
                thank.onClick(view);
                break;
            }
            case 13: {
                CustomerApplyListActivity need = (CustomerApplyListActivity) target;
                need.onBackPressed();
                break;
            }
            case 14: {
                ApprovalPartnerActivity repeated = (ApprovalPartnerActivity) target;
                ApprovalPartnerActivity.openSelectFirstShop(repeated);
                break;
            }
            case 16: {
                CreatePersonCustomerActivity uk = (CreatePersonCustomerActivity) target;
                CreatePersonCustomerActivity.toggleMoreSection(uk);
                break;
            }
            case 17: {
                CrmCustomerLabelActivity thede = (CrmCustomerLabelActivity) target;
                thede.onBackPressed();
                break;
            }
            case 18: {
                ModifyPersonCustomerActivity gear = (ModifyPersonCustomerActivity) target;
                gear.finish();
                break;
            }
            case 19: {
                SydeTroSecurityCheckDialog conclude = (SydeTroSecurityCheckDialog) target;
                SydeTroSecurityCheckDialog.requestCode(conclude);
                break;
            }
            case 21: {
                AbroadDeviceQueryAdapter that = (AbroadDeviceQueryAdapter) target;
                // The target here is an adapter rather than a screen, so this listener can also be
                // created for views bound by that adapter.
                AbroadDeviceQueryAdapter.promptClearHistory(that);
                break;
            }
            case 22: {
                AbroadUploadVoucherAct upload = (AbroadUploadVoucherAct) target;
                upload.onBackPressed();
                break;
            }
            // Every unlisted index, including negative ones and any above 22, ends here and
            // requires an AbroadScanActivity target.
            default: {
                AbroadScanActivity farm = (AbroadScanActivity) target;
                farm.onClick(view);
                break;
            }
            
        }
    }
}
