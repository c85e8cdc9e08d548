package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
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

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mPaaS scan SDK's MPCustomScanView
 * (com.alipay.mobile.scansdk.ui2.MPCustomScanView): the view of a custom scanning screen, which the
 * scanner tells of its progress. There is no camera here: codes come from deliverResults(), where
 * the host or a test hands them in, and from scanFromPath(), which reads the image at a path or
 * content link with ZXing core.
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
     * The codes in the image at path (a file path, or a file: or content: URI, read through the
     * content resolver); empty when it holds none or cannot be read. The image is decoded on the
     * host JVM (ImageIO), as the SDK decodes it natively.
     */
    public List<MPScanResult> scanFromPath(String path) {
        List<MPScanResult> results = new ArrayList<>();
        BufferedImage picture;
        try (InputStream in = path == null ? null : path.startsWith("content:") || path.startsWith("file:")
                ? getContext().getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            picture = in == null ? null : ImageIO.read(in);
        } catch (IOException | SecurityException e) {
            return results;
        }
        if (picture == null) {
            return results;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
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
