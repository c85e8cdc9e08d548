package app.flutter.bridge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.q_2;

import app.calendar.CalendarFragment2;
import com.calendarview.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.message.activity.MsgSwitchSetAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.dorlerex.ui.StoreMapActivity;
import com.zenvarix.app.workreport.activity.CrmContactAct;
import com.zenvarix.app.workreport.activity.ForwardSearchActivity;
import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.app.workreport.layout.FilterLayout;
import com.zenvarix.basic.UserInfoManager;
import com.zenvarix.customer.ui.crm.CreateCompanyCustomerActivity;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerListActivity;
import com.zenvarix.dialog.UploadProgressDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.login.UserType;
import com.zenvarix.model.InitInfo;
import com.zenvarix.uicomp.form.abroad.TwoChooseOneComponentView;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.netease.nimlib.net.a.d.b_2;
import com.brarofen.abroad.ui.incentive.SaleActStatisticFragment;
import com.twitter.sdk.android.core.models.n_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Set;

import listeners.DateListener;

/**
 * A single forwarder class serves many listener interfaces. kind chooses the branch wherever one
 * callback has more than one possible target, and target is cast to whatever that branch expects.
 */
public final class ListenerForwarder implements BasicMessageChannel.MessageHandler, SwitchButtonIphone.OnChangeListener, TwoChooseOneComponentView.OnSelectListener, SelectDialog.OnItemSelectListener, BaseQuickAdapter.OnItemClickListener, InputEditText.OnSearchListener, CalendarView.OnViewChangeListener, DateListener, q_2, com.netease.nimlib.s.e_2.a_2, b_2.a_2 {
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
                ProductSearchAct.runSearch((ProductSearchAct) this.target);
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
    public final void onDateSelected(Date date) {
        CreateCustomerActivity.onDatePicked((CreateCustomerActivity) this.target, date);
    }

    @Override
    public final void f(Object obj) {
        // kind 11 expects obj to be an Integer upload state. Every other kind just refreshes, and
        // obj is ignored.
        switch (this.kind) {
            case 11:
                UploadProgressDialog.applyUploadState((UploadProgressDialog) this.target, (Integer) obj);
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
    public final void onResponse(String str, int i11, Throwable th2) {
        com.netease.nimlib.d.g.a_2.d((com.netease.nimlib.d.g.a_2) this.target, str, i11, th2);
    }

    @Override
    public final void onViewChange(boolean z11) {
        CalendarFragment2.updateArrowAndScroll((CalendarFragment2) this.target, z11);
    }

    @Override
    public final Object transform(Object obj) {
        // The default branch expects target to be a Set of strings and returns a Boolean that says
        // whether obj is in it.
        switch (this.kind) {
            case 12:
                return com.netease.nimlib.d.c.i.k_2.e((ArrayList) this.target, (com.netease.nimlib.push.packet.b.c_2) obj);
            default:
                return ((Set) this.target).contains((String) obj);
        }
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            // AbroadUserApi only registers kind 0 with a non-null api, which this check relies on.
            case 0:
                AbroadUserApi.replyUserInfo((AbroadUserHostApi) this.target, reply);
                return;
            default:
                io.flutter.plugins.sharedpreferences.a_2.h((Messages.SharedPreferencesApi) this.target, obj, reply);
                return;
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i11, long j11) {
        // kind 3 goes to the store map, kind 8 goes to the filter layout, and every other kind is
        // the customer list.
        switch (this.kind) {
            case 3:
                StoreMapActivity.handleCustomerOption((StoreMapActivity) this.target, i11);
                return;
            case 8:
                FilterLayout.onOptionClicked((FilterLayout) this.target, i11);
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
