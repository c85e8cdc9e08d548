package app.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Forwards every touch on a check box's container to the check box, so a tap anywhere on the
 * container toggles it. The kind tells which row style set it up; every kind forwards alike.
 */
public final class CheckBoxTouchListener implements View.OnTouchListener {
    private final CompoundButton checkBox;
    private final int kind;

    public CheckBoxTouchListener(CompoundButton checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return checkBox.onTouchEvent(event);
    }
}
