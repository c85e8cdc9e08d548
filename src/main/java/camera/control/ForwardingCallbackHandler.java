/*
 * A single handler object implements several unrelated callback interfaces. Each callback casts
 * target to its own class and forwards to a static method of that class. Invoking a callback on a
 * handler whose target is of another class throws ClassCastException. Only onMessage reads type.
 */
package camera.control;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.DorleRexItemBean;
import com.sydetro.flutter.plugins.ImageApiHandlers;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.customer.ui.crm.CrmCompleteCompanyInfoAct;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.NetFailedView;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Date;

import dorlerex.DorleRexListFragment;
import listeners.DateListener;

/**
 * Same pattern as ViewCallbackHandler: target is cast per callback, and type selects the branch in
 * onMessage.
 *
 * The chat text link (the view holder binds it itself in this version), the camera control's
 * resolver and the IM SDK's and path provider's callbacks (library internals) are left out.
 */
public final class ForwardingCallbackHandler implements BasicMessageChannel.MessageHandler, DateListener,
        SelectDialog.OnItemSelectListener, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener,
        BaseQuickAdapter.OnItemClickListener, NetFailedView.OnRetryListener {
    /**
     * Only onMessage reads this field; the other callbacks ignore it.
     */
    public final int type;
    public final Object target;
    public ForwardingCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Only the clicked position is forwarded; adapterView, view and the row id are dropped.
        EmployeeDetailActivity.handleActionSheetClick((EmployeeDetailActivity) target, i);
    }

    @Override
    public final void onDateSelected(Date date) {
        NoticeSearchActivity.onDatePicked((NoticeSearchActivity) target, date);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the position reaches selectCustomer; the adapter and view are dropped.
        CrmFinalCustomerAct.selectCustomer((CrmFinalCustomerAct) target, i);
    }

    @Override
    public final void onRetry() {
        CrmCompleteCompanyInfoAct.retryLoad((CrmCompleteCompanyInfoAct) target);
    }

    /**
     * groupIndex and childData are passed on and childIndex is dropped. childData must be a
     * DorleRexItemBean, or the cast throws.
     */
    @Override
    public final void onItemClick(View view, int groupIndex, int childIndex, Object childData) {
        DorleRexListFragment.onItemClick((DorleRexListFragment) target, groupIndex, (DorleRexItemBean) childData);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 1 compresses video.
        switch (type) {
            // For any type other than 1, the method returns without touching reply.
            case 1:
                ImageApiHandlers.compressVideo((PigeonImageApi.ImageApi) target, obj, reply);
                return;
        }
    }
}
