package com.zenvarix.app.workreport.activity.confirm;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.abroad.widget.DraggableFloatingView;

/**
 * Shared touch listener. type selects the handler, and target must be the matching view class,
 * otherwise the cast fails.
 */
public final class ViewTouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final ViewGroup target;

    public ViewTouchDispatcher(ViewGroup input, int type) {
        this.type = type;
        target = input;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                ScoreTypeView.onCommentTouch((ScoreTypeView) target, view, event);
                // Returning false lets the EditText still handle the touch itself (cursor, focus,
                // scrolling).
                return false;
            default:
                // Any type other than 0 goes to DraggableFloatingView.
                return DraggableFloatingView.handleTouch((DraggableFloatingView) target, view, event);
        }
    }
}
