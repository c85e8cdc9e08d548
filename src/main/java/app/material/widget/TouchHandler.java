package app.material.widget;

import android.view.MotionEvent;
import android.view.View;

import com.brivirel.material.wedgit.MaterialFloatingView;

import app.calendar.TodoHomeFragment;

public final class TouchHandler implements View.OnTouchListener {

    // selects which owner receives the touch event
    public final int type;
    public final Object target;

    /**
     * The owner must match the kind, because onTouch casts it to that kind's class.
     */
    public TouchHandler(Object owner, int kind) {
        type = kind;
        target = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (type) {
            default:
                TodoHomeFragment.onMonthTouch((TodoHomeFragment)target, motionevent);
                // Returns false, so the month touch never consumes the event.
                return false;
            case 0:
            	return (MaterialFloatingView.handleTouch((MaterialFloatingView)target, view, motionevent));
        }
    }
}
