/*
 * Routes one click to a handler chosen by a fixed route index. Each instance stores a target and
 * an index from its constructor, and onClick switches on the index, casts the target and calls
 * that type's handler. Handlers are either static methods of the target class that receive the
 * instance, or instance calls such as finish(), dismiss(), a share method or the target's own
 * onClick. Indices are local to this class except index 0, which is MaterialShareActivity in every
 * dispatcher of this package.
 */
package app.clicklistener2;

import com.zenvarix.app.workreport.activity.BusinessCrmListAct;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.SearchBusinessCrmListAct;
import com.zenvarix.course.ui.AllCourseFragment;
import com.zenvarix.course.ui.CourseContentFragment;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.brarofen.abroad.ui.HomeFragment;
import com.brarofen.abroad.ui.incentive.SaleRecordDetailAct;
import com.brarofen.abroad.ui.scan.AbroadDeviceInfoActivity;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;
import app.workreport.dialog.SelectPeopleFragment;
import ui.share.ArticleShareDialog;
import app.dialog2.ShareContentDialog;

/**
 * Forwards a click to the handler of the target selected by routeIndex.
 *
 * The cases of BriviRelLiveHeadView (11) and the company form (12) are left out: those screens
 * bind these clicks with their own lambdas in this version and hold no such handler.
 */
public final class WorkReportClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction and read on each click.
     */
    public final int routeIndex;
    /**
     * Can be an activity, a fragment, a dialog or a view, as the index requires.
     */
    public final Object target;

    /**
     * The target comes first, then the index; the pairing is not validated.
     */
    public WorkReportClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A mismatched target throws ClassCastException before any handler runs. A null target
        // passes the cast and fails only where an instance method is called on it.
        switch (routeIndex) {
            case 0: {
                MaterialShareActivity game = (MaterialShareActivity) target;
                MaterialShareActivity.sharePhotoFour(game);
                break;
            }
            case 1: {
                ArticleShareDialog fathers = (ArticleShareDialog) target;
                fathers.shareLink();
                break;
            }
            case 2: {
                StoreInfoBaseActivity captain = (StoreInfoBaseActivity) target;
                StoreInfoBaseActivity.onAssociateClick(captain);
                break;
            }
            case 3: {
                BusinessCrmListAct sky = (BusinessCrmListAct) target;
                // An instance method of the activity, whereas SearchClickDispatcher index 4 calls
                // search() on the same type.
                sky.openSearch();
                break;
            }
            case 4: {
                CrmPartnerAct eastern = (CrmPartnerAct) target;
                eastern.finish();
                break;
            }
            case 5: {
                ReportDetailActivity km = (ReportDetailActivity) target;
                ReportDetailActivity.markEffective(km);
                break;
            }
            case 6: {
                SearchBusinessCrmListAct ch = (SearchBusinessCrmListAct) target;
                SearchBusinessCrmListAct.onSearchAction(ch);
                break;
            }
            case 7: {
                SelectPeopleFragment thede = (SelectPeopleFragment) target;
                // Closes the target with dismiss() rather than finish().
                thede.dismiss();
                break;
            }
            case 8: {
                AllCourseFragment ss = (AllCourseFragment) target;
                AllCourseFragment.openAllCategory(ss);
                break;
            }
            case 9: {
                CourseContentFragment you = (CourseContentFragment) target;
                // The only branch here that passes the clicked view on to the target's own
                // onClick.
                you.onClick(view);
                break;
            }
            case 10: {
                CourseDetailLiveView thank = (CourseDetailLiveView) target;
                // CourseDetailLiveView is shared with SearchClickDispatcher index 10, which calls
                // showLiveRule on it instead.
                CourseDetailLiveView.notifyLiveFinish(thank);
                break;
            }
            case 13: {
                CreatePersonCustomerActivity uk = (CreatePersonCustomerActivity) target;
                CreatePersonCustomerActivity.runPickRegionAlt(uk);
                break;
            }
            case 14: {
                ShareContentDialog everything = (ShareContentDialog) target;
                everything.shareLinkToPlatformB();
                break;
            }
            case 15: {
                HomeFragment however = (HomeFragment) target;
                HomeFragment.openPointsPage(however);
                break;
            }
            case 16: {
                SaleRecordDetailAct options = (SaleRecordDetailAct) target;
                SaleRecordDetailAct.showStatusDialog(options);
                break;
            }
            case 17: {
                AbroadDeviceInfoActivity lives = (AbroadDeviceInfoActivity) target;
                lives.finish();
                break;
            }
            default: {
                // Any index without a case above, including negative ones and any above 17,
                // requires an ApplyPersonalSettleInActivity target.
                ApplyPersonalSettleInActivity illustrated = (ApplyPersonalSettleInActivity) target;
                ApplyPersonalSettleInActivity.onCancelTitleClick(illustrated);
                break;
            }
            
        }
    }
}
