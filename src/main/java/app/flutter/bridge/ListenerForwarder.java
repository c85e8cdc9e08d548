package app.flutter.bridge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import app.calendar.CalendarFragment2;
import com.calendarview.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.message.activity.MsgSwitchSetAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.dorlerex.ui.StoreMapActivity;
import com.zenvarix.app.workreport.activity.CrmContactAct;
import com.zenvarix.app.workreport.activity.ForwardSearchActivity;
import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.app.workreport.layout.ReportFormLayout;
import com.zenvarix.customer.ui.crm.CreateCompanyCustomerActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerListActivity;
import com.zenvarix.dialog.UploadProgressDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.form.abroad.TwoChooseOneComponentView;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.brarofen.abroad.ui.incentive.SaleActStatisticFragment;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * A single forwarder class serves many listener interfaces. kind chooses the branch wherever one
 * callback has more than one possible target, and target is cast to whatever that branch expects.
 *
 * The date pick of the customer forms and the IM SDK's and the shared-preferences plugin's
 * callbacks are left out: the forms bind the date with a method reference in this version, and the
 * others are not in the tree.
 */
public final class ListenerForwarder implements BasicMessageChannel.MessageHandler, SwitchButtonIphone.OnChangedListener, TwoChooseOneComponentView.OnSelectListener, SelectDialog.OnItemSelectListener, BaseQuickAdapter.OnItemClickListener, InputEditText.OnSearchListener, CalendarView.OnViewChangeListener, Observer<Object> {
    public final int kind;
    public final Object target;

    public ListenerForwarder(Object obj, int i11) {
        this.kind = i11;
        this.target = obj;
    }

    @Override
    public final void onSearch() {
        // kind 5 sends the search to the forward-search screen. Every other kind runs a product
        // search.
        switch (this.kind) {
            case 5:
                ForwardSearchActivity.searchFromInput((ForwardSearchActivity) this.target);
                return;
            default:
                ProductSearchAct.triggerSearch((ProductSearchAct) this.target);
                return;
        }
    }

    @Override
    public final void OnChanged(View view, boolean z11) {
        MsgSwitchSetAct.changeRedDotSwitch((MsgSwitchSetAct) this.target, z11);
    }

    public final void onPositionSelected(int i11) {
        StoreInfoBaseActivity.applyFieldStates((StoreInfoBaseActivity) this.target, i11);
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 11 expects obj to be an Integer upload progress. Every other kind just refreshes, and
        // obj is ignored.
        switch (this.kind) {
            case 11:
                UploadProgressDialog.applyProgress((UploadProgressDialog) this.target, (Integer) obj);
                return;
            default:
                SaleActStatisticFragment.refreshData((SaleActStatisticFragment) this.target);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i11) {
        CrmContactAct.selectContact((CrmContactAct) this.target, i11);
    }

    @Override
    public final void onViewChange(boolean z11) {
        CalendarFragment2.updateArrowAndScroll((CalendarFragment2) this.target, z11);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            // AbroadUserApi only registers kind 0 with a non-null api, which this check relies on.
            case 0:
                AbroadUserApi.replyUserInfo((AbroadUserHostApi) this.target, reply);
                return;
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i11, long j11) {
        // kind 3 goes to the store map, kind 8 goes to the report form's CRM business choice, and
        // every other kind is the customer list.
        switch (this.kind) {
            case 3:
                StoreMapActivity.handleCustomerOption((StoreMapActivity) this.target, i11);
                return;
            case 8:
                ReportFormLayout.handleCrmBusinessSelect((ReportFormLayout) this.target, i11);
                return;
            default: {
                CrmCustomerListActivity activity = (CrmCustomerListActivity) this.target;
                // Position 0 creates a person customer and position 1 creates a company customer.
                // Any other position does nothing.
                if (i11 == 0) {
                    activity.startActivity(new Intent(activity, CreatePersonCustomerActivity.class));
                } else if (i11 == 1) {
                    activity.startActivity(new Intent(activity, CreateCompanyCustomerActivity.class));
                }
                return;
            }
        }
    }
}
