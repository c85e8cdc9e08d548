/*
 * Runs a camera scanning screen that submits device barcodes to an incentive activity and routes
 * the user to the result. On create it registers for events, sets the image picker to a single
 * cropped pick, and requests the activity detail. refreshView then lays out the screen from
 * detailModel: a single points summary, a list of material points, or neither, plus the
 * manual-entry button and a first-time tip. Codes from the live camera, a picked photo, or the
 * manual-entry dialog all end in submitDeviceCodes, which posts them with activityUuid and opens a
 * detail page. Scanning pauses whenever window focus is lost, and resumeAnimation makes the next
 * focus gain after a submission restart the scan line too.
 */
package com.zenvarix.app.integral.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseQrCodeActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.dialog.InvitationCodeDialog;
import app.dialog.ScanTipDialog;
import app.dialog.SerialNumberDialog;
import event.ScanFinishEvent;
import com.lzy.imagepicker.ImagePicker;
import app.resource.ColorRes;
import resource.LayoutResources;
import app.resource.StringResources;
import app.resource.ViewIds;
import app.router.RouterManager;
import app.util.DensityUtil;
import com.zenvarix.network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.adapter.IntegralScanListAdapter;
import com.zenvarix.app.integral.model.IntegralActivityDetailMaterialPointsInfo;
import com.zenvarix.app.integral.model.IntegralActivityDetailModel;
import com.zenvarix.app.integral.model.IntegralDeviceCrudeInfoModel;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.uicomp.utils.TextViewHelper;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.CameraLightHintView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own click listener for the three header buttons and as the flashlight-hint listener;
 * scanView, startScanning, pauseScanning and doNetRequest come from the base scanner activity.
 */
