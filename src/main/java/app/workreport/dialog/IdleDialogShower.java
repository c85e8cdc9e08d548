package app.workreport.dialog;

import android.app.Dialog;
import android.os.MessageQueue;
import android.view.View;

import com.zenvarix.dialog.SinglePickerDialog;

/**
 * Once the main queue is idle, posts the dialog's button handling on the view with a 200 ms delay. Kind 0 expects a
 * WeightPickerDialog; other kinds expect a SinglePickerDialog.
 */
public final class IdleDialogShower implements MessageQueue.IdleHandler {
    public final int kind;
    public final Dialog dialog;
    public final View view;

    public IdleDialogShower(Dialog dialog, View view, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final boolean queueIdle() {
        switch (kind) {
            case 0:
                WeightPickerDialog dialog = (WeightPickerDialog) this.dialog;
                View rootView = this.view;
                rootView.postDelayed(() -> WeightPickerDialog.onButtonClick(dialog, rootView), 200);
                // Returning false runs this handler only once.
                return false; // Remove this IdleHandler
            default:
                final SinglePickerDialog dialog2 = (SinglePickerDialog) this.dialog;
                final View view = this.view;
                view.postDelayed(() -> SinglePickerDialog.handleButtonClick(dialog2, view), 200);
                return false; // Remove this IdleHandler
        }
    }
}
