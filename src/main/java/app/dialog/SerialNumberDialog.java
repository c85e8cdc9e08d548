/*
 * Full-screen dialog for typing serial numbers by hand and passing them, split on commas, to a
 * SearchCallback. The search button starts disabled, and SerialInputWatcher enables it once the
 * input holds at least one character. Every attach clears the input and, 200 ms later, focuses it
 * and raises the keyboard. The close image dismisses after a 100 ms delay; searching dismisses
 * only when a callback is set.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.resource.LayoutIds;
import app.resource.StyleIds;
import app.resource.ViewIds;

import com.zenvarix.dialog.BaseDialog;

public final class SerialNumberDialog extends BaseDialog implements View.OnClickListener {
    private ImageView closeView;
    /**
     * Protected rather than private so SerialInputWatcher, in the same package, can update this
     * button and the input.
     */
    protected Button searchButton;
    protected EditText serialInput;
    protected InputMethodManager inputMethodManager;
    private SearchCallback callback;
    public SerialNumberDialog(Context context) {
        super(context, StyleIds.dialog_untran);
        this.context = context;
        setContentView(LayoutIds.dialog_cashcheck_sn_manual);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.3f;
            window.setGravity(Gravity.FILL_HORIZONTAL);
            window.setAttributes(params);
            // Adjust-pan shifts the window to keep the focused input visible above the keyboard
            // instead of resizing the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        this.closeView = findViewById(ViewIds.img_close);
        this.closeView.setOnClickListener(this);
        this.searchButton = findViewById(ViewIds.btn_search);
        this.searchButton.setOnClickListener(this);
        this.searchButton.setEnabled(false);
        this.serialInput = findViewById(ViewIds.et_input_serial);
        this.serialInput.addTextChangedListener(new SerialInputWatcher(this));
        inputMethodManager = (InputMethodManager) this.serialInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.serialInput != null) {
            this.serialInput.setText("");
            this.serialInput.postDelayed(new Runnable() {
                public final void run() {
                    // Checked again because the field is read when the delayed task runs, not when
                    // it is posted.
                    if (SerialNumberDialog.this.serialInput != null) {
                        SerialNumberDialog.this.serialInput.setFocusable(true);
                        SerialNumberDialog.this.serialInput.setFocusableInTouchMode(true);
                        SerialNumberDialog.this.serialInput.requestFocus();
                        SerialNumberDialog.this.inputMethodManager.showSoftInput(SerialNumberDialog.this.serialInput, 0);
                    }
                }
            }, 200L);
        }
    }

    public void onClick(View v) {
        if (v == this.closeView) {
            if (this.serialInput != null) {
                // Dismissal is posted through the input's handler to run 100 ms later rather than
                // done at once; with no input view, closing does nothing.
                this.serialInput.postDelayed(new DismissRunnable(this), 100L);
            }
        } else if (v == this.searchButton) {
            if (this.callback != null) {
                // Splitting on commas yields one entry per serial: "A1,B2" gives ["A1", "B2"],
                // "A1,,B2" keeps an empty middle entry, and entries are not trimmed.
                callback.onSearch(this.serialInput.getText().toString().split(","));
                this.dismiss();
            }
        }
    }

    public final void setCallback(SearchCallback callback2) {
        this.callback = callback2;
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    public interface SearchCallback {
        void onSearch(String[] strArr);
    }

}
