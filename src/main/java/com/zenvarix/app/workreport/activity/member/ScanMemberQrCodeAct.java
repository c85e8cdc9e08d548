/*
 * Camera scanner for member QR codes, built on BarcodeScanTask. The resultShown flag switches
 * between two UI states. In the scanning state, a cursor animates and a hint is shown. In the
 * result state, scanning is paused and an overlay lists the detected codes. A single detected code
 * is queried at once; requestMemberInfo turns a successful reply into a NormalMemberInfo, posts
 * MemberSelectedEvent and finishes. A failed reply schedules RefreshRunnable after 2.5 seconds.
 * Back and close leave the screen only while scanning; in the result state they resume scanning
 * instead.
 */
package com.zenvarix.app.workreport.activity.member;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.PreviewSizeConfigProvider;
import camera.ScanController;
import app.clicklistener2.ClickDispatcher;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.barcode.BarcodeScanTask;
import app.barcode.ScanOptionsBuilder;
import app.scan.result.ScanResult;
import app.util.DensityUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblatix.scan.view.FlashingLightHintView;
import com.oblatix.scan.view.ScanOverlayView;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CashCheckService;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;
import com.zenvarix.app.workreport.model.NormalMemberInfo;
import com.google.mlkit.vision.barcode.common.Barcode;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ScanMemberQrCodeAct extends BarcodeScanTask implements View.OnClickListener, FlashingLightHintView.LightClickedListener, ScanOverlayView.CodeClickListener {

    private ImageView closeButton;
    private ImageView moveCursorView;
    private TextView tipsView;
    private FlashingLightHintView lightHintView;
    private ScanOverlayView overlayView;

    private TranslateAnimation scanAnimation;
    private boolean resultShown;
    private boolean flashOn;

    @Override
    public final int getLayoutId() {
        return LayoutRes.activity_scan_member;
    }

    @Override
    public final int getPreviewViewId() {
        return ViewIds.v_preview;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera preview is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        closeButton = findViewById(ViewIds.iv_close);
        closeButton.setOnClickListener(new ClickDispatcher(this, 7));
        moveCursorView = findViewById(ViewIds.iv_move_cursor);

        lightHintView = findViewById(ViewIds.v_camera_light);
        lightHintView.setLightClickedListener(this);
        // Passes the flashlight hint view to the scanner options builder.
        getOptionsBuilder().setView(lightHintView);
        tipsView = findViewById(ViewIds.tv_tips);

        overlayView = findViewById(ViewIds.v_overlay);
        overlayView.setOnCodeClickListener(this);

        // The cursor slides vertically from 50dp to the screen height minus 280dp. For example, a
        // 1920px screen at density 3 gives 150px to 1080px; each pass takes 2.5 seconds and
        // restarts from the top forever.
        scanAnimation = new TranslateAnimation(0, 0,
                DensityUtil.dipToPx(getBaseContext(), 50), DensityUtil.getScreenHeight(getBaseContext()) - DensityUtil.dipToPx(getBaseContext(), 280));
        scanAnimation.setDuration(2500L);
        scanAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        scanAnimation.setRepeatMode(TranslateAnimation.RESTART);
        moveCursorView.setAnimation(scanAnimation);
        moveCursorView.startAnimation(scanAnimation);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ((ScanController) getOptionsBuilder()).resumeScan();
        // Every resume returns to the scanning UI, even when a result was showing before the
        // pause.
        showScanning();
    }

    @Override
    public final void configureScanner() {
        super.configureScanner();
        ScanOptionsBuilder<List<Barcode>> builder = getOptionsBuilder();
        builder.setTorch();
        // The callback is set after build() has been called.
        builder.build();
        builder.setCallback(new PreviewSizeConfigProvider(this));
    }

    @Override
    public final void onBackPressed() {
        // In the result state, back discards the result and resumes scanning instead of leaving.
        if (!resultShown) {
            super.onBackPressed();
        } else {
            ((ScanController) getOptionsBuilder()).resumeScan();
            showScanning();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Close follows the same rule as back: it exits only while scanning.
            if (!resultShown) {
                finish();
            } else {
                ((ScanController) getOptionsBuilder()).resumeScan();
                showScanning();
            }
        }
    }

    /**
     * Resets to the scanning state: cursor animating, flashlight hint hidden, scan hint shown and
     * overlay hidden.
     */
    final void showScanning() {
        resultShown = false;
        closeButton.setVisibility(View.VISIBLE);
        moveCursorView.setVisibility(View.VISIBLE);
        if (scanAnimation != null) {
            moveCursorView.setAnimation(scanAnimation);
            moveCursorView.startAnimation(scanAnimation);
        }

        lightHintView.setVisible(View.GONE);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(StringIds.scan_member_code_hint);

        overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void onScanResult(ScanResult<List<Barcode>> result) {
        // A null result, null data or an empty barcode list counts as invalid and only shows a
        // toast.
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            ((ScanController) getOptionsBuilder()).pauseScan();
            resultShown = true;
            closeButton.setVisibility(View.VISIBLE);
            moveCursorView.setVisibility(View.GONE);

            // Hiding the cursor is not enough to stop it; its animation is cleared as well.
            moveCursorView.clearAnimation();

            lightHintView.setVisible(View.GONE);

            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(StringIds.scan_result_click_hint);

            overlayView.setVisibility(View.VISIBLE);
            overlayView.setBarcodeListClickable(result.getData());
            // Exactly one code is queried immediately by its display value; with several codes the
            // overlay stays up for a choice.
            if(result.getData().size() == 1){
                requestMemberInfo(result.getData().get(0).getDisplayValue());
            }
        } else {
            showToastMessage("此二维码无效", false);
        }
    }

    /**
     * Queries the given code directly, with no pause or UI change.
     */
    public final void onQrCodeDetected(String qrCode) {
        requestMemberInfo(qrCode);
    }

    private void requestMemberInfo(String qrCode){
        CashCheckService cashCheckService = RetrofitManager.getInstance().
                createService(ServerUrlConfig.getCashCheckUrl(), CashCheckService.class);
        doNetRequest(cashCheckService.queryMemberInfoByQrcode(qrCode), StringIds.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String errorCode, String errorMessage, Object errData) {
                // A failure while the activity is closing schedules nothing; otherwise
                // RefreshRunnable is posted through the close button's handler after 2500 ms.
                if(!isFinishing()) {
                    closeButton.postDelayed(new RefreshRunnable(ScanMemberQrCodeAct.this), 2500);
                }
            }

            @Override
            public void onSuccess(Object any) {
                // The reply is expected to be a fastjson JSONObject; a null reply or a failed
                // conversion is ignored.
                if (any != null) {
                    if (!isFinishing()) {
                        JSONObject jsonObject = (JSONObject) any;
                        NormalMemberInfo info = JSON.toJavaObject(jsonObject, NormalMemberInfo.class);
                        if(info != null) {
                            EventBus.getDefault().post(new MemberSelectedEvent(info));
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // Visibility changes are ignored while a result is showing.
        if (!resultShown) {
            if (visibility == View.VISIBLE) {
                resultShown = false;
                closeButton.setVisibility(View.VISIBLE);
                moveCursorView.setVisibility(View.VISIBLE);
                if (scanAnimation != null) {
                    moveCursorView.setAnimation(scanAnimation);
                    moveCursorView.startAnimation(scanAnimation);
                }

                // Unlike showScanning, this state shows the flashlight hint and hides the text
                // hint.
                lightHintView.setVisible(View.VISIBLE);

                tipsView.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);

            } else {
                showScanning();
            }
        }
    }

    @Override
    public final void onLightClicked() {
        // flashOn tracks which hint is shown: when the flag is true, the hint offering to turn the
        // light on is shown and the flag drops to false.
        if (this.flashOn) {
            lightHintView.showOpenLightHint();
            flashOn = false;
        } else {
            lightHintView.showCloseLightHint();
            flashOn = true;
        }

        if (getOptionsBuilder() != null) {
            // The torch is flipped from the controller's own state, not from flashOn.
            boolean t = ((ScanController) getOptionsBuilder()).isTorchOn();
            ((ScanController) getOptionsBuilder()).enableTorch(!t);
        }
    }

    @Override
    public final void onCodeClick() {

    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {}
}
