/*
 * Runs one fixed action per instance when a view is clicked: the actionId set in the constructor
 * picks a switch case, and the target set with it is cast to that case's type and then passed to a
 * static helper, finished, dismissed, posted as an event or handed the click. Only case 14 uses
 * the clicked View. Here id 20 passes the target to AbroadApplySettleInActivity.start under its
 * own case, and the fallback for ids without a case dismisses a dialog instead.
 */
package app.clicklistener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.ImApplyMsgAct;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.CountrySelectActivity;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.app.workreport.activity.BrandAddSkuActivity;
import com.zenvarix.app.workreport.activity.CrmContactAct;
import com.zenvarix.app.workreport.activity.ForwardSearchActivity;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.zenvarix.app.workreport.event.TextInputEvent;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.zenvarix.uicomp.widget.FakeSearchBar;
import com.brarofen.abroad.ui.incentive.SaleSelectPersonnelDialog;
import com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity;

import course.dialog.RankingDialog;

import org.greenrobot.eventbus.EventBus;

import app.workreport.dialog.DateRangePicker;

import ui.share.ImageShareDialog;

import app.approval.AbroadApprovalActivity;

/**
 * Uses the same scheme as ActivityClickListener with its own numbering. Ids 0 to 20 name cases,
 * and target must match each case's cast or onClick throws ClassCastException.
 *
 * The cases of ScanOverlayView's code tag (0) and the company form (16) are left out: those screens
 * bind these clicks with their own lambdas in this version, or the class is not in the tree.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Fields are declared in the opposite order to ActivityClickListener, but the constructor
     * still takes target first and the id second.
     */
    public final Object target;
    public final int actionId;
    public ViewClickListener(Object target,int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId){
            case 1:
                MaterialShareActivity.onShareReadyC((MaterialShareActivity)target);
                break;
            case 2:
                ImageShareDialog.sendToMessenger((ImageShareDialog)target);
                break;
            case 3:
                ((ImApplyMsgAct)target).onBackPressed();
                break;
            case 4:
                // The target is the company form itself, passed as is to
                // CountrySelectActivity.start.
                CountrySelectActivity.start((AbroadCreateCompanyBaseActivity)target);
                break;
            case 5:
                StoreInfoBaseActivity.showSecondPickerDialog((com.zenvarix.dorlerex.ui.StoreInfoBaseActivity)target);
                break;
            case 6:
                CustomerExpandInfoAct.showMainBizChanSelect((CustomerExpandInfoAct)target);
                break;
            case 7:
                BrandAddSkuActivity.showProductPicker((BrandAddSkuActivity)target);
                break;
            case 8: {
                CrmContactAct activity = (CrmContactAct)target;
                // RESULT_OK is reported to the caller before finishing.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }

            case 9:
                ForwardSearchActivity.onSearchAction((ForwardSearchActivity)target);
                break;
            // Finishes the search activity without setting a result, unlike case 8, which reports
            // RESULT_OK first.
            case 10:
                ((SearchCrmFinalCustomerAct)target).finish();
                break;
            case 11:
                VisitCreateActivity.selectCustomer((VisitCreateActivity)target);
                break;
            case 12:
                DateRangePicker.selectStart((DateRangePicker)target);
                break;
            case 13:
                // Here target is the event itself rather than a screen; the same TextInputEvent
                // instance is posted to the default EventBus on every click.
                EventBus.getDefault().post((TextInputEvent)target);
                break;
            // Forwards the same View to the dialog's own onClick.
            case 14:
                ((RankingDialog)target).onClick(view);
                break;
            case 15:
                AbroadApprovalActivity.showTagPicker((AbroadApprovalActivity)target);
                break;
            case 17:
                CreatePersonCustomerActivity.runPickAddressAlt((CreatePersonCustomerActivity)target);
                break;
            case 18:
                SydeTroPlayVideoActivity.saveVideo((SydeTroPlayVideoActivity)target);
                break;
            case 19:
                FakeSearchBar.notifyClear((FakeSearchBar)target);
                break;
            case 20:
                AbroadApplySettleInActivity.start((Context)target);
                break;
            // Taken for 0, 16 and any other id without a case; target must then be a
            // SaleSelectPersonnelDialog, which is dismissed.
            default:
                ((SaleSelectPersonnelDialog)target).dismiss();
                break;
        }
    }
}
