/*
 * Phone-only login screen, with the area code in a TextView and the number and password in
 * separate inputs. onCreateView binds the views, registers on the EventBus and restores the saved
 * area code, plus the number for a saved phone login. onActivityCreated then wires the click and
 * text listeners. A login tap with the protocol box checked, or a phone LoginSubmitEvent, posts
 * one LoginEvent with code plus number and the lower-cased Md5 password hash.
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
import com.zenvarix.login.debug.AbroadEnvConfigAct;
import com.brarofen.abroad.R;

import config.bootstrap.ConfigBootstrap;

import accountevent.FillAccountEvent;
import accountevent.LoginSubmitEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import loginevent.LoginEvent;
import spans.LinkSpan;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginFragment extends ImmersionFragment implements View.OnClickListener {
    private ImageView logoView;
    private ObjectAnimator shakeAnimator;

    private Button loginButton;

    private InputEditText usernameInput;

    InputEditText passwordInput;

    private TextView switchLink;
    private TextView areaCodeView;

    private CheckBox protocolCheckBox;
    private TextView loginHint;
    private LinearLayout protocolLayout;

    /**
     * Static so the package's watchers can call it. It enables login only when area code, number
     * and password are all non-empty. Area code text without a leading plus reads as empty and
     * keeps the button off.
     */
    static void refreshLoginButton(PhoneLoginFragment fragment) {
        if (!TextUtils.isEmpty(fragment.getAreaCode()) && !TextUtils.isEmpty(fragment.getUsername()) && !TextUtils.isEmpty(fragment.passwordInput.getText().toString())) {
            fragment.loginButton.setEnabled(true);
        } else {
            fragment.loginButton.setEnabled(false);
        }

    }

    public PhoneLoginFragment() {
    }

    /**
     * For non-phone fills both inputs are cleared. For phone fills, an empty account leaves the
     * current number and password untouched, and a missing area code item keeps the current code.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(FillAccountEvent event) {
        this.usernameInput.clearFocus();
        this.passwordInput.clearFocus();
        if (event.loginType != 1) {
            this.usernameInput.setText("");
            this.passwordInput.setText("");
        } else {
            if (!TextUtils.isEmpty(event.account)) {
                this.usernameInput.setText(event.account);
                this.passwordInput.setText("");
            }

            if (event.areaCodeItem != null) {
                String areaCode = StringUtils.newBuilder("+").append(event.areaCodeItem.telephoneCode).toString();
                this.areaCodeView.setText(areaCode);
            }
        }
    }

    /**
     * Only phone submissions are handled here, with no protocol check, and event.extra is passed
     * through.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(LoginSubmitEvent event) {
        this.usernameInput.clearFocus();
        this.passwordInput.clearFocus();
        if (event.loginType == 1) {
            EventBus.getDefault().post(new LoginEvent(this.getAreaCode() + this.getUsername(), this.getPassword(), event.extra));
        }

    }

    /**
     * Strips the leading plus, so "+44" gives "44". Text with no plus gives an empty string, which
     * refreshLoginButton treats as missing.
     */
    private String getAreaCode() {
        return this.areaCodeView.getText().toString().startsWith("+") ?
                this.areaCodeView.getText().toString().substring(1) : "";
    }

    private String getUsername() {
        return this.usernameInput.getText().toString();
    }

    /**
     * Returns the lower-cased Md5 hash, not the raw text; refreshLoginButton reads passwordInput
     * directly to test for emptiness.
     */
    private String getPassword() {
        String password = this.passwordInput.getText().toString();
        return (new Md5()).hashString(password).toLowerCase(Locale.getDefault());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int bootValue = ConfigBootstrap.bootValue;
        this.loginButton.setOnClickListener(this);
        // A tap on the logo opens the testers' environment switch (onClick's logo branch).
        this.logoView.setOnClickListener(this);
        this.switchLink.setOnClickListener(this);
        this.areaCodeView.setOnClickListener(this);
        // Both inputs get watchers that refresh the button; only the password watcher also
        // rewrites the text.
        this.usernameInput.addTextChangedListener(new PhoneUsernameWatcher(this));
        this.passwordInput.addTextChangedListener(new PhonePasswordWatcher(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            // Accepts only successful results for request code 17 that carry an intent, and adds
            // the plus sign that getAreaCode later strips.
            if (resultCode == Activity.RESULT_OK && requestCode == 17) {
                String areaCode = intent.getStringExtra("area_code_item_data");
                areaCodeView.setText("+" + areaCode);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.loginButton) {
            // Saved without the plus and before the protocol check, so a blocked attempt still
            // remembers the code; onCreateView adds the plus back.
            SpUtil.putString("pref_login_area_code", this.getAreaCode());
            if (!this.protocolCheckBox.isChecked()) { // stop login
                // Created on the first blocked tap and reused after that.
                if (this.shakeAnimator == null) {
                    this.shakeAnimator = CommonUtils.shakeView(this.protocolLayout, 10);
                }

                this.shakeAnimator.start();
            } else { // will-login
                // A single event carries code plus number ("44" and "7000" give "447000") and the
                // hashed password.
                EventBus.getDefault().post(new LoginEvent(this.getAreaCode() + this.getUsername(), this.getPassword()));
            }
        } else if (v == this.areaCodeView) {
            AreaCodeSelectActivity.start(this);
        } else if (v == this.logoView) {
            this.startActivity(new Intent(this.getActivity(), AbroadEnvConfigAct.class));
        } else if (v == this.switchLink) {
            // Clears the password, then posts LoginEvent(0), the same mode event the email screen
            // posts for email login.
            this.passwordInput.setText("");
            EventBus.getDefault().post(new LoginEvent(0));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the handlers run only while the views
        // are bound.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        this.logoView = view.findViewById(R.id.iv_logo);
        this.loginButton = view.findViewById(R.id.btn_login);
        this.usernameInput = view.findViewById(R.id.edt_user_name);
        this.passwordInput = view.findViewById(R.id.edt_pwd);
        int savedInt = SpUtil.getInt("pref_user_login_type");
        this.protocolCheckBox = view.findViewById(R.id.chebox_protocol);
        this.loginHint = view.findViewById(R.id.tv_login_hint);
        this.switchLink = view.findViewById(R.id.tv_switch);
        this.protocolLayout = view.findViewById(R.id.lay_register_protocol);
        this.areaCodeView = view.findViewById(R.id.tv_area_code);
        String savedAreaCode = SpUtil.getString("pref_login_area_code");
        // An empty or absent saved code falls back to +86; otherwise the saved digits get a plus.
        if (TextUtils.isEmpty(savedAreaCode)) {
            this.areaCodeView.setText("+86");
        } else {
            this.areaCodeView.setText("+" + savedAreaCode);
        }

        // Only a saved phone login prefills the number; any other type leaves the input as the
        // layout set it.
        if (SpUtil.getInt("pref_user_login_type") == 1) { // phone
            String userName = SpUtil.getString("pref_user_name");
            if (!TextUtils.isEmpty(userName)) {
                // Drops the area code prefix only when the stored name starts with it: "447000"
                // with "44" gives "7000".
                if (!TextUtils.isEmpty(savedAreaCode) && userName.indexOf(savedAreaCode) == 0) {
                    userName = userName.substring(savedAreaCode.length());
                }

                this.usernameInput.setText(userName);
            } else {
                this.usernameInput.setText("");
            }
        }

        StringPair[] links = new StringPair[]{
                new StringPair(this.getString(R.string.abroad_service_protocel), "https://www.company.example/partner/legal/terms-of-service-pnr"),
                new StringPair(this.getString(R.string.abroad_service_privacy), "https://www.company.example/partner/legal/privacy-policy-pnr")};
        this.loginHint.setText(R.string.abroad_login_hint);
        this.loginHint.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(this.getString(R.string.abroad_login_hint));

        for(int i = 0; i < links.length; ++i) {
            StringPair link = links[i];
            String str_tmp = link.getFirst();
            // Searches the same hint string the SpannableString was built from, so the indexes
            // line up; labels that are not found are skipped.
            int linkIndex = this.getString(R.string.abroad_login_hint).indexOf(str_tmp);
            if (linkIndex != -1) {
                LinkSpan span = new LinkSpan(this.getActivity(), link.getSecond());
                spannableString.setSpan(span, linkIndex, linkIndex + link.getFirst().length(), 33);
            }
        }

        // The spans take effect only once this spanned copy replaces the plain hint set earlier.
        this.loginHint.setText(spannableString);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
