/*
 * Base for barcode-scanning screens built on the ZXing Android client classes. The camera opens
 * when the preview surface appears, a CaptureActivityHandler drives decoding, and each result
 * reaches onBarcodeDecoded, which beeps and passes the text to the subclass's onResultText.
 * onPause quits the handler and closes the camera, and onResume resets the scan state, so each
 * return to the screen reopens the camera through surfaceCreated and initCamera2. cameraManager
 * and viewfinder are not assigned in this class, so a subclass must set them before the lifecycle,
 * key or viewfinder methods use them.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.google.zxing.Result;
import com.google.zxing.client.android.AmbientLightManager;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.CaptureActivityHandler;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.IntentSource;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.IOException;

import app.logging.AppLogger;
import app.res2.ResourceIds;
import app.res2.StringResources;

public abstract class BaseCaptureActivity extends BaseActivity
    implements android.view.SurfaceHolder.Callback
{
    private IntentSource intentSource;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CaptureActivityHandler captureHandler;
    /**
     * Result waiting to be posted to the handler; sendPendingResult posts it or drops it.
     */
    private com.google.zxing.Result lastResult;
    /**
     * Last decoded result. While it is set, BACK restarts the preview instead of leaving;
     * showViewfinder and onResume clear it.
     */
    private com.google.zxing.Result decodeResult;
    protected CameraManager cameraManager;
    protected com.google.zxing.client.android.AmbientLightManager ambientLightManager;
    /**
     * Set once a surface has opened the camera, so repeated surfaceCreated calls do not open it
     * twice.
     */
    protected boolean surfaceInitialized;
    protected ViewfinderView viewfinder;

    private void sendPendingResult()
    {
        // Without a handler the pending result is discarded, not kept for later.
        if(captureHandler == null)
            lastResult = null;
        else
        if(lastResult != null)
        {
            Message message = Message.obtain(captureHandler, ResourceIds.decode_succeeded, lastResult);
            captureHandler.sendMessage(message);
            lastResult = null;
        }
    }

    /**
     * Does nothing when no handler exists, as between onPause and the next camera start.
     */
    public final void pauseDecoding()
    {
        if(captureHandler != null)
            captureHandler.sendEmptyMessage(ResourceIds.decode_suspend);
    }

    @Override
    public final void onCameraPermissionDenied()
    {
        // Both buttons finish the activity, so the screen never stays open without camera
        // permission.
        PermissionSettingsDialog permissionsettingsdialog = new PermissionSettingsDialog(this);
        permissionsettingsdialog.setBodyText(StringResources.permission_camera);
        permissionsettingsdialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {

            @Override
            public final void onCancelClick()
            {
                finish();
            }

            @Override
            public final void onConfirmClick()
            {
                finish();
            }
        });
        permissionsettingsdialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    public final void onBackPressed()
    {
        onCaptureBack();
    }

    public final void onBarcodeDecoded(com.google.zxing.Result result, Bitmap bitmap)
    {
        // Resets the inactivity timer, and the stored result makes BACK restart scanning. The beep
        // plays only when a bitmap came with the result.
        inactivityTimer.onActivity();
        decodeResult = result;
        boolean flag = bitmap != null;
        if(flag)
            beepManager.playBeepSoundAndVibrate();
        onResultText(result.getText());
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The permission check is requested before super.onCreate runs, and the screen is then
        // kept on for the whole scan.
        checkCameraPermission(StringResources.str_permission_camera_qrcode);
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceInitialized = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    @Override
    protected void onDestroy()
    {
        if(inactivityTimer != null)
            inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        switch(keyCode)
        {
        default:
            return super.onKeyDown(keyCode, keyevent);

        // Focus and camera keys are consumed, so nothing else acts on them.
        case KeyEvent.KEYCODE_FOCUS:
        case KeyEvent.KEYCODE_CAMERA:
            return true;

        // VOLUME_DOWN turns the torch off and VOLUME_UP on. Both need an open cameraManager.
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            cameraManager.setTorch(false);
            return true;

        case KeyEvent.KEYCODE_VOLUME_UP:
            cameraManager.setTorch(true);
            return true;

        // BACK from a native app intent closes the activity with RESULT_CANCELED. For NONE or
        // ZXING_LINK with a decoded result, the preview restarts at once and the key is consumed.
        case KeyEvent.KEYCODE_BACK:
            if(intentSource == IntentSource.NATIVE_APP_INTENT)
            {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            }
            if(intentSource == IntentSource.NONE || intentSource == IntentSource.ZXING_LINK)
            {
                if(decodeResult != null)
                {
                    restartPreviewAfter(0L);
                    return true;
                }
            }
            // Any other BACK falls through to the default key handling.
            break;
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    /**
     * Called for each back press, because onBackPressed delegates here without calling super.
     */
    protected abstract void onCaptureBack();

    @Override
    protected void onPause()
    {
        if(captureHandler != null)
        {
            // The handler is quit synchronously before closeDriver, so decoding has stopped before
            // the camera is released. Nulling it makes initCamera2 build a fresh handler.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Starts a new scan session with no decoded result and intent source NONE; the camera
        // itself is reopened from surfaceCreated.
        captureHandler = null;
        decodeResult = null;
        beepManager.updatePrefs();
        inactivityTimer.onResume();
        intentSource = IntentSource.NONE;
    }

    protected abstract void onResultText(String text);

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException for it.
        if(surfaceholder == null)
            AppHelper.logE("ActivityBaseCapture", "*** WARNING *** surfaceCreated() gave us a null surface!");
        // surfaceDestroyed clears this flag, so the next surface opens the camera again.
        if(!surfaceInitialized)
        {
            surfaceInitialized = true;
            initCamera2(surfaceholder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        surfaceInitialized = false;
    }

    @Override
    public final void withCameraPermission()
    {
    }

    protected final void initCamera2(SurfaceHolder surfaceholder)
    {
        if(surfaceholder == null)
            throw new IllegalStateException("No SurfaceHolder provided");
        // A camera that is already open means a late surface callback, so nothing is reopened.
        if(cameraManager.isOpen())
        {
            AppHelper.logW("ActivityBaseCapture", "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try
        {
            cameraManager.openDriver(surfaceholder);
            // The handler is created only after openDriver succeeds, and any result waiting in
            // lastResult is then posted to it.
            if(captureHandler == null)
                captureHandler = new CaptureActivityHandler(this, null, null, null, cameraManager);
            sendPendingResult();
            return;
        }
        catch(IOException ioexception)
        {
            AppHelper.logW("ActivityBaseCapture", ioexception.getMessage());
            showToastResource(StringResources.str_unable_open_camera, false);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            AppLogger logger = AppLogger.instance;
            if(logger.isLoggable(5))
                logger.logCameraInitError(runtimeexception);
            showToastResource(StringResources.str_unable_open_camera, false);
        }
    }

    protected final void showViewfinder()
    {
        // Clearing decodeResult means BACK leaves the screen again instead of restarting the
        // preview.
        viewfinder.setVisibility(View.VISIBLE);
        decodeResult = null;
    }

    public final void restartPreviewAfter(long delayMillis)
    {
        // With a delay of 0 the restart is queued at once. The viewfinder is shown even when no
        // handler exists and no restart happens.
        if(captureHandler != null)
            captureHandler.sendEmptyMessageDelayed(ResourceIds.restart_preview, delayMillis);
        showViewfinder();
    }

    public final void resumeDecoding()
    {
        if(captureHandler != null)
            captureHandler.sendEmptyMessage(ResourceIds.decode_resume);
        showViewfinder();
        viewfinder.setScanStatus(true);
    }

    public final CameraManager getCameraManager()
    {
        return cameraManager;
    }

    /**
     * Null between onPause and the next successful initCamera2.
     */
    public final Handler getHandler()
    {
        return captureHandler;
    }

    public final ViewfinderView getViewfinderView()
    {
        return viewfinder;
    }

    public final void redrawViewfinder()
    {
        viewfinder.drawViewfinder();
    }
}
