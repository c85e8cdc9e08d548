/*
 * Contract for examining one camera frame and reporting the outcome later through a callback,
 * either a typed ScanResult or a bare failure.
 */
package app.scan;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import app.scan.result.ScanResult;

public interface Analyzer<T> {

    /**
     * Looks for results in one camera frame.
     */
    void analyze(@NonNull ImageProxy image, ResultCallback<ScanResult<T>> callback);

    interface ResultCallback<T> {
        void onSuccess(@NonNull T result);
        void onFailure();
    }

}
