/*
 * Shows a centered confirmation dialog that closes itself 1.5 seconds after it is attached to the
 * window. After dismissing, it notifies the registered listener, so setListener must be called
 * before that delay ends.
 */
package com.zenvarix.chat.oblatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;

import app.res3.LayoutRes;

public final class SetSuccessDialog extends Dialog {
    private OnSuccessDismissListener listener;

    public SetSuccessDialog(Context context, int themes) {
        super(context, themes);
        setContentView(LayoutRes.set_success_dialog);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer starts on attach, not in the constructor, so the 1500 ms count begins only
        // when the dialog is actually shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // Called after dismiss, so the listener runs with the dialog already closing.
                listener.onDismissed();
            }
        }, 1500L);
    }

    public void setListener(OnSuccessDismissListener listener) {
        this.listener = listener;
    }

    public static abstract interface OnSuccessDismissListener {
        public abstract void onDismissed();
    }
}
