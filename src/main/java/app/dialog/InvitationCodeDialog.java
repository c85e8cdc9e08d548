/*
 * Centered, dimmed dialog where the user types an invitation code and submits it through a
 * SubmitCallback. The submit view starts disabled, and SubmitButtonWatcher enables it and recolors
 * it whenever the trimmed input is non-empty. Each time the dialog is attached, the input is
 * cleared and the keyboard is raised 200 ms later. Submitting hands the trimmed text to the
 * callback but leaves the dialog open, so the caller decides whether to dismiss it or call
 * onSubmitFailed.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.StringResources;
import app.resource.StyleIds;
import app.resource.ViewIds;

import com.zenvarix.dialog.BaseDialog;

public final class InvitationCodeDialog extends BaseDialog implements View.OnClickListener {
    private TextView hintView;
    private EditText inputView;
    private TextView cancelView;
    /**
     * Package-private so SubmitButtonWatcher can enable it and change its text color.
     */
    TextView submitView;
    private SubmitCallback callback;

    private InputMethodManager inputMethodManager;
    public InvitationCodeDialog(Context context) {
        super(context, StyleIds.dialog_untran);
        this.context = context;
        setContentView(LayoutIds.dialog_md_invitation_code_input);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0.4f;
            window.setAttributes(params);
        }
        this.hintView = findViewById(ViewIds.tv_dialog_hint);
        this.inputView = findViewById(ViewIds.et_input);
        this.cancelView = findViewById(ViewIds.tv_cancel);
        this.submitView = findViewById(ViewIds.tv_submit);

        this.inputView.addTextChangedListener(new SubmitButtonWatcher(this));
        this.cancelView.setOnClickListener(this);
        this.submitView.setOnClickListener(this);
        // Stays disabled until the watcher sees non-whitespace text, so an empty code can't be
        // submitted.
        this.submitView.setEnabled(false);
        inputMethodManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * Makes the input focusable, focuses it and asks the input method service to show the soft
     * keyboard for it; does nothing if the input view is missing.
     */
    public final void showKeyboard() {
        if (this.inputView != null) {
            this.inputView.setFocusable(true);
            this.inputView.setFocusableInTouchMode(true);
            this.inputView.requestFocus();
            this.inputMethodManager.showSoftInput(this.inputView, 0);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.inputView != null) {
            this.inputView.setText("");
            // Clearing runs on every attach, so reopening the same dialog starts with empty input;
            // the keyboard request is posted to run 200 ms later on the input's queue.
            this.inputView.postDelayed(new Runnable() {
                public final void run() {
                    InvitationCodeDialog.this.showKeyboard();
                }
            }, 200L);
        }
    }

    public void onClick(View v) {
        if (v == this.cancelView) {
            dismiss();
        } else if (v == this.submitView) {
            if (this.callback != null) {
                // The text is trimmed, so "  AB12 " is passed as "AB12"; the dialog is not
                // dismissed here.
                this.callback.onCodeSubmitted(this.inputView.getText().toString().trim());
            }
        }
    }

    public final void setHintCount(int count) {
        // The count fills the format argument of the hint string resource.
        this.hintView.setText(this.context.getString(StringResources.str_integral_first_input_invitation_code_dialog_hint, count));
    }

    /**
     * A refused code leaves the dialog open with the keyboard on the input, so the code can be
     * corrected.
     */
    public final void onSubmitFailed() {
        showKeyboard();
    }

    public final void setCallback(SubmitCallback callback2) {
        this.callback = callback2;
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    public interface SubmitCallback {
        void onCodeSubmitted(String str);
    }


}
