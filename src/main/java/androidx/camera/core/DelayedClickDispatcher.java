package androidx.camera.core;

import android.view.View;

import app.workreport.dialog.WeightPickerDialog;

import com.zenvarix.course.ui.ActivityMyCourse;
import com.zenvarix.dialog.SinglePickerDialog;

/**
 * A click handled a moment later: kind picks the static handler, which gets the target and the
 * clicked view. Kind 1 is the weight picker's buttons, kind 2 the course list's collect after its
 * open row has closed, and any other kind the single picker's buttons.
 */
public final class DelayedClickDispatcher implements Runnable {
    public final Object target;
    public final View view;
    public final int kind;

    public DelayedClickDispatcher(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                WeightPickerDialog.onButtonClick((WeightPickerDialog) target, view);
                return;
            case 2:
                ActivityMyCourse.collectCourse((ActivityMyCourse) target, view);
                return;
            default:
                SinglePickerDialog.handleButtonClick((SinglePickerDialog) target, view);
                return;
        }
    }
}
