/*
 * Runs one of four calls chosen by kind, passing target and argument to the matching static
 * method. Each case casts both fields, so a mismatched kind, target or argument fails with
 * ClassCastException when run.
 */
package androidx.camera.core.impl;

import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.sydetro.flutter.BriviRelFlutterAct;
import com.zenvarix.app.integral.activity.IntegralScanActivity;

public final class w_2 implements Runnable {
    /**
     * Selects the case in run and never changes after construction, so each instance always makes
     * the same call.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public w_2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // argument's type must follow kind: String for 0 and 2, WindowLayoutInfo for 1, and String[]
        // otherwise. Any kind above 2 reaches the scan handler.
        switch (this.kind) {
            case 0:
                DeferrableSurface.a((DeferrableSurface) this.target, (String) this.argument);
                return;
            case 1:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 2:
                BriviRelFlutterAct.updateImagePaths((BriviRelFlutterAct) this.target, (String) this.argument);
                return;
            // Negative kinds also land here, so argument must then be a String array.
            default:
                IntegralScanActivity.handleScannedCodes((IntegralScanActivity) this.target, (String[]) this.argument);
                return;
        }
    }
}
