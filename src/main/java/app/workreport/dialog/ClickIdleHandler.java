/*
 * Defers a dialog button click until the main message queue is idle, then posts it with a 200 ms
 * delay to a static click handler of the dialog. The mode chosen at construction picks the target.
 * Mode 0 treats the dialog as a TimePickerDialog, and any other value treats it as a
 * SingleLevelPickerDialog.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.os.MessageQueue;
import android.view.View;

import com.zenvarix.dialog.SingleLevelPickerDialog;

public final class ClickIdleHandler implements MessageQueue.IdleHandler {
    public final int mode;
    public final Dialog dialog;
    public final View view;

    @Override
    public final boolean queueIdle() {
        // 空闲时延迟 200ms 再分发点击
        switch (this.mode) {
            case 0: {
                TimePickerDialog timePickerDialog = (TimePickerDialog) this.dialog;
                View clickedView = this.view;
                clickedView.postDelayed(() -> TimePickerDialog.onButtonClick(timePickerDialog, clickedView), 200L);
                // Returning false removes this handler from the queue after its first idle pass,
                // so each click is dispatched once.
                return false;
            }
            default: {
                SingleLevelPickerDialog pickerDialog = (SingleLevelPickerDialog) this.dialog;
                View clickedView = this.view;
                clickedView.postDelayed(() -> SingleLevelPickerDialog.handleClick(pickerDialog, clickedView), 200L);
                return false;
            }
        }
    }

    public ClickIdleHandler(Dialog dialog, View view, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.view = view;
    }
}
