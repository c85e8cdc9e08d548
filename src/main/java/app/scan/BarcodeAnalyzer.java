/*
 * Finds barcodes in camera frames with ML Kit. The constructor builds a scanner restricted to the
 * given formats. analyze turns each ImageProxy into a Bitmap, runs the scanner on it, and reports
 * the bitmap together with the found barcodes, or a failure, through the callback.
 */
package app.scan;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import app.scan.result.ScanResult;
import app.scan.util.ImageUtils;

public final class BarcodeAnalyzer implements Analyzer<List<Barcode>> {

    private BarcodeScanner scanner;

    public BarcodeAnalyzer(final @Barcode.BarcodeFormat int... formats)  {
        BarcodeScannerOptions option = new BarcodeScannerOptions.Builder().setBarcodeFormats(0, formats).build();
        if (option!=null){
            scanner = BarcodeScanning.getClient(option);
        }else{
            scanner = BarcodeScanning.getClient();
        }

    }

    @Override
    public void analyze(@NonNull ImageProxy image, ResultCallback<ScanResult<List<Barcode>>> callback) {
        try {
            Bitmap bitmap = ImageUtils.toBitmap(image);
            // Rotation is given as 0, so the bitmap is scanned in the orientation that
            // ImageUtils.toBitmap returns.
            InputImage in = InputImage.fromBitmap(bitmap, 0);
            // process runs asynchronously, so the callback fires later from one of these
            // listeners, possibly with an empty barcode list. The catch below covers only failures
            // thrown synchronously, such as in the bitmap conversion.
            scanner.process(in)
                    .addOnSuccessListener(barcodes -> callback.onSuccess(new ScanResult<>(bitmap, barcodes)))
                    .addOnFailureListener(failure -> callback.onFailure());
        } catch (Exception e) {
            // A conversion or setup failure is logged and reported through the callback.
            e.printStackTrace();
            callback.onFailure();
        }
    }
}
