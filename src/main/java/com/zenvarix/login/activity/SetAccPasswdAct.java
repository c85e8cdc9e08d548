/*
 * Lets the user choose a password after a verified SMS code, either to finish registration or to
 * reset a forgotten password. start packs the mode, mobile, mobile hash and SMS code into the
 * Intent, and onCreate reads them back and picks titles and hints by mode. Two text watchers
 * filter both fields and enable the done view once each holds at least 8 characters. doneClicked
 * checks match, strength and the agreement checkbox before posting setPassword, whose reply
 * SetPasswordCallback handles, while back and cancel both go through a lazily built exit dialog.
 */
package com.zenvarix.login.activity;

import app.base.BaseActivity;
import app.common.CommonUtils;
import app.res7.Dimen;
import res.DialogLayout;
import res.Id;
import res.Layout;
import app.res7.StringResources;
import app.util.Md5;
import app.util.StringValidator;

import com.zenvarix.baselib.support.ReqHashMap;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.model.StringPair;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.utils.TextViewHelper;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SetAccPasswdAct extends BaseActivity {
    /**
     * Mode used when the Intent carries none; isRegisterMode compares against it, so 1 means
     * register and any other value, such as 2, means reset.
     */
    public static final int DEFAULT_MODE = 1;
    /**
     * Intent extra keys: start writes them and onCreate reads them, so both sides must use these
     * same strings.
     */
    private static final String EXTRA_MODE = "setpasswd_for";
    static final String EXTRA_MOBILE_HASH = "extra_mobile_hash";
    public static final String EXTRA_SMSCODE = "extra_smscode";
    public static final String EXTRA_TELNUMBER = "extar_telnumber";
    /**
     * Character class from U+4E00 to U+9FA5, the main CJK ideograph block, used to strip Chinese
     * characters from password input.
     */
    private static final String REGEX_CHINESE_REG_EX = "[一-龥]";
    /**
     * Same value as DEFAULT_MODE, so starting with it selects register mode.
     */
    public static final int REGISTER_MODE = 1;
    private TextView cancelView;
    /**
     * Package-visible so both text watchers can toggle it.
     */
    TextView doneView;
    /**
     * Created on the first back press and then reused; ExitDialogListener dismisses it on confirm.
     */
    CommonTwoButtonDialog exitDialog;
    private ObjectAnimator hintAnimator;
    private InputMethodManager inputMethodManager;
    /**
     * Package-visible because SetPasswordCallback passes it to the login screen as the username.
     */
    String mobileNumber;
    private String mobileHash;
    InputEditText passwordInput;
    InputEditText confirmInput;
    private int passwdMode = DEFAULT_MODE;
    private TextView protocolView;
    private CheckBox protocolCheckBox;
    private String smsCode;
    private TextView titleView;

    /**
     * Removes every matching character and then trims surrounding whitespace, e.g. " ab中c " loses
     * 中 to give " abc " and trims to "abc". The activity argument is only null-checked, and the
     * pattern is compiled anew on each call.
     */
    static String filterChineseChars(SetAccPasswdAct setAccPasswdAct, String input) throws PatternSyntaxException {
        Objects.requireNonNull(setAccPasswdAct);
        return Pattern.compile(REGEX_CHINESE_REG_EX).matcher(input).replaceAll("").trim();
    }

    /**
     * Checks, in order, that both entries match, that StringValidator accepts the password as
     * strong, and that the agreement box is ticked; only then does it post the request.
     */
    public void doneClicked(View view) {
        View currentFocus = getCurrentFocus();
        boolean valid = true;
        // Hides the soft keyboard from the focused view's window; with no focused view there is no
        // token, so the step is skipped.
        if (currentFocus != null) {
            this.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        String password = this.passwordInput.getText().toString();
        if (!password.equals(this.confirmInput.getText().toString())) {
            showToastResource(StringResources.str_pwd_error_hint_unsame, false);
            valid = false;
        } else if (!StringValidator.isStrongPassword(password)) {
            showToastResource(StringResources.str_pwd_validator_error_hint, false);
            valid = false;
        }
        // A mismatch is reported before strength, so each tap shows at most one error toast.
        if (valid) {
            if (!this.protocolCheckBox.isChecked()) {
                this.hintAnimator.start();
                return;
            }
            ApiService apiService = RetrofitManager.getInstance()
                                              .createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            String passwordText = this.passwordInput.getText().toString();
            HashMap params = new ReqHashMap();
            params.put("action", "setPassword");
            params.put("mobile", this.mobileNumber);
            // Sends the lowercased Md5 hash of the password text rather than the text itself.
            params.put("password", new Md5().hashString(passwordText).toLowerCase());
            // Type "1" for registration and "2" for reset, following the mode chosen at start.
            if (isRegisterMode()) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            // The SMS code and mobile hash are the values passed in through the Intent from the
            // check step.
            params.put("code", this.smsCode);
            params.put("mobile_hash", this.mobileHash);
            doNetRequest(apiService.post(params), StringResources.loading, new SetPasswordCallback(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // Built once with the title chosen by mode; later presses just show the same dialog again.
        if (this.exitDialog == null) {
            this.exitDialog = new CommonTwoButtonDialog(this, DialogLayout.dialog_untran);
            if (isRegisterMode()) {
                this.exitDialog.setTitle(StringResources.common_exit_register_alert);
            } else {
                this.exitDialog.setTitle(StringResources.common_exit_alert);
            }
            this.exitDialog.hideBody();
            this.exitDialog.setButtonTexts(StringResources.str_exit, StringResources.str_cancel);
            this.exitDialog.setListener(new ExitDialogListener(this));
        }
        this.exitDialog.show();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are read before the views are set up so isRegisterMode below already sees the
        // requested mode; a missing mode extra yields register mode.
        this.passwdMode = getIntent().getIntExtra(EXTRA_MODE, DEFAULT_MODE);
        this.mobileNumber = getIntent().getStringExtra(EXTRA_TELNUMBER);
        this.mobileHash = getIntent().getStringExtra(EXTRA_MOBILE_HASH);
        this.smsCode = getIntent().getStringExtra(EXTRA_SMSCODE);
        setContentView(Layout.activity_setacc_passwd);
        this.cancelView = findViewById(Id.tv_left);
        this.cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.cancelView.setText(StringResources.str_cancel);
        // Cancel takes the same path as the back key, so it also asks for confirmation before
        // leaving.
        this.cancelView.setOnClickListener(new BackClickListener(this));
        TextView textView = findViewById(Id.tv_middle);
        this.doneView = findViewById(Id.tv_done);
        this.titleView = findViewById(Id.tv_passwd_title);
        this.passwordInput = findViewById(Id.edt_pwd_first);
        this.confirmInput = findViewById(Id.edt_pwd_second);
        if (isRegisterMode()) {
            textView.setText(StringResources.tv_register_account);
            this.titleView.setText(StringResources.common_str_pwd);
            this.passwordInput.setHint(StringResources.str_passwd_input);
        } else {
            textView.setText(StringResources.tv_forget_pwd);
            this.titleView.setText(StringResources.str_new_pwd);
            this.passwordInput.setHint(StringResources.str_passwd_input_new);
        }
        // Each watcher filters its own field and reads the other one to decide the done view's
        // state.
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        this.confirmInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        // The literal "input_method" is the same service name as Context.INPUT_METHOD_SERVICE.
        this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
        this.hintAnimator = CommonUtils.shakeView((ConstraintLayout) findViewById(Id.lay_protocol_hint),
                getResources().getDimensionPixelOffset(Dimen.spacing_medium));
        this.protocolCheckBox = findViewById(Id.chebox_protocel);
        this.protocolView = findViewById(Id.tv_protocol);
        StringPair servicePair = new StringPair("《服务协议》", "https://service.policy.example/mobile/policy?id=142&f=app&policy=1");
        StringPair privacyPair = new StringPair("《示例隐私政策》", "https://service.policy.example/mobile/policy?id=140&f=app&policy=1");
        TextViewHelper.setClickableLinks(this.protocolView, StringResources.str_register_hint, servicePair, privacyPair,
                new StringPair("《示例应用软件隐私声明》", "https://service.policy.example/mobile/policy?id=180&f=app"));
    }

    /**
     * True only for mode 1; every other mode value counts as reset.
     */
    final boolean isRegisterMode() {
        return this.passwdMode == DEFAULT_MODE;
    }

    /**
     * Writes the four values under the keys onCreate reads; mode 1 means register and any other
     * value means reset.
     */
    public static void start(Context context, String mobile, String mobileHash, String smsCode, int mode) {
        Intent intent = new Intent(context, SetAccPasswdAct.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_TELNUMBER, mobile);
        intent.putExtra(EXTRA_MOBILE_HASH, mobileHash);
        intent.putExtra(EXTRA_SMSCODE, smsCode);
        context.startActivity(intent);
    }
}
