/*
 * Login screen where one input switches between email entry and phone-with-area-code entry, and
 * loginType records the active mode. onCreateView inflates the views, registers on the EventBus
 * and restores the last account and area code from SpUtil. onActivityCreated then attaches the
 * listeners, so the views must already be bound when it runs. Typing and mode switches re-run
 * updateLoginButton. A login tap with the protocol box checked, or a LoginSubmitEvent, posts two
 * LoginEvents: one with the mode, then one with the account and the lower-cased Md5 hash of the
 * password.
 */
package app.login;

import android.app.Activity;

import app.base.ImmersionFragment;
import app.common.CommonUtils;
import app.common.StringUtils;
import app.util.Md5;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;
import com.zenvarix.dialog.model.StringPair;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.dialog.widget.PasswordHintImage;
import com.zenvarix.login.debug.AbroadEnvConfigAct;
import com.brarofen.abroad.R;
import com.brarofen.abroad.widget.EmailPhoneSwitchEditText;

import config.bootstrap.ConfigBootstrap;

import accountevent.FillAccountEvent;
import accountevent.LoginSubmitEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import loginevent.LoginEvent;
import spans.LinkSpan;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class EmailLoginFragment extends ImmersionFragment implements EmailPhoneSwitchEditText.AreaCodeClickListener, EmailPhoneSwitchEditText.AfterTextChangedListener,
        EmailPhoneSwitchEditText.EditTextSwitchListener, View.OnClickListener {
    private ImageView logoView;
    private Button loginButton;
    private EmailPhoneSwitchEditText accountInput;
    InputEditText passwordInput;
    private PasswordHintImage passwordHint;
    private CheckBox protocolCheckBox;
    private TextView loginHint;
    private LinearLayout protocolLayout;
    private ObjectAnimator shakeAnimator;
    /**
     * 1 means phone; any other value is treated as email by updateLoginButton and both submit
     * paths. Restored from pref_user_login_type.
     */
    private int loginType;

    public EmailLoginFragment() {
    }

    /**
     * Runs on the main thread because it touches views. Both fields are cleared first, so a phone
     * fill leaves no stale email and an email fill leaves no stale number. An empty account leaves
     * the field blank, and a missing area code item falls back to the saved or default code.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(FillAccountEvent event) {
        this.accountInput.clearAllFocus();
        this.passwordInput.clearFocus();
        this.accountInput.setEmail("");
        this.accountInput.setPhoneNumber("");
        this.passwordInput.setText("");
        if (event.loginType == 1) {
            this.loginType = 1;
            this.accountInput.switchToPhone(false);
            if (!TextUtils.isEmpty(event.account)) {
                this.accountInput.setPhoneNumber(event.account);
            }

            if (event.areaCodeItem != null) {
                // A telephoneCode of 44 yields "+44".
                String areaCode = StringUtils.newBuilder("+").append(event.areaCodeItem.telephoneCode).toString();
                this.accountInput.setAreaCode(areaCode);
            } else {
                this.applyDefaultAreaCode();
            }
        } else {
            this.loginType = 0;
            this.accountInput.switchToEmail(false);
            if (!TextUtils.isEmpty(event.account)) {
                this.accountInput.setEmail(event.account);
            }
        }

    }

    /**
     * Prefixes the saved pref_login_area_code with a plus sign; with nothing saved, or an empty
     * value, it falls back to +86.
     */
    private void applyDefaultAreaCode() {
        String savedAreaCode = SpUtil.getString("pref_login_area_code");
        if (TextUtils.isEmpty(savedAreaCode)) {
            this.accountInput.setAreaCode("+86");
        } else {
            this.accountInput.setAreaCode("+" + savedAreaCode);
        }

    }

    /**
     * Unlike the button path, this submits without checking the protocol box or saving the area
     * code, and it passes event.extra through. Two events go out in order: first the mode alone,
     * then the credentials, with area code and number joined without a separator.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(LoginSubmitEvent event) {
        this.accountInput.clearAllFocus();
        this.passwordInput.clearFocus();
        if (event.loginType == 1) {
            EventBus.getDefault().post(new LoginEvent(1));
            EventBus.getDefault().post(new LoginEvent(this.getAreaCode2() + this.getPhoneNumber2(), this.getHashedPassword(), event.extra));
        } else {
            EventBus.getDefault().post(new LoginEvent(0));
            EventBus.getDefault().post(new LoginEvent(this.getEmail2(), this.getHashedPassword(), event.extra));
        }

    }

    /**
     * Hashes the raw password text with Md5 and lower-cases the result using the default locale;
     * an empty password is hashed too.
     */
    private String getHashedPassword() {
        String password = this.getPassword();
        return (new Md5()).hashString(password).toLowerCase(Locale.getDefault());
    }

    @Override
    public final void onAreaCodeClicked() {
        AreaCodeSelectActivity.start(this);
    }

    @Override
    public final void onEmailTextChanged() {
        this.updateLoginButton();
    }

    @Override
    public final void onPhoneTextChanged() {
        this.updateLoginButton();
    }

    /**
     * Enables the button only when every field the current mode needs is non-empty: area code,
     * number and password for phone, email and password otherwise. Called from the text listeners,
     * the mode switches and EmailTextWatcher.
     */
    final void updateLoginButton() {
        if (this.loginType == 1) {
            if (!TextUtils.isEmpty(this.getAreaCode2()) && !TextUtils.isEmpty(this.getPhoneNumber2()) && !TextUtils.isEmpty(this.getPassword())) {
                this.loginButton.setEnabled(true);
            } else {
                this.loginButton.setEnabled(false);
            }
        } else if (!TextUtils.isEmpty(this.getEmail2()) && !TextUtils.isEmpty(this.getPassword())) {
            this.loginButton.setEnabled(true);
        } else {
            this.loginButton.setEnabled(false);
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int bootValue = ConfigBootstrap.bootValue;
        this.loginButton.setOnClickListener(this);
        // A tap on the logo opens the testers' environment switch (onClick's logo branch).
        this.logoView.setOnClickListener(this);
        this.accountInput.setOnAreaCodeClickListener(this);
        this.accountInput.setOnAfterTextChangedListener(this);
        this.accountInput.setOnEditTextChangedListener(this);
        // Password edits go through EmailTextWatcher, which refreshes the button and rewrites the
        // text whenever InputUtils.removeChinese changes it.
        this.passwordInput.addTextChangedListener(new EmailTextWatcher(this));
    }

    /**
     * The widget reports a mode switch here, and the button state is recomputed against the new
     * mode's fields.
     */
    @Override
    public final void onPhoneSelected() {
        this.loginType = 1;
        this.updateLoginButton();
    }

    @Override
    public final void onEmailSelected() {
        this.loginType = 0;
        this.updateLoginButton();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            // Only successful results for request code 17 that carry an intent are used; the
            // returned area_code_item_data is prefixed with a plus sign before it is shown.
            if (resultCode == Activity.RESULT_OK && requestCode == 17) {
                String areaCode = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("+", intent.getStringExtra("area_code_item_data"));
                this.accountInput.setAreaCode(areaCode);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.loginButton) {
            if (this.loginType == 1) {
                // Saved before the protocol check, so even a blocked attempt remembers the code
                // for applyDefaultAreaCode next time.
                SpUtil.putString("pref_login_area_code", this.getAreaCode2());
            }

            if (!this.protocolCheckBox.isChecked()) { // not checked
                // The shake animator is created once, on the first blocked tap, and reused after
                // that.
                if (this.shakeAnimator == null) {
                    this.shakeAnimator = CommonUtils.shakeView(this.protocolLayout, 10);
                }

                this.shakeAnimator.start();
            } else { // will-login
                if (this.loginType == 1) {
                    EventBus.getDefault().post(new LoginEvent(1));
                    EventBus.getDefault().post(new LoginEvent(this.getAreaCode2() + this.getPhoneNumber2(), this.getHashedPassword()));
                } else {
                    EventBus.getDefault().post(new LoginEvent(0));
                    EventBus.getDefault().post(new LoginEvent(this.getEmail2(), this.getHashedPassword()));
                }
            }
        } else if (v == this.logoView) {
            this.startActivity(new Intent(this.getActivity(), AbroadEnvConfigAct.class));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the event handlers run only while
        // the view and its fields are bound.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_email_login, container, false);
        this.logoView = view.findViewById(R.id.iv_logo);
        this.loginButton = view.findViewById(R.id.btn_login);
        this.accountInput = view.findViewById(R.id.edt_account);
        this.passwordInput = view.findViewById(R.id.edt_pwd);
        this.passwordHint = view.findViewById(R.id.iv_visible_password);
        this.protocolCheckBox = view.findViewById(R.id.chebox_protocol);
        this.loginHint = view.findViewById(R.id.tv_login_hint);
        this.protocolLayout = view.findViewById(R.id.lay_register_protocol);
        this.passwordHint.setShowImage(R.drawable.icons_login_show);
        this.passwordHint.setHideImage(R.drawable.icons_login_hiden);
        // An area code is always set, even if the restored mode turns out to be email.
        this.applyDefaultAreaCode();
        // Restores the last mode: 1 selects phone and 0 selects email. Any other value leaves the
        // widget in whatever mode it started in.
        this.loginType = SpUtil.getInt("pref_user_login_type");
        if (this.loginType == 1) {
            this.loginType = 1;
            this.accountInput.switchToPhone(false);
            String userName = SpUtil.getString("pref_user_name");
            if (!TextUtils.isEmpty(userName)) {
                String savedAreaCode = SpUtil.getString("pref_login_area_code");
                // Strips the saved area code only when the stored name starts with it: name
                // "447000" with code "44" becomes "7000". A name that starts otherwise is kept
                // whole.
                if (!TextUtils.isEmpty(savedAreaCode) && userName.indexOf(savedAreaCode) == 0) {
                    userName = userName.substring(savedAreaCode.length());
                }

                this.accountInput.setPhoneNumber(userName);
            } else {
                this.accountInput.setPhoneNumber("");
            }
        } else if (this.loginType == 0) {
            this.loginType = 0;
            this.accountInput.switchToEmail(false);
            this.accountInput.setEmail(SpUtil.getString("pref_user_name"));
        }

        this.accountInput.setEmailHint(this.getString(R.string.abroad_login_with_email_or_user_hint));
        // Each pair is a link label and its target page; the labels are looked up inside the hint
        // text to place the clickable spans.
        StringPair[] links = new StringPair[]{
                new StringPair(this.getString(R.string.abroad_service_protocel), "https://www.company.example/partner/legal/terms-of-service-pnr"),
                new StringPair(this.getString(R.string.abroad_service_privacy), "https://www.company.example/partner/legal/privacy-policy-pnr")};
        this.loginHint.setText(R.string.abroad_login_hint);
        // Lets taps inside the hint text be routed to the spans set below.
        this.loginHint.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(this.getString(R.string.abroad_login_hint));

        for(int i = 0; i < links.length; ++i) {
            StringPair link = links[i];
            String str_tmp = link.getFirst();
            // Only the first occurrence of each label is linked, and a label missing from the
            // translated hint is skipped rather than failing. If the hint reads "Agree to Terms"
            // and the label is "Terms", the span covers indexes 9 to 14.
            int linkIndex = this.getString(R.string.abroad_login_hint).indexOf(str_tmp);
            if (linkIndex != -1) {
                LinkSpan span = new LinkSpan(this.getActivity(), link.getSecond());
                spannableString.setSpan(span, linkIndex, linkIndex + link.getFirst().length(), 33);
            }
        }

        this.loginHint.setText(spannableString);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private String getAreaCode2() {
        return this.accountInput.getAreaCode();
    }

    private String getEmail2() {
        return this.accountInput.getEmail();
    }

    private String getPhoneNumber2() {
        return this.accountInput.getPhoneNumber();
    }

    /**
     * Raw password text; getHashedPassword is the only place it is passed on, and elsewhere only
     * its emptiness is checked.
     */
    private String getPassword() {
        return this.passwordInput.getText().toString();
    }
}
