package camera.control;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.DorleRexItemBean;
import com.sydetro.flutter.plugins.ImageApiHandlers;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.chat.thirdpart.chatroom.viewholder.ChatRoomMsgViewHolderBaseText;
import com.zenvarix.customer.ui.crm.CrmCompleteCompanyInfoAct;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkTextView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.l_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

import java.util.Date;

import dorlerex.DorleRexListFragment;
import app.autolink.AutoLinkCallback;
import listeners.DateListener;

/**
 * Same pattern as ViewCallbackHandler: target is cast per callback, and type selects branches in
 * transform and onMessage.
 */
public final class ForwardingCallbackHandler implements CallbackToFutureAdapter.b_2, BasicMessageChannel.MessageHandler, DateListener, SelectDialog.OnItemSelectListener, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, BaseQuickAdapter.OnItemClickListener, AutoLinkCallback, NetFailedView.OnRetryListener, com.netease.nimlib.s.e_2.a_2 {
    public final int type;
    public final Object target;
    public ForwardingCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAutoLinkClick(AutoLinkMode autoLinkMode, String str) {
        // Here target is the link text view itself, not a view holder.
        ChatRoomMsgViewHolderBaseText.onLinkClick((AutoLinkTextView) target, autoLinkMode, str);
    }

    @Override
    public final Object transform(Object value) {
        // Types 8 and 9 each have their own target class. Every other type expects a Pair target
        // and an IMMessage value.
        switch (type) {
            case 8:
                return com.netease.nimlib.d.c.i.c_2.e((com.netease.nimlib.d.c.i.c_2) target, (MsgDeleteSelfOption) value);
            case 9:
                return com.netease.nimlib.d.d.h.a_2.d((com.netease.nimlib.d.d.h.a_2) target, (Pair) value);
            default:
                return l_2.g((Pair) target, (IMMessage) value);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        EmployeeDetailActivity.onMenuItemSelected((EmployeeDetailActivity) target, i);
    }

    @Override
    public final Object g(CallbackToFutureAdapter.a_2 completer) {
        Camera2Control control = (Camera2Control) this.target;
        // In DeferredTask, type 0 means Camera2Control.onOptionsCleared. The completer is passed
        // on so the clear can be confirmed by a tagged result.
        control.executor.execute(new DeferredTask(control, completer, 0));
        // Debug label for the future only.
        return "clearCaptureRequestOptions";
    }

    @Override
    public final void onDateSelected(Date date) {
        NoticeSearchActivity.onDatePicked((NoticeSearchActivity) target, date);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CrmFinalCustomerAct.onCustomerSelected((CrmFinalCustomerAct) target, i);
    }

    @Override
    public final void onRetry() {
        CrmCompleteCompanyInfoAct.retryLoad((CrmCompleteCompanyInfoAct) target);
    }

    @Override
    public final void onItemClick(View view, int groupIndex, int childIndex, Object childData) {
        DorleRexListFragment.onCustomerSelected((DorleRexListFragment) target, groupIndex, (DorleRexItemBean) childData);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 1 compresses video. Any other type goes to the path provider.
        switch (type) {
            case 1:
                ImageApiHandlers.compressVideo((PigeonImageApi.ImageApi) target, obj, reply);
                return;
            default:
                io.flutter.plugins.pathprovider.a_2.e((Messages.PathProviderApi) target, obj, reply);
                return;
        }
    }
}
