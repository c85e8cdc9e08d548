/*
 * Base for QR scanning screens. It asks for the camera, wires up a scanner view that the subclass
 * creates, and drives camera and detection from the activity lifecycle, beeping on each result.
 * The camera opens in onStart and is released in onStop. Detection starts only if the window had
 * focus when focus was last reported.
 */
package app.base;

import android.os.Bundle;
import android.view.WindowManager;

import app.res2.StringResources;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.google.zxing.client.android.BeepManager;
import com.twitter.sdk.android.core.models.AppHelper;

public abstract class BaseQrCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private BeepManager beepManager;
    protected ZXingView scanView;
    /**
     * True by default, so the first onStart begins detection before any focus change is reported.
     */
    protected boolean hasWindowFocus = true;

    @Override
    public final void withCameraPermission() {
    }

    @Override
    public final void onCameraPermissionDenied() {
        PermissionSettingsDialog permissionSettingsDialog = new PermissionSettingsDialog(this);
        permissionSettingsDialog.setBodyText(StringResources.permission_denied_camera);
        // Either button closes the screen.
        permissionSettingsDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public final void onCancelClick() {
                BaseQrCodeActivity.this.finish();
            }

            @Override
            public final void onConfirmClick() {
                BaseQrCodeActivity.this.finish();
            }
        });
        permissionSettingsDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        checkCameraPermission(StringResources.str_permission_camera_qrcode);
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // keep the screen on while scanning
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initView must assign scanView, because the next line sets its delegate with no null
        // check.
        initView();
        this.scanView.setDelegate(this);
        this.beepManager = new BeepManager(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onScanQRCodeSuccess(String str) {
        this.beepManager.playBeepSoundAndVibrate();
        AppHelper.logD("g", "result:" + str);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean z) {
    }

    @Override
    public void onScanResult(String[] strArr) {
        // Each string is logged, then one beep plays for the whole batch.
        for (String result : strArr) {
            AppHelper.logD("g", result);
        }
        this.beepManager.playBeepSoundAndVibrate();
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the activity's own teardown.
        this.scanView.onDestroy();
        super.onDestroy();
    }

    public final void playBeep() {
        this.beepManager.playBeepSoundAndVibrate();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        this.scanView.startCamera();
        this.scanView.showScanRect();
        // initData runs on every start, not only the first. Detection starts only with window
        // focus; otherwise the preview runs without detecting.
        initData();
        if (this.hasWindowFocus) {
            this.scanView.startSpot();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        this.beepManager.updatePrefs();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.beepManager.close();
    }

    @Override
    protected final void onStop() {
        // The camera is released on each stop and opened again in the next onStart.
        this.scanView.stopCamera();
        super.onStop();
    }

    protected final void pauseScanning() {
        // Stops detection but keeps the preview and scan frame; startScanning resumes it.
        ZXingView zXingView = this.scanView;
        if (zXingView != null) {
            zXingView.stopSpot();
        }
    }

    protected final void startScanning() {
        ZXingView zXingView = this.scanView;
        if (zXingView != null) {
            zXingView.startSpot();
        }
    }

    protected final void stopScanning() {
        // Unlike pauseScanning, this also hides the frame and turns off the flashlight.
        ZXingView zXingView = this.scanView;
        if (zXingView != null) {
            zXingView.stopSpot();
            this.scanView.hiddenScanRect();
            this.scanView.closeFlashlight();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Read by the next onStart to decide whether detection begins.
        this.hasWindowFocus = z;
    }
}
