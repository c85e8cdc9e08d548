package camera.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.flutter.plugins.ImageApiHandlers;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.brivirel.message.IdRes;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.brivirel.message.activity.SearchClickListener;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.layout.PictureSelectUploadReportView;
import com.zenvarix.chat.thirdpart.chatroom.viewholder.ChatRoomMsgViewHolderReply;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.customer.ui.crm.CrmSearchChargeManActivity;
import com.zenvarix.customer.ui.selrevel.SelreVelListActivity;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.ObservableScrollView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.google.android.gms.tasks.OnFailureListener;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

import app.scan.Analyzer;
import app.autolink.AutoLinkCallback;
import dispatch.ClickDispatcher;
import listeners.ViewClickListener;
import com.brarofen.abroad.ui.incentive.SaleIncentivePersonnelFragment;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import okhttp3.t_2;

/**
 * One handler type for many unrelated callback interfaces. Each instance serves one target, and
 * every method casts target to the class that callback needs. Calling a method that does not fit
 * the target throws ClassCastException.
 */
public final class ViewCallbackHandler implements CallbackToFutureAdapter.b_2, BasicMessageChannel.MessageHandler, OnFailureListener, ViewClickListener, IndexableHeaderAdapter.OnItemHeaderClickListener, BaseQuickAdapter.OnItemClickListener, InputEditText.OnSearchListener, PictureSelectUploadView.OnPictureValueChangeListener, AutoLinkCallback, ObservableScrollView.OnScrollChangedListener, app.click.OnItemClickListener, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, BasicMessageChannel.Reply, t_2.b_2 {
    public final int type;
    public final Object target;

    @Override
    public final void onItemClicked(View view, int position) {
        CrmSearchChargeManActivity.onChargeManSelected((CrmSearchChargeManActivity) this.target, position);
    }

    @Override
    public final t_2 create(okhttp3.f_2 call) {
        return t_2.a((t_2) this.target, call);
    }

    @Override
    public final void onPictureValueChanged() {
        PictureSelectUploadReportView.onPicturesChanged((PictureSelectUploadReportView) this.target);
    }

    @Override
    public final void onItemClick(View view, int groupIndex, Object childData) {
        // Opens the employee detail screen with admin rights and the extra menu shown.
        Context activity = (EmployeeManageActivity) this.target;
        EmployeeBean bean = (EmployeeBean) childData;
        Intent intent = new Intent(activity, EmployeeDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("is_show_more", true);
        intent.putExtra("is_admin", true);
        activity.startActivity(intent);
    }

    /**
     * The type value is read only by onItemClick and onMessage, where it picks the branch.
     */
    public ViewCallbackHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object g(CallbackToFutureAdapter.a_2 completer) {
        Camera2Control control = (Camera2Control) this.target;
        // In DeferredAction, type 0 means Camera2Control.onOptionsAdded.
        control.executor.execute(new DeferredAction(control, completer, 0));
        return "addCaptureRequestOptions";
    }

    @Override
    public final void onFailure(Exception e) {
        ((Analyzer.ResultCallback) this.target).onFailed();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only type 5 goes to CrmPartnerAct. Every other type goes to
        // SaleIncentivePersonnelFragment.
        switch (this.type) {
            case 5:
                CrmPartnerAct.onPartnerSelected((CrmPartnerAct) this.target, i);
                return;
            default:
                SaleIncentivePersonnelFragment.selectPerson((SaleIncentivePersonnelFragment) this.target, i);
                return;
        }
    }

    @Override
    public final void onSearch() {
        SearchCrmPartnerAct.startSearch((SearchCrmPartnerAct) this.target);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 1 serves image byte loading. Any other type goes to the path provider handler.
        switch (this.type) {
            case 1:
                ImageApiHandlers.loadImageBytes((PigeonImageApi.ImageApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.pathprovider.a_2.f((Messages.PathProviderApi) this.target, obj, reply);
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int i, int i2, Object obj) {
        SelreVelListActivity activity = (SelreVelListActivity) this.target;
        CustomerBean bean = (CustomerBean) obj;
        // Needs the customer number and title, so childData must be a CustomerBean.
        CrmCustomerDetailActivity.start(activity, bean.customerNo, bean.getTitle());
    }

    @Override
    public final void reply(Object obj) {
        KeyEventChannel.a((KeyEventChannel.EventResponseHandler) this.target, obj);
    }

    @Override
    public final void onViewClicked(View view) {
        NoticeSearchActivity activity = (NoticeSearchActivity) this.target;
        // Wires the confirm and cancel buttons inside the view passed in. The view must contain
        // both ids.
        view.findViewById(IdRes.tv_confirm).setOnClickListener(new SearchClickListener(activity, view));
        view.findViewById(IdRes.tv_cancel).setOnClickListener(new ClickDispatcher(activity, 2));
    }

    @Override
    public final void onAutoLinkClick(AutoLinkMode autoLinkMode, String str) {
        ChatRoomMsgViewHolderReply.onLinkClick((ChatRoomMsgViewHolderReply) this.target, autoLinkMode, str);
    }
}
