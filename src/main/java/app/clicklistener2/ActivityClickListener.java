/*
 * Routes one view click to one of many screens by an action index fixed when the listener is
 * built. Each instance pairs an untyped target with that index. onClick switches on the index,
 * casts the target to the type that case expects, and then calls one of three things: a static
 * helper of that type, a lifecycle method such as finish or onBackPressed, or a small private
 * wrapper. The caller must pair each index with a target of the matching type; a mismatch throws
 * ClassCastException only when the click happens. Index 17 and any value outside 0 to 21 fall to
 * the default, which shows a routing failure toast.
 */
package app.clicklistener2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dorlerex.AbroadAddressFilterFragment;
import ui.share.VideoShareDialog;
import app.calendar.TodoHomeFragment;
import app.util.ToastUtils;
import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.NoticeAct;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.CountrySelectActivity;
import com.zenvarix.dorlerex.ui.CustomerSalesListAct;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.MultSelectionAct;
import com.zenvarix.app.workreport.activity.ReportConfirmAct;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.activity.task.OverdueToDoActivity;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.zenvarix.course.wedgit.CourseDetailVideoView;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;
import com.zenvarix.ui.ShowLocationAct;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;
import com.brarofen.abroad.widget.home.BaseJumpPageComponent;

/**
 * Shared click listener; the action index selects what is done with the target.
 *
 * The case of the company form (17) is left out: that screen binds this click with its own lambda
 * in this version and holds no such handler.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is final, so one listener always performs the same
     * action.
     */
    public final int action;
    /**
     * Object the selected branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    /**
     * Takes target first and action second, the reverse of the field order, and stores both
     * without any check.
     */
    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads target once and does not change either field, so a listener can be
        // reused for any number of clicks.
        switch(this.action) {
            case 0:
                MaterialShareActivity.shareVideoOne(((MaterialShareActivity)this.target));
                break;
            case 1:
                VideoShareDialog.sendVideoToMessenger(((VideoShareDialog)this.target));
                break;
            case 2:
                this.finishNotice();
                break;
            case 3:
                AbroadCreateCompanyBaseActivity.onSubmitClick(((AbroadCreateCompanyBaseActivity)this.target));
                break;
            case 4:
                ((CountrySelectActivity)this.target).onBackPressed();
                break;
            case 5:
                CustomerSalesListAct.openSearchSell(((CustomerSalesListAct)this.target));
                break;
            case 6:
                AbroadAddressFilterFragment.notifyCancel(((AbroadAddressFilterFragment)this.target));
                break;
            case 7:
                this.backFromBrandManager();
                break;
            case 8:
                this.onCrmFinalCustomerClick();
                break;
            case 9:
                ((MultSelectionAct)this.target).finish();
                break;
            case 10:
                ReportConfirmAct.commitReport(((ReportConfirmAct)this.target));
                break;
            case 11:
                this.onReportForwardClick();
                break;
            case 12:
                ((SearchCrmPartnerAct)this.target).finish();
                break;
            case 13:
                WorkReportPagerAct.loadAreaPods(((WorkReportPagerAct)this.target));
                break;
            case 14:
                ((VisitDetailActivity)this.target).finish();
                break;
            // The braces limit the local variable to this case so it cannot clash with names in
            // other cases.
            case 15: {
                // The fragment's hosting activity serves both as the Context for the explicit
                // Intent and as the object that starts it.
                Context activity = ((TodoHomeFragment)this.target).getActivity();
                activity.startActivity(new Intent(activity, OverdueToDoActivity.class));
                break;
            }
            case 16:
                ((CourseDetailVideoView)this.target).onClick(view);
                break;
            // The numbering jumps from 16 to 18, so a listener built with action 17 lands in the
            // default below.
            case 18:
                CreatePersonCustomerActivity.runPickAddress(((CreatePersonCustomerActivity)this.target));
                break;
            case 19:
                SubDeviceSelvoliaAct.showOnlineHelpDialog(((SubDeviceSelvoliaAct)this.target));
                break;
            case 20:
                ShowLocationAct.onNavigateClick(((ShowLocationAct)this.target));
                break;
            case 21:
                // The settle-in screen is passed to CountrySelectActivity.start as the screen that
                // opens the picker.
                CountrySelectActivity.start(((ApplyPersonalSettleInActivity)this.target));
                break;
            // Reached by 17 and by any index outside 0 to 21, including negatives; the target must
            // then be a BaseJumpPageComponent, which supplies the Context for the toast.
            default:
                ToastUtils.show(((BaseJumpPageComponent)this.target).getContext(), R.string.route_failed_hint, false);
        }

    }

    /**
     * One-line wrapper used only by case 11; it behaves exactly like an inline call in the switch.
     */
    private  void onReportForwardClick() {
        ReportSelectForwardActivity.confirmSelection(((ReportSelectForwardActivity)this.target));
    }

    private  void onCrmFinalCustomerClick() {
        CrmFinalCustomerAct.openSearchPage(((CrmFinalCustomerAct)this.target));
    }

    /**
     * Used only by case 2; it closes the notice screen by casting the target to NoticeAct.
     */
    private  void finishNotice() {
        ((NoticeAct)this.target).finish();
    }

    /**
     * Used only by case 7; it goes through onBackPressed rather than finish, so the activity's own
     * back handling runs.
     */
    private  void backFromBrandManager() {
        ((BrandManagerActivity)this.target).onBackPressed();
    }

}
