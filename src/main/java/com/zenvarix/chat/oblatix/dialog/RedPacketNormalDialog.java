/*
 * Red-packet dialog with two modes. One shows a title, an amount and fixed text; the other shows
 * only a caller-supplied description on a different background. Like the best-amount dialog, it
 * fills the width, starts a 3 s auto-dismiss countdown on attach, cancels it on detach, and closes
 * at once when the close image is tapped. showAmount and showNoAmount can be called again to
 * switch modes.
 */
package com.zenvarix.chat.oblatix.dialog;

import app.res3.DrawableIds;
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RedPacketNormalDialog extends Dialog implements View.OnClickListener {
    private TextView moneyView;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout bodyLayout;

    public RedPacketNormalDialog(Context context) {
        super(context, DialogStyleRes.dialog_no_shade);
        setContentView(LayoutRes.dialog_chat_room_redpacket_normal);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.FILL_HORIZONTAL);
        getWindow().setAttributes(attributes);
        moneyView = findViewById(IdRes.tv_money);
        titleView = findViewById(IdRes.tv_title);
        descriptionView = findViewById(IdRes.tv_description);
        ImageView close = findViewById(IdRes.tv_close);
        close.setOnClickListener(this);
        // Container whose background image marks which mode is showing.
        bodyLayout = findViewById(IdRes.lay_body);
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
     * onFinish dismisses, so each showing lasts at most three seconds; the 1000 ms ticks do
     * nothing.
     */
    private CountDownTimer timer = new CountDownTimer(3000L, 1000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            RedPacketNormalDialog.this.dismiss();
        }
    };

    /**
     * The title and amount turn INVISIBLE, so they keep their space while hidden. Each mode
     * sets text, visibility and background together.
     */
    public final void showNoAmount(String desc) {
        titleView.setVisibility(View.INVISIBLE);
        moneyView.setVisibility(View.INVISIBLE);
        // The previous amount text is left as it was, only hidden.
        descriptionView.setText(desc);
        bodyLayout.setBackgroundResource(DrawableIds.pic_envelope_bg_no);
    }

    /**
     * Making them VISIBLE undoes showNoAmount; the description is always the same fixed
     * text.
     */
    public final void showAmount(CharSequence amount) {
        moneyView.setText(amount);
        titleView.setVisibility(View.VISIBLE);
        moneyView.setVisibility(View.VISIBLE);
        String desc = "已存入返利";
        descriptionView.setText(desc);
        bodyLayout.setBackgroundResource(DrawableIds.pic_envelope_bg_value);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops onFinish from dismissing a dialog that is no longer attached.
        timer.cancel();
    }

}
