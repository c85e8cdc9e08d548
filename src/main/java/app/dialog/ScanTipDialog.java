/*
 * Centered confirmation dialog with a settable title and two buttons, dimmed behind at 0.4. The
 * cancel and sure views each get their own listener object that reaches back into this dialog. The
 * sure listener reads the callback field, which stays null until setCallback is called; while it
 * is null, confirming only closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.zenvarix.dialog.StyleRes;

public final class ScanTipDialog extends Dialog {

    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;
    /**
     * Package-private so ConfirmClickListener can read it; null means confirming just dismisses.
     */
    ConfirmCallback callback;

    public ScanTipDialog(Context context) {
        super(context, StyleRes.dialog_untran);
        setContentView(LayoutIds.dialog_integral_scan_tip);
        Window window = this.getWindow();
        // The window can be null, so gravity and dim amount are set only when it exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0.4f;
            window.setAttributes(params);
        }
        titleView = findViewById(ViewIds.tv_title);
        cancelView = findViewById(ViewIds.tv_cancel);
        sureView = findViewById(ViewIds.tv_sure);
        // the sure view notifies the callback before closing, the cancel view only closes
        cancelView.setOnClickListener(new CancelClickListener(this));
        sureView.setOnClickListener(new ConfirmClickListener(this));
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public final void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public final void setTitleText(String str) {
        this.titleView.setText(str);
    }
}
