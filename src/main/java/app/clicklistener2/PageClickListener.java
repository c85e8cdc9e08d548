/*
 * Handles clicks for one more group of screens: an int action chosen at construction picks which
 * call is made on an untyped target. onClick casts the target to the type its case needs and calls
 * a static helper, a lifecycle method or a private wrapper. Indexes 10 and 13 have no case and
 * fall to the default, which submits the personal settle-in form. The points wrapper is the only
 * path that leaves the screen through the router: it dismisses the dialog first and then navigates
 * by path with a JSON route argument.
 */
package app.clicklistener2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base3.CollapsingBaseActivity;
import app.dialog4.GetPointDialog;
import app.router.RouterManager;
import app.dialog2.ShareContentDialog;

import com.alibaba.fastjson.JSONObject;
import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.dorlerex.ui.AddOrEditCooperativeBrandAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.SearchBusinessCrmListAct;
import com.zenvarix.app.workreport.activity.reportlist.ReportDepartmentAct;
import com.zenvarix.chat.oblatix.ui.ReleaseNoticeAct;
import com.zenvarix.course.ui.ChatRoomMessageFragment;
import com.zenvarix.course.wedgit.CourseDetailBottomRankingView;
import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;
import com.brarofen.abroad.ui.HomeFragment;
import com.brarofen.abroad.ui.InviteJoinCompanyActivity;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

/**
 * Shared click listener; the action index selects what is done with the target.
 *
 * The cases of the company form (10) and the IM text message holder (13) are left out: those
 * screens bind these clicks with their own lambdas in this version, or the class is not in the tree.
 */
public final class PageClickListener implements View.OnClickListener {
    /**
     * Index into the switch in onClick; it is fixed for the listener's life.
     */
    public final int action;
    /**
     * Object cast per branch; the wrong type for the index throws ClassCastException on click.
     */
    public final Object target;

    /**
     * Keeps both values unchecked until the first click.
     */
    public PageClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                MaterialShareActivity.sharePhotoTwo(((MaterialShareActivity)this.target));
                break;
            case 1:
                AddOrEditCooperativeBrandAct.validateAndSubmit(((AddOrEditCooperativeBrandAct)this.target));
                break;
            case 2:
                CustomerExpandInfoAct.openAddCooperativeBrand(((CustomerExpandInfoAct)this.target));
                break;
            case 3:
                ReportDetailActivity.showCommentDialog(((ReportDetailActivity)this.target));
                break;
            case 4:
                SearchBusinessCrmListAct.onMaskClick(((SearchBusinessCrmListAct)this.target));
                break;
            case 5:
                this.finishReportDepartment();
                break;
            case 6:
                ReleaseNoticeAct.onBackRequested(((ReleaseNoticeAct)this.target));
                break;
            case 7:
                ChatRoomMessageFragment.onSendClick(((ChatRoomMessageFragment)this.target));
                break;
            case 8:
                ((CourseDetailBottomRankingView)this.target).onClick(view);
                break;
            case 9:
                ApprovalFortStoreActivity.openPartnerView(((ApprovalFortStoreActivity)this.target));
                break;
            // The numbering skips 10, so action 10 reaches the default.
            case 11:
                this.shareContentLink();
                break;
            case 12:
                ((CollapsingBaseActivity)this.target).onBackPressed();
                break;
            // Action 13 likewise has no case and reaches the default.
            case 14:
                this.openPointsHome();
                break;
            case 15:
                this.openInviteJoinCompany();
                break;
            // Reached by 10, 13 and any index outside 0 to 15; the target must then be an
            // ApplyPersonalSettleInActivity.
            default:
                ApplyPersonalSettleInActivity.onSubmitClick(((ApplyPersonalSettleInActivity)this.target));
        }

    }

    /**
     * Used only by case 15; it starts the invite screen through the home fragment's activity,
     * which must not be null.
     */
    private  void openInviteJoinCompany() {
        Context activity = ((HomeFragment)this.target).getActivity();
        activity.startActivity(new Intent(activity, InviteJoinCompanyActivity.class));
    }

    // Closes the dialog and opens the points home page in the Flutter container.
    private  void openPointsHome() {
        ((GetPointDialog)this.target).dismiss();
        // The route argument is built as JSON; here it serializes to {"path":"pointsHomePage"}.
        JSONObject object = new JSONObject();
        object.put("path", "pointsHomePage");
        // Navigation goes through the shared RouterManager instance to the path /flutter/enter,
        // with the JSON text under the key route.
        RouterManager.getInstance().build("/flutter/enter").withString("route", object.toJSONString()).navigation();
    }

    /**
     * Used only by case 11; it calls shareLinkToPlatformD on a ShareContentDialog.
     */
    private  void shareContentLink() {
        ((ShareContentDialog)this.target).shareLinkToPlatformD();
    }

    /**
     * Used only by case 5; it ends the department report screen.
     */
    private  void finishReportDepartment() {
        ((ReportDepartmentAct)this.target).finish();
    }

}
