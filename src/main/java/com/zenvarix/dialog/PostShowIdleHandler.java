/*
 * An idle handler that runs once after the message queue drains. It then schedules a deferred
 * action for the picker dialog and its view 200 ms later.
 */
package com.zenvarix.dialog;

import android.os.MessageQueue;
import android.view.View;

import camera.control.DeferredAction;

public final class PostShowIdleHandler implements MessageQueue.IdleHandler {
    public final TwoCascadePickerDialog picker;

    public final View view;

    public PostShowIdleHandler(TwoCascadePickerDialog picker, View view) {
        this.picker = picker;
        this.view = view;
    }

    @Override
    public final boolean queueIdle() {
        TwoCascadePickerDialog picker = this.picker;
        View view = this.view;
        view.postDelayed(new DeferredAction(picker, view, 3), 200L);
        // Returning false removes this handler after its first run, so the delayed action is
        // posted only once.
        return false;
    }
}
