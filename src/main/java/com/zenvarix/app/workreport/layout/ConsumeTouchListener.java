package com.zenvarix.app.workreport.layout;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a form row: a touch on the row's own background stops there and does not reach the
 * form behind it. Children with their own listeners still get their touches first.
 */
public class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
