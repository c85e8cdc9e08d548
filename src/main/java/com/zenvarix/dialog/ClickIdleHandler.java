/*
 * Defers a click in SingleItemPickerDialog. When the looper's message queue goes idle, it posts
 * SingleItemPickerDialog.handleClick for the clicked view with a 200 ms delay.
 */
package com.zenvarix.dialog;

import android.os.MessageQueue;
import android.view.View;

public final class ClickIdleHandler implements MessageQueue.IdleHandler {
    public final SingleItemPickerDialog dialog;
    public final View view;

    public ClickIdleHandler(SingleItemPickerDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final boolean queueIdle() {
        SingleItemPickerDialog dialog = this.dialog;
        View view = this.view;
        // Handle the click after a short delay; run only once
        view.postDelayed(() -> SingleItemPickerDialog.handleClick(dialog, view), 200L);
        // MessageQueue removes an IdleHandler that returns false, so each click needs its own
        // instance.
        return false;
    }
}
