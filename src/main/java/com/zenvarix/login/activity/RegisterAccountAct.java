/*
 * Shows the registration screen, where the user enters a mobile number and SMS code and must
 * accept the linked agreements before continuing. TelVerifyView reports send taps to onSendSms,
 * which posts a check-mobile request handled by RegisterSmsCallback, and reports send-enabled
 * changes that toggle the next-step view. A next-step tap posts the mobile and code for checking,
 * and on success RegisterCheckCallback opens SetAccPasswdAct in register mode. The agreement
 * checkbox drives protocolChecked through RegisterCheckListener, and while it is false next-step
 * only shakes the hint area.
 */
package com.zenvarix.login.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.common.CommonUtils;
import app.register.RegisterCheckListener;
import app.res7.Dimen;
import res.Id;
import res.Layout;
import app.res7.StringResources;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.dialog.model.StringPair;
import com.zenvarix.uicomp.utils.TextViewHelper;
import com.zenvarix.wedgit.TelVerifyView;

public class RegisterAccountAct extends BaseActivity implements TelVerifyView.SendSmsListener, View.OnClickListener {
    private TextView cancelView;
    private TextView nextStepView;
    /**
     * Shake animation on the protocol hint layout, played instead of a request when the agreements
     * are not accepted.
     */
    private ObjectAnimator hintAnimator;
    private TextView protocolView;
    /**
     * Starts false, so next-step is blocked until the checkbox has been ticked.
     */
    private boolean protocolChecked = false;
    /**
     * Package-visible so the request callbacks can read the typed mobile and SMS code and release
     * its timer.
     */
    TelVerifyView telVerifyView;

    /**
     * Static so code outside the class can set the private flag; afterwards the field equals
     * checked.
     */
    public static void setProtocolChecked(RegisterAccountAct registerAccountAct, boolean checked) {
        if (checked) {
            registerAccountAct.protocolChecked = true;
        } else {
            registerAccountAct.protocolChecked = false;
        }
    }

    @Override
    public final void onSendSms(String mobile) {
        // Builds parameters with a_2.buildCheckUcMobileParams for this mobile and the fixed "1",
        // posts them to the store URL with the loading text showing, and hands the reply to
        // RegisterSmsCallback.
        doNetRequest(RetrofitManager.getInstance()
                            .createService(ServerUrlConfig.getStoreUrl(), ApiService.class)
                            .post(androidx.camera.core.impl.utils.a_2.buildCheckUcMobileParams(mobile, "1")),
                StringResources.loading, new RegisterSmsCallback(this));
    }

    /**
     * Next-step follows the enabled state that TelVerifyView reports for its send control.
     */
    @Override
    public final void onSendEnabledChanged(boolean enabled) {
        if (enabled) {
            this.nextStepView.setEnabled(true);
        } else {
            this.nextStepView.setEnabled(false);
        }
    }

    /**
     * Taps from any other registered view, such as the protocol text, match neither branch and do
     * nothing here.
     */
    @Override
    public void onClick(View view) {
        if (view == this.cancelView) {
            finish();
        } else if (view == this.nextStepView) {
            // Agreements not accepted: play the shake hint and send no request.
            if (!this.protocolChecked) {
                this.hintAnimator.start();
                return;
            }
            // Sends the typed mobile and SMS code for checking; on success RegisterCheckCallback
            // moves on to setting the password and closes this screen.
            doNetRequest(RetrofitManager.getInstance()
                                .createService(ServerUrlConfig.getStoreUrl(), ApiService.class)
                                .post(androidx.camera.core.impl.utils.a_2.buildCheckUcSmsParams(this.telVerifyView.getInputMobile(),
                                        this.telVerifyView.getInputSMSCode())),
                    StringResources.loading, new RegisterCheckCallback(this));
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.activity_register_account);
        this.cancelView = findViewById(Id.tv_left);
        // Clears the left view's compound drawables so it shows only the cancel text.
        this.cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.cancelView.setText(StringResources.str_cancel);
        this.cancelView.setOnClickListener(this);
        ((TextView) findViewById(Id.tv_middle)).setText(StringResources.tv_register_account);
        this.nextStepView = findViewById(Id.tv_nextstep);
        this.nextStepView.setOnClickListener(this);
        this.protocolView = findViewById(Id.tv_protocol);
        this.protocolView.setOnClickListener(this);
        ((CheckBox) findViewById(Id.chebox_protocel)).setOnCheckedChangeListener(new RegisterCheckListener(this));
        this.telVerifyView = findViewById(Id.telverifyview);
        this.telVerifyView.setEdtPhoneHint(StringResources.common_tel);
        // Makes this activity the view's listener, so onSendSms and onSendEnabledChanged are
        // called.
        this.telVerifyView.setiTelVerifyView(this);
        StringPair servicePair = new StringPair("《服务协议》", "https://service.policy.example/mobile/policy?id=142&f=app&policy=1");
        StringPair privacyPair = new StringPair("《示例隐私政策》", "https://service.policy.example/mobile/policy?id=140&f=app&policy=1");
        StringPair appPrivacyPair = new StringPair("《示例应用软件隐私声明》", "https://service.policy.example/mobile/policy?id=180&f=app");
        // Turns the three labelled agreement entries inside the register hint text into clickable
        // links.
        TextViewHelper.setClickableLinks(this.protocolView, StringResources.str_register_hint, servicePair, privacyPair, appPrivacyPair);
        // Created here and used by onClick, so the animator exists before any tap can reach it.
        this.hintAnimator = CommonUtils.shakeView((ConstraintLayout) findViewById(Id.lay_protocol_hint),
                getResources().getDimensionPixelOffset(Dimen.spacing_medium));
    }

    @Override
    protected final void onDestroy() {
        // Stops the verification countdown before teardown; the null check covers a destroy where
        // the view was never assigned.
        if (this.telVerifyView != null) {
            this.telVerifyView.stopCountdown();
        }
        super.onDestroy();
    }
}
