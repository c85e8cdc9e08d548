/*
 * Routes callbacks from several UI listener interfaces and one Flutter message channel to static
 * methods on the object held in target. Each instance is built with a target and a kind. Each
 * callback casts target to the one type it serves, so an instance only works for the interfaces
 * that match its target. Only onMessage reads kind, and only kind 0 does anything there.
 */
package app.flutter.bridge;

import android.view.View;

import androidx.lifecycle.Observer;
import app.workreport.dialog.DateRangePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.SearchBusinessCrmListAct;
import com.zenvarix.app.workreport.activity.reportlist.ReportStatFragment;
import com.zenvarix.course.adapter.ThirdLevelAdapter;
import com.zenvarix.course.ui.AllCourseFragment;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.ui.incentive.SaleScanRecordFragment;
import com.shuyu.gsyvideoplayer.listener.ITopContainerStateListener;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Date;

import listeners.DateListener;
import listeners.ViewClickListener;

/**
 * Each callback casts target to the type that callback expects. The target object must therefore
 * match the interface this forwarder is registered under, or the cast throws. kind matters only in
 * onMessage.
 *
 * The shared-preferences plugin's handler (not in the tree) is left out.
 */
public final class ActionForwarder implements BasicMessageChannel.MessageHandler, InputEditText.OnSearchListener,
        BaseQuickAdapter.OnItemClickListener, DateListener, ViewClickListener, ThirdLevelAdapter.ThirdLevelListener,
        ITopContainerStateListener, Observer<Object> {
    public final int kind;
    public final Object target;

    public ActionForwarder(Object obj, int i11) {
        this.kind = i11;
        this.target = obj;
    }

    @Override
    public final void onSearch() {
        // onSearch carries no arguments, so the activity is the only input passed on.
        CrmPartnerAct.searchIfNotEmpty((CrmPartnerAct) this.target);
    }

    @Override
    public final void showStateChanged(int i11) {
        CourseDetailLiveView.notifyLiveState((CourseDetailLiveView) this.target, i11);
    }

    @Override
    public final void onDateSelected(Date date) {
        ReportStatFragment.setDate((ReportStatFragment) this.target, date);
    }

    @Override
    public final void onSubCategoryClick(int parentPosition, int position) {
        AllCourseFragment.onSubCateSelected((AllCourseFragment) this.target, parentPosition, position);
    }

    @Override
    public final void onViewClicked(View view) {
        // The clicked view is forwarded unchanged together with the picker.
        DateRangePicker.bindLayout((DateRangePicker) this.target, view);
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is ignored, so any change triggers the same call.
        SaleScanRecordFragment.restartRecords((SaleScanRecordFragment) this.target);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i11) {
        // Only the clicked position is forwarded; the adapter and view are dropped.
        SearchBusinessCrmListAct.onItemClick((SearchBusinessCrmListAct) this.target, i11);
    }

    /**
     * kind 0 treats target as an upload API.
     */
    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // For any kind other than 0, reply is never called, so the message stays unanswered.
        switch (this.kind) {
            case 0:
                // The raw message and the reply are handed on unchanged.
                UploadImgApiSetup.wrapOpenGalleryOrCamera((PigeonUploadImgApi.UploadImgApi) this.target, obj, reply);
                break;
        }
    }
}
