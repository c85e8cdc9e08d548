/*
 * Phone-verification row with a phone field, an SMS code field and a send button. Two text
 * watchers keep the button and a combined enabled flag current, and a button tap hands the phone
 * to SendSmsListener. A CountdownManager obtained from getInstance drives the button label while a
 * resend wait runs. The countdown callback casts the context to Activity, so the context must be
 * one.
 */
package com.zenvarix.wedgit;

import app.util.CountdownManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import com.zenvarix.dialog.widget.InputEditText;

public class TelVerifyView extends LinearLayout {
    InputEditText phoneEditText;
    EditText smsEditText;
    Button sendSmsButton;
    SendSmsListener listener;
    private Context context;
    /**
     * releaseTimer starts this countdown, and stopCountdown detaches this view's callback.
     */
    CountdownManager countdownTimer;
    
    public TelVerifyView(Context context) {
        this(context, null);
    }

    public TelVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(AppLayoutRes.tel_verify_lay, this);

        phoneEditText = findViewById(ResourceIds.edt_phone);
        smsEditText = findViewById(ResourceIds.edt_sms);
        sendSmsButton = findViewById(ResourceIds.btn_sendsms);

        phoneEditText.addTextChangedListener(new TelPhoneTextWatcher(this));
        smsEditText.addTextChangedListener(new TelSmsTextWatcher(this));
        sendSmsButton.setOnClickListener(new TelSendSmsClickListener(this));

        // The button starts disabled until the phone watcher sees 11 characters with the countdown
        // finished.
        sendSmsButton.setEnabled(false);

        countdownTimer = CountdownManager.getInstance();
        countdownTimer.setListener(new CountdownCallback());
        // A countdown already running when the view is built shows its remaining seconds at once,
        // without waiting for the next tick.
        if (!countdownTimer.isFinished()) {
            setLeftTime(countdownTimer.getRemainingMillis());
        }
    }

    public String getInputMobile() {
        return androidx.room.InputTextHelper.trimmed(phoneEditText);
    }

    public String getInputSMSCode() {
        return com.airbnb.lottie.parser.moshi.FieldText.trimmed(smsEditText);
    }

    public void setEdtPhoneHint(int resid) {
        phoneEditText.setHint(resid);
    }
    
    final class CountdownCallback implements CountdownManager.CountdownListener {

        @Override
        public final void onTick2(long remaining) {
            // Each tick keeps the button disabled and relabels it, unless the activity is
            // finishing.
            if (null != sendSmsButton && !((Activity) context).isFinishing()) {
                sendSmsButton.setEnabled(false);
                setLeftTime(remaining);
            }
        }

        @Override
        public final void onFinish() {
            if (!((Activity) context).isFinishing()) {
                sendSmsButton.setText("获取验证码");
                // Re-enables the button only when the phone text is exactly 11 characters,
                // matching the phone watcher.
                sendSmsButton.setEnabled(phoneEditText.getText() != null
                        && phoneEditText.getText().length() == 11);
            }

        }
    }

    private void setLeftTime(long lefttime) {
        // Integer division drops the fraction: 45300 ms shows as "45S".
        String tiptext = lefttime/1000 + "S";
        sendSmsButton.setText(tiptext);
    }

    public final void stopCountdown() {
        if (null != countdownTimer) {
            countdownTimer.clearListener();
        }
    }
    
    public final void releaseTimer() {
        countdownTimer.start();
    }

    public void setTel(String tel) {
        phoneEditText.setText(tel);
        // setText already runs the phone watcher. For an 11-character number, this also moves the
        // cursor to the end and ties the button to whether the countdown has finished.
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            phoneEditText.setSelection(tel.length());
            sendSmsButton.setEnabled(countdownTimer.isFinished());
        }
    }

    public void setiTelVerifyView(SendSmsListener listener) {
        this.listener = listener;
    }

    public interface SendSmsListener {
        void onSendSms(String phone);

        void onSendEnabledChanged(boolean changed);
    }
}
