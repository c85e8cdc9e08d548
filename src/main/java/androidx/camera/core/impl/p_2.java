package androidx.camera.core.impl;

import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.app.integral.widget.IntegralScanView;

/**
 * Work posted to run after the current layout pass, run on the target kind names. Kind 3: the web
 * screen shares the current page when the page sent no share data of its own. Kind 5: the
 * integral scan view places its close button below the status bar. (AbroadScanActivity resets its
 * overlay with its own method reference in this version.) An unknown kind fails loudly.
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ActivityWeb.shareFromMenu((ActivityWeb) target);
                return;
            case 5:
                IntegralScanView.applyCloseMargin((IntegralScanView) target);
                return;
            default:
                throw new IllegalStateException("p_2 kind " + kind + " has no work");
        }
    }
}
