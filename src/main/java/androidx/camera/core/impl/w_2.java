package androidx.camera.core.impl;

import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.sydetro.flutter.BriviRelFlutterAct;
import com.zenvarix.app.integral.activity.IntegralScanActivity;

public final class w_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public w_2(Object obj, Object obj2, int kind) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // c's type must follow kind: String for 0 and 2, WindowLayoutInfo for 1, and String[]
        // otherwise. Any kind above 2 reaches the scan handler.
        switch (this.a) {
            case 0:
                DeferrableSurface.a((DeferrableSurface) this.b, (String) this.c);
                return;
            case 1:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.b, (WindowLayoutInfo) this.c);
                return;
            case 2:
                BriviRelFlutterAct.updateImagePaths((BriviRelFlutterAct) this.b, (String) this.c);
                return;
            default:
                IntegralScanActivity.handleScannedCodes((IntegralScanActivity) this.b, (String[]) this.c);
                return;
        }
    }
}
