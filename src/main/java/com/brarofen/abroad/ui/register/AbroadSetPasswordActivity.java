/*
 * Last step of registration or password recovery, reached from AbroadCheckSmsActivity with the
 * verified code, the raw account, smsType, terminal type and area data. updateNextButton enables
 * Next only when both trimmed fields reach 8 characters. On Next the two entries must match and
 * pass StringValidator. Then smsType 1 resets the password through PasswordResetter, and any other
 * type posts registerV1 directly. onPasswordSet posts login and fill-account events, and
 * loginAfterSetPassword stores the account and logs into the IM SDK.
 */
package com.brarofen.abroad.ui.register;

import app.util.Md5;
import app.util.StringValidator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.dialog.widget.PasswordHintImage;
import com.zenvarix.network.AbroadService;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarofen.abroad.R;

import account.PasswordResetter;
import app.base.ImmersionActivity;
import contract.SetPasswordView;
import com.zenvarix.network.ApiClient;
import accountevent.FillAccountEvent;
import app.session.SessionManager;
import loginevent.LoginEvent;

import java.util.Locale;
import java.util.Map;

public class AbroadSetPasswordActivity extends ImmersionActivity implements View.OnClickListener, SetPasswordView {
    InputEditText newPwdEdit;
    InputEditText confirmPwdEdit;
    private PasswordHintImage newPwdVisibleImage;
    private PasswordHintImage confirmPwdVisibleImage;
    private Button nextButton;
    private TextView cancelText;
    private InputMethodManager inputMethodManager;
    private PasswordResetter setPwdPresenter;
    private String smsCode;
    private String smsValue;
    private int smsType;
    private int terminalType;
    AreaBean areaData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_set_pwd);
        setPwdPresenter = new PasswordResetter(this, this);
        Intent intent = getIntent();
        // When there is no intent, the fields keep null or 0, which selects the registration path
        // on Next.
        if (intent != null) {
            smsCode = intent.getStringExtra("abroad_pwd_sms_code");
            smsValue = intent.getStringExtra("abroad_pwd_sms_value");
            smsType = intent.getIntExtra("extra_sms_type", 0);
            terminalType = intent.getIntExtra("extra_terminal_type", 0);
            areaData = intent.getParcelableExtra("extra_area_data");
        }

        cancelText = findViewById(R.id.tv_cancel);
        newPwdEdit = findViewById(R.id.edt_pwd_new);
        confirmPwdEdit = findViewById(R.id.edt_pwd_new_confirm);
        newPwdVisibleImage = findViewById(R.id.iv_visible_pwd_new);
        confirmPwdVisibleImage = findViewById(R.id.iv_visible_pwd_new_confirm);
        nextButton = findViewById(R.id.btn_next_step);
        cancelText.setText(R.string.str_cancel);
        newPwdEdit.addTextChangedListener(new SetPasswordTextWatcher(this));
        confirmPwdEdit.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        newPwdVisibleImage.setShowImage(R.drawable.icons_login_show);
        newPwdVisibleImage.setHideImage(R.drawable.icons_login_hiden);
        confirmPwdVisibleImage.setShowImage(R.drawable.icons_login_show);
        confirmPwdVisibleImage.setHideImage(R.drawable.icons_login_hiden);
        cancelText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    CommonTwoButtonDialog exitDialog;
    private CommonTwoButtonDialog errorDialog;
    @Override
    public void onBackPressed() {
        // Unlike the code screen, every flow here asks for confirmation before leaving.
        if (!isFinishing()) {
            if (exitDialog == null) {
                exitDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
                exitDialog.setButtonTexts(R.string.str_exit, R.string.str_cancel);
                exitDialog.setBodyText(R.string.str_exit_alert);
                exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        AbroadSetPasswordActivity.this.finish();
                    }
                });

            }
            if (!isFinishing()) {
                exitDialog.show();
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view == cancelText) {
            onBackPressed();
        } else if (view == nextButton) {
            hideKeyboard();
            String firPwd = androidx.room.InputTextHelper.trimmed(newPwdEdit);
            String secPwd = confirmPwdEdit.getText().toString().trim();
            // A mismatch is reported before strength, so a user who typed two different passwords
            // sees that message first.
            if (!firPwd.equals(secPwd)) {
                showErrorDialog(R.string.str_pwd_error_hint_unsame);
            } else if (!StringValidator.isStrongPassword(firPwd)){
                showErrorDialog(R.string.abroad_pwd_error_hint);
            } else {
                if (smsType == 1) {
                    // An email terminal (0) maps to reset type 3 and anything else to 1.
                    int type = (terminalType == 0) ? 3 : 1;
                    setPwdPresenter.resetPassword(getAccountForRequest(), getEncryptedPassword(), this.smsCode, type);
                } else {
                    AbroadService abroadService = ApiClient.getAbroadService();
                    // The password is sent as the lowercase MD5 hex of the trimmed input, and
                    // areaId is empty when no area data was passed.
                    Map<String, String> params = new ReqHashMap<>();
                    params.put("clientType", "33");
                    params.put("password", getEncryptedPassword());
                    params.put("smsCode", smsCode);
                    params.put("areaId", areaData != null ? String.valueOf(areaData.id) : "");
                    // terminalType 0 registers by email with type "2"; any other value registers a
                    // phone account with the area code prefixed and type "1".
                    if (terminalType == 0) {
                        params.put("email", getAccountForRequest());
                        params.put("type", "2");
                    } else {
                        params.put("phoneNumber", getAccountForRequest());
                        params.put("type", "1");
                    }
                    doNetRequest(abroadService.registerV1(params), R.string.loading, new RegisterResponseCallback(this));
                }

            }
        }
    }

    /**
     * One dialog is reused, and its body text is swapped on each call.
     */
    private void showErrorDialog(int resId) {
        if (errorDialog == null) {
            errorDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            errorDialog.setOkText(R.string.str_ok);
            errorDialog.setOkOnly(true);
            errorDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    errorDialog.dismiss();
                }
            });
        }
        errorDialog.setBodyText(resId);
        if (!isFinishing()) {
            errorDialog.show();
        }
    }

    /**
     * The threshold applies to trimmed text. For example, "abcdefg " trims to 7 characters and
     * keeps Next disabled.
     */
    static void updateNextButton(AbroadSetPasswordActivity activity) {
        if (activity.newPwdEdit.getText().toString().trim().length() >= 8
                && activity.confirmPwdEdit.getText().toString().trim().length() >= 8) {
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setEnabled(false);
        }
    }


    public void onPasswordSet() {
        showToastResource(R.string.str_abroad_set_password_success, false);
        // Any non-zero terminal type is posted as login type 1; email stays 0. FillAccountEvent
        // carries the raw account without an area code.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(terminalType != 0 ? 1 : 0));
        org.greenrobot.eventbus.EventBus.getDefault().post(new FillAccountEvent(terminalType, smsValue, areaData));
        finish();
    }

    /**
     * Stores the raw account and terminal type as the login name and type. The IM login runs only
     * when userInfo is non-null, but saveUserInfo is called either way.
     */
    static void loginAfterSetPassword(AbroadSetPasswordActivity activity, UserInfo userInfo)  {
        SpUtil.putString("pref_user_name", activity.smsValue);
        SpUtil.putInt("pref_user_login_type", activity.terminalType);
        if(userInfo != null) {
            LoginInfo loginInfo = new LoginInfo(userInfo.ytx_account, userInfo.ytx_password);
            NimUIKit.doLogin(loginInfo, new ImLoginCallback(activity, userInfo));
        }
        SessionManager.getInstance().saveUserInfo(userInfo, activity);
    }

    /**
     * Phone accounts get the area code with no separator: 44 and "7700900" give "447700900".
     * Missing area data gives the bare number.
     */
    private String getAccountForRequest() {
        if (terminalType == 1) {
            return new StringBuilder().append(areaData != null ? String.valueOf(areaData.telephoneCode) : "").append(smsValue).toString();
        } else {
            return smsValue;
        }
    }

    /**
     * Hashes only the first field; onClick has already checked that it equals the confirmation.
     */
    private String getEncryptedPassword() {
        return new Md5().hashString(newPwdEdit.getText().toString().trim()).toLowerCase(Locale.getDefault());
    }

    void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
