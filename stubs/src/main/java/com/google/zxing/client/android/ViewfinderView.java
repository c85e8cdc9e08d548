package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * Stand-in for the ZXing scanner app's ViewfinderView
 * (com.google.zxing.client.android.ViewfinderView): the frame drawn over the camera preview, with
 * the hint text under it; the scan status says whether the scan line moves.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private String scanHint;
    private boolean scanning;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setScan_hint(String scanHint) {
        this.scanHint = scanHint;
        invalidate();
    }

    public String getScan_hint() {
        return scanHint;
    }

    public void setScanStatus(boolean scanning) {
        this.scanning = scanning;
        invalidate();
    }

    public boolean isScanning() {
        return scanning;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(scanning ? Color.GREEN : Color.GRAY);
        canvas.drawRect(frame, paint);
        if (scanHint != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawText(scanHint, frame.left, frame.bottom + paint.getTextSize() * 2, paint);
        }
    }
}
