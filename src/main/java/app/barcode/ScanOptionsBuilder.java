/*
 * Declares a chaining builder contract for scan options, where each setter returns the builder,
 * and a ScanListener that receives either a cancel or a typed ScanResult.
 */
package app.barcode;

import android.view.View;

import app.camera.CameraConfigProvider;
import app.scan.result.ScanResult;

public abstract class ScanOptionsBuilder<T> {
    public abstract ScanOptionsBuilder build();

    public abstract ScanOptionsBuilder setBeepEnabled(boolean enabled);

    public abstract ScanOptionsBuilder setCallback(CameraConfigProvider callback);

    public abstract ScanOptionsBuilder setDefaults();

    public abstract ScanOptionsBuilder setTorch();

    public abstract ScanOptionsBuilder setView(View view);

    public interface ScanListener<T> {
        void onCancel();

        void onResult(ScanResult<T> result);
    }
}
