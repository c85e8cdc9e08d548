/*
 * Runnable that runs one of two static calls, chosen by kind. Kind 0 passes target and argument to
 * MultiImagesUploadComponentView.applyDefaultData as a view and a list. Every other kind passes
 * them to TraceRoute.c as a TraceRoute and a string array. Their types must match the kind, or run
 * throws ClassCastException.
 */
package app.image.upload;

import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.netease.nimlib.net.trace.TraceRoute;

import java.util.ArrayList;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCall(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MultiImagesUploadComponentView.applyDefaultData((MultiImagesUploadComponentView) target, (ArrayList) argument);
                return;
            default:
                TraceRoute.c((TraceRoute) target, (String[]) argument);
                return;
        }
    }
}
