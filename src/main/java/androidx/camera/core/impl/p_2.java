package androidx.camera.core.impl;

import com.zenvarix.app.integral.widget.IntegralScanView;

/**
 * Work posted to run after the current layout pass, run on the target kind names. Kind 5: the
 * integral scan view places its close button below the status bar. The other kinds its callers
 * pass (AbroadScanActivity 10, ActivityWeb 3) are added with the parts that bring those screens
 * in; an unknown kind fails loudly.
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
            case 5:
                IntegralScanView.applyCloseMargin((IntegralScanView) target);
                return;
            default:
                throw new IllegalStateException("p_2 kind " + kind + " has no work");
        }
    }
}
