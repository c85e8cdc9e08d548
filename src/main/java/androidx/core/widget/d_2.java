package androidx.core.widget;

import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;
import com.zenvarix.uicomp.widget.MoreTextView;

/**
 * Work posted for later, run on the target kind names. Kind 3: a MoreTextView measures its new
 * text without the line cap. Kind 4: the check-SMS screen asks its captcha again.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                MoreTextView.expandNoLimitRedraw((MoreTextView) target);
                return;
            case 4:
                AbroadCheckSmsActivity.retryCaptcha((AbroadCheckSmsActivity) target);
                return;
            default:
                throw new IllegalStateException("d_2 kind " + kind + " has no work");
        }
    }
}
