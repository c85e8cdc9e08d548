/*
 * Drives a six-character password entry: an EditText inside the given root view feeds six dot
 * images that show how many characters are typed. Each text change redraws the dots and calls the
 * listener's onPasswordFull once six or more characters are present. After showSubmit has been
 * called, it enables the submit button only at exactly six characters. Taps on the password area
 * reopen the keyboard, and taps on the submit button go to the listener's onSubmit.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.IdRes;

public final class PasswordInputView implements View.OnClickListener {
    private View rootView;
    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private ImageView indicator4;
    private ImageView indicator5;
    private ImageView indicator6;

    private TextView hintView;

    private EditText passwordInput;
    private LinearLayout passwordLayout;
    Button submitButton;

    /**
     * Only set by the two-argument constructor. When present, showKeyboard also adjusts this
     * dialog's window so it can take keyboard input.
     */
    private Dialog dialog;

    /**
     * Set by showSubmit; until then, text changes never touch the submit button's enabled state.
     */
    boolean submitPending = false;

    public PasswordInputView(View root) {
        rootView = root;
        initViews();
    }

    public PasswordInputView(View root, Dialog dialog) {
        super();
        this.dialog = dialog;
        rootView = root;
        initViews();
    }

    private void resetIndicators() {
        indicator1.setVisibility(View.INVISIBLE);
        indicator2.setVisibility(View.INVISIBLE);
        indicator3.setVisibility(View.INVISIBLE);
        indicator4.setVisibility(View.INVISIBLE);
        indicator5.setVisibility(View.INVISIBLE);
        indicator6.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the first num dots visible, e.g. for num 3 the first three show. resetIndicators must
     * run first, since dots are only switched on here. Any num of 6 or more shows all six and
     * calls onPasswordFull again on every such edit.
     */
    private void showIndicators(int num) {
        if (num > 0) {
            indicator1.setVisibility(View.VISIBLE);
        }
        if (num > 1) {
            indicator2.setVisibility(View.VISIBLE);
        }
        if (num > 2) {
            indicator3.setVisibility(View.VISIBLE);
        }
        if (num > 3) {
            indicator4.setVisibility(View.VISIBLE);
        }
        if (num > 4) {
            indicator5.setVisibility(View.VISIBLE);
        }
        if (num > 5) {
            indicator6.setVisibility(View.VISIBLE);
            listener.onPasswordFull();
        }
    }

    /**
     * Looks up every child view, wires the clicks and the text watcher, hides all dots and raises
     * the keyboard. The root must therefore contain all these ids before either constructor runs.
     */
    private void initViews() {
        indicator1 =  rootView.findViewById(IdRes.img_1);
        indicator2 =  rootView.findViewById(IdRes.img_2);
        indicator3 =  rootView.findViewById(IdRes.img_3);
        indicator4 =  rootView.findViewById(IdRes.img_4);
        indicator5 =  rootView.findViewById(IdRes.img_5);
        indicator6 =  rootView.findViewById(IdRes.img_6);

        hintView =  rootView.findViewById(IdRes.tv_pwd_hint);

        submitButton =  rootView.findViewById(IdRes.btn_submit);
        submitButton.setOnClickListener(this);

        passwordLayout =  rootView.findViewById(IdRes.lay_pwd);
        passwordLayout.setOnClickListener(this);

        passwordInput =  rootView.findViewById(IdRes.etv_password);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetIndicators();
                showIndicators(s.length());
                // The enabled state changes only while the button is visible after showSubmit:
                // length 6 enables it, a shorter text disables it, and a longer text leaves it as
                // it was.
                if(submitPending && submitButton.getVisibility()==View.VISIBLE) {
                    if (s.length() == 6) {
                        submitButton.setEnabled(true);
                    } else if(s.length() < 6) {
                        submitButton.setEnabled(false);
                    }
                }
            }
        });

        resetIndicators();

        showKeyboard();
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }

    public void showKeyboard() {
        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();
        InputMethodManager imm = (InputMethodManager)passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInput, InputMethodManager.SHOW_FORCED);

        // Clearing these two window flags lets the dialog window take focus and interact with the
        // soft keyboard.
        if(dialog != null) {
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public String getPassword() {
        return com.airbnb.lottie.parser.moshi.FieldText.trimmed(passwordInput);
    }

    public void clearPassword() {
        passwordInput.setText("");
    }

    /**
     * n is a visibility constant passed straight to setVisibility. The ToggleEnabledTask is posted
     * 50 ms later on a Handler bound to the calling thread's looper.
     */
    public void showSubmit(int n) {
        submitPending = true;
        submitButton.setVisibility(n);
        Handler handler = new Handler();
        handler.postDelayed(new ToggleEnabledTask(this), 50);
    }

    public void setHintText(int resid) {
        hintView.setText(resid);
    }

    /**
     * Must be set before six characters are typed or submit is tapped, since both paths call it
     * without a null check.
     */
    private PasswordListener listener;
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void onSubmit();
        void onPasswordFull();
    }

    @Override
    public void onClick(View v) {
        if(v == passwordLayout) {
            showKeyboard();
        } else if(v == submitButton) {
            listener.onSubmit();
        }
    }
}
