/*
 * Routes callbacks from several UI listeners and a Flutter message channel to static methods on
 * screen classes. Each instance holds one target and one kind, both fixed at construction.
 * onMessage, the AdapterView onItemClick and onDateRangeChanged switch on kind, while every other
 * method ignores kind and casts target directly. Instances share no state.
 */
package androidx.camera.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.autolink.AutoLinkCallback;
import app.workreport.dialog.DateRangePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.ImageApiHandlers;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextSelectAct;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.reportlist.AllReportListFragment;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.zenvarix.app.workreport.view.VisitRelateReportView;
import com.zenvarix.course.wedgit.CourseDetailVideoView;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.MoreTextView;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Objects;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.listener.ITopContainerStateListener;

/**
 * One object serves many callback interfaces. Field kind picks the target where a method handles
 * more than one kind, and target is cast to whatever type each method expects, so a mismatched
 * target throws ClassCastException.
 *
 * CameraX's shutdown resolver, the analyzer's failure callback, the material filter, course category
 * and live-head listeners and the path provider plugin's handler are left out: none is registered
 * with this class in this version, and CameraX's and the plugin's internals are not in the tree.
 */
public final class ScreenListenerForwarder implements BasicMessageChannel.MessageHandler, BaseQuickAdapter.OnItemClickListener,
        SelectDialog.OnItemSelectListener, InputEditText.OnSearchListener, DateRangePicker.DateRangeListener, ITopContainerStateListener, AutoLinkCallback,
        VisitRelateReportView.RelateReportClickListener {
    /**
     * Any kind not matched goes to the method's default branch, or does nothing in onMessage.
     */
    public final int kind;
    public final Object target;

    public ScreenListenerForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For any kind other than 1, the message is dropped and the reply is never called here.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Only kind 1 goes to the image API handler.
        switch (this.kind) {
            case 1:
                ImageApiHandlers.previewImagesDeletable((PigeonImageApi.ImageApi) this.target, message, reply);
                return;
        }
    }

    /**
     * Passes the state value on unchanged and ignores kind.
     */
    @Override
    public final void showStateChanged(int value) {
        CourseDetailVideoView.dispatchVideoEvent((CourseDetailVideoView) this.target, value);
    }

    /**
     * Custom links open the /comp/web route with the clicked text as intent_web_url and
     * FLAG_ACTIVITY_NEW_TASK. Phone links open the dialer, and every other mode is ignored.
     */
    @Override
    public final void onAutoLinkClick(AutoLinkMode autoLinkMode, String text) {
        MoreTextView moreTextView = (MoreTextView) this.target;
        // A null target fails here before the mode is checked, even for modes that never use the
        // view.
        Objects.requireNonNull(moreTextView);
        if (autoLinkMode == AutoLinkMode.MODE_CUSTOM) {
            ARouter.getInstance().build("/comp/web").withString("intent_web_url", text).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            return;
        }
        if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
            // If starting the dialer fails, for example with ActivityNotFoundException, the stack
            // trace is printed and the exception swallowed, so the click has no visible effect.
            try {
                // Text such as tel:123 is parsed as it is, and 123 gets the prefix added, so both
                // end up as the URI tel:123.
                if (text.startsWith("tel:")) {
                    moreTextView.getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse(text)));
                } else {
                    moreTextView.getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + text)));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Ignores kind and passes on the adapter and position, but not the clicked view.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AbroadSimpleTextSelectAct.selectItem((AbroadSimpleTextSelectAct) this.target, adapter, position);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 5 calls BrandManagerActivity.showDeleteConfirm. Every other kind falls to
        // VisitDetailActivity.onCancelConfirm, so for any kind except 5 the target must be a
        // VisitDetailActivity. Only the position is passed on, not the row id.
        switch (this.kind) {
            case 5:
                BrandManagerActivity.showDeleteConfirm((BrandManagerActivity) this.target, position);
                return;
            default:
                VisitDetailActivity.onCancelConfirm((VisitDetailActivity) this.target, position);
                return;
        }
    }

    @Override
    public final void onRelateReportClick(String meetingNo) {
        // Passes on only the meeting number the view reports, together with the target.
        ReportDetailActivity.openVisitDetail((ReportDetailActivity) this.target, meetingNo);
    }

    @Override
    public final void onSearch() {
        CrmFinalCustomerAct.searchIfNotEmpty((CrmFinalCustomerAct) this.target);
    }

    @Override
    public final void onDateRangeChanged(String text) {
        // Kind 8 sets the time filter text on AllReportListFragment. Any other kind goes to
        // SaleIncentiveAct, so the target must be a SaleIncentiveAct whenever kind is not 8.
        switch (this.kind) {
            case 8:
                AllReportListFragment.setTimeFilterText((AllReportListFragment) this.target, text);
                return;
            default:
                SaleIncentiveAct.onDateRangeChanged((SaleIncentiveAct) this.target, text);
                return;
        }
    }
}
