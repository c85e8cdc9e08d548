/*
 * Registers a member by phone number and SMS code. TelVerifyView collects the number and calls
 * back here. onSendSms requests a code, and onSendEnabledChanged mirrors TelVerifyView's enabled
 * state onto the next button, which starts disabled. Pressing next sends the number, the code and
 * a shop-type flag in a registerMember request; the result is handled by RegisterCallback.
 * onDestroy stops TelVerifyView's countdown.
 */
package com.zenvarix.app.workreport.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res5.StringIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CashCheckService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.TelVerifyView;

public class RegisterMemberAct extends BaseActivity implements TelVerifyView.SendSmsListener, View.OnClickListener {
    TelVerifyView telVerifyView;
    private TextView nextButton;
    private TextView cancelButton;

    public static final int DEFAULT_FLAG = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_register_member);
        cancelButton = findViewById(ViewIds.tv_left);
        // Drops the left view's compound drawables so it shows only the cancel text.
        cancelButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        cancelButton.setText(StringIds.str_cancel);
        cancelButton.setOnClickListener(this);

        TextView title = findViewById(ViewIds.tv_middle);
        title.setText(StringIds.register_member_title);

        nextButton = findViewById(ViewIds.tv_nextstep);
        nextButton.setOnClickListener(this);
        // Next stays disabled until TelVerifyView reports through onSendEnabledChanged.
        nextButton.setEnabled(false);

        telVerifyView = findViewById(ViewIds.telverifyview);
        telVerifyView.setEdtPhoneHint(StringIds.str_phone_number);
        // Routes the view's SMS and enable callbacks to this activity.
        telVerifyView.setiTelVerifyView(this);
    }

    @Override
    protected final void onDestroy() {
        // The countdown is stopped before teardown so it does not keep running after the screen is
        // gone.
        if (telVerifyView != null) {
            telVerifyView.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onSendSms(String mobile) {
        CashCheckService cashCheckService = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getCashCheckUrl(), CashCheckService.class);
        // The loading string is shown while the request runs, and SendCodeCallback receives the
        // outcome.
        doNetRequest(cashCheckService.sendSMSCode(mobile),
                StringIds.loading, new SendCodeCallback(this));
    }

    @Override
    public final void onSendEnabledChanged(boolean enabled) {
        // The next button simply follows the flag: true enables it, false disables it.
        if (enabled) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
        } else if (v == nextButton) {
            CashCheckService cashCheckService = RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getCashCheckUrl(), CashCheckService.class);
            // The last argument is 0 for a franchisee shop and 1 otherwise.
            doNetRequest(cashCheckService.registerMember(telVerifyView.getInputMobile(),
                    telVerifyView.getInputSMSCode(), SessionManager.getInstance().getInitInfo().isFranchiseeShop() ? 0 : 1),
                    StringIds.loading, new RegisterCallback(this));
        }
    }
}
