package expandinfo;

import android.view.MotionEvent;
import android.view.View;

import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;

/**
 * Touches handed to the screen kind names. Kind 0: the customer expand-info scroll view notes the
 * touch for its anchors; the touch is never consumed. An unknown kind fails loudly.
 */
public final class AnchorTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public AnchorTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                CustomerExpandInfoAct.onScrollTouch((CustomerExpandInfoAct) target, event);
                return false;
            default:
                throw new IllegalStateException("AnchorTouchListener kind " + kind + " has no touch action");
        }
    }
}
