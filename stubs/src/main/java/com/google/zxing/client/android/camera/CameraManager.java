package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the ZXing scanner app's CameraManager
 * (com.google.zxing.client.android.camera.CameraManager): the camera driver of the scanner. There
 * is no camera here: opening the driver only marks it open; the torch and the framing rectangle are
 * kept as state.
 */
public final class CameraManager {
    private final Context context;
    private boolean open;
    private boolean torch;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no surface");
        }
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void closeDriver() {
        open = false;
        torch = false;
    }

    public synchronized void setTorch(boolean newSetting) {
        torch = open && newSetting;
    }

    public synchronized boolean isTorchOn() {
        return torch;
    }

    /**
     * A framing rectangle of that size, centred on the screen.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int left = (screenWidth - width) / 2;
        int top = (screenHeight - height) / 2;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    /**
     * A framing rectangle of that size, centred across the screen and a third of the way down.
     */
    public synchronized void setManualFramingRect2(int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int left = (screenWidth - width) / 2;
        int top = (screenHeight - height) / 3;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    public synchronized Rect getFramingRect() {
        return framingRect;
    }
}
