package camera.control;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.zenvarix.app.integral.widget.IntegralScanView;
import com.zenvarix.dialog.TwoCascadePickerDialog;

import java.util.List;

import app.calendar.ToDoMonthFragment;

/**
 * Runnable that calls a static handler chosen by type. Each branch casts target and argument to
 * its own classes, so they must match the type.
 */
public final class DeferredAction implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public DeferredAction(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                Camera2Control.onOptionsAdded((Camera2Control) target, (CallbackToFutureAdapter.a_2) argument);
                return;
            case 1:
                IntegralScanView.handleScanResults((IntegralScanView) target, (String[]) argument);
                return;
            case 2:
                ToDoMonthFragment.onMonthDataLoaded((ToDoMonthFragment) target, (List) argument);
                return;
            // Every type other than 0, 1 and 2 lands here.
            default:
                TwoCascadePickerDialog.setUpContent((TwoCascadePickerDialog) target, (View) argument);
                return;
        }
    }
}
