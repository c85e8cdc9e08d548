/*
 * Dispatches clicks for dialogs, pickers and activities through one listener type, keyed by an int
 * action and an untyped target. onClick casts the target to the type its case needs. It then calls
 * that type's static helper, a lifecycle method, or one of the private wrappers at the end. Three
 * cases forward the clicked view itself: 8 to a static helper, and 14 and 19 to the target's own
 * onClick. The area-code wrapper starts a picker whose result returns to the target activity under
 * request code 33. The target's type must match the index, or the cast throws ClassCastException
 * on click.
 */
package app.clicklistener2;

import android.content.Intent;
import android.view.View;

import app.approval.BaseApprovalActivity;
import course.dialog.WebDialog;
import app.workreport.dialog.AddBrandDialog;
import app.workreport.dialog.DateRangePicker;
import ui.share.VideoShareDialog;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextMultipleSelectAct;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.InfoCellCreateActivity;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.zenvarix.course.ui.ActivityCourseHome;
import com.zenvarix.course.ui.ActivityTopCourseCate;
import com.zenvarix.course.wedgit.CourseDetailVideoView;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;
import com.zenvarix.uicomp.widget.BusinessMorePopupWindow;
import com.brarofen.abroad.ui.incentive.SaleCaptureSnListAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.brarofen.abroad.widget.InvitationCodeView;

/**
 * Shared click listener; the action index selects what is done with the target.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed index that chooses the switch branch; it never changes after construction.
     */
    public final int action;
    /**
     * Dialog, popup, view or activity that the chosen branch casts and acts on.
     */
    public final Object target;

    /**
     * Stores both arguments as given; no range or type check is done here.
     */
    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 22 have explicit cases, but 16 (the company form), 20 (the agreement's sign
        // button) and 23 (a share dialog fragment) are gone: those screens bind the clicks with their
        // own lambdas in this version, and no share dialog fragment exists. Every other value,
        // including negatives, goes to the default and casts target to InvitationCodeView.
        switch(this.action) {
            case 0:
                MaterialShareActivity.shareVideoThree(((MaterialShareActivity)this.target));
                break;
            case 1:
                VideoShareDialog.sendVideoToWechat(((VideoShareDialog)this.target));
                break;
            case 2:
                this.finishMultipleSelect();
                break;
            case 3:
                AbroadCreateCompanyBaseActivity.openCitySelectPage(((AbroadCreateCompanyBaseActivity)this.target));
                break;
            case 4:
                BrandManagerActivity.onCurrencyClick(((BrandManagerActivity)this.target));
                break;
            case 5:
                CrmFinalCustomerAct.closeKeyboard(((CrmFinalCustomerAct)this.target));
                break;
            case 6:
                this.finishInfoCellCreate();
                break;
            case 7:
                ((ReportSelectForwardActivity)this.target).onBackPressed();
                break;
            case 8:
                // Passes the clicked view along, so the helper can tell which tag view was tapped.
                WorkReportPagerAct.onTagViewClick(((WorkReportPagerAct)this.target), view);
                break;
            case 9:
                VisitCreateActivity.selectOurParticipants(((VisitCreateActivity)this.target));
                break;
            case 10:
                ((AddBrandDialog)this.target).dismiss();
                break;
            case 11:
                DateRangePicker.confirm(((DateRangePicker)this.target));
                break;
            case 12:
                ((WebDialog)this.target).dismiss();
                break;
            case 13:
                this.openTopCourseCate();
                break;
            case 14:
                ((CourseDetailVideoView)this.target).onClick(view);
                break;
            case 15:
                // The helper hides the keyboard and then submits, all inside BaseApprovalActivity.
                BaseApprovalActivity.submitAfterHidingKeyboard(((BaseApprovalActivity)this.target));
                break;
            case 17:
                CreatePersonCustomerActivity.runPickBirthdayAlt(((CreatePersonCustomerActivity)this.target));
                break;
            case 18:
                SubDeviceSelvoliaAct.showHelpDialog(((SubDeviceSelvoliaAct)this.target));
                break;
            case 19:
                ((BusinessMorePopupWindow)this.target).onClick(view);
                break;
            case 21:
                ((SaleCaptureSnListAct)this.target).onBackPressed();
                break;
            case 22:
                this.selectAreaCode();
                break;
            default:
                // With the default, a listener built with an unlisted index needs an
                // InvitationCodeView target; otherwise the click throws.
                InvitationCodeView.showTipDialog(((InvitationCodeView)this.target));
        }

    }

    // Opens the area code picker; 33 is the request code for its result.
    private  void selectAreaCode() {
        // The target must be an NorvoDexAct. The picker's result comes back to that activity's
        // onActivityResult with request code 33.
        NorvoDexAct activity = (NorvoDexAct)this.target;
        // Builds an explicit Intent to AreaCodeSelectActivity, using the NorvoDexAct as its
        // Context.
        Intent intent = new Intent(activity, AreaCodeSelectActivity.class);
        // Sets the boolean extra from_type to true, for the picker to read.
        intent.putExtra("from_type", true);
        activity.startActivityForResult(intent, 33);
    }

    /**
     * Used only by case 13; the target must be an ActivityCourseHome.
     */
    private  void openTopCourseCate() {
        ActivityCourseHome activity = (ActivityCourseHome)this.target;
        // Starts the screen with startActivity rather than for a result, so nothing comes back to
        // the course home.
        activity.startActivity(new Intent(activity, ActivityTopCourseCate.class));
    }

    /**
     * Used only by case 2; it ends the multiple-select screen without setting a result.
     */
    private  void finishMultipleSelect() {
        ((AbroadSimpleTextMultipleSelectAct)this.target).finish();
    }

    /**
     * Used only by case 6; it ends the info cell create screen with a plain finish.
     */
    private  void finishInfoCellCreate() {
        ((InfoCellCreateActivity)this.target).finish();
    }

}
