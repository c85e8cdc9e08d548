/*
 * Shows a full-width red-pack dialog with a money line and an OK button that counts down from 3
 * seconds. When the countdown ends, or OK is tapped, the dialog closes. The timer starts on attach
 * and is cancelled on detach, so it never outlives the dialog.
 */
package com.zenvarix.chat.oblatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.StringUtils;
import app.res3.DimenIds;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.resource5.DialogStyleRes;

public final class SpecialRedPackDialog extends Dialog implements View.OnClickListener
{
  // Counts down on the OK button and closes the dialog after three seconds
  private CountDownTimer timer = new CountDownTimer(3000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {
      String text = getContext().getString(StringIds.chatroom_readpack_special_timer_hint);
      // The shown number is the remaining whole seconds plus one. For example, 2990 ms left gives
      // 2990 / 1000 + 1 = 3, shown as the hint followed by "3S".
      SpannableString span = new SpannableString(StringUtils.newBuilder(text).append(millisUntilFinished / 1000 + 1).append("S").toString());
      // The size span covers the two characters after the hint, which are the one-digit count and
      // "S". This holds while the count stays below 10.
      span.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(DimenIds.FONT_10)), text.length(), text.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      okView.setText(span);
    }

    @Override
    public void onFinish() {
      // Runs when the 3000 ms run out, closing the dialog without a tap.
      dismiss();
    }
  };
  private TextView moneyView;
  private TextView okView;

  public SpecialRedPackDialog(Context context)
  {
    super(context, DialogStyleRes.dialog_no_shade);

    this.setContentView(LayoutRes.dialog_chat_room_redpacket_special);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    this.getWindow().setGravity(Gravity.FILL_HORIZONTAL);
    this.getWindow().setAttributes(lp);

    moneyView = this.findViewById(IdRes.tv_money);
    okView = this.findViewById(IdRes.tv_ok);
    okView.setOnClickListener(this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    timer.start();
  }

  @Override
  public void onClick(View v) {
    dismiss();
    // Cancelling stops later ticks from writing to okView after the dialog is gone.
    timer.cancel();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Also covers dismissal by other paths, such as back press, so the timer is always stopped.
    timer.cancel();
  }

  /**
   * Sets the amount line. It can be called any time after construction because moneyView is bound
   * in the constructor.
   */
  public void setMoneyText(CharSequence text)
  {
    moneyView.setText(text);
  }
}
