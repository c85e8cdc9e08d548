/*
 * Receives the result of a file operation as a path, decodes that image at reduced size and runs
 * ML Kit barcode detection on it. The detected barcodes or the failure go to a ScanResultCallback
 * bound to the same scan activity. A failed file step or an undecodable image ends early with the
 * invalid-barcode toast, and no scan is started. A scanner client is created for each image and
 * closed once its task completes.
 */
package com.brarofen.abroad.ui.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.brarofen.abroad.R;

import com.zxy.tiny.callback.FileCallback;

public final class BarcodeImageCallback implements FileCallback {
    public final AbroadScanActivity activity;

    @Override
    public final void callback(boolean success, String path, Throwable error) {
        AbroadScanActivity abroadScanActivity = this.activity;
        if (!success) {
            abroadScanActivity.showToastResource(R.string.str_barcode_invalid, false);
            return;
        }
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions into options; no pixel memory is
            // allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // scale the image down to roughly 600 px height
            int sampleSize = options.outHeight / 600;
            // A quotient of 0 is clamped to 1, which means decoding at full size.
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null bitmap covers both a caught exception and a file the decoder could not read.
        if (bitmap == null) {
            abroadScanActivity.showToastResource(R.string.str_barcode_invalid, false);
            return;
        }
        ScanResultCallback scanResultCallback = new ScanResultCallback(abroadScanActivity);
        BarcodeScanner scanner =
                BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(0).build());
        // Rotation 0 analyses the bitmap as decoded; the complete listener closes the scanner
        // after success and failure alike.
        scanner.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(barcodes -> scanResultCallback.onSuccess(barcodes))
                .addOnFailureListener(e -> scanResultCallback.onFailure())
                .addOnCompleteListener(task -> scanner.close());
    }

    public BarcodeImageCallback(AbroadScanActivity abroadScanActivity) {
        this.activity = abroadScanActivity;
    }
}
