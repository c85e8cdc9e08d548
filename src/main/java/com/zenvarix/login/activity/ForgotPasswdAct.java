/*
 * Runs the forgot-password screen. TelVerifyView collects the mobile number and SMS code and calls
 * back here both to send the code and to enable the next-step button. onSendSms posts request
 * parameters built from the user name and the value "2" to the store service, and the next-step
 * click posts the mobile number and code for checking. ForgotPasswdCallback and
 * ForgotPasswdCheckCallback handle the two replies, and the view's countdown is stopped in
 * onDestroy.
 */
package com.zenvarix.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import res.Ids;
import res.Layouts;
import app.res7.StringResources;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.wedgit.TelVerifyView;

import java.util.Map;

public class ForgotPasswdAct extends BaseActivity implements TelVerifyView.SendSmsListener, View.OnClickListener {
    private TextView cancelText;
    TelVerifyView telVerifyView;
    private TextView nextStepText;
    private String telephone;

    @Override
    public void onSendEnabledChanged(boolean enabled) {
        // The next-step button follows the send-enabled state reported by TelVerifyView.
        if (enabled) {
            nextStepText.setEnabled(true);
        } else {
            nextStepText.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            finish();
        } else if (v == nextStepText) {
            ApiService userService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            // Reads the mobile number and SMS code from the view at click time, so the values sent
            // are whatever the fields hold then.
            Map params = androidx.camera.core.impl.utils.a_2.buildCheckUcSmsParams(telVerifyView.getInputMobile(), telVerifyView.getInputSMSCode());
            doNetRequest(userService.post(params), StringResources.loading, new ForgotPasswdCheckCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // extra_tel may be an empty string when the login screen had no eleven-digit name; it is
        // passed to setTel as it is.
        telephone = getIntent().getStringExtra("extra_tel");
        setContentView(Layouts.activity_forgot_passwd);
        cancelText = findViewById(Ids.tv_left);
        // Clears all four compound drawables of the left title view, so it shows only the cancel
        // text.
        cancelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cancelText.setText(StringResources.str_cancel);
        cancelText.setOnClickListener(this);

        TextView textTitle = findViewById(Ids.tv_middle);
        textTitle.setText(StringResources.tv_forget_pwd);
        nextStepText = findViewById(Ids.tv_nextstep);
        nextStepText.setOnClickListener(this);

        telVerifyView = findViewById(Ids.telverifyview);
        telVerifyView.setEdtPhoneHint(StringResources.common_tel);
        // Registers this activity for the send and enable callbacks before the number is set.
        telVerifyView.setiTelVerifyView(this);
        telVerifyView.setTel(telephone);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super.onDestroy so it does not keep running after the
        // screen is gone.
        if (telVerifyView != null)
            telVerifyView.stopCountdown();
        super.onDestroy();
    }

    //------------------------------------发送验证码---------------------------------------//

    @Override
    public void onSendSms(String userName) {
        ApiService userService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map params = androidx.camera.core.impl.utils.a_2.buildCheckUcMobileParams(userName, "2");
        doNetRequest(userService.post(params), StringResources.loading, new ForgotPasswdCallback(this));
    }
}
