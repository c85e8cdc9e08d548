/*
 * Counts down 61 seconds in one-second ticks for the check-SMS screen's resend label. While time
 * is left, the label is disabled and shows the remaining seconds; at the end it is enabled again
 * with the resend hint.
 */
package com.brarofen.abroad.ui.register;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.brarofen.abroad.R;

import java.util.Locale;

final class ResendSmsTimer extends CountDownTimer {
    final AbroadCheckSmsActivity activity;

    ResendSmsTimer(AbroadCheckSmsActivity activity) {
        super(61000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The final second counts as finished, so the label unlocks without waiting for onFinish.
        if (millisUntilFinished <= 1000) {
            this.activity.resendText.setText(R.string.abroad_resend_sms_hint);
            this.activity.resendText.setEnabled(true);
            return;
        }
        AbroadCheckSmsActivity abroadCheckSmsActivity = this.activity;
        // Whole seconds come from integer division, e.g. 45,800 ms left shows 45.
        String countdown = String.format(Locale.US, abroadCheckSmsActivity.getString(R.string.abroad_resend_sms), new Object[]{Long.valueOf(millisUntilFinished / 1000)});
        // The formatted text must contain '(' because the span starts at its index; without one,
        // the span call throws.
        SpannableString spannableString = new SpannableString(countdown);
        AbroadCheckSmsActivity abroadCheckSmsActivity2 = this.activity;
        // Highlight the countdown part, which starts at the opening parenthesis
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(abroadCheckSmsActivity2, R.color.customer_textbtn_blue)), countdown.indexOf('('), countdown.length(), 33);
        this.activity.resendText.setText(spannableString);
        this.activity.resendText.setEnabled(false);
    }

    @Override
    public final void onFinish() {
        this.activity.resendText.setText(R.string.abroad_resend_sms_hint);
        this.activity.resendText.setEnabled(true);
    }
}
