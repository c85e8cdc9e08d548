package app.clicklistener2;

import com.zenvarix.uicomp.widget.MoreTextView;
import com.zenvarix.login.activity.ActivityLogin;

/**
 * Work posted for later, run on the target kind names. Kind 1: the login screen's name field takes
 * the focus and the keyboard. Kind 2: a MoreTextView measures its new prefixed text without the
 * line cap.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ActivityLogin.focusUserName((ActivityLogin) target);
                break;
            case 2:
                MoreTextView.expandNoLimit((MoreTextView) target);
                break;
            default:
                throw new IllegalStateException("RunnableDispatcher kind " + kind + " has no work");
        }
    }
}
