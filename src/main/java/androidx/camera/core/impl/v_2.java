package androidx.camera.core.impl;

import com.zenvarix.course.ui.ActivityAllCourse;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.brivirel.message.MessageModuleInit;
import com.zenvarix.dorlerex.ui.StoreDetailActivity;
import com.zenvarix.app.workreport.layout.ReportFormLayout;
import com.zenvarix.course.adapter.FirstCategoryAdapter;
import com.zenvarix.course.ui.CourseImageListActivity;
import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.brarofen.abroad.ui.incentive.SaleScanRecordFragment;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * One instance serves several listener interfaces, and each method casts b to the type its own
 * interface needs. b must therefore match whichever method the caller invokes, or that method
 * throws ClassCastException.
 *
 * The contract list's click (the approval list opens the detail itself in this version), CameraX's
 * surface resolver and the shared-preferences plugin's handler (not in the tree) are left out.
 */
public final class v_2 implements BasicMessageChannel.MessageHandler, FriendDataCache.FriendDataLoaded,
        DownloadProgressDialog.DownloadDoneListener, FirstCategoryAdapter.CategorySelectListener,
        app.click.OnItemClickListener, SelectDialog.OnItemSelectListener, BaseQuickAdapter.OnItemClickListener {
    // Selects which target b is where several listeners share a method.
    public final int a;
    public final Object b;

    /**
     * kind is read only by onItemClick(AdapterView, ...) and onMessage; every other method ignores
     * it.
     */
    public v_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final void onItemClick(View view, int position) {
        CourseImageListActivity.downloadImage((CourseImageListActivity) this.b, position);
    }

    @Override
    public final void onDownloaded(String str) {
        SydeTroPlayVideoActivity.onSaveResult((SydeTroPlayVideoActivity) this.b, str);
    }

    @Override
    public final void loadedComplete() {
        MessageModuleInit.fetchFriendNicknames((MessageModuleInit) this.b);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 3 shows the delete dialog and ignores position. Every other kind forwards the
        // clicked position to the report form.
        switch (this.a) {
            case 3:
                Object obj = this.b;
                StoreDetailActivity.showDeleteDialog((StoreDetailActivity) obj);
                return;
            default:
                Object obj2 = this.b;
                ReportFormLayout.handleContactSelect((ReportFormLayout) obj2, position);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object obj = this.b;
        SaleScanRecordFragment.openRecordDetail((SaleScanRecordFragment) obj, position);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Kind 1 goes to the upload-image API.
        switch (this.a) {
            case 1:
                UploadImgApiSetup.wrapUploadFileSingle((PigeonUploadImgApi.UploadImgApi) this.b, obj, reply);
                return;
        }
    }

    @Override // FirstCategoryAdapter.CategorySelectListener: the course list switches category.
    public final void selectCallback(int index) {
        ActivityAllCourse.selectCategory((ActivityAllCourse) this.b, index);
    }
}
