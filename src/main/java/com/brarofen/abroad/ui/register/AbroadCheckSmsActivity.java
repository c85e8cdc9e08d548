/*
 * Screen where the user enters a verification code sent to an email address or phone number, for
 * registration (smsType 0), password recovery (1), or the two steps of changing a bound contact (2
 * and 4 check the old contact, 3 and 5 the new one). onCreate reads the account, smsType, terminal
 * types, the earlier code and area data from the extras written by start, then starts the resend
 * countdown. Next sends the code to SmsCodeVerifier, and its success callbacks call submitCode to
 * move to the next screen or save the new contact. Resending goes through SmsLoginPresenter; the
 * unlogged flows may need an AuthManager signature and a captcha dialog, and handleCaptchaError
 * decides what happens to that dialog when a request fails.
 */
package com.brarofen.abroad.ui.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.baselib.support.UTDevice;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.R;

import account.EmailPhoneUpdater;
import account.SmsCodeVerifier;
import account.SmsLoginPresenter;
import app.auth.AuthManager;
import app.base.ImmersionActivity;
import contract.ContactUpdateView;
import contract.SmsCodeView;
import contract.SmsLoginView;
import app.common.StringUtils;
import com.zenvarix.network.ApiClient;
import app.util.KeyboardUtils;

import java.util.Map;

/**
 * Implements the three presenter view contracts, so each presenter reports success or error back
 * through methods of this activity.
 */
