/*
 * A bottom sheet dialog with two actions: a "call buyer" text and a cancel text. A tap on either
 * text closes the dialog. A tap on the call text first tells the listener `onCallBuyer`. Every
 * close, whatever its cause, reports `onDismiss` to the same listener, so `setListener` must be
 * called before the dialog can be tapped or dismissed.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.res2.AppLayoutRes;
import baseres.ResourceIds;

public final class CallBuyerDialog extends Dialog implements View.OnClickListener {

    private TextView callBuyerText;


    private TextView cancelText;


    private CallBuyerDialog.CallBuyerListener listener;

    public interface CallBuyerListener {

        void onCallBuyer();

        void onDismiss();
    }

    public CallBuyerDialog(Context context, int theme) {
        super(context, theme);
        setContentView(AppLayoutRes.dialog_callbuyer);
        callBuyerText = findViewById(ResourceIds.tv_callbuyer);
        cancelText = findViewById(ResourceIds.tv_cancel);
        callBuyerText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the call text triggers `onCallBuyer`. Any other clicked view falls through to the
        // plain dismissal.
        if (v == callBuyerText) {
            listener.onCallBuyer();
        }
        // The dismiss override also calls `listener.onDismiss`, so a tap on the call text fires
        // `onCallBuyer` and then `onDismiss`.
        dismiss();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // This runs after the window has closed and has no null check, so it requires a listener
        // to be set.
        listener.onDismiss();
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window spans the full width, is as tall as its content and sits at the bottom of the
        // screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
    }


    public final void setMessage(String message) {
        // The message replaces the label of the call text itself, not a separate body view.
        callBuyerText.setText(message);
    }

    public final void setListener(CallBuyerListener listener) {
        this.listener = listener;
    }
}
