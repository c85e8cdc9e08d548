package androidx.camera.core.impl;

import com.zenvarix.course.ui.ActivityAllCourse;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.contract.ApproveListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.brivirel.message.MessageModuleInit;
import com.zenvarix.dorlerex.ui.StoreDetailActivity;
import com.zenvarix.app.workreport.layout.ReportFormLayout;
import com.zenvarix.course.adapter.FirstCategoryAdapter;
import com.zenvarix.course.ui.CourseImageListActivity;
import com.zenvarix.customer.ui.contracts.ApprovalDetailActivity;
import com.zenvarix.customer.ui.contracts.bean.ContractBean;
import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.brarofen.abroad.ui.incentive.SaleScanRecordFragment;

import io.flutter.plugin.common.BasicMessageChannel;

import contracts.ContractProcessAdapter;

/**
 * One instance serves several listener interfaces, and each method casts target to the type its own
 * interface needs. target must therefore match whichever method the caller invokes, or that method
 * throws ClassCastException.
 *
 * CameraX's surface resolver and the shared-preferences plugin's handler (not in the tree) are left
 * out.
 */
public final class v_2 implements BasicMessageChannel.MessageHandler, FriendDataCache.FriendDataLoaded,
        DownloadProgressDialog.DownloadDoneListener, FirstCategoryAdapter.CategorySelectListener,
        app.click.OnItemClickListener, ContractProcessAdapter.ItemClickListener, SelectDialog.OnItemSelectListener,
        BaseQuickAdapter.OnItemClickListener {
    // Selects which target is meant where several listeners share a method.
    public final int kind;
    public final Object target;

    /**
     * kind is read only by onItemClick(AdapterView, ...) and onMessage; every other method ignores
     * it.
     */
    public v_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Opens the approval detail screen for the clicked contract.
    @Override
    public final void onItemClick2(Object obj) {
        // target must be an ApproveListFragment that is attached, since getContext() returns null once
        // the fragment is detached.
        Fragment fragment = (ApproveListFragment) this.target;
        ContractBean contractBean = (ContractBean) obj;
        Context context = fragment.getContext();
        String valueAttr = contractBean.valueAttr;
        String keyAttr = contractBean.keyAttr;
        String musterCode = androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), contractBean.musterCode, "");
        Intent intent = new Intent(context, ApprovalDetailActivity.class);
        intent.putExtra("valueAttr", valueAttr);
        intent.putExtra("keyAttr", keyAttr);
        intent.putExtra("musterCode", musterCode);
        context.startActivity(intent);
    }

    @Override
    public final void onItemClick(View view, int position) {
        CourseImageListActivity.downloadImage((CourseImageListActivity) this.target, position);
    }

    @Override
    public final void onDownloaded(String str) {
        SydeTroPlayVideoActivity.onSaveResult((SydeTroPlayVideoActivity) this.target, str);
    }

    @Override
    public final void loadedComplete() {
        MessageModuleInit.fetchFriendNicknames((MessageModuleInit) this.target);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 3 shows the delete dialog and ignores position. Every other kind forwards the
        // clicked position to the report form.
        switch (this.kind) {
            case 3:
                StoreDetailActivity.showDeleteDialog((StoreDetailActivity) this.target);
                return;
            default:
                ReportFormLayout.handleContactSelect((ReportFormLayout) this.target, position);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SaleScanRecordFragment.openRecordDetail((SaleScanRecordFragment) this.target, position);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Kind 1 goes to the upload-image API.
        switch (this.kind) {
            case 1:
                UploadImgApiSetup.wrapUploadFileSingle((PigeonUploadImgApi.UploadImgApi) this.target, obj, reply);
                return;
        }
    }

    @Override // FirstCategoryAdapter.CategorySelectListener: the course list switches category.
    public final void selectCallback(int index) {
        ActivityAllCourse.selectCategory((ActivityAllCourse) this.target, index);
    }
}