public class AbroadCheckSmsActivity extends ImmersionActivity implements View.OnClickListener, SmsCodeView,
        SmsLoginView, ContactUpdateView {
    private TextView cancelText;
    private TextView titleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_check_sms);
        sendPresenter = new SmsLoginPresenter(this, this);
        checkPresenter = new SmsCodeVerifier(this, this);
        updatePresenter = new EmailPhoneUpdater(this, this);
        Intent intent = getIntent();
        smsValue = intent.getStringExtra("abroad_sms_value");
        smsDescription = intent.getStringExtra("abroad_sms_des_value");
        // A missing extra gives 0, which selects the registration branch in onClick, submitCode
        // and buildCaptchaParams.
        smsType = intent.getIntExtra("extra_sms_type", 0);
        terminalType = intent.getIntExtra("extra_terminal_type", 0);
        // Used only for types 3 and 5. 0 means email; any other value selects the phone wording,
        // and 1 selects the phone account format in getAccount.
        newTerminalType = getIntent().getIntExtra("extra_new_terminal_type", 0);
        oldSmsCode = getIntent().getStringExtra("extra_old_sms_code");
        areaData = intent.getParcelableExtra("extra_area_data");
        cancelText = findViewById(R.id.tv_cancel);
        titleText = findViewById(R.id.tv_sms_send_title);
        hintText = findViewById(R.id.tv_sms_send_hint);
        inputEdit = findViewById(R.id.edt_input);
        nextButton = findViewById(R.id.btn_next_step);
        resendText = findViewById(R.id.tv_resendsms);
        // For the contact-change types, the cancel label becomes a back arrow. This matches
        // onBackPressed, which skips the exit confirmation for these same types.
        boolean isCorrectPhone = smsType == 2 || smsType == 4
                || smsType == 3 || smsType == 5;
        if (isCorrectPhone) {
            cancelText.setText("");
            cancelText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_back_black_start,0,0,0);
        }
        // The first step and the other flows pick the email or phone hint by terminalType, while
        // the new-contact step uses newTerminalType. BidiFormatter wraps the account so a
        // '+'-prefixed number keeps its order in right-to-left layouts.
        if ((smsType != 3) && (smsType != 5)) {
            if (terminalType == 0) {
                hintText.setText(getString(R.string.str_abroad_sms_email_hint, androidx.core.text.BidiFormatter.getInstance().unicodeWrap(getDisplayAccount())));
            } else {
                hintText.setText(getString(R.string.str_abroad_sms_phone_hint, androidx.core.text.BidiFormatter.getInstance().unicodeWrap(getDisplayAccount())));
            }
        } else {
            if (newTerminalType == 0) {
                hintText.setText(getString(R.string.str_abroad_sms_email_hint, androidx.core.text.BidiFormatter.getInstance().unicodeWrap(getDisplayAccount())));
            } else {
                hintText.setText(getString(R.string.str_abroad_sms_phone_hint, androidx.core.text.BidiFormatter.getInstance().unicodeWrap(getDisplayAccount())));
            }
        }

        cancelText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        // Resend starts disabled and the countdown starts at once. onSmsSent restarts this same
        // timer after each successful resend.
        resendText.setEnabled(false);
        // The watcher enables Next only once the trimmed code has at least 4 characters.
        inputEdit.addTextChangedListener(new CheckSmsInputWatcher(this));
        countDownTimer = new ResendSmsTimer(this);
        countDownTimer.start();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    /**
     * Created lazily on the first back press and reused afterwards.
     */
    CommonTwoButtonDialog exitDialog;
    @Override
    public void onBackPressed() {
        // Contact-change types leave at once; every other type asks for confirmation and finishes
        // only through the dialog's confirm button.
        boolean isPieLogin = (smsType == 2)
                || (smsType == 4)
                || (smsType == 3)
                || (smsType == 5);
        if (isPieLogin) {
            super.onBackPressed();
        } else if (!isFinishing()) {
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
                        AbroadCheckSmsActivity.this.finish();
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
            // Old-contact step: logged-in verification with the old contact's business type. A
            // terminalType other than 0 or 1 sends a null type.
            if (smsType == 2 || smsType == 4) {
                String smsTerminalType = (terminalType == 1) ? "UPDATE_VALIDATE_OLD_PHONE" : (terminalType == 0) ? "UPDATE_VALIDATE_OLD_EMAIL" : null;
                checkPresenter.verifyLoginSmsCode(androidx.room.InputTextHelper.trimmed(inputEdit), smsTerminalType, getAccount());
            } else if (smsType == 3 || smsType == 5) {
                String smsTerminalType = (newTerminalType == 1) ? "UPDATE_VALIDATE_NEW_PHONE" : (newTerminalType == 0) ? "UPDATE_VALIDATE_NEW_EMAIL" : null;
                checkPresenter.verifyLoginSmsCode(androidx.room.InputTextHelper.trimmed(inputEdit), smsTerminalType, getAccount());
            } else {
                // smsType 0 means registration and 1 means password recovery; any other value here
                // sends a null type through the unlogged verifier.
                String smsTerminalType = (smsType == 0) ? "USER_REGISTRATION" : (smsType == 1) ? "RETRIEVE_PASSWORD" : null;
                checkPresenter.verifyUnloginSmsCode(androidx.room.InputTextHelper.trimmed(inputEdit), smsTerminalType, getAccount());
            }
        } else if (view == resendText) {
            // Resending starts without a captcha code; a code only arrives later through the
            // security dialog callback.
            requestSms(null);
        }
    }

    /**
     * The account as entered, without an area code. smsDescription is shown instead of it in the
     * hint for types 2 and 4.
     */
    private String smsValue = "";
    private String smsDescription = "";
    InputEditText inputEdit;
    Button nextButton;
    TextView resendText;
    private CountDownTimer countDownTimer;
    private InputMethodManager inputMethodManager;
    SmsLoginPresenter sendPresenter;
    private SmsCodeVerifier checkPresenter;
    private int smsType;
    private EmailPhoneUpdater updatePresenter;
    String savedText;
    private int terminalType;
    private int newTerminalType;
    private String oldSmsCode;
    private TextView hintText;
    private AreaBean areaData;

    /**
     * Phone accounts are sent with the area code prefixed and no '+' or space. For example,
     * telephoneCode 44 and smsValue "7700900" give "447700900". For types 2 and 4 getAreaCode is
     * empty, so the old phone is sent as smsValue alone.
     */
    private String getAccount() {
        if ((smsType == 3) || (smsType == 5)) {
            return newTerminalType == 1 ? getAreaCode() + smsValue : smsValue;
        } else {
            return terminalType == 1 ? getAreaCode() + smsValue : smsValue;
        }
    }

    /**
     * Only for display. Types 3 and 5 give "+447700900". Types 2 and 4 use smsDescription with an
     * empty area code, giving "+" plus the description. The other types add a space, giving "+44
     * 7700900". Email accounts are shown unchanged.
     */
    private String getDisplayAccount() {
        if ((smsType == 3) || (smsType == 5)) {
            return newTerminalType == 1 ? StringUtils.newBuilder("+").append(getAreaCode()).append(smsValue).toString() : smsValue;
        } else if ((smsType == 2) || (smsType == 4)) {
            return terminalType == 1 ? StringUtils.newBuilder("+").append(getAreaCode()).append(smsDescription).toString() : smsDescription;
        } else {
            return terminalType == 1 ? StringUtils.newBuilder("+").append(getAreaCode()).append(" ").append(smsValue).toString() : smsValue;
        }
    }

    /**
     * Empty for types 2 and 4, and whenever no area data was passed.
     */
    private String getAreaCode() {
        if ((smsType == 2) || (smsType == 4)) {
            return "";
        }
        return areaData != null ? String.valueOf(areaData.telephoneCode) : "";
    }

    /**
     * Runs after the code has been verified.
     */
    private void submitCode() {
        showToastResource(R.string.abroad_sms_send_checked, false);
        if (smsType == 2) {
            // Types 2 and 4 open the send screen for the new contact as type 3 or 5 and pass the
            // verified old code along. It returns here as oldSmsCode and is sent with the final
            // update.
            AbroadSendSmsActivity.startWithOldSmsCode(this, 3, terminalType, newTerminalType, inputEdit.getText().toString().trim());
            finish();
        } else if (smsType == 4) {
            AbroadSendSmsActivity.startWithOldSmsCode(this, 5, terminalType, newTerminalType, inputEdit.getText().toString().trim());
            finish();
        } else if ((smsType != 3) && (smsType != 5)) {
            // Registration and recovery pass the raw account without an area code, plus area data,
            // so the password screen builds the full phone account itself.
            String smsCode = androidx.room.InputTextHelper.trimmed(inputEdit);
            String smsAccount = smsValue;
            int type = smsType;
            int terminalType = this.terminalType;
            AreaBean areaData = this.areaData;
            Intent intent = new Intent(this, AbroadSetPasswordActivity.class);
            intent.putExtra("abroad_pwd_sms_code", smsCode);
            intent.putExtra("abroad_pwd_sms_value", smsAccount);
            intent.putExtra("extra_sms_type", type);
            intent.putExtra("extra_terminal_type", terminalType);
            intent.putExtra("extra_area_data", areaData);
            startActivity(intent);
            finish();
        } else {
            // The update request carries the old code with the old contact's business type, plus
            // the new code and the new account. A newTerminalType other than 0 or 1 sends nothing
            // and the screen stays open.
            String smsTerminalType = (terminalType == 1) ? "UPDATE_VALIDATE_OLD_PHONE" : (terminalType == 0) ? "UPDATE_VALIDATE_OLD_EMAIL" : null;
            if (newTerminalType == 0) {
                updatePresenter.updateEmail(oldSmsCode, smsTerminalType, androidx.room.InputTextHelper.trimmed(inputEdit), getAccount());
            } else if (newTerminalType == 1) {
                updatePresenter.updatePhone(oldSmsCode, smsTerminalType, androidx.room.InputTextHelper.trimmed(inputEdit), getAccount());
            }
        }
    }

    /**
     * The extra keys must match those read in onCreate; AbroadSendSmsActivity and other callers
     * open this screen through here.
     */
    public static void start(Context context, String smsAccount, String smsAccountDes, int smsType, int terminalType, int newTerminalType, String oldSmsCode, AreaBean areaData) {
        Intent intent = new Intent(context, AbroadCheckSmsActivity.class);
        intent.putExtra("abroad_sms_value", smsAccount);
        intent.putExtra("abroad_sms_des_value", smsAccountDes);
        intent.putExtra("extra_sms_type", smsType);
        intent.putExtra("extra_terminal_type", terminalType);
        intent.putExtra("extra_new_terminal_type", newTerminalType);
        intent.putExtra("extra_old_sms_code", oldSmsCode);
        intent.putExtra("extra_area_data", areaData);
        context.startActivity(intent);
    }

    /**
     * Focus is cleared first to drop the keyboard. The dialog is built once and added as a
     * lifecycle observer, and its onFailed value is fed back into requestSms as the captcha code.
     */
    private void showCaptchaDialog(String encodeUrl) {
        KeyboardUtils.clearFocus(this);
        if (securityCheckDialog == null) {
            securityCheckDialog = new SydeTroSecurityCheckDialog();
            getLifecycle().addObserver(securityCheckDialog);
            securityCheckDialog.setListener(new SydeTroSecurityCheckDialog.SecurityCheckListener() {
                @Override
                public void onFailed(String value) {
                    requestSms(value);
                }

                @Override
                public Map<String, String> getRequestParams() {
                    return null;
                }
            });
        }
        // The verify data is replaced on each call, so a reopened dialog uses the URL just built.
        securityCheckDialog.setVerifyData(encodeUrl, "");
        if (!isFinishing()) {
            securityCheckDialog.showSecurityCheck(getSupportFragmentManager());
        }
    }

    private SydeTroSecurityCheckDialog securityCheckDialog;

    /**
     * The URL is the API base plus v3/captcha, with the account URL-encoded and the device id as
     * featureCode. The device id call is told whether the privacy agreement flag is set, which
     * defaults to false.
     */
    private String buildCaptchaUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiClient.getBaseUrl())
                .append("v3/captcha?")
                .append("account=").append(Uri.encode(getAccount()))
                .append("&featureCode=")
                .append(UTDevice.getDeviceId(SessionManager.getInstance().getContext(), SpUtil.getBoolean("sp_has_agree_userprivacy", false)));
        return sb.toString();
    }

    /**
     * Any smsType other than 1 is sent as registration. captchaSign comes from AuthManager, which
     * is why requestSms first waits for signatureReady.
     */
    final Map<String, String> buildCaptchaParams(String captchaCode) {
        String bizType = smsType == 1 ? "RETRIEVE_PASSWORD" : "USER_REGISTRATION";
        Map<String, String> params = new ReqHashMap<>();
        params.put("from", getAccount());
        params.put("bizType", bizType);
        params.put("imageCode", captchaCode);
        params.put("captchaSign", AuthManager.getInstance().getSignature());
        return params;
    }

    /**
     * Both onSendError and onVerifyError end here; the message text is ignored.
     */
    private void handleCaptchaError(int code) {
        // Code 1141: if the dialog is showing, it is dismissed and a task is posted 50 ms later on
        // cancelText; otherwise the captcha dialog is opened.
        if (code == 1141) {
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.dismiss();
                cancelText.postDelayed(new androidx.core.widget.d_2(this, 4), 50L);
            } else {
                showCaptchaDialog(buildCaptchaUrl());
            }
        } else if (code == 1101) {
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.showError();
            }
        } else {
            // Any other code just closes a showing dialog.
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.dismiss();
            }
        }
    }

    /**
     * Shared by onSendComplete and onCaptchaPassed.
     */
    private void onSmsSent() {
        showToastResource(R.string.abroad_sms_send_succ, false);
        if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
            securityCheckDialog.dismiss();
        }
        if (countDownTimer != null) {
            // Cancel followed by start makes the countdown restart from its full length rather
            // than continue.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * The contact-change types use the logged-in send and ignore captchaCode.
     */
    private void requestSms(String captchaCode) {
        if ((smsType == 2) || (smsType == 4)) {
            String smsTerminalType = (terminalType == 1) ? "UPDATE_VALIDATE_OLD_PHONE" : (terminalType == 0) ? "UPDATE_VALIDATE_OLD_EMAIL" : null;
            sendPresenter.loginBySms(smsTerminalType, getAccount());
        } else if ((smsType == 3) || (smsType == 5)) {
            String smsTerminalType = (newTerminalType == 1) ? "UPDATE_VALIDATE_NEW_PHONE" : (newTerminalType == 0) ? "UPDATE_VALIDATE_NEW_EMAIL" : null;
            sendPresenter.loginBySms(smsTerminalType, getAccount());
        } else {
            // the captcha signature must be ready before an unlogged sms request
            if(!AuthManager.getInstance().signatureReady) {
                // Both unlogged branches show progress first. Without a signature, captchaCode is
                // passed to CheckSmsSuccessCallback while uploadPointData2 runs.
                showProgressDialog(false);
                AuthManager.getInstance().uploadPointData2(new CheckSmsSuccessCallback(this, captchaCode));
            } else {
                showProgressDialog(false);
                sendPresenter.loginBySmsUnlogged(buildCaptchaParams(captchaCode));
            }
        }
    }

    /**
     * Static entry that reopens the captcha dialog with a freshly built URL.
     */
    public static void retryCaptcha(AbroadCheckSmsActivity activity) {
        activity.showCaptchaDialog(activity.buildCaptchaUrl());
    }

    /**
     * Both verification success callbacks lead to submitCode.
     */
    public void onCodeVerified() {
        submitCode();
    }

    @Override
    public void onSendComplete() {
        onSmsSent();
    }

    @Override
    public void onSendError(int code, String msg) {
        handleCaptchaError(code);
    }

    @Override
    public void onVerifyError(int code, String msg) {
        handleCaptchaError(code);
    }

    public void onCodeConfirmed() {
        submitCode();
    }

    @Override
    public void onCaptchaPassed() {
        onSmsSent();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and nulled before teardown so no further ticks run; onSmsSent
        // checks for null.
        if ( countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        // Dialogs still showing are dismissed so their windows do not outlive the activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
            securityCheckDialog.dismiss();
        }
    }

    /**
     * Only types 3 and 5 act. Both store the new area code when area data exists.
     */
    public void onPhoneUpdated() {
        if (smsType == 3) {
            if (areaData != null) {
                SpUtil.putString("pref_login_area_code", String.valueOf(areaData.telephoneCode));
            }
            AbroadProcedurePassAct.start(this, getString(R.string.str_abroad_phone_bind_success));
            finish();
        } else if (smsType == 5) {
            if (areaData != null) {
                SpUtil.putString("pref_login_area_code", String.valueOf(areaData.telephoneCode));
            }
            // For type 5, the saved user name is replaced with the new full account only when the
            // stored login type is 1, the phone value.
            if (SpUtil.getInt("pref_user_login_type") == 1) {
                SpUtil.putString("pref_user_name", getAccount());
            }
            AbroadProcedurePassAct.start(this, getString(R.string.str_abroad_phone_is_changed));
            finish();
        }
    }

    public void onEmailUpdated() {
        if (smsType == 3) {
            AbroadProcedurePassAct.start(this, getString(R.string.str_abroad_email_bind_success));
            finish();
        } else if (smsType == 5) {
            // Same as the phone case, with login type 0 for email.
            if (SpUtil.getInt("pref_user_login_type") == 0) {
                SpUtil.putString("pref_user_name", getAccount());
            }
            AbroadProcedurePassAct.start(this, getString(R.string.str_abroad_email_is_changed));
            finish();
        }

    }

    /**
     * Does nothing when no view has focus, since the focused view's window token is needed.
     */
    static void hideKeyboard(AbroadCheckSmsActivity activity) {
        if (activity.getCurrentFocus() != null) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
