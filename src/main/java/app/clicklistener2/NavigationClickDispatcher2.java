/*
 * Routes one click to a handler chosen by a fixed route index. The constructor stores the target
 * and the index, and onClick switches on the index, casts the target and calls the matching
 * handler. Most branches call a static method of the target class with the instance, or call
 * onBackPressed() or finish(). A few branches work in other ways: one starts a route through the
 * RouterManager singleton, one toggles a CheckBox, and one starts an activity from a fragment's
 * host activity. The index values only have meaning within this class, because the same number
 * opens different screens in the other dispatchers.
 */
package app.clicklistener2;

import android.view.View;
import android.widget.CheckBox;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.dorlerex.ui.AddOrEditCooperativeBrandAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.activity.reportlist.RelateReportListAct;
import com.zenvarix.app.workreport.activity.task.OverdueToDoActivity;
import com.zenvarix.app.workreport.activity.task.VisitListActivity;
import com.zenvarix.chat.oblatix.ui.SydeTroWatchHistoryVideoActivity;
import com.zenvarix.course.wedgit.CourseDetailBottomRankingView;
import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;
import com.zenvarix.customer.ui.crm.CreateCompanyCustomerActivity;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmRetailLabelAct;
import com.zenvarix.customer.ui.selrevel.SelreVelListActivity;
import com.brarofen.abroad.ui.HomeFragment;
import com.brarofen.abroad.ui.scan.AbroadScanActivity;
import app.calendar.TodoHomeFragment;
import app.router.RouterManager;

import java.util.Objects;

/**
 * Forwards a click to the handler of the target selected by routeIndex.
 *
 * The cases of JumpInfoCellActView (11), GoodsScoreDialog (20) and the IM video viewer (21) are
 * left out: those screens bind these clicks with their own lambdas in this version, or the class is
 * not in the tree.
 */
public final class NavigationClickDispatcher2 implements View.OnClickListener {
    /**
     * Chosen at construction; every click on this listener takes the same branch.
     */
    public final int routeIndex;
    /**
     * Can be a screen, a view or a CheckBox, depending on the index it was paired with.
     */
    public final Object target;

    /**
     * The target comes first, then the index; nothing here checks that they belong together.
     */
    public NavigationClickDispatcher2(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A mismatched target throws ClassCastException at the cast. A null target passes the cast
        // and then fails where an instance method is called on it.
        switch (routeIndex) {
            case 0: {
                MaterialShareActivity my = (MaterialShareActivity) target;
                MaterialShareActivity.shareLinkTwo(my);
                break;
            }
            case 1: {
                AddOrEditCooperativeBrandAct article = (AddOrEditCooperativeBrandAct) target;
                // Cases 1, 7, 8 and 18 close their screen through onBackPressed(), while case 9
                // uses finish() and so skips back handling.
                article.onBackPressed();
                break;
            }
            case 2: {
                StoreInfoBaseActivity captain = (StoreInfoBaseActivity) target;
                StoreInfoBaseActivity.onAssociateSelect(captain);
                break;
            }
            case 3: {
                CustomerExpandInfoAct inf = (CustomerExpandInfoAct) target;
                CustomerExpandInfoAct.showDownResourceTypeSelect(inf);
                break;
            }
            case 4: {
                ProductManagerAct tory = (ProductManagerAct) target;
                ProductManagerAct.finishWithResult(tory);
                break;
            }
            case 5: {
                ReportDetailActivity km = (ReportDetailActivity) target;
                ReportDetailActivity.openForward(km);
                break;
            }
            case 6: {
                SearchCrmPartnerAct velregs = (SearchCrmPartnerAct) target;
                SearchCrmPartnerAct.onSearchAction(velregs);
                break;
            }
            case 7: {
                RelateReportListAct much = (RelateReportListAct) target;
                much.onBackPressed();
                break;
            }
            case 8: {
                OverdueToDoActivity field = (OverdueToDoActivity) target;
                field.onBackPressed();
                break;
            }
            case 9: {
                VisitListActivity wasn = (VisitListActivity) target;
                wasn.finish();
                break;
            }
            case 10: {
                TodoHomeFragment day = (TodoHomeFragment) target;
                // The same fragment type is opened here to its monthly detail, while
                // GeneralClickDispatcher index 9 opens its weekly detail.
                TodoHomeFragment.openMonthlyDetail(day);
                break;
            }
            case 12: {
                SydeTroWatchHistoryVideoActivity hearing = (SydeTroWatchHistoryVideoActivity) target;
                SydeTroWatchHistoryVideoActivity.startVideoPlayback(hearing);
                break;
            }
            case 13: {
                CourseDetailBottomRankingView thank = (CourseDetailBottomRankingView) target;
                // The only branch here that passes the clicked view on to the target's own
                // onClick.
                thank.onClick(view);
                break;
            }
            case 14: {
                ApprovalFortStoreActivity men = (ApprovalFortStoreActivity) target;
                ApprovalFortStoreActivity.showAddressPicker(men);
                break;
            }
            case 15: {
                CreateCompanyCustomerActivity bel = (CreateCompanyCustomerActivity) target;
                // The target is only checked for null here, so a missing screen throws
                // NullPointerException before navigation.
                Objects.requireNonNull(bel);
                // Navigation goes by route path through the RouterManager singleton rather than
                // through a method of the screen.
                RouterManager.getInstance().build("/work/search_enterprise").navigation();
                break;
            }
            case 16: {
                CreateCustomerActivity detailed = (CreateCustomerActivity) target;
                // This branch calls an instance method on the target rather than a static method
                // of its class.
                detailed.dismissDatePicker();
                break;
            }
            case 17: {
                CrmRetailLabelAct uncom = (CrmRetailLabelAct) target;
                CrmRetailLabelAct.saveLabels(uncom);
                break;
            }
            case 18: {
                SelreVelListActivity below = (SelreVelListActivity) target;
                below.onBackPressed();
                break;
            }
            case 19: {
                CheckBox statement = (CheckBox) target;
                // Flips the current state: a checked box becomes unchecked and the reverse.
                // Because setChecked changes the state, it notifies any OnCheckedChangeListener
                // attached to the box.
                statement.setChecked(!statement.isChecked());
                break;
            }
            default: {
                // Any index without a case above, including negative ones and any above 19,
                // requires a HomeFragment target.
                HomeFragment film = (HomeFragment) target;
                // getActivity() returns null when the fragment is not attached, and that null
                // would be passed to start as is.
                AbroadScanActivity.start(film.getActivity());
                break;
            }
            
        }
    }
}
