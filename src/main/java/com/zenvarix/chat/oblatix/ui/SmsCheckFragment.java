/*
 * Takes a six-digit SMS code and checks it with the server before reporting it to an
 * InputListener. The typed text lives in smsEdit, and SmsTextWatcher copies each character into
 * one of six digit views. Once six are present, fillDigits sends checksms; SmsCallback then calls
 * the listener, or for error "90101" opens showErrorDialog. A CountdownManager drives the resend
 * link: while it runs the link is disabled and shows the seconds left, and when it finishes the
 * link becomes an underlined resend prompt. Confirming the error dialog clears the code and
 * reopens the keyboard for another try.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.res3.StringIds;
import app.util.CountdownManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.gyf.immersionbar.ImmersionBar;
import listener.InputListener;

public class SmsCheckFragment extends BaseNetFragment implements View.OnClickListener {

    /**
     * Must be set before a code check succeeds, because SmsCallback calls listener.onInput
     * directly.
     */
    public final void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
        View view = paramLayoutInflater.inflate(app.res3.LayoutRes.smscode_check_fragment, paramViewGroup, false);

        smsDigit1 = view.findViewById(app.res3.IdRes.tv_sms_1);
        smsDigit2 = view.findViewById(app.res3.IdRes.tv_sms_2);
        smsDigit3 = view.findViewById(app.res3.IdRes.tv_sms_3);
        smsDigit4 = view.findViewById(app.res3.IdRes.tv_sms_4);
        smsDigit5 = view.findViewById(app.res3.IdRes.tv_sms_5);
        smsDigit6 = view.findViewById(app.res3.IdRes.tv_sms_6);

        pwdLayout = view.findViewById(app.res3.IdRes.lay_pwd);
        // Tapping the digit row brings the keyboard back for smsEdit.
        pwdLayout.setOnClickListener(this);

        resendSmsView = view.findViewById(app.res3.IdRes.tv_resendsms);
        resendSmsView.setOnClickListener(this);

        smsEdit = view.findViewById(app.res3.IdRes.etv_sms);
        smsEdit.addTextChangedListener(new SmsTextWatcher(this));
        // Code entry starts with all six boxes hidden and the keyboard requested.
        resetDigits();
        showKeyboard();

        // The countdown comes from CountdownManager.getInstance. If it has not finished, only its
        // remaining time is shown and it is not restarted.
        countDownTimer = CountdownManager.getInstance();
        // Sets this fragment's listener on the manager; onDestroy clears it.
        countDownTimer.setListener(new CountdownListener());
        if(countDownTimer.isFinished()) {
            countDownTimer.start();
        } else {
            updateCountdownText(countDownTimer.getRemainingMillis());
        }
        return view;
    }

    @Override
    public void onClick(final View v) {
        if (v == pwdLayout) {
            showKeyboard();
        } else if (v == resendSmsView) {
            // Asks the server to send a new SMS for the current username; GroupInfoCallback
            // receives the response.
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).sendsms(
                    SessionManager.getInstance().getUsername()
            ), StringIds.loading, new GroupInfoCallback(this));
        }
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar tmpInit = ImmersionBar.with(this);
        int tmpColorId = app.res3.ColorRes.C1;
        // Uses color C1 for both color arguments.
        NumberFormatUtil.applyBarColors(tmpInit, tmpColorId, tmpColorId, true, true);
    }

    @Override
    public final void onDestroy() {
        // Clearing the listener stops countdown callbacks into this fragment once it is destroyed.
        if (null != countDownTimer) {
            countDownTimer.clearListener();
        }

        // Dismisses the error dialog if it was ever created, before the fragment is destroyed.
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }

        super.onDestroy();
    }

    final void resetDigits() {
        // Each box gets "0" and becomes INVISIBLE, which unlike GONE keeps its space in the
        // layout.
        smsDigit1.setText("0");
        smsDigit1.setVisibility(View.INVISIBLE);
        smsDigit2.setText("0");
        smsDigit2.setVisibility(View.INVISIBLE);
        smsDigit3.setText("0");
        smsDigit3.setVisibility(View.INVISIBLE);
        smsDigit4.setText("0");
        smsDigit4.setVisibility(View.INVISIBLE);
        smsDigit5.setText("0");
        smsDigit5.setVisibility(View.INVISIBLE);
        smsDigit6.setText("0");
        smsDigit6.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the resend text from whole seconds plus "S" and the hint, coloring only the seconds.
     * For 45300 ms this gives "45S" followed by str_resend_sms_hint, with C7 on the first three
     * characters.
     */
    private void updateCountdownText(long countdownMillis) {
        String timeStr = countdownMillis / 1000L + "S";
        StringBuilder str = StringUtils.newBuilder(timeStr);
        String tips = str.append(getString(app.res3.StringIds.str_resend_sms_hint)).toString();

        SpannableStringBuilder tmpStr = new SpannableStringBuilder(tips);
        tmpStr.setSpan(new ForegroundColorSpan(getResources().getColor(app.res3.ColorRes.C7)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resendSmsView.setText(tmpStr);
    }

    /**
     * Box n shows character n only when the text is long enough: length 3 fills boxes 1 to 3.
     * Callers run resetDigits first, so the remaining boxes stay hidden.
     */
    static void fillDigits(final SmsCheckFragment fragment, final Editable s) {
        if (s.length() > 0) {
            fragment.smsDigit1.setText(String.valueOf(s.charAt(0)));
            fragment.smsDigit1.setVisibility(View.VISIBLE);
        }

        if (s.length() > 1) {
            fragment.smsDigit2.setText(String.valueOf(s.charAt(1)));
            fragment.smsDigit2.setVisibility(View.VISIBLE);
        }

        if (s.length() > 2) {
            fragment.smsDigit3.setText(String.valueOf(s.charAt(2)));
            fragment.smsDigit3.setVisibility(View.VISIBLE);
        }

        if (s.length() > 3) {
            fragment.smsDigit4.setText(String.valueOf(s.charAt(3)));
            fragment.smsDigit4.setVisibility(View.VISIBLE);
        }

        if (s.length() > 4) {
            fragment.smsDigit5.setText(String.valueOf(s.charAt(4)));
            fragment.smsDigit5.setVisibility(View.VISIBLE);
        }

        // Six or more characters trigger the check. Every later edit that still leaves six or more
        // sends another request with the full trimmed text.
        if (s.length() > 5) {
            fragment.smsDigit6.setText(String.valueOf(s.charAt(5)));
            fragment.smsDigit6.setVisibility(View.VISIBLE);

            // All six digits entered: verify the code with the server
            fragment.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).checksms(
                    SessionManager.getInstance().getUsername(),
                    fragment.smsEdit.getText().toString().trim()
            ), StringIds.loading, new SmsCallback(fragment));
        }
    }

    final void showKeyboard() {
        // Focus is requested at once, and the soft keyboard is shown 200 ms later through a
        // Handler.
        smsEdit.setFocusable(true);
        smsEdit.setFocusableInTouchMode(true);
        smsEdit.requestFocus();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // If no activity is attached by the time the delayed task runs, the keyboard is
                // not shown.
                if (null == getActivity()) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(smsEdit, 2);
            }
        }, 200L);
    }

    static void showErrorDialog(final SmsCheckFragment fragment, final String message) {
        // The dialog is created once, OK-only and with ConfirmDialogListener, then reused. Each
        // call only replaces the body text and the OK label before showing it.
        if (null == fragment.confirmDialog) {
            fragment.confirmDialog = new CommonTwoButtonDialog(fragment.getActivity(), app.res3.ResStyle.dialog_untran);
            fragment.confirmDialog.setListener(new ConfirmDialogListener(fragment));
            fragment.confirmDialog.setOkOnly(true);
        }

        fragment.confirmDialog.setBodyText(message);
        fragment.confirmDialog.setOkText(app.res3.StringIds.ok);
        fragment.confirmDialog.show();
    }

    /**
     * Holds the typed code; SmsCallback reads it and ConfirmDialogListener clears it.
     */
    EditText smsEdit;

    TextView resendSmsView;
    /**
     * Set in onCreateView and null before that, hence the null check in onDestroy.
     */
    CountdownManager countDownTimer;

    private TextView smsDigit1;
    private TextView smsDigit2;
    private TextView smsDigit3;
    private TextView smsDigit4;
    private TextView smsDigit5;
    private TextView smsDigit6;

    private LinearLayout pwdLayout;

    /**
     * Receives the checked code; set through setListener.
     */
    InputListener listener;

    /**
     * Created by the first call to showErrorDialog and null until then.
     */
    CommonTwoButtonDialog confirmDialog;

    /**
     * Receives CountdownManager callbacks and updates the resend link only while the fragment is
     * attached to a live activity.
     */
    final class CountdownListener implements CountdownManager.CountdownListener {

        @Override
        public final void onTick2(long millis) {
            // Each tick keeps the link disabled, so it cannot be tapped before the countdown ends.
            if(null != resendSmsView && null != getActivity() && !getActivity().isFinishing() && !isHidden() && !isDetached()) {
                resendSmsView.setEnabled(false);
                updateCountdownText(millis);
            }
        }

        @Override
        public final void onFinish() {
            // isAdded is checked because getString and getResources need an attached fragment.
            if(null != getActivity() && !getActivity().isFinishing() && isAdded()) {
                resendSmsView.setEnabled(true);
                resendSmsView.setText(getString(app.res3.StringIds.str_resend_sms));
                resendSmsView.setTextColor(getResources().getColor(app.res3.ColorRes.C7));
                resendSmsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

}
