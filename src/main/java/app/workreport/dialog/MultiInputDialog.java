/*
 * Full-screen text input dialog. The caller sets the initial text, hint, middle text and an
 * optional plan label. The finish button passes the trimmed text to OnInputListener and dismisses.
 * show() requests focus and the soft keyboard 200 ms after the dialog appears. The plan label
 * opens a WorkHelpDialog that is created once and is closed, along with the keyboard, when this
 * dialog leaves the window.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.dialog.WorkHelpDialog;

public final class MultiInputDialog extends Dialog implements View.OnClickListener {
    /**
     * Changed only when setPlanText gets non-empty text, and passed to the WorkHelpDialog when
     * that is first created.
     */
    private String planId = "";
    private EditText contentEdit;
    private TextView finishView;
    private TextView middleView;
    private TextView planView;
    private OnInputListener listener;
    private WorkHelpDialog planDialog;
    protected InputMethodManager inputManager;

    public MultiInputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(LayoutRes.dialog_multiinput);
        finishView = findViewById(ViewIds.tv_finish);
        finishView.setOnClickListener(this);
        middleView = findViewById(ViewIds.tv_middle);
        planView = findViewById(ViewIds.tv_plan);
        planView.setOnClickListener(this);
        contentEdit = findViewById(ViewIds.et_content);
        // All views are bound in the constructor, so the setters can be called before show().
        inputManager = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final void setInitialText(String text) {
        // Null or empty text leaves the field as it is; otherwise the cursor goes after the last
        // character.
        if (!TextUtils.isEmpty(text)) {
            contentEdit.setText(text);
            contentEdit.setSelection(text.length());
        }
    }

    public final void setPlanText(String planText, String planIdString) {
        // Empty text hides the label with INVISIBLE, keeping its space, and leaves planId at its
        // previous value.
        if (TextUtils.isEmpty(planText)) {
            planView.setVisibility(View.INVISIBLE);
        } else {
            planView.setVisibility(View.VISIBLE);
            planView.setText(planText);
            planId = planIdString;
        }
    }

    public final void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width and height are set to MATCH_PARENT, so the dialog fills the screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the keyboard and closes a plan dialog that is still showing, so neither outlives
        // this one.
        inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        if (planDialog != null && planDialog.isShowing()) {
            planDialog.dismiss();
        }
    }

    public final void setHint(CharSequence text) {
        contentEdit.setHint(text);
    }

    public final void focusInput() {
        if (contentEdit != null) {
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            inputManager.showSoftInput(contentEdit, 0);
        }
    }

    public final void setMiddleText(String text) {
        middleView.setText((CharSequence) text);
    }

    @Override
    public final void show() {
        super.show();
        // The 200 ms delay lets the window appear before focus and the keyboard are requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                MultiInputDialog.this.focusInput();
            }
        }, 200);
    }

    public interface OnInputListener {
        public void onInput(String text);
    }

    @Override
    public void onClick(View v) {
        if (v == finishView) {
            // setOnInputListener must be called first, as the listener is used without a null
            // check.
            listener.onInput(contentEdit.getText().toString().trim());
            dismiss();
            inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        } else if (v == planView) {
            if (planDialog == null) {
                // Created on the first click with the plan text and id of that moment, then
                // reused, so later setPlanText calls do not reach it.
                planDialog = new WorkHelpDialog(getContext(), planView.getText().toString(), planId);
            }
            planDialog.show();
        }
    }
}
