/*
 * Full-width, content-height dialog that shows a red-packet amount. It closes itself three seconds
 * after it is attached to a window, or earlier when the close image is tapped. The countdown
 * starts on attach and is cancelled on detach, so it does not outlive the window.
 */
package com.zenvarix.chat.oblatix.dialog;

import app.res3.IdRes;
import app.res3.LayoutRes;
import app.resource5.DialogStyleRes;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public final class RedPacketBestDialog extends Dialog implements View.OnClickListener {
    private TextView moneyView;

    public RedPacketBestDialog(Context context) {
        super(context, DialogStyleRes.dialog_no_shade);
        setContentView(LayoutRes.dialog_chat_room_redpacket_best);
        // The attributes are changed and written back after setContentView so the window spans the
        // screen width and wraps its height.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.FILL_HORIZONTAL);
        getWindow().setAttributes(attributes);
        moneyView = findViewById(IdRes.tv_money);
        ImageView close = findViewById(IdRes.tv_close);
        close.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer.start();
    }

    /**
     * 3000 ms in total with 1000 ms ticks. The ticks do nothing; only onFinish acts. Field
     * initializers run before the constructor body, so the timer exists before any attach.
     */
    private CountDownTimer timer = new CountDownTimer(3000L, 1000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            RedPacketBestDialog.this.dismiss();
        }
    };

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    public final void setMoney(CharSequence money) {
        moneyView.setText(money);
    }

}
