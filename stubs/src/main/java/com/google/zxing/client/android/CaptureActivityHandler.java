package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the ZXing scanner app's CaptureActivityHandler
 * (com.google.zxing.client.android.CaptureActivityHandler): the message loop of a scanning
 * activity. There is no camera preview here: a code arrives as a decode_succeeded message carrying
 * a com.google.zxing.Result (sent by the activity, a test or decodeFrame(), which reads an image
 * with ZXing core), and while decoding is not suspended it is handed to the activity's
 * onBarcodeDecoded(Result, Bitmap). Message ids are the app's id resources decode_succeeded,
 * decode_suspend, decode_resume and restart_preview.
 */
public final class CaptureActivityHandler extends Handler {
    private final Activity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final int decodeSucceeded;
    private final int decodeSuspend;
    private final int decodeResume;
    private final int restartPreview;
    private boolean suspended;

    public CaptureActivityHandler(Activity activity, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeSucceeded = id("decode_succeeded");
        decodeSuspend = id("decode_suspend");
        decodeResume = id("decode_resume");
        restartPreview = id("restart_preview");
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Reads a code from a camera frame; false when the frame holds none.
     */
    public boolean decodeFrame(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
            sendMessage(Message.obtain(this, decodeSucceeded, result));
            return true;
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == decodeSucceeded && decodeSucceeded != 0) {
            if (!suspended && message.obj instanceof Result) {
                suspended = true;
                deliver((Result) message.obj);
            }
        } else if (message.what == decodeSuspend && decodeSuspend != 0) {
            suspended = true;
        } else if ((message.what == decodeResume && decodeResume != 0) || (message.what == restartPreview && restartPreview != 0)) {
            suspended = false;
        }
    }

    private void deliver(Result result) {
        try {
            Method method = activity.getClass().getMethod("onBarcodeDecoded", Result.class, Bitmap.class);
            method.invoke(activity, result, null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(activity.getClass().getName() + " takes no decoded codes", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    public void quitSynchronously() {
        suspended = true;
        removeCallbacksAndMessages(null);
        cameraManager.closeDriver();
    }
}
