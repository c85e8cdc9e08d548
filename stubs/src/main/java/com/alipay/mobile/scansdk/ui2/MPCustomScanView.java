package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mPaaS scan SDK's MPCustomScanView
 * (com.alipay.mobile.scansdk.ui2.MPCustomScanView): the view of a custom scanning screen, which the
 * scanner tells of its progress. There is no camera here: codes come from deliverResults(), where
 * the host or a test hands them in, and from scanFromPath(), which reads the image at a path with
 * ZXing core.
 */
public abstract class MPCustomScanView extends FrameLayout implements View.OnTouchListener {
    private boolean torchOn;

    public MPCustomScanView(Context context) {
        super(context);
    }

    public abstract void onGetAvgGray(int avgGray);

    public abstract void onStartScan();

    public abstract void onStopScan();

    public abstract void onScanFailed(Context context, MPScanError error);

    public abstract void onScanFinished(Context context, List<MPScanResult> results);

    public abstract void onPreviewShow();

    public abstract void onCameraOpenFailed();

    /**
     * Touches on the preview; without a camera there is nothing to focus, so they pass through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Flips the torch and returns its new state.
     */
    public boolean switchTorch() {
        torchOn = !torchOn;
        return torchOn;
    }

    public void deliverResults(String... texts) {
        List<MPScanResult> results = new ArrayList<>();
        for (String text : texts) {
            results.add(new MPScanResult(text));
        }
        onScanFinished(getContext(), results);
    }

    /**
     * The codes in the image at path (a file path or file: URI); empty when it holds none or
     * cannot be read.
     */
    public List<MPScanResult> scanFromPath(String path) {
        List<MPScanResult> results = new ArrayList<>();
        String file = path != null && path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file);
        if (bitmap == null) {
            return results;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image)) {
                results.add(new MPScanResult(result.getText()));
            }
        } catch (NotFoundException e) {
            return results;
        }
        return results;
    }
}
