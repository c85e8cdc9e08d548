/*
 * Touch listener that dispatches on a type code; type 0 casts the target to ScoreTypeView and
 * forwards the event to onCommentTouch. It returns false in every case, so the touched view still
 * processes the event itself, for example scrolling or placing the cursor.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
                return false;
            default:
                // The floating view handles its own drag with a lambda in this version.
                return false;
        }
    }
}
