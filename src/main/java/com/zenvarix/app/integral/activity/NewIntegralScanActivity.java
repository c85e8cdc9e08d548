/*
 * Runs the code-scanning screen. It supplies an IntegralScanView to the scan base class, loads the
 * activity detail on create, and uploads scanned codes together with the uuid from that detail.
 * Album scanning goes through ImagePicker; PhotoScanTask then decodes the chosen image on a single
 * background thread and posts the outcome to the main thread. Dialogs are created on first use,
 * kept in fields that response callbacks in this package can reach, and dismissed in onDestroy. A
 * ScanFinishEvent, such as the one the detail screen posts, finishes this screen.
 */
package com.zenvarix.app.integral.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.zenvarix.app.integral.model.IntegralActivityDetailModel;
import com.zenvarix.app.integral.widget.IntegralScanView;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import com.zenvarix.network.ApiClient;
import app.common.CollectionUtil;
import app.dialog.InvitationCodeDialog;
import app.dialog.ScanTipDialog;
import app.dialog.SerialNumberDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.lzy.imagepicker.ImagePicker;
import resource.ColorRes;
import app.resource.StringResources;
import app.base2.BaseNetActivity;
import event.ScanFinishEvent;
import app.util.DensityUtil;

@Route(path = "/integral/scan")
public class NewIntegralScanActivity extends BaseNetActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in getCustomScanView. DetailRequestCallback and PhotoScanTask check it for null
     * before use.
     */
    IntegralScanView scanView;

    /**
     * Filled by DetailRequestCallback. Until it arrives, showRewardDialog builds its dialog
     * without a hint count.
     */
    IntegralActivityDetailModel activityDetail;

    /**
     * Copied from the detail's uuid. uploadScanCodes sends nothing while it is empty.
     */
    String uuid;

    private ScanTipDialog tipDialog;
    private SerialNumberDialog imageSelectDialog;
    /**
     * Package-visible so response callbacks can dismiss these dialogs or update them.
     */
    InvitationCodeDialog rewardDialog;
    CommonTwoButtonDialog bindSuccessDialog;

    /**
     * A single thread, so album decodes run one at a time in the order they are submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected final MPCustomScanView getCustomScanView() {
        // Kept in scanView so the detail callback and PhotoScanTask can reach the same view later.
        scanView = new IntegralScanView(this);
        scanView.setCallback(new IntegralScanView.ScanViewCallback() {

            @Override
            public int getTopOffset() {
                return DensityUtil.getStatusBarHeight(NewIntegralScanActivity.this);
            }

            @Override
            public void onCloseClicked() {
                NewIntegralScanActivity.this.finish();
            }

            @Override
            public void onScanSucceeded(String[] result) {
                // Camera results are uploaded with type 1, which is passed unchanged to the
                // request.
                uploadScanCodes(NewIntegralScanActivity.this, result, 1);
            }

            @Override
            public void onAlbumClicked() {
                // The limit is set again here because ImagePicker is one shared instance, also
                // configured in onCreate.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(NewIntegralScanActivity.this, ImageGridActivity.class);
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onInputClicked() {
                showImageSelectDialog(NewIntegralScanActivity.this);
            }

            @Override
            public void onInvitationCodeClicked() {
                showRewardDialog(NewIntegralScanActivity.this);
            }

            @Override
            public void showPopupPrompt(String text) {
                showTipDialog(NewIntegralScanActivity.this, text);
            }
        });
        return scanView;
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false);
        bar.navigationBarColor(ColorRes.title_bar_bg);
        bar.navigationBarDarkIcon(true);
        bar.init();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                // The picker returns its selection under extra_result_items, and only the first
                // image is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!CollectionUtils.isEmpty(images)) {
                    ImageItem imageItem = images.get(0);
                    final String path = imageItem.path;
                    File file = new File(path);
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                    final String uriString = imageUri.toString();
                    showLoading(StringResources.loading, false);
                    // Decoding runs on the executor rather than the main thread, with loading
                    // shown before it starts.
                    executor.execute(new PhotoScanTask(this, uriString));
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        MPScan.init(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ScanFinishEvent reaches onMessageEvent
        // only while this screen is alive.
        EventBus.getDefault().register(this);

        // 配置ImagePicker
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        // Clears any selection left in the shared picker instance so it does not carry over into
        // this screen.
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getScreenSize(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenSize(this));

        // DetailRequestCallback fills activityDetail and uuid from this reply, and uploads cannot
        // start until it does.
        doNetRequest(ApiClient.getService().installIncentiveGetDetailV3(), StringResources.im_finding, false, new DetailRequestCallback(this));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdown stops the executor from accepting new tasks but lets an already queued decode
        // finish.
        executor.shutdown();
        // Each dialog is dismissed and its field cleared so no dialog outlives the activity
        // window.
        if (imageSelectDialog != null) {
            imageSelectDialog.dismiss();
            imageSelectDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (rewardDialog != null) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        if (bindSuccessDialog != null) {
            bindSuccessDialog.dismiss();
            bindSuccessDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanFinishEvent event) {
        finish();
    }

    static void uploadScanCodes(NewIntegralScanActivity activity, String[] codes, int type) {
        // Until the detail reply has supplied the uuid, codes are dropped without sending a
        // request.
        if (TextUtils.isEmpty(activity.uuid)) {
            return;
        }
        // Codes are sent as a JSON array; for example, the codes A1 and B2 become ["A1","B2"].
        activity.doNetRequest(ApiClient.getService().installIncentiveDeviceCrudeInfo(type,
                activity.uuid, JSON.toJSONString(codes)),
                StringResources.str_common_committing, new ScanDetailCallback(activity));
    }

    static void showImageSelectDialog(NewIntegralScanActivity activity) {
        // The dialog is created once and then reused with the same callback.
        if (activity.imageSelectDialog == null) {
            activity.imageSelectDialog = new SerialNumberDialog(activity);
            activity.imageSelectDialog.setCallback(new ScanCodesCallback(activity));
        }
        activity.imageSelectDialog.show();
    }

    static void showRewardDialog(NewIntegralScanActivity activity) {
        if (activity.rewardDialog == null) {
            activity.rewardDialog = new InvitationCodeDialog(activity);
            if (activity.activityDetail != null) {
                // The hint count is set only when the dialog is first built, from whatever detail
                // has arrived by then.
                activity.rewardDialog.setHintCount(activity.activityDetail.installerRewardPoints);
            }
            activity.rewardDialog.setCallback(new InvitationCodeCallback2(activity));
        }
        // A dialog that is already showing is dismissed before show is called again.
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
        activity.rewardDialog.show();
    }

    static void showTipDialog(NewIntegralScanActivity activity, String errorMessage) {
        if (activity.tipDialog == null) {
            activity.tipDialog = new ScanTipDialog(activity);
            activity.tipDialog.setTitleText(errorMessage);
            activity.tipDialog.setCallback(new IntegralScanTipCallback());
        }
        activity.tipDialog.show();
    }

    static void showBindSuccessDialog(NewIntegralScanActivity activity, String partnerName) {
        if (activity.bindSuccessDialog == null) {
            activity.bindSuccessDialog = new CommonTwoButtonDialog(activity);
            activity.bindSuccessDialog.setTitle(StringResources.str_bind_success);
            activity.bindSuccessDialog.setBodyText(partnerName);
            activity.bindSuccessDialog.setOkText(StringResources.str_i_know);
            activity.bindSuccessDialog.setOkOnly(true);
            activity.bindSuccessDialog.setListener(new DismissDialogListener(activity));
        }
        // As with the reward dialog, a showing instance is dismissed before show is called again.
        if (activity.bindSuccessDialog != null && activity.bindSuccessDialog.isShowing()) {
            activity.bindSuccessDialog.dismiss();
        }
        activity.bindSuccessDialog.show();
    }

    /**
     * Decodes the picked album image on the executor thread and hands the outcome back to the main
     * thread.
     */
    static final class PhotoScanTask implements Runnable {
        final NewIntegralScanActivity activity;
        private final String uriString;

        PhotoScanTask(NewIntegralScanActivity activity, String uriString) {
            this.activity = activity;
            this.uriString = uriString;
        }

        @Override
        public void run() {
            // Does nothing if the scan view has not been created.
            if (activity.scanView != null) {
                List<MPScanResult> list = activity.scanView.scanFromPath(uriString);
                if (!CollectionUtil.isEmpty(list)) {
                    // Results are handed to the main thread for UI work: a non-empty list goes to
                    // one task, and an empty or null result goes to another.
                    MainThreadUtils.runOnMainThread(new ScanResultRunnable(this, list));
                } else {
                    MainThreadUtils.runOnMainThread(new BarcodeNotRecognizedToast(this));
                }
            }
        }
    }
}
