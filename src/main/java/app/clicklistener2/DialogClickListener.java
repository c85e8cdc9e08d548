package app.clicklistener2;

import android.content.Intent;
import android.view.View;

import app.approval.BaseApprovalActivity;
import course.dialog.WebDialog;
import dialogfragment.ShareDialogFragment;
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
import com.zenvarix.customer.ui.crm.CreateCompanyCustomerActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;
import com.zenvarix.uicomp.widget.BusinessMorePopupWindow;
import com.brarofen.abroad.ui.AgreementSigningAct;
import com.brarofen.abroad.ui.incentive.SaleCaptureSnListAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.brarofen.abroad.widget.InvitationCodeView;

/**
 * Shared click listener; the action index selects what is done with the target.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Both fields are set once. Each case casts target to a single type, so the action chosen at
     * construction decides which target type is valid.
     */
    public final int action;
    public final Object target;

    /**
     * The action and target are not checked against each other. A mismatch shows up only at click
     * time, as a ClassCastException.
     */
    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 23 have explicit cases. Every other value, including negatives, goes to the
        // default and casts target to InvitationCodeView.
        switch(this.action) {
            case 0:
                MaterialShareActivity.onBackClick(((MaterialShareActivity)this.target));
                break;
            case 1:
                VideoShareDialog.onCancelClick(((VideoShareDialog)this.target));
                break;
            case 2:
                this.finishMultipleSelect();
                break;
            case 3:
                AbroadCreateCompanyBaseActivity.onSelectAreaClick(((AbroadCreateCompanyBaseActivity)this.target));
                break;
            case 4:
                BrandManagerActivity.onAddBrandClick(((BrandManagerActivity)this.target));
                break;
            case 5:
                CrmFinalCustomerAct.onAddClick(((CrmFinalCustomerAct)this.target));
                break;
            case 6:
                this.finishInfoCellCreate();
                break;
            case 7:
                ((ReportSelectForwardActivity)this.target).onBackPressed();
                break;
            case 8:
                // The clicked view is passed along, so one listener instance can serve several
                // tabs.
                WorkReportPagerAct.onTabClick(((WorkReportPagerAct)this.target), view);
                break;
            case 9:
                VisitCreateActivity.onSubmitClick(((VisitCreateActivity)this.target));
                break;
            case 10:
                ((AddBrandDialog)this.target).dismiss();
                break;
            case 11:
                DateRangePicker.onConfirmClick(((DateRangePicker)this.target));
                break;
            case 12:
                ((WebDialog)this.target).dismiss();
                break;
            case 13:
                this.openTopCourseCate();
                break;
            // This forwards the clicked view to the target's own onClick, like the other
            // pass-through cases.
            case 14:
                ((CourseDetailVideoView)this.target).onClick(view);
                break;
            case 15:
                BaseApprovalActivity.onApprovalClick(((BaseApprovalActivity)this.target));
                break;
            case 16:
                CreateCompanyCustomerActivity.onSubmitClick(((CreateCompanyCustomerActivity)this.target));
                break;
            case 17:
                CreatePersonCustomerActivity.onSubmitClick(((CreatePersonCustomerActivity)this.target));
                break;
            case 18:
                SubDeviceSelvoliaAct.showHelpDialog(((SubDeviceSelvoliaAct)this.target));
                break;
            // The popup's onClick receives the clicked view unchanged.
            case 19:
                ((BusinessMorePopupWindow)this.target).onClick(view);
                break;
            case 20:
                this.onAgreementSignClick();
                break;
            case 21:
                ((SaleCaptureSnListAct)this.target).onBackPressed();
                break;
            case 22:
                this.selectAreaCode();
                break;
            case 23:
                ((ShareDialogFragment)this.target).dismiss();
                break;
            // This is reached by any unmatched index. A wrong index paired with an
            // InvitationCodeView target copies rather than failing.
            default:
                InvitationCodeView.onCopyClick(((InvitationCodeView)this.target));
        }

    }

    private  void onAgreementSignClick() {
        AgreementSigningAct.onSignClick(((AgreementSigningAct)this.target));
    }

    // Opens the area code picker; 33 is the request code for its result.
    private  void selectAreaCode() {
        // The target must be an NorvoDexAct. The picker's result comes back to that activity's
        // onActivityResult with request code 33.
        NorvoDexAct activity = (NorvoDexAct)this.target;
        Intent intent = new Intent(activity, AreaCodeSelectActivity.class);
        intent.putExtra("from_type", true);
        activity.startActivityForResult(intent, 33);
    }

    private  void openTopCourseCate() {
        // The target serves as both the Intent context and the launcher, so it must be an
        // ActivityCourseHome instance.
        ActivityCourseHome activity = (ActivityCourseHome)this.target;
        activity.startActivity(new Intent(activity, ActivityTopCourseCate.class));
    }

    private  void finishMultipleSelect() {
        ((AbroadSimpleTextMultipleSelectAct)this.target).finish();
    }

    private  void finishInfoCellCreate() {
        ((InfoCellCreateActivity)this.target).finish();
    }

}
