/*
 * Watches capture results for the tag that Camera2Control put on its request. On a match, it
 * clears the control's completer field, then calls c(null) on that completer.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.j_2;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultListener implements j_2.c_2 {
    public final Camera2Control control;

    public CaptureResultListener(Camera2Control camera2Control) {
        this.control = camera2Control;
    }

    // Completes the pending options update once a result tagged with that completer arrives.
    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        CallbackToFutureAdapter.a_2<Void> pending = null;
        if (this.control.completer != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                Integer tagValue = ((TagBundle) tag).getTag("Camera2CameraControl");
                // Compares the tag with completer.hashCode(), the same value getCaptureOptions
                // wrote, so a result is tested against the completer that is current when it
                // arrives.
                if (tagValue != null && tagValue.equals(this.control.completer.hashCode())) {
                    pending = this.control.completer;
                    Camera2Control camera2Control = this.control;
                    camera2Control.completer = null;
                }
            }
        }
        if (pending != null) {
            pending.c(null);
        }
        // Returns false for every result, matched or not.
        return false;
    }
}
