/*
 * Routes one click to one action, chosen once by the actionId given at construction and applied to
 * the target given with it. Each case casts target to a screen, dialog or view type, then calls a
 * static helper of that type with it, finishes it, backs out of it, starts another activity from
 * it or forwards the click to it. Both fields are final, so an instance repeats the same action on
 * the same object on every click. Only cases 20 and 27 use the clicked View.
 */
package app.clicklistener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.SingleTypeMsgAct;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.app.workreport.activity.BrandAddSkuActivity;
import com.zenvarix.app.workreport.activity.ClockDetailActivity;
import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.activity.ProductSaleInfoActivity;
import com.zenvarix.app.workreport.activity.ReportProblemFeedbackActivity;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.TimeZoneSelectAct;
import com.zenvarix.app.workreport.activity.reportlist.ReportStatFragment;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.zenvarix.app.workreport.layout.JumpProductStockActView;
import com.zenvarix.app.workreport.layout.ProductStockResultListener;
import com.zenvarix.course.ui.ActivityAllCourse;
import com.zenvarix.course.ui.ActivitySearchCourse;
import com.zenvarix.course.ui.MyAppraiseReplyAct;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.customer.ui.contracts.SearchSellAct;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerLabelActivity;
import com.zenvarix.customer.ui.selrevel.SelvoliaRecordDetailAct;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity;

import app.result.ActivityResultHelper;
import app.workreport.dialog.AddBrandDialog;
import app.workreport.dialog.DateRangePicker;
import ui.share.ImageShareDialog;
import app.approval.AbroadApprovalActivity;

/**
 * One listener class serves many buttons. actionId picks the action, and target must be of the
 * type that case casts to, or onClick throws ClassCastException.
 *
 * The cases of FlashingLightHintView's light (0) and the company form (22) are left out: those
 * screens bind these clicks with their own lambdas in this version, or the class is not in the tree.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; any value without its own case, including 0, 22 and
     * negative ids, goes to the default branch.
     */
    public final int actionId;
    /**
     * Kept as Object and cast only when a click arrives, so a target of the wrong type is not
     * detected at construction.
     */
    public final Object target;

    /**
     * Argument order is target first, then the id; neither value is checked here.
     */
    public ActivityClickListener(Object target,int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in break, so exactly one action runs per click.
        switch (actionId){
            case 1:
                MaterialShareActivity.shareLinkOne((MaterialShareActivity)target);
                break;
            case 2:
                ImageShareDialog.sendToFriends((ImageShareDialog)target);
                break;
            case 3:
                SingleTypeMsgAct.openSwitchSet((SingleTypeMsgAct)target);
                break;
            case 4:
                AbroadCreateCompanyBaseActivity.showApprovalTagDialog((AbroadCreateCompanyBaseActivity)target);
                break;
            case 5:
                StoreInfoBaseActivity.showFirstPickerDialog((StoreInfoBaseActivity)target);
                break;
            case 6:
                CustomerExpandInfoAct.showMainBizSelect((CustomerExpandInfoAct)target);
                break;
            // Cases 7, 9, 11 and 12 finish their activity directly, while 8, 19 and 25 go through
            // onBackPressed, so any back handling those screens override still runs.
            case 7:
                ((BrandAddSkuActivity)target).finish();
                break;
            case 8:
                ((ClockDetailActivity)target).onBackPressed();
                break;
            case 9:
                ((ProductSaleInfoActivity)target).finish();
                break;
            case 10:
                ReportProblemFeedbackActivity.submitResult((ReportProblemFeedbackActivity)target);
                break;
            case 11:
                ((SearchCrmFinalCustomerAct)target).finish();
                break;
            case 12:
                ((TimeZoneSelectAct)target).finish();
                break;
            case 13:
                ReportStatFragment.hideDatePicker((ReportStatFragment)target);
                break;
            case 14:
                VisitCreateActivity.showEndTimePicker((VisitCreateActivity)target);
                break;
            case 15:
                AddBrandDialog.showBrandOptions((AddBrandDialog)target);
                break;
            case 16:
                DateRangePicker.hidePicker((DateRangePicker)target);
                break;
            case 17: {
                JumpProductStockActView stockView = (JumpProductStockActView)target;
                // the manager number is the second "|"-separated part of the value
                String managerNo = stockView.getValue() != null && stockView.getValue().split("\\|").length >= 2
                        ? stockView.getValue().split("\\|")[1] : "";
                // Example: a value of "S1|M07" splits into two parts and gives "M07"; null, "S1"
                // or "S1|" give the empty string, since split drops trailing empty parts.
                Intent intent = new Intent(stockView.getContext(), ProductManagerAct.class);
                intent.putExtra("extra_show_scene", 0);
                intent.putExtra("extra_manager_no", managerNo);
                // The view's context is cast to FragmentActivity, so the view must live inside
                // one; the result for request code 140 goes to a ProductStockResultListener
                // wrapping the same view.
                ActivityResultHelper.with((FragmentActivity)stockView.getContext())
                        .startForResult(intent, 140, new ProductStockResultListener(stockView));
                break;
            }

            case 18: {
                ActivityAllCourse activity = (ActivityAllCourse)target;
                activity.startActivity(new Intent(activity, ActivitySearchCourse.class));
                break;
            }

            case 19:
                ((MyAppraiseReplyAct)target).onBackPressed();
                break;
            // Forwards the click, with the same View, to the live view's own onClick.
            case 20:

                ((CourseDetailLiveView)target).onClick(view);
                break;
            case 21: {
                AbroadApprovalActivity activity = (AbroadApprovalActivity)target;
                // Started for a result with request code 17, so the reply arrives in this approval
                // activity's onActivityResult.
                activity.startActivityForResult(new Intent(activity, SearchSellAct.class), 17);
                break;
            }
            case 23:
                CreatePersonCustomerActivity.runPickAddress((CreatePersonCustomerActivity)target);
                break;
            case 24:
                ((CrmCustomerLabelActivity)target).saveLabels();
                break;
            case 25:
                ((SelvoliaRecordDetailAct)target).onBackPressed();
                break;
            case 26:
                ((SydeTroSecurityCheckDialog)target).dismiss();
                break;
            // Pass-through case: target is any OnClickListener and receives the same View, so this
            // class can wrap an existing listener.
            case 27:
                ((View.OnClickListener)target).onClick(view);
                break;

            // Here target must be a Context, which is handed to AbroadApplySettleInActivity.start.
            default:
                AbroadApplySettleInActivity.start((Context)target);
                break;
        }
    }
}
