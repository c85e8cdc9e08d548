package camera.control;

import android.view.View;

import com.zenvarix.app.integral.widget.IntegralScanView;
import com.zenvarix.dialog.TwoCascadePickerDialog;

import java.util.List;

import app.calendar.ToDoMonthFragment;

/**
 * Runnable that calls a static handler chosen by type. Each branch casts target and argument to
 * its own classes, so they must match the type. The camera control's case (0, CameraX internals,
 * not in the tree) is left out.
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
            case 1:
                IntegralScanView.handleScanResults((IntegralScanView) target, (String[]) argument);
                return;
            case 2:
                ToDoMonthFragment.fillSchemes((ToDoMonthFragment) target, (List) argument);
                return;
            // Every type other than 1 and 2 lands here.
            default:
                TwoCascadePickerDialog.handleClick((TwoCascadePickerDialog) target, (View) argument);
                return;
        }
    }
}
