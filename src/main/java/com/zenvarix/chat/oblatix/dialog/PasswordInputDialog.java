/*
 * Shows a full-width, wrap-height password dialog and routes the panel's events through
 * PasswordInputCallback. Showing the dialog posts a 100 ms delayed task that opens the keyboard.
 * Closing it clears the typed password and posts PasswordInputResetTask to hide the keyboard.
 * Callers register an OnPasswordEnteredListener to receive the finished password.
 */
package com.zenvarix.chat.oblatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.zenvarix.chat.oblatix.ui.PasswordInputView;

public final class PasswordInputDialog extends Dialog  implements View.OnClickListener {
    /**
     * Package-private so PasswordInputCallback can call it. It stays null until
     * setPasswordListener is called.
     */
    OnPasswordEnteredListener listener;
    /**
     * Kept so PasswordInputCallback can start SetPwdActivity from the same context.
     */
    Context context;
    private ImageView closeButton;
    /**
     * Package-private so PasswordInputCallback and PasswordInputResetTask can read the password
     * and move the keyboard.
     */
    PasswordInputView inputPanel;

    public PasswordInputDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        setContentView(LayoutRes.password_input_dialog);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Gravity.FILL_HORIZONTAL makes the dialog span the screen width.
        getWindow().setGravity(Gravity.FILL_HORIZONTAL);
        // The changed attributes only take effect once they are written back to the window.
        getWindow().setAttributes(localLayoutParams);
        this.closeButton = ((ImageView) findViewById(IdRes.img_close));
        this.closeButton.setOnClickListener(this);
        // The panel gets the layout root and this dialog. Its hint text and listener are set right
        // after, before the dialog is shown.
        this.inputPanel = new PasswordInputView(findViewById(IdRes.lay_input_dialog), this);
        this.inputPanel.setHintText(StringIds.str_input_pwd);
        this.inputPanel.setListener(new PasswordInputCallback(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The 100 ms delay lets the window finish attaching before the keyboard is asked to open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputPanel.showKeyboard();
                // Drop FLAG_ALT_FOCUSABLE_IM so the soft keyboard can appear
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }, 100L);
    }

    @Override
    public void onClick(View paramView){
        // Only the close image is registered with this listener, so any other view passed here is
        // ignored.
        if (paramView == this.closeButton)
            dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The password is cleared first, so the next showing of the dialog starts empty.
        this.inputPanel.clearPassword();
        // Hiding the keyboard is delayed the same 100 ms as showing it on attach.
        new Handler().postDelayed(new PasswordInputResetTask(this), 100L);
    }

    public void setPasswordListener(OnPasswordEnteredListener paramOnPasswordEnteredListener) {
        this.listener = paramOnPasswordEnteredListener;
    }

    /**
     * Receives the full password string read from the panel.
     */
    public static abstract interface OnPasswordEnteredListener {
        public abstract void onPasswordEntered(String paramString);
    }
}
