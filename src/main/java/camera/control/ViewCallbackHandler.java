package camera.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarofen.abroad.ui.incentive.SaleIncentivePersonnelFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.ImageApiHandlers;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.model.EmployeeBean;
import com.brivirel.message.IdRes;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.brivirel.message.activity.SearchClickListener;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.layout.PictureSelectUploadReportView;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.customer.ui.crm.CrmSearchChargeManActivity;
import com.zenvarix.customer.ui.selrevel.SelreVelListActivity;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.ObservableScrollView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

import io.flutter.plugin.common.BasicMessageChannel;

import app.clicklistener2.ClickDispatcher;
import listeners.ViewClickListener;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * One handler type for many unrelated callback interfaces. Each instance serves one target, and
 * every method casts target to the class that callback needs. Calling a method that does not fit
 * the target throws ClassCastException.
 *
 * The chat reply's link (the view holder binds it itself in this version) and the camera control's
 * resolver and the okhttp, analyzer, key-event and path provider callbacks (library internals, not
 * in the tree) are left out.
 */
public final class ViewCallbackHandler implements ViewClickListener, IndexableHeaderAdapter.OnItemHeaderClickListener,
        PictureSelectUploadView.OnPictureValueChangeListener, ObservableScrollView.OnScrollChangedListener,
        me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, BaseQuickAdapter.OnItemClickListener,
        InputEditText.OnSearchListener, app.click.OnItemClickListener, BasicMessageChannel.MessageHandler {
    public final int type;
    public final Object target;

    @Override
    public final void onItemClick(View view, int position) {
        CrmSearchChargeManActivity.selectChargeMan((CrmSearchChargeManActivity) this.target, position);
    }

    @Override
    public final void onPictureValueChanged() {
        PictureSelectUploadReportView.notifyValueChanged((PictureSelectUploadReportView) this.target);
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
     * The type value is read only by onItemClick(BaseQuickAdapter, ...) and onMessage, where it picks
     * the branch.
     */
    public ViewCallbackHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only type 5 goes to CrmPartnerAct. Every other type goes to
        // SaleIncentivePersonnelFragment.
        switch (this.type) {
            case 5:
                CrmPartnerAct.selectPartner((CrmPartnerAct) this.target, i);
                return;
            default:
                SaleIncentivePersonnelFragment.selectPerson((SaleIncentivePersonnelFragment) this.target, i);
                return;
        }
    }

    @Override
    public final void onSearch() {
        SearchCrmPartnerAct.onSearchAction((SearchCrmPartnerAct) this.target);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 1 serves image byte loading.
        switch (this.type) {
            case 1:
                ImageApiHandlers.loadImageBytes((PigeonImageApi.ImageApi) this.target, obj, reply);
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
    public final void onViewClicked(View view) {
        NoticeSearchActivity activity = (NoticeSearchActivity) this.target;
        // Wires the confirm and cancel buttons inside the view passed in. The view must contain
        // both ids.
        view.findViewById(IdRes.tv_confirm).setOnClickListener(new SearchClickListener(activity, view));
        view.findViewById(IdRes.tv_cancel).setOnClickListener(new ClickDispatcher(activity, 2));
    }

}