public class IntegralScanActivity extends BaseQrCodeActivity implements View.OnClickListener, CameraLightHintView.LightClickedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * One shared animation instance; restartScanAnimation reattaches this same object to moveImage
     * after handleScannedCodes clears it.
     */
    private TranslateAnimation scanLineAnimation;
    private ImageView closeButton, albumButton, moveImage;
    /**
     * Shown only when detailModel.manualEntryEnable equals 1; opens the serial-number dialog.
     */
    ImageView inputButton;
    private Group listGroup, integralGroup;
    private RecyclerView integralRecyclerView;
    private TextView integralDesView, integralNumView;
    private CameraLightHintView cameraLightHintView;
    /**
     * Copied from detailModel.uuid in refreshView; until then submitDeviceCodes returns early, so
     * codes scanned before the detail is laid out are dropped.
     */
    private String activityUuid;
    /**
     * Stays null until the detail is loaded, and every method here that reads it checks for null
     * first.
     */
    IntegralActivityDetailModel detailModel;
    private SerialNumberDialog inputDialog;
    private ScanTipDialog scanQrPopupDialog;
    View headerInvitationView;
    View recyclerHeaderInvitationView;
    CommonTwoButtonDialog bindSuccessDialog;
    InvitationCodeDialog rewardDialog;
    /**
     * Tracks whether the flashlight was switched on through onLightClicked; handleScannedCodes
     * sets it back to false when it hides the hint.
     */
    private boolean lightOn = false;
    /**
     * Set by submitDeviceCodes and consumed by the next window-focus gain, which clears it again.
     */
    private boolean resumeAnimation = false;
    /**
     * A single thread, so picked photos are decoded one at a time in pick order and never on the
     * main thread; shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int getLayoutId() {
        return LayoutResources.activity_integral_scan;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Light status-bar icons over the dark scan view, with dark navigation icons on the
        // title-bar colour.
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarColor(ColorRes.title_bar_bg);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void initData() {

    }

    /**
     * Losing focus to a dialog or another screen pauses scanning. Regaining it resumes scanning,
     * after a submission also restarting the animation once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (resumeAnimation) {
                resumeAnimation = false;
                restartScanAnimation(this);
            } else {
                startScanning();
            }
        } else {
            pauseScanning();
        }
    }

    @Override
    public void initView() {
        scanView = findViewById(ViewIds.zxing_view);
        // The scan box spans the full screen width. Its barcode height is the screen height minus
        // 449 dp plus the status bar; on a 2000 px screen at density 3 with a 75 px status bar
        // that is 2000 - 1347 + 75 = 728 px.
        scanView.getScanBoxView().setRectWidth(DensityUtil.getScreenWidth());
        scanView.getScanBoxView().setBarcodeRectHeight((int) (DensityUtil.getScreenHeight() - DensityUtil.dpToPx(449) + DensityUtil.getStatusBarHeight(this)));
        closeButton = findViewById(ViewIds.scan_close);
        inputButton = findViewById(ViewIds.scan_input);
        albumButton = findViewById(ViewIds.scan_album);
        listGroup = findViewById(ViewIds.scan_list_group);
        integralGroup = findViewById(ViewIds.scan_integral_group);
        headerInvitationView = findViewById(ViewIds.scan_integral_header_md_invitation_code);
        integralDesView = findViewById(ViewIds.scan_integral_des);
        integralNumView = findViewById(ViewIds.scan_integral_num);
        integralRecyclerView = findViewById(ViewIds.scan_integral_rv);

        moveImage = findViewById(ViewIds.iv_move);
        cameraLightHintView = findViewById(ViewIds.cameralight);

        ConstraintLayout.LayoutParams closeButtonLayoutParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        // Keeps the close button 12 dp below the status bar, so it is not covered in the immersive
        // layout.
        closeButtonLayoutParams.setMargins((int) DensityUtil.dpToPx(20), (int) (DensityUtil.getStatusBarHeight(this) + DensityUtil.dpToPx(12)), 0, 0);
        closeButtonLayoutParams.setMarginStart((int) DensityUtil.dpToPx(20));
        closeButtonLayoutParams.setMarginEnd(0);

        ConstraintLayout.LayoutParams lightViewParams = (ConstraintLayout.LayoutParams) cameraLightHintView.getLayoutParams();
        // Places the light hint from the top by screen height minus 449 dp and 55 dp, minus the
        // status bar, which here is subtracted rather than added as for the scan box.
        lightViewParams.setMargins(0, (int) (DensityUtil.getScreenHeight() - DensityUtil.dpToPx(449) - DensityUtil.dpToPx(55) - DensityUtil.getStatusBarHeight(this)), 0, 0);

        // Moves the scan line from 60 dp to 340 dp down in 2000 ms, jumping back to the start on
        // each repeat, forever.
        scanLineAnimation = new TranslateAnimation(0, 0, ScreenUtil.dip2px(60.0f), ScreenUtil.dip2px(340.0f));
        scanLineAnimation.setDuration(2000);
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.RESTART);
        moveImage.setAnimation(scanLineAnimation);
        moveImage.startAnimation(scanLineAnimation);

        closeButton.setOnClickListener(this);
        inputButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cameraLightHintView.setLightClickedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so a ScanFinishEvent can close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Crops the single allowed pick to a square focus box as wide as the display, without
        // camera capture in the grid.
        imagePicker.setCrop(true);
        imagePicker.setShowCamera(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getDisplayWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getDisplayWidth(this));
        // The detail request shows the finding message while loading; DetailResponseCallback holds
        // this activity for handling the reply.
        doNetRequest(
                ApiClient.getService().installIncentiveGetDetailV3(),
                StringResources.im_finding,
                false,
                new DetailResponseCallback(this)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdown lets a decode already running finish but accepts no new ones.
        executor.shutdown();
        // Each lazily created dialog is dismissed and dropped so none outlives the window.
        if (null != inputDialog) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (null != scanQrPopupDialog) {
            scanQrPopupDialog.dismiss();
            scanQrPopupDialog = null;
        }
        if (null != rewardDialog) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        if (null != bindSuccessDialog) {
            bindSuccessDialog.dismiss();
            bindSuccessDialog = null;
        }
    }

    /**
     * Delivered on the main thread, so finishing from here is allowed whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanFinishEvent event) {
        finish();
    }

    /**
     * Lays out the screen from detailModel and does nothing while it is null. An empty or null
     * materialPoints hides both groups. A first item without a materialCode shows the summary with
     * that item's points. Otherwise the list is shown with an inflated header. Either way the
     * invitation header appears only when installerRewardPoints is above zero and no invitation is
     * bound.
     */
    static void refreshView(IntegralScanActivity activity) {
        if (null != activity.detailModel) {
            activity.activityUuid = activity.detailModel.uuid;
            List<IntegralActivityDetailMaterialPointsInfo> infoList = activity.detailModel.materialPoints;
            if (!CollectionUtils.isEmpty(infoList)) {
                if (TextUtils.isEmpty(infoList.get(0).materialCode)) {
                    activity.listGroup.setVisibility(View.GONE);
                    activity.integralGroup.setVisibility(View.VISIBLE);
                    activity.integralDesView.setText(activity.getString(StringResources.str_earned_per_device_installed));
                    activity.integralNumView.setText(String.valueOf(activity.detailModel.materialPoints.get(0).points));
                    final TextView invitationHintText = activity.findViewById(ViewIds.tv_md_invitation_code_hint);
                    // The summary uses the invitation button already in the layout, while the list
                    // branch wires the same id inside its freshly inflated header.
                    activity.findViewById(ViewIds.btn_md_invitation_code).setOnClickListener(new ScanHelpClickListenerAlt(activity));
                    if (null != activity.detailModel && activity.detailModel.installerRewardPoints > 0 && activity.detailModel.invitation == null) {
                        ViewHelper.show(activity.headerInvitationView);
                        String allStr = String.format(Locale.US, activity.getString(StringResources.str_integral_scan_md_invitation_code_hint), activity.detailModel.installerRewardPoints);
                        // Colours the first occurrence of the points number; if the formatted text
                        // were "Earn 50 points", startIndex is 5 and endIndex 7.
                        int startIndex = allStr.indexOf(String.valueOf(activity.detailModel.installerRewardPoints));
                        int endIndex = startIndex + String.valueOf(activity.detailModel.installerRewardPoints).length();
                        invitationHintText.setText(TextViewHelper.createColoredText(activity, allStr, ColorRes.C_FF9000, startIndex, endIndex));
                    } else {
                        ViewHelper.hide(activity.headerInvitationView);
                    }
                } else {
                    activity.listGroup.setVisibility(View.VISIBLE);
                    activity.integralGroup.setVisibility(View.GONE);
                    List<IntegralActivityDetailMaterialPointsInfo> materialInfoList = activity.detailModel.materialPoints;
                    if (null != materialInfoList) {
                        // A new adapter, layout manager, header and divider decoration are built
                        // on each call to this branch.
                        IntegralScanListAdapter adapter = new IntegralScanListAdapter(materialInfoList);
                        activity.integralRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        View headerView = LayoutInflater.from(activity).inflate(LayoutResources.view_scan_list_header, null);
                        activity.recyclerHeaderInvitationView = headerView.findViewById(ViewIds.recycler_header_md_invitation_code);
                        final TextView hintText = headerView.findViewById(ViewIds.tv_md_invitation_code_hint);
                        headerView.findViewById(ViewIds.btn_md_invitation_code).setOnClickListener(new ScanHelpClickListener(activity));
                        if (null != activity.detailModel && activity.detailModel.installerRewardPoints > 0 && activity.detailModel.invitation == null) {
                            ViewHelper.show(activity.recyclerHeaderInvitationView);
                            String allStr = String.format(Locale.US, activity.getString(StringResources.str_integral_scan_md_invitation_code_hint), activity.detailModel.installerRewardPoints);
                            int startIndex = allStr.indexOf(String.valueOf(activity.detailModel.installerRewardPoints));
                            int endIndex = startIndex + String.valueOf(activity.detailModel.installerRewardPoints).length();
                            // When the number is not found, indexOf gives -1 and the text is shown
                            // uncoloured.
                            if (startIndex >= 0 && endIndex >= 0) {
                                hintText.setText(TextViewHelper.createColoredText(activity, allStr, ColorRes.C_FF9000, startIndex, endIndex));
                            } else {
                                hintText.setText(allStr);
                            }
                        } else {
                            ViewHelper.hide(activity.recyclerHeaderInvitationView);
                        }
                        // The header goes in before setAdapter so the list is first drawn with it.
                        adapter.addHeaderView(headerView);
                        activity.integralRecyclerView.setAdapter(adapter);
                        ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder();
                        // 26 dp between rows and the same after the last row.
                        builder.setSpacing(ScreenUtil.dip2px(26));
                        builder.setLastItemSpacing(ScreenUtil.dip2px(26));
                        ListDividerDecoration decoration = builder.build();
                        activity.integralRecyclerView.addItemDecoration(decoration);
                    }
                }
            } else {
                activity.listGroup.setVisibility(View.GONE);
                activity.integralGroup.setVisibility(View.GONE);
            }
            // Any value other than 1, including 0, hides manual entry.
            if (1 == activity.detailModel.manualEntryEnable) {
                ViewHelper.show(activity.inputButton);
            } else {
                ViewHelper.hide(activity.inputButton);
            }
            // While the flashlight hint is showing the tip text stays empty, as set in
            // onCameraAmbientBrightnessChanged, so the prompt does not overlap it.
            if (!ViewHelper.isVisible(activity.cameraLightHintView)) {
                activity.scanView.getScanBoxView().setTipText(activity.detailModel.scanQRPrompt);
            }
            // The flag is stored per user id, so each user sees the tip until it is set to true;
            // the dialog is built once and shown again on later refreshes while the flag stays
            // false.
            if (!SpUtil.getBoolean("sp_integral_scan_tip" + AppHelper.getUserId(), false)) {
                String tipShowText = activity.detailModel.scanQRPopupPrompt;
                if (null == activity.scanQrPopupDialog) {
                    activity.scanQrPopupDialog = new ScanTipDialog(activity);
                    activity.scanQrPopupDialog.setTitleText(tipShowText);
                    activity.scanQrPopupDialog.setCallback(new TipShownCallback());
                }
                activity.scanQrPopupDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The input dialog is created once and reused; the album uses request code 100, which
        // onActivityResult matches.
        if (v == closeButton) {
            this.finish();
        } else if (v == inputButton) {
            if (null == inputDialog) {
                inputDialog = new SerialNumberDialog(this);
                inputDialog.setCallback(new ImagesSelectedCallback(this));
            }
            inputDialog.show();
        } else if (v == albumButton) {
            //open album
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intentPhoto = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intentPhoto, 100);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (lightOn) {
            cameraLightHintView.showCloseHint();
        } else {
            if (isDark) {
                cameraLightHintView.showOpenHintVisible();
                scanView.getScanBoxView().setTipText("");
            } else {
                cameraLightHintView.setVisibility(View.GONE);
                if (null != detailModel) {
                    scanView.getScanBoxView().setTipText(detailModel.scanQRPrompt);
                }
            }
        }
    }

    @Override
    public void onLightClicked() {
        // Toggles the flashlight and the matching hint, keeping lightOn in step with the light.
        if (lightOn) {
            scanView.closeFlashlight();
            cameraLightHintView.showOpenHint();
            lightOn = false;
        } else {
            scanView.openFlashlight();
            cameraLightHintView.showCloseHint();
            lightOn = true;
        }
    }

    @Override
    public void onScanResult(String[] barcodeArray) {
        super.onScanResult(barcodeArray);
        postSubmitCodes(barcodeArray);
    }

    @Override
    public void onScanQRCodeSuccess(String data) {
        super.onScanQRCodeSuccess(data);
        // An empty decode gives a toast and submits nothing.
        if (TextUtils.isEmpty(data)) {
            showToastMessage(getString(StringResources.str_barcode_not_recognized_in_photo), false);
            return;
        }
        postSubmitCodes(new String[]{data});
    }

    private void postSubmitCodes(String[] codes) {
        // Posting through a view runs handleScannedCodes on the main thread, which lets the photo
        // decoder's executor thread call this.
        closeButton.post(() -> handleScannedCodes(this, codes));
    }

    /**
     * Stops the scan line, hides the light hint and restores the prompt before submitting with
     * upload type 1, the value used for camera and photo scans.
     */
    public static void handleScannedCodes(IntegralScanActivity activity, String[] codes) {
        activity.moveImage.clearAnimation();
        activity.lightOn = false;
        activity.cameraLightHintView.setVisibility(View.GONE);
        if (null != activity.detailModel) {
            activity.scanView.getScanBoxView().setTipText(activity.detailModel.scanQRPrompt);
        }
        activity.submitDeviceCodes(codes, 1);
    }

    static void submitEnteredCodes(IntegralScanActivity activity, String[] codes) {
        // Manual entry submits with upload type 0.
        activity.submitDeviceCodes(codes, 0);
    }

    /**
     * Serialises codes as a JSON array, so {"A1", "B2"} is sent as ["A1","B2"] together with
     * activityUuid and uploadType.
     */
    final void submitDeviceCodes(String[] codes, int uploadType) {
        // With no uuid yet nothing is sent, and resumeAnimation is left unchanged.
        if (TextUtils.isEmpty(activityUuid)) {
            return;
        }
        // Setting this makes the next window-focus gain, for example after returning from the
        // detail screen, restart the scan-line animation along with scanning.
        resumeAnimation = true;
        OblatixCallBack.IRequestResponse requestResponse = new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject json = (JSONObject) o;
                // A reply arriving after the screen started closing is ignored, so no navigation
                // starts from a dying activity.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (null == json) {
                    return;
                }
                // Scanning and the scan line restart before navigating; a null or unconvertible
                // body leaves the user on this screen.
                restartScanAnimation(IntegralScanActivity.this);
                IntegralDeviceCrudeInfoModel model = json.toJavaObject(IntegralDeviceCrudeInfoModel.class);
                if (null != model) {
                    // A historyId above zero opens the routed page with a JSON route such as
                    // {"path":"pointsInstallActivityDetail","id":"42"}; otherwise the raw reply
                    // and the uuid go to IntegralScanDetailActivity.
                    if (model.historyId > 0) {
                        JSONObject object = new JSONObject();
                        object.put("path", "pointsInstallActivityDetail");
                        object.put("id", String.valueOf(model.historyId));
                        RouterManager.getInstance().build("/flutter/enter").withString("route", object.toJSONString()).navigation();
                    } else {
                        Intent intent = new Intent(IntegralScanActivity.this, IntegralScanDetailActivity.class);
                        intent.putExtra("key_integral_scan_data", json.toJSONString());
                        intent.putExtra("key_integral_scan_uuid", IntegralScanActivity.this.activityUuid);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object o) {
                JSONObject json = (JSONObject) o;
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                restartScanAnimation(IntegralScanActivity.this);
            }
        };
        doNetRequest(
                ApiClient.getService().installIncentiveDeviceCrudeInfo(uploadType, activityUuid, JSON.toJSONString(codes)),
                StringResources.str_common_committing,
                requestResponse
        );
    }

    /**
     * Reattaches the shared animation, since handleScannedCodes cleared it, then resumes the
     * camera.
     */
    static void restartScanAnimation(IntegralScanActivity activity) {
        activity.moveImage.setAnimation(activity.scanLineAnimation);
        activity.moveImage.startAnimation(activity.scanLineAnimation);
        activity.startScanning();
    }

    /**
     * The dialog and its hint count are fixed on first creation; a showing dialog is dismissed
     * before show so each call reopens it.
     */
    static void showRewardDialog(IntegralScanActivity activity) {
        if (null == activity.rewardDialog) {
            activity.rewardDialog = new InvitationCodeDialog(activity);
            if (null != activity.detailModel) {
                activity.rewardDialog.setHintCount(activity.detailModel.installerRewardPoints);
            }
            activity.rewardDialog.setCallback(new InvitationCodeCallback(activity));
        }
        if (null != activity.rewardDialog && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
        activity.rewardDialog.show();
    }

    /**
     * Title, body and single OK button are set only when the dialog is first built, so a hint
     * passed on a later call is not applied.
     */
    static void showBindSuccessDialog(IntegralScanActivity activity, String hint) {
        if (null == activity.bindSuccessDialog) {
            activity.bindSuccessDialog = new CommonTwoButtonDialog(activity);
            activity.bindSuccessDialog.setTitle(StringResources.str_bind_success);
            activity.bindSuccessDialog.setBodyText(hint);
            activity.bindSuccessDialog.setOkText(StringResources.str_i_know);
            activity.bindSuccessDialog.setOkOnly(true);
            activity.bindSuccessDialog.setListener(new ScanDialogConfirmListener(activity));
        }
        if (null != activity.bindSuccessDialog && activity.bindSuccessDialog.isShowing()) {
            activity.bindSuccessDialog.dismiss();
        }
        activity.bindSuccessDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request is handled; ImagePicker returns the picks under
        // "extra_result_items".
        if (requestCode == 100 && data != null) {
            List<ImageItem> imageList = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (CollectionUtils.isEmpty(imageList)) {
                return;
            }
            // The select limit is 1, so only the first path is decoded.
            final String imagePath = imageList.get(0).path;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    String text = null;
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Caps the longer side at 10240 px keeping the aspect ratio; a 20480 x
                        // 5120 image gives s = min(0.5, 2.0) = 0.5 and becomes 10240 x 2560.
                        if (width > 10240 || height > 10240) {
                            float s = Math.min(10240.0f / width, 10240.0f / height);
                            Matrix matrix = new Matrix();
                            matrix.postScale(s, s);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            width = bitmap.getWidth();
                            height = bitmap.getHeight();
                        }
                        if (width > 0 && height > 0) {
                            int[] pixels = null;
                            try {
                                // Needs width × height ints, 26 214 400 for that 10240 x 2560
                                // image; if allocation fails pixels stays null and decoding is
                                // skipped.
                                pixels = new int[width * height];
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                            if (pixels != null) {
                                // decoding is skipped when the pixels could not be read
                                boolean pixelsLoaded = false;
                                try {
                                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                                    pixelsLoaded = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (pixelsLoaded) {
                                    // The listed formats are linear barcodes plus PDF417, decoded
                                    // with TRY_HARDER and UTF-8. QR codes are not among them, so a
                                    // QR-only photo leaves text empty and reaches
                                    // scanView.decodeQRCode.
                                    MultiFormatReader multiFormatReader = new MultiFormatReader();
                                    try {
                                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                                        List<BarcodeFormat> formats = new ArrayList<>();
                                        formats.add(BarcodeFormat.CODABAR);
                                        formats.add(BarcodeFormat.CODE_39);
                                        formats.add(BarcodeFormat.CODE_93);
                                        formats.add(BarcodeFormat.CODE_128);
                                        formats.add(BarcodeFormat.EAN_8);
                                        formats.add(BarcodeFormat.EAN_13);
                                        formats.add(BarcodeFormat.ITF);
                                        formats.add(BarcodeFormat.PDF_417);
                                        formats.add(BarcodeFormat.RSS_14);
                                        formats.add(BarcodeFormat.RSS_EXPANDED);
                                        formats.add(BarcodeFormat.UPC_A);
                                        formats.add(BarcodeFormat.UPC_E);
                                        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
                                        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                                        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                                        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
                                        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                                        text = multiFormatReader.decode(binaryBitmap, hints).getText();
                                    } catch (NotFoundException | OutOfMemoryError e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // This runs on the executor thread. When nothing was read here (an unreadable
                    // file, a failed allocation, or no matching barcode), the path is handed to
                    // scanView.decodeQRCode. Otherwise the text is submitted through the main-thread post.
                    if (TextUtils.isEmpty(text)) {
                        scanView.decodeQRCode(imagePath);
                    } else {
                        postSubmitCodes(new String[]{text});
                    }
                }
            });
        }
    }
}
