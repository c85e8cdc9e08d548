package com.zenvarix.app.workreport.layout;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a form row: the touch is left to the row itself, so a row with a click listener opens its
 * screen or dialog under a finger. Children with their own listeners still get their touches first.
 */
public class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
