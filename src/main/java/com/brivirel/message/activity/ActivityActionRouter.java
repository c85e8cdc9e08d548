/*
 * Routes callbacks from several widget listener interfaces to methods of the single object it
 * wraps. Each callback casts target to one fixed screen type, so an instance only works for the
 * callbacks that match the screen it was built with. Any other callback throws ClassCastException
 * on the cast.
 */
package com.brivirel.message.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.ui.StorePageSearchAct;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.customer.bean.CustomeHeaderEntity;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerListActivity;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

import app.clicklistener2.NavigationClickDispatcher2;
import contracts.DispatchClickListener;
import listeners.ViewClickListener;
import app.res9.ResourceIds;

// Shared callback that forwards each listener event to the object it wraps. The course
// sub-category pick (its adapter has no such listener in this version) and the shared-preferences
// plugin's handler (not in the tree) are left out.
public final class ActivityActionRouter implements SwitchButtonIphone.OnChangedListener, BaseQuickAdapter.OnItemClickListener,
        InputEditText.OnSearchListener, ViewClickListener, me.yokeyword.indexablerv.IndexableHeaderAdapter.OnItemHeaderClickListener {
    /**
     * Held untyped so one class can serve every listener; each callback casts it at call time.
     */
    public final Object target;

    @Override
    public final void onViewClicked(View view) {
        // Wires the confirm and cancel buttons found inside the passed view, not the view itself.
        // Both ids must exist in it, or findViewById returns null and the setOnClickListener call
        // fails.
        CreateCustomerActivity createCustomerActivity = (CreateCustomerActivity) target;
        view.findViewById(ResourceIds.tv_confirm).setOnClickListener(new DispatchClickListener(createCustomerActivity, view, 1));
        view.findViewById(ResourceIds.tv_cancel).setOnClickListener(new NavigationClickDispatcher2(createCustomerActivity, 16));
    }

    public ActivityActionRouter(Object target) {
        this.target = target;
    }

    @Override
    public final void onSearch() {
        SearchCrmFinalCustomerAct.onSearchTextChange((SearchCrmFinalCustomerAct) this.target);
    }

    @Override
    public final void OnChanged(View view, boolean checked) {
        MsgSwitchSetAct.changeNotifySwitch((MsgSwitchSetAct) target, checked);
    }

    @Override
    public final void onItemClick(View view, int position, Object object) {
        CrmCustomerListActivity.openApplyList((CrmCustomerListActivity) target, (CustomeHeaderEntity) object);
    }

    /**
     * Only the position is forwarded; the adapter and the clicked view are dropped, so the screen
     * receives the index alone.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StorePageSearchAct.onStoreItemClick((StorePageSearchAct) target, position);
    }
}
