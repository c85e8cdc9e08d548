/*
 * First step of adding a customer: the user enters a mobile number and an SMS code, and the server
 * checks them before the flow moves on. The send button posts a checkMobile request and the next
 * button posts checkVerCode with both fields; SmsSendCallback and AddCustomerCallback receive the
 * replies. The countdown comes from CountdownManager.getInstance(), so a countdown still running
 * when the screen is created is shown at once, and its listener is cleared in onDestroy. The
 * keyboard is raised after a delay and hidden on pause and on cancel.
 */
package com.zenvarix.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;

import java.util.Map;

import app.base.BaseActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.CountdownManager;

@Route(path = "/customer/addcustomersms")
public class AddCustomerSMSAct extends BaseActivity implements View.OnClickListener {
    private TextView cancelView;
    private TextView titleView;
    TextView nextView;
    private EditText phoneEdit;
    EditText smsEdit;
    Button sendSmsButton;
    CountdownManager smsTimer;
    private InputMethodManager inputMethodManager;

    private Handler handler;
    private Runnable showKeyboardTask;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.add_customer_act);
        cancelView = findViewById(ResourceIds.tv_left);
        cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cancelView.setOnClickListener(this);
        cancelView.setText("取消");
        titleView = findViewById(ResourceIds.tv_middle);
        titleView.setText("添加客户");
        nextView = findViewById(ResourceIds.tv_right);
        nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        nextView.setOnClickListener(this);
        nextView.setText("下一步");
        // Next and send both start disabled; onFinish below re-enables send only for an
        // 11-character number.
        nextView.setEnabled(false);
        phoneEdit = findViewById(ResourceIds.edt_phone);
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        smsEdit = findViewById(ResourceIds.edt_sms);
        smsEdit.addTextChangedListener(new NameLengthWatcher(this));
        sendSmsButton = findViewById(ResourceIds.btn_sendsms);
        sendSmsButton.setOnClickListener(this);
        sendSmsButton.setEnabled(false);
        smsTimer = CountdownManager.getInstance();
        smsTimer.setListener(new SmsCountdownListener());
        // Shows the remaining time right away instead of waiting for the next tick.
        if(!smsTimer.isFinished()){
            updateCountdownText(smsTimer.getRemainingMillis());
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardDelayed(phoneEdit);
    }

    private void updateCountdownText(long millisUntilFinished){
        // Integer division truncates, so 59999 ms shows as "59S".
        String secondString = millisUntilFinished / 1000 + "S";
        sendSmsButton.setText(secondString);
    }

    /**
     * Keeps the send button in step with the shared timer: it stays disabled and shows seconds
     * while ticking, and its label is reset at the end.
     */
    final class SmsCountdownListener implements CountdownManager.CountdownListener {
        @Override
        public void onTick2(long millisUntilFinished) {
            // Ticks that arrive while the activity is finishing are ignored.
            if (sendSmsButton == null || isFinishing()) {
                return;
            }
            sendSmsButton.setEnabled(false);
            updateCountdownText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }
            sendSmsButton.setText("获取验证码");
            // Send is enabled only if the phone field holds exactly 11 characters; with 10 it
            // stays disabled.
            sendSmsButton.setEnabled(phoneEdit.getText().length() == 11);
        }
    }

    /**
     * The Runnable is created once and captures the view from the first call; later calls post
     * that same task, which focuses the first view.
     */
    final void showKeyboardDelayed(final View view){
        if(handler == null) {
            handler = new Handler();
        }
        if(showKeyboardTask == null) {
            showKeyboardTask = new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    inputMethodManager.showSoftInput(view, 0);
                }
            };
        }
        // The handler was created on the calling thread, so the task runs there 200 ms later.
        handler.postDelayed(showKeyboardTask, 200);
    }

    @Override
    protected final void onDestroy() {
        if(smsTimer != null){
            // Detaches this screen from the shared timer so no further ticks reach it after
            // destroy.
            smsTimer.clearListener();
        }
        if(handler != null && showKeyboardTask != null){
            // Drops a keyboard task that is still pending so it cannot run after destroy.
            handler.removeCallbacks(showKeyboardTask);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            // Finish is delayed by 100 ms, while the keyboard is hidden at once.
            new Handler().postDelayed(new FinishActivityRunnable(this), 100L);
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } else if (v == nextView) {
            ApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            Map<String, String> params = new ReqHashMap<>();
            params.put("action", "checkVerCode");
            params.put("mobile", phoneEdit.getText().toString().trim());
            params.put("code", smsEdit.getText().toString().trim());
            // The loading message is shown while the code check runs, and AddCustomerCallback gets
            // the reply.
            doNetRequest(apiService.post(params), StringResources.loading, true, new AddCustomerCallback(this));
        } else if (v == sendSmsButton) {
            ApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            Map<String, String> params = new ReqHashMap<>();
            params.put("action", "checkMobile");
            params.put("mobile", phoneEdit.getText().toString().trim());
            // Only the trimmed phone number is sent; SmsSendCallback handles the reply.
            doNetRequest(apiService.post(params), StringResources.loading, true, new SmsSendCallback(this));
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
