package app.calendar;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {

    public final TodoHomeFragment owner;

    public TouchForwarder(TodoHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TodoHomeFragment.onWeekTouch(owner, event);
        // Returning false leaves the event unconsumed, so the view still handles it after
        // onWeekTouch.
        return false;
    }

}
