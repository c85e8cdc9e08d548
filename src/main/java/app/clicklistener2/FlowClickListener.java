/*
 * Handles many unrelated clicks through one listener type, chosen by a fixed int action and an
 * untyped target. onClick switches on the action and casts the target to the type that case
 * expects. It then calls a static helper, a lifecycle method or one of the private wrappers below.
 * Indexes 12, 16 and 18 have no case of their own. Like every unlisted index, they reach the
 * default, which presses back on a SaleRecordDetailAct. Cases 14 and 23 go through a fragment's
 * hosting activity, and only case 14 checks that it is still available.
 */
package app.clicklistener2;

import com.zenvarix.app.workreport.activity.BusinessCrmListAct;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog4.GetPointDialog;
import ui.share.ArticleShareDialog;
import app.dialog2.ShareContentDialog;
import app.calendar.TodoHomeFragment;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.dorlerex.ui.AddOrEditCooperativeBrandAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.EmployeeInfoActivity;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.SearchBusinessCrmListAct;
import com.zenvarix.app.workreport.activity.reportlist.ReportStatFragment;
import com.zenvarix.app.workreport.activity.task.TaskWeeklyOrMonthlyActivity;
import com.zenvarix.chat.oblatix.ui.ReleaseNoticeAct;
import com.zenvarix.course.ui.ActivitySearchCourse;
import com.zenvarix.course.ui.AllCourseFragment;
import com.zenvarix.course.ui.CourseContentFragment;
import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmSelectChargeManActivity;
import com.brarofen.abroad.ui.HomeFragment;
import com.brarofen.abroad.ui.incentive.SaleRecordDetailAct;

/**
 * Shared click listener; the action index selects what is done with the target.
 *
 * The cases of JumpProductBrandActView (12), BriviRelLiveHeadView's follow (16) and the company
 * form (18) are left out: those screens bind these clicks with their own lambdas in this version
 * and hold no such handler.
 */
public final class FlowClickListener implements View.OnClickListener {
    /**
     * Constant branch selector; each click with the same listener takes the same path.
     */
    public final int action;
    /**
     * Receiver of the action; its type must match the cast used by the branch for this index.
     */
    public final Object target;

    /**
     * Stores the pair without validation; a bad pairing shows up only at click time.
     */
    public FlowClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                MaterialShareActivity.sharePhotoThree(((MaterialShareActivity)this.target));
                break;
            case 1:
                this.shareArticleLink();
                break;
            case 2:
                this.deleteCooperativeBrand();
                break;
            case 3:
                this.saveCustomerExpandInfo();
                break;
            case 4:
                this.openEmployeeInfo();
                break;
            case 5:
                ((BusinessCrmListAct)this.target).search();
                break;
            case 6:
                CrmPartnerAct.closeKeyboard(((CrmPartnerAct)this.target));
                break;
            case 7:
                this.shareReportDetail();
                break;
            case 8:
                this.finishSearchBusinessCrmList();
                break;
            case 9:
                ReportStatFragment.showDatePicker(((ReportStatFragment)this.target));
                break;
            case 10:
                this.finishTaskWeeklyOrMonthly();
                break;
            case 11:
                TodoHomeFragment.openMoreTodo(((TodoHomeFragment)this.target));
                break;
            // The numbering skips 12, so action 12 goes to the default branch.
            case 13:
                ReleaseNoticeAct.onSaveClicked(((ReleaseNoticeAct)this.target));
                break;
            case 14: {
                AllCourseFragment fragment = (AllCourseFragment)this.target;
                // getActivity() returns null once the fragment is detached; if either check fails,
                // the click does nothing instead of calling finish.
                if (!fragment.isDetached() && fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                break;
            }
            case 15:
                ((CourseContentFragment)this.target).onClick(view);
                break;
            // Action 16 has no case and also reaches the default.
            case 17:
                ApprovalFortStoreActivity.openSelectFirstShop(((ApprovalFortStoreActivity)this.target));
                break;
            // Action 18 likewise has no case and reaches the default.
            case 19:
                CreatePersonCustomerActivity.runPickIndustry(((CreatePersonCustomerActivity)this.target));
                break;
            case 20:
                ((CrmSelectChargeManActivity)this.target).onBackPressed();
                break;
            case 21:
                this.shareContent();
                break;
            case 22:
                ((GetPointDialog)this.target).dismiss();
                break;
            case 23: {
                // Unlike case 14, this case does not check getActivity() for null before starting
                // ActivitySearchCourse with it.
                Context activity = ((HomeFragment)this.target).getActivity();
                activity.startActivity(new Intent(activity, ActivitySearchCourse.class));
                break;
            }
            // Reached by 12, 16, 18 and any value outside 0 to 23, including negatives.
            default:
                ((SaleRecordDetailAct)this.target).onBackPressed();
        }

    }

    /**
     * This calls shareLink() on ShareContentDialog. PageClickListener action 11, on the same type,
     * calls shareLinkToPlatformD() instead.
     */
    private  void shareContent() {
        ((ShareContentDialog)this.target).shareLink();
    }

    /**
     * Used only by case 1; it calls shareLinkToPlatformD on an ArticleShareDialog.
     */
    private  void shareArticleLink() {
        ((ArticleShareDialog)this.target).shareLinkToPlatformD();
    }

    /**
     * Opens EmployeeInfoActivity from the employee manage screen and passes 1 as start's second
     * argument, whose meaning is defined in that method.
     */
    private  void openEmployeeInfo() {
        EmployeeInfoActivity.start(((EmployeeManageActivity)this.target), 1);
    }

    /**
     * Used only by case 2; it calls showBrandPicker on the target activity.
     */
    private  void deleteCooperativeBrand() {
        AddOrEditCooperativeBrandAct.showBrandPicker(((AddOrEditCooperativeBrandAct)this.target));
    }

    /**
     * Used only by case 3; it runs compressAndSubmit on the target activity.
     */
    private  void saveCustomerExpandInfo() {
        CustomerExpandInfoAct.compressAndSubmit(((CustomerExpandInfoAct)this.target));
    }

    /**
     * Used only by case 7; it calls markIneffective on the report detail screen.
     */
    private  void shareReportDetail() {
        ReportDetailActivity.markIneffective(((ReportDetailActivity)this.target));
    }

    /**
     * Used only by case 8; it ends the search screen with a plain finish.
     */
    private  void finishSearchBusinessCrmList() {
        ((SearchBusinessCrmListAct)this.target).finish();
    }

    /**
     * Used only by case 10; it ends the weekly or monthly task screen.
     */
    private  void finishTaskWeeklyOrMonthly() {
        ((TaskWeeklyOrMonthlyActivity)this.target).finish();
    }

}
