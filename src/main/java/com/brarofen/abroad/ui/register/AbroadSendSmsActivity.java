/*
 * Runs a screen that sends a verification code by SMS or email, in a flow chosen by the smsType
 * extra. Values 0 and 1 use the switchable accountEdit field and the unlogged request, values 2
 * and 4 validate the account already held in the session, and values 3 and 5 validate a new phone
 * or email typed into valueEdit. onCreate reads the launch extras and lays out the views for the
 * type; the send button runs its checks, then a confirm dialog, then sendVerifyCode, which goes
 * through SmsLoginPresenter. The presenter answers through the SmsLoginView callbacks: success
 * opens AbroadCheckSmsActivity and finishes, while some error codes open a captcha dialog whose
 * entry is fed back into sendVerifyCode. getAccount, getDisplayAccount and getAccountParam derive
 * the target from terminalType, newTerminalType, terminalChosen and selectedArea, so those fields
 * must be set before a send.
 */
package com.brarofen.abroad.ui.register;

import app.auth.AuthManager;
import app.base.ImmersionActivity;
import app.common.StringUtils;
import app.common.CommonUtils;
import app.util.KeyboardUtils;
import app.util.DensityUtil;
import app.util.InputUtils;

import account.SmsLoginPresenter;
import com.zenvarix.network.ApiClient;
import contract.SmsLoginView;
import handler.PictureChangeHandler;
import spans.LinkSpan;

import androidx.core.text.BidiFormatter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.baselib.support.UTDevice;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.R;
import com.brarofen.abroad.widget.EmailPhoneSwitchEditText;

import java.util.ArrayList;
import java.util.Map;

public class AbroadSendSmsActivity extends ImmersionActivity implements View.OnClickListener, EmailPhoneSwitchEditText.AreaCodeClickListener, EmailPhoneSwitchEditText.AfterTextChangedListener, EmailPhoneSwitchEditText.EditTextSwitchListener, SmsLoginView {
    /**
     * The area extra exactly as passed in, so it can be null. It is used in place of selectedArea
     * only when an email-type code is sent in the smsType 0 flow (see onSendSuccess).
     */
    protected AreaBean initialArea;
    SmsLoginPresenter sendPresenter;
    /**
     * Flow selector read from extra_sms_type, defaulting to 0. isUpdateMode, isNewTerminalMode and
     * isOldTerminalMode group its values 2 to 5.
     */
    private int smsType;
    /**
     * 1 selects phone and 0 selects email for the current account. onPhoneSelected,
     * onEmailSelected and onTerminalSelected change it after onCreate.
     */
    int terminalType;
    protected CommonTwoButtonDialog accountExistsDialog;
    protected FrameLayout valueLayout;
    protected CommonTwoButtonDialog confirmSendDialog;
    /**
     * Set only by onTerminalSelected. Once true, getAccount and getDisplayAccount take the target
     * from the session info instead of the input fields.
     */
    private boolean terminalChosen;
    protected LinearLayout protocolLayout;
    protected InputEditText descValueEdit;
    private SydeTroSecurityCheckDialog securityCheckDialog;
    /**
     * 1 selects phone and 0 selects email for the new target in the smsType 3 and 5 flows. In
     * smsType 2 it decides which existing session account onCreate shows.
     */
    private int newTerminalType;
    protected Button sendButton;
    protected InputMethodManager inputMethodManager;
    /**
     * Passed unchanged to AbroadCheckSmsActivity. It is null when the screen is opened through
     * start or startWithArea.
     */
    private String oldSmsCode;
    protected InputEditText valueEdit;
    protected TextView skipText;
    protected CheckBox protocolCheckBox;
    protected TextView areaCodeText;
    protected TextView titleHintText;
    protected EmailPhoneSwitchEditText accountEdit;
    protected TextView registerHintText;
    protected CommonTwoButtonDialog selectEmailDialog;
    /**
     * Never null after onCreate. Its telephoneCode supplies the area prefix, and the area picker
     * result overwrites that code in place.
     */
    protected AreaBean selectedArea;
    protected TextView cancelText;
    protected TextView smsTitleText;
    protected TextView titleText;
    protected ObjectAnimator shakeAnimator;
    protected CommonTwoButtonDialog exitDialog;
    protected SelectDialog terminalSelectDialog;

    /**
     * 获取与captcha请求和短信发送一致的账号参数。
     */
    private String getAccountParam() {
        // New-terminal flows choose phone or email from newTerminalType, and all others from
        // terminalType. A phone target gets the bare area code prefixed with no plus sign or
        // space: code 86 with 13800000000 gives 8613800000000. In old-terminal flows the prefix is
        // empty.
        if (isNewTerminalMode()) {
            return newTerminalType == 1 ? (getPhoneAreaCode() + getAccount()) : getAccount();
        }
        return terminalType == 1 ? (getPhoneAreaCode() + getAccount()) : getAccount();
    }

    private String getPhoneAreaCode() {
        // smsType 2 and 4 get no prefix, because the session mobile there is used as it stands.
        // Otherwise the numeric telephoneCode is turned into text, so 86 becomes "86".
        if (isOldTerminalMode()) {
            return "";
        }
        return selectedArea != null ? String.valueOf(selectedArea.telephoneCode) : "";
    }

    /**
     * 构建验证码图片URL，与captcha请求使用相同的参数。
     */
    private String buildCaptchaUrl() {
        // The account query value is URI-encoded and is the same string getAccountParam gives the
        // send request. The stored sp_has_agree_userprivacy flag, false when unset, is passed to
        // the device-id lookup.
        return ApiClient.getBaseUrl() + "v3/captcha?account=" + Uri.encode(getAccountParam())
                + "&featureCode=" + UTDevice.getDeviceId(SessionManager.getInstance().getContext(),
                SpUtil.getBoolean("sp_has_agree_userprivacy", false));
    }

    /**
     * 获取展示用的目标账号信息。
     * 用于 confirm dialog 以及传给校验页面。
     */
    private String getDisplayAccount() {
        // 已选终端类型后，从会话信息取
        if (terminalChosen) {
            // Follows the same branch order as getAccount but returns the des fields instead of
            // the full mobile and email.
            if (terminalType == 1) {
                return SessionManager.getInstance().getInitInfo().desMobile;
            } else {
                return SessionManager.getInstance().getInitInfo().desEmail;
            }
        }
        // 注册/找回密码场景：读取输入框
        if (smsType == 0 || smsType == 1) {
            // For registration and retrieval this returns exactly what getAccount returns.
            return terminalType == 1 ? accountEdit.getPhoneNumber() : accountEdit.getEmail();
        }
        // 其他场景：取 des 字段
        if (isOldTerminalMode() && terminalType == 1) {
            return SessionManager.getInstance().getInitInfo().desMobile;
        }
        // Every remaining case reads descValueEdit. onCreate fills that field from the session
        // only for smsType 2 and 4.
        return androidx.room.InputTextHelper.trimmed(descValueEdit);
    }

    /**
     * 获取用于 captcha 和发送短信的真实目标账号（不含区号前缀）。
     * 注意：发送短信时调用方负责拼接区号，此方法返回裸号码。
     */
    final String getAccount() {
        // Mirrors getDisplayAccount branch for branch, using the full session fields and
        // valueEdit. Keep the two methods in step when a branch changes, because onSendSuccess
        // passes both of them on together.
        if (terminalChosen) {
            if (terminalType == 1) {
                return SessionManager.getInstance().getInitInfo().mobile;
            } else {
                return SessionManager.getInstance().getInitInfo().email;
            }
        }
        if (smsType == 0 || smsType == 1) {
            return terminalType == 1 ? accountEdit.getPhoneNumber() : accountEdit.getEmail();
        }
        if (isOldTerminalMode() && terminalType == 1) {
            return SessionManager.getInstance().getInitInfo().mobile;
        }
        // Covers smsType 3 and 5, where the user types the value, and 2 or 4 with email, where
        // onCreate has written the session email into valueEdit.
        return androidx.room.InputTextHelper.trimmed(valueEdit);
    }

    private void handleErrorCode(int errorCode) {
        // Shared by onVerifyError and onSendError. 1141 opens a captcha, or closes an open one and
        // posts a follow-up; 1101 only marks an open captcha as wrong so the user can retry in
        // place. Any other code closes the captcha, and 1006 or 1026 then leads to a toast or a
        // dialog. Other codes get nothing further from this method.
        if (errorCode == 1141) {
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.dismiss();
                // The follow-up is posted to cancelText's message queue 50 ms after the dismiss
                // rather than run inside it.
                cancelText.postDelayed(new androidx.core.widget.e_2(this, 7), 50);
            } else {
                showCaptchaDialog(buildCaptchaUrl());
            }
            return;
        }
        else if (errorCode == 1101) {
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.showError();
            }
            return;
        }
        else {
            if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
                securityCheckDialog.dismiss();
            }
            if (errorCode == 1006 || errorCode == 1026) {
                // In update flows these two codes show only a toast, one string for each code.
                // Registration and retrieval get the dialog below.
                if (isUpdateMode()) {
                    if (errorCode == 1006) {
                        showToastResource(R.string.str_auth_error_1006, false);
                    } else {
                        showToastResource(R.string.str_auth_error_1026, false);
                    }
                    return;
                }
                // Built once and reused. Only the title and body are set again on each call, so
                // they follow the current terminalType.
                if (accountExistsDialog == null) {
                    accountExistsDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
                    accountExistsDialog.setButtonTexts(R.string.str_abroad_go_to_login, R.string.dialog_close);
                    accountExistsDialog.setListener(new SendSmsConfirmListener(this));
                }
                if (terminalType == 1) {
                    accountExistsDialog.setTitle(R.string.str_abroad_phone_already_registered);
                    accountExistsDialog.setBodyText(R.string.str_abroad_phone_registered_and_login);
                } else {
                    accountExistsDialog.setTitle(R.string.str_abroad_email_already_registered);
                    accountExistsDialog.setBodyText(R.string.str_abroad_email_registered_and_login);
                }
                // Showing a window for an activity that is finishing can fail, so the dialog is
                // shown only while the activity is alive.
                if (!isFinishing()) {
                    accountExistsDialog.show();
                }
            }
        }
    }

    private void onSendSuccess() {
        // Reached from both onCaptchaPassed and onSendComplete. It closes any open captcha, then
        // hands the bare account, its display form, all the type values and oldSmsCode to
        // AbroadCheckSmsActivity.
        showToastResource(R.string.abroad_sms_send_succ, false);
        if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
            securityCheckDialog.dismiss();
        }
        // Only an email send in smsType 0 passes initialArea, which may be null. Every other case
        // passes selectedArea, which onCreate guarantees is non-null.
        if (smsType == 0 && terminalType == 0) {
            AbroadCheckSmsActivity.start(this, getAccount(), getDisplayAccount(), smsType, terminalType, newTerminalType, oldSmsCode, initialArea);
        } else {
            AbroadCheckSmsActivity.start(this, getAccount(), getDisplayAccount(), smsType, terminalType, newTerminalType, oldSmsCode, selectedArea);
        }
        // Finishing removes this screen, so Back on the check page does not return here.
        finish();
    }

    final void hideKeyboard() {
        // Uses inputMethodManager from onCreate. With no focused view there is no window token, so
        // the method does nothing.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    private void switchToEmailInput() {
        // Used only for valueEdit in smsType 2 to 5. It hides the area prefix and applies the
        // no-space filter from InputUtils.
        areaCodeText.setVisibility(View.GONE);
        valueEdit.setHint(R.string.abroad_email);
        InputUtils.setNoSpaceFilter(valueEdit);
    }

    private void switchToPhoneInput() {
        // Shows the "+code" prefix, which is just "+" in old-terminal flows because
        // getPhoneAreaCode is empty there. The prefix is made clickable only for smsType 0, 1 and
        // the new-terminal types.
        areaCodeText.setVisibility(View.VISIBLE);
        areaCodeText.setText(StringUtils.newBuilder("+").append(getPhoneAreaCode()).toString());
        if (smsType == 0 || smsType == 1 || isNewTerminalMode()) {
            areaCodeText.setOnClickListener(this);
        }
        valueEdit.setHint(R.string.abroad_phone);
        if (!isOldTerminalMode()) {
            // setFilters replaces the whole filter array rather than adding to it. Outside
            // old-terminal flows, input is capped at 11 characters.
            valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // A numeric keyboard.
        valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 58 dp start padding keeps typed digits clear of the prefix. Old-terminal callers
        // narrow it again afterwards.
        valueEdit.setPadding(DensityUtil.dpToPx(this, 58f), 0, DensityUtil.dpToPx(this, 9f), 0);
    }

    // 地区码切换
    @Override
    public final void onAreaCodeClicked() {
        // Request code 1 is the one onActivityResult checks, and it reads the picker's
        // area_code_item_data extra.
        Intent intent = new Intent(this, AreaCodeSelectActivity.class);
        intent.putExtra("from_type", true);
        startActivityForResult(intent, 1);
    }

    // 手机
    @Override
    public final void onPhoneSelected() {
        // Only registration (0) and retrieval (1) change terminalType and the texts. Every type
        // still recomputes the button state below.
        if (smsType == 0) {
            terminalType = 1;
            smsTitleText.setText(R.string.str_abroad_phone_register);
            accountEdit.switchToPhone(false);
        }
        else if (smsType == 1) {
            terminalType = 1;
            titleHintText.setText(R.string.abroad_forget_phone_hint);
            accountEdit.switchToPhone(false);
        }
        // Runs with the new terminalType, so switching to an empty field disables sending.
        updateSendButtonState();
    }

    // 邮箱
    @Override
    public final void onEmailSelected() {
        // Same as onPhoneSelected, with terminalType set to 0 and the email titles.
        if (smsType == 0) {
            terminalType = 0;
            smsTitleText.setText(R.string.str_abroad_email_register);
            accountEdit.switchToEmail(false);
        }
        else if (smsType == 1) {
            terminalType = 0;
            titleHintText.setText(R.string.abroad_forget_email_hint);
            accountEdit.switchToEmail(false);
        }
        updateSendButtonState();
    }

    private void sendVerifyCode(String captchaCode) {
        // captchaCode is null on the first attempt from the confirm dialog and holds the user's
        // entry when it comes from the captcha dialog. errCode stays null if the type value
        // checked is neither 0 nor 1.
        String errCode = null;
        String account;
        // Flows 2 and 4 validate the current account, chosen by terminalType. Flows 3 and 5
        // validate the new one, chosen by newTerminalType. Both send only the label and
        // getAccountParam, and ignore captchaCode.
        if (smsType == 2 || smsType == 4) {
            if (terminalType == 1) {
                errCode = "UPDATE_VALIDATE_OLD_PHONE";
            } else if (terminalType == 0) {
                errCode = "UPDATE_VALIDATE_OLD_EMAIL";
            }
            account = getAccountParam();
            sendPresenter.loginBySms(errCode, account);
        } else if (smsType == 3|| smsType == 5) {
            if (newTerminalType == 1) {
                errCode = "UPDATE_VALIDATE_NEW_PHONE";
            } else if (newTerminalType == 0) {
                errCode = "UPDATE_VALIDATE_NEW_EMAIL";
            }
            account = getAccountParam();
            sendPresenter.loginBySms(errCode, account);
        } else {
            // 未登录场景：签名未就绪时先获取签名
            if (!AuthManager.getInstance().signatureReady) {
                showProgressDialog(false);
                AuthManager.getInstance().uploadPointData2(new SendSmsSuccessCallback(this, captchaCode));
            } else {
                showProgressDialog(false);
                sendPresenter.loginBySmsUnlogged(buildCaptchaParams(captchaCode));
            }
        }
    }

    /**
     * Build the request params for sending the code when not logged in.
     */
    final Map<String, String> buildCaptchaParams(String captchaCode) {
        // Only smsType 1 gets RETRIEVE_PASSWORD; 0 and any other value get USER_REGISTRATION.
        // imageCode is null on a first attempt. sendVerifyCode builds these params only on its
        // signatureReady branch, because captchaSign is read at call time.
        String bizType;
        if (smsType == 1) {
            bizType = "RETRIEVE_PASSWORD";
        } else {
            bizType = "USER_REGISTRATION";
        }

        Map<String, String> params = new ReqHashMap<>();
        params.put("from", getAccountParam());
        params.put("bizType", bizType);
        params.put("imageCode", captchaCode);
        params.put("captchaSign", AuthManager.getInstance().getSignature());
        return params;
    }

    private void setTitleHintVisible(boolean isVisible) {
        // Showing the hint also sets a 15-unit top margin on valueLayout through
        // DensityUtil.toPixels. Hiding the hint leaves the margin as it is.
        if (isVisible) {
            titleHintText.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) valueLayout.getLayoutParams();
            lp.topMargin = (int) DensityUtil.toPixels(15);
            valueLayout.setLayoutParams(lp);
        } else {
            titleHintText.setVisibility(View.GONE);
        }
    }

    private void showSelectEmailDialog() {
        // OK-only dialog that simply closes. The send tap that opened it has already returned, so
        // the user can fix the address and tap again.
        if (selectEmailDialog == null) {
            selectEmailDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            selectEmailDialog.setBodyText(R.string.abroad_select_email);
            selectEmailDialog.setOkText(R.string.str_ok);
            selectEmailDialog.setOkOnly(true);
            selectEmailDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onConfirmClick() {
                    selectEmailDialog.dismiss();
                }

                @Override
                public final void onCancelClick() {
                }
            });
        }
        if (!isFinishing()) {
            selectEmailDialog.show();
        }
    }

    private void showConfirmSendDialog() {
        // Confirm calls sendCodeAfterCaptcha, which is sendVerifyCode with no captcha code; cancel
        // leaves the screen unchanged. The body text is rebuilt on every show, so it reflects the
        // latest input and terminal choice.
        if (confirmSendDialog == null) {
            confirmSendDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            confirmSendDialog.setButtonTexts(R.string.str_ok, R.string.str_cancel);
            confirmSendDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onConfirmClick() {
                    confirmSendDialog.dismiss();
                    sendCodeAfterCaptcha(AbroadSendSmsActivity.this);
                }

                @Override
                public final void onCancelClick() {
                }
            });
        }
        if (!isFinishing()) {
            String target;
            // New-terminal flows join the plus sign, code and number, as in "+8613800000000".
            // Old-terminal flows show "+" and the display value, because the code is empty there.
            // Other flows insert a space, as in "+86 13800000000". Email targets are shown without
            // a prefix.
            if (isNewTerminalMode()) {
                target = newTerminalType == 1
                        ? StringUtils.newBuilder("+").append(getPhoneAreaCode()).append(getAccount()).toString()
                        : getAccount();
            } else if (isOldTerminalMode()) {
                target = terminalType == 1
                        ? StringUtils.newBuilder("+").append(getPhoneAreaCode()).append(getDisplayAccount()).toString()
                        : getDisplayAccount();
            } else {
                target = terminalType == 1
                        ? StringUtils.newBuilder("+").append(getPhoneAreaCode()).append(" ").append(getAccount()).toString()
                        : getAccount();
            }
            // BidiFormatter wraps the target before it is placed into the localized
            // message.
            confirmSendDialog.setBodyText(
                    getString(R.string.abroad_send_sms_to, BidiFormatter.getInstance().unicodeWrap(target)));
            confirmSendDialog.show();
        }
    }

    private void showCaptchaDialog(String imgUrl) {
        // The keyboard is hidden first so it does not cover the captcha. The dialog is created
        // once and added as a lifecycle observer, and its image URL is reset on every call.
        KeyboardUtils.hideSoftInput(this);
        if (securityCheckDialog == null) {
            securityCheckDialog = new SydeTroSecurityCheckDialog();
            getLifecycle().addObserver(securityCheckDialog);
            securityCheckDialog.setListener(new SydeTroSecurityCheckDialog.SecurityCheckListener() {
                @Override
                public final void onFailed(String captchaCode) {
                    // The user's entry is sent again through sendVerifyCode, so a wrong code
                    // returns through handleErrorCode (1101 shows the error in place).
                    sendVerifyCode(captchaCode);
                }

                @Override
                public final Map<String, String> getRequestParams() {
                    return null;
                }
            });
        }
        securityCheckDialog.setVerifyData(imgUrl, "");
        if (!isFinishing()) {
            securityCheckDialog.showSecurityCheck(getSupportFragmentManager());
        }
    }
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with RESULT_OK is handled, and a picker that returns no data exits early.
        // The new code is written into selectedArea, which is never null after onCreate, and both
        // prefix displays are updated. initialArea is not written here.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            AreaBean bean = data.getParcelableExtra("area_code_item_data");
            if (bean != null) {
                selectedArea.telephoneCode = bean.telephoneCode;
                areaCodeText.setText(StringUtils.newBuilder("+").append(selectedArea.telephoneCode).toString());
                accountEdit.setAreaCode(StringUtils.newBuilder("+").append(selectedArea.telephoneCode).toString());
            }
        }
    }

    @Override
    public final void onPhoneTextChanged() {
        // Checks only that the number is non-empty. updateSendButtonState also requires an area
        // code.
        sendButton.setEnabled(!TextUtils.isEmpty(accountEdit.getPhoneNumber()));
    }

    @Override
    public final void onEmailTextChanged() {
        sendButton.setEnabled(!TextUtils.isEmpty(accountEdit.getEmail()));
    }

    @Override
    public void onClick(View view) {
        // A send tap runs these checks in order: hide the keyboard, the protocol box (smsType 0
        // only), the email format, then a terminal picker for smsType 4 when the session holds
        // both email and mobile, and otherwise the confirm dialog. Each failed check returns
        // before any request.
        if (view == cancelText) {
            onBackPressed();
        }
        else if (view == sendButton) {
            hideKeyboard();
            // 注册协议校验
            if ((smsType == 0) && !protocolCheckBox.isChecked()) {
                // The shake animator is built once for protocolLayout and restarted on every
                // blocked tap.
                if (shakeAnimator == null) {
                    shakeAnimator = CommonUtils.shakeView(protocolLayout, 10);
                }
                shakeAnimator.start();
                return;
            }
            // 检查目标邮箱格式
            if (isNewTerminalMode()) {
                // 换绑新终端时使用
                if (newTerminalType == 0 && !InputUtils.isEmail(getAccount())) {
                    showSelectEmailDialog();
                    return;
                }
            } else {
                // Flows 2 and 4 take the email from the session, so here the format is checked
                // only for 0, 1 and any value outside the update set.
                if (terminalType == 0 && smsType != 2 && smsType != 4 && !InputUtils.isEmail(getAccount())) {
                    showSelectEmailDialog();
                    return;
                }
            }
            // 修改绑定，邮箱和电话均存在时，给用户一个选择
            if (smsType == 4
                    && !TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().email)
                    && !TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().mobile)) {
                if (terminalSelectDialog == null) {
                    // The list order, email first and phone second, matches onTerminalSelected,
                    // where position 0 means email and 1 means phone.
                    final ArrayList<String> terminalTypes = new ArrayList<String>(2);
                    terminalTypes.add(getString(R.string.abroad_email));
                    terminalTypes.add(getString(R.string.abroad_phone));
                    terminalSelectDialog = new SelectDialog(this, terminalTypes, getString(R.string.str_abroad_select_terminal_send_sms));
                    terminalSelectDialog.setItemSelectListener(new PictureChangeHandler(this, 11));
                }
                if (!isFinishing()) {
                    terminalSelectDialog.show();
                }
                return;
            }
            showConfirmSendDialog();
        }
        else if (view == areaCodeText) {
            // Same picker launch as onAreaCodeClicked, for taps on the prefix that
            // switchToPhoneInput made clickable.
            Intent intent = new Intent(this, AreaCodeSelectActivity.class);
            intent.putExtra("from_type", true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // All the extras are read before any view work, because the layout branches and the
        // account getters depend on them. Missing ints default to 0 and a missing code to null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_send_sms);
        sendPresenter = new SmsLoginPresenter(this,this);
        smsType = getIntent().getIntExtra("extra_sms_type", 0);
        terminalType = getIntent().getIntExtra("extra_terminal_type", 0);
        newTerminalType = getIntent().getIntExtra("extra_new_terminal_type", 0);
        oldSmsCode = getIntent().getStringExtra("extra_old_sms_code");
        // 用于展示区号
        selectedArea = getIntent().getParcelableExtra("extra_area_data");
        // With no area extra, the stored pref_login_area_code is parsed. It falls back to 86 when
        // the value is unset or is not a number.
        if (selectedArea == null) {
            selectedArea = new AreaBean();
            try {
                selectedArea.telephoneCode = Integer.parseInt(SpUtil.getString("pref_login_area_code", "86"));
            }
            catch (NumberFormatException e) {
                selectedArea.telephoneCode = 86;
            }
        }
        // 原始传入的地区信息
        initialArea = getIntent().getParcelableExtra("extra_area_data");
        // A token is fetched only for the unlogged flows 0 and 1.
        if (smsType == 0
                || smsType == 1) {
            AuthManager.getInstance().fetchToken(true);
        }
        cancelText = findViewById(R.id.tv_cancel);
        valueLayout = findViewById(R.id.layout_value);
        valueEdit = findViewById(R.id.edt_value);
        descValueEdit = findViewById(R.id.edt_des_value);
        accountEdit = findViewById(R.id.edt_account);
        sendButton = findViewById(R.id.btn_send_sms);
        protocolCheckBox = findViewById(R.id.chebox_protocol);
        registerHintText = findViewById(R.id.tv_register_hint);
        protocolLayout = findViewById(R.id.lay_register_protocol);
        titleText = findViewById(R.id.tv_title);
        smsTitleText = findViewById(R.id.tv_sms_send_title);
        titleHintText = findViewById(R.id.tv_title_hint);
        skipText = findViewById(R.id.tv_skip);
        areaCodeText = findViewById(R.id.tv_area_code);
        // Update flows replace the cancel text with a back icon. onBackPressed also lets these
        // flows leave without the exit dialog.
        if (isUpdateMode()) {
            cancelText.setText("");
            cancelText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_back_black_start, 0, 0, 0);
        }
        if (selectedArea != null && !TextUtils.isEmpty(selectedArea.name)) {
            titleText.setText(selectedArea.name);
        }
        // Flows 0 and 1 use the switchable accountEdit with its own "+code" prefix. All other
        // flows use valueEdit with areaCodeText.
        if(smsType == 0 || smsType == 1){
            valueEdit.setVisibility(View.GONE);
            areaCodeText.setVisibility(View.GONE);
            accountEdit.setVisibility(View.VISIBLE);
            accountEdit.setAreaCode(StringUtils.newBuilder("+").append(getPhoneAreaCode()).toString());
        } else {
            valueEdit.setVisibility(View.VISIBLE);
            areaCodeText.setVisibility(View.VISIBLE);
            accountEdit.setVisibility(View.GONE);
        }
        // 找回密码
        if (smsType == 1) {
            smsTitleText.setText(R.string.abroad_not_login);
            // Any terminalType other than 1 is normalised to 0 here, so the getters see only 0 or
            // 1.
            if (terminalType == 1) {
                terminalType = 1;
                titleHintText.setText(R.string.abroad_forget_phone_hint);
                accountEdit.switchToPhone(false);
            }
            else {
                terminalType = 0;
                titleHintText.setText(R.string.abroad_forget_email_hint);
                accountEdit.switchToEmail(false);
            }
            setTitleHintVisible(true);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.GONE);
        }
        // 关联电话或邮箱
        else if (smsType == 2) {
            // The input row is hidden and the button is enabled at once, because the account comes
            // from the session rather than from typing.
            valueLayout.setVisibility(View.GONE);
            sendButton.setText(R.string.str_abroad_continue);
            sendButton.setEnabled(true);
            // With newTerminalType 1 the session email is shown; otherwise the session mobile is
            // shown with "+" written into the text.
            if (newTerminalType == 1) {
                smsTitleText.setText(R.string.str_abroad_associate_phone);
                titleHintText.setText(R.string.str_abroad_associate_phone_hint);
                switchToEmailInput();
                String email = SessionManager.getInstance().getInitInfo().email;
                valueEdit.setText(email);
                descValueEdit.setText(SessionManager.getInstance().getInitInfo().desEmail);
            }
            else {
                smsTitleText.setText(R.string.str_abroad_associate_email);
                titleHintText.setText(R.string.str_abroad_associate_email_hint);
                switchToPhoneInput();
                // The prefix view is cleared and the padding narrowed to 15 dp, because the "+" is
                // part of the text itself.
                areaCodeText.setText("");
                valueEdit.setPadding(DensityUtil.dpToPx(this, 15f), 0, DensityUtil.dpToPx(this, 9f), 0);
                String phone = SessionManager.getInstance().getInitInfo().mobile;
                valueEdit.setText(StringUtils.newBuilder("+").append(phone).toString());
                descValueEdit.setPadding(DensityUtil.dpToPx(this, 15f), 0, DensityUtil.dpToPx(this, 9f), 0);
                descValueEdit.setText(StringUtils.newBuilder("+").append(SessionManager.getInstance().getInitInfo().desMobile).toString());
            }
            setTitleHintVisible(true);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.GONE);
        }
        // 绑定验证码（新终端）
        else if (smsType == 3) {
            if (newTerminalType == 1) {
                // 绑定电话
                smsTitleText.setText(R.string.str_abroad_bind_phone_please);
                switchToPhoneInput();
            }
            else {
                // 绑定邮箱
                smsTitleText.setText(R.string.str_abroad_bind_email_please);
                switchToEmailInput();
            }
            setTitleHintVisible(false);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.GONE);
        }
        // 修改绑定（旧终端）
        else if (smsType == 4) {
            // Both fields are made non-focusable, so the session account on display cannot be
            // edited.
            valueEdit.setFocusable(false);
            valueEdit.setFocusableInTouchMode(false);
            descValueEdit.setVisibility(View.VISIBLE);
            descValueEdit.setFocusable(false);
            descValueEdit.setFocusableInTouchMode(false);
            sendButton.setEnabled(true);
            if (terminalType == 1) {
                smsTitleText.setText(R.string.str_abroad_current_phone);
                sendButton.setText(R.string.str_abroad_change_phone);
                switchToPhoneInput();
                areaCodeText.setText("");
                valueEdit.setPadding(DensityUtil.dpToPx(this, 15f), 0, DensityUtil.dpToPx(this, 9f), 0);
                valueEdit.setText(StringUtils.newBuilder("+").append(SessionManager.getInstance().getInitInfo().mobile).toString());
                descValueEdit.setPadding(DensityUtil.dpToPx(this, 15f), 0, DensityUtil.dpToPx(this, 9f), 0);
                descValueEdit.setText(StringUtils.newBuilder("+").append(SessionManager.getInstance().getInitInfo().desMobile).toString());
            }
            else {
                smsTitleText.setText(R.string.str_abroad_current_email);
                sendButton.setText(R.string.str_abroad_change_email);
                switchToEmailInput();
                String email = SessionManager.getInstance().getInitInfo().email;
                valueEdit.setText(email);
                descValueEdit.setText(SessionManager.getInstance().getInitInfo().desEmail);
            }
            setTitleHintVisible(false);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.GONE);
        }
        // 验证码（新终端）
        else if(smsType ==5){
            if (newTerminalType == 1) {
                // 输入手机号
                smsTitleText.setText(R.string.str_abroad_input_phone_please);
                switchToPhoneInput();
            }
            else {
                // 输入邮箱
                smsTitleText.setText(R.string.str_abroad_input_email_please);
                switchToEmailInput();
            }
            setTitleHintVisible(false);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.GONE);
        }

        // 注册
        else {
            // As in retrieval, any terminalType other than 1 becomes 0.
            if (terminalType == 1) {
                terminalType = 1;
                smsTitleText.setText(R.string.str_abroad_phone_register);
                accountEdit.switchToPhone(false);
            }
            else {
                terminalType = 0;
                smsTitleText.setText(R.string.str_abroad_email_register);
                accountEdit.switchToEmail(false);
            }
            setTitleHintVisible(false);
            skipText.setVisibility(View.GONE);
            protocolLayout.setVisibility(View.VISIBLE);
        }
        cancelText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        skipText.setOnClickListener(this);
        accountEdit.setOnAreaCodeClickListener(this);
        accountEdit.setOnAfterTextChangedListener(this);
        accountEdit.setOnEditTextChangedListener(this);

        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Label and link pairs: the loop below reads the label at 2*i and its link at 2*i+1.
        String[] protocol = new String[]{
                getString(R.string.abroad_service_protocel),
                "https://legal.vendor.example/partner/legal/terms-of-service",
                getString(R.string.abroad_service_privacy),
                "https://legal.vendor.example/partner/legal/privacy-policy"};
        registerHintText.setText(R.string.abroad_login_hint);
        registerHintText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(getString(R.string.abroad_login_hint));
        for(int i = 0; i < 2;i++){
            // Each label is found in the localized hint. A label at index 10 with length 5 gets a
            // span from 10 to 15, and a label that is not found (-1) gets no span.
            int index1 = getString(R.string.abroad_login_hint).indexOf(protocol[2 * i]);
            if (index1 != -1) {
                spannableString.setSpan(new LinkSpan(this, protocol[2 * i + 1]), index1, index1 + protocol[2 * i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The spanned text replaces the plain text set above, and LinkMovementMethod makes the
        // spans clickable.
        registerHintText.setText(spannableString);

        valueEdit.addTextChangedListener(new SendSmsTextWatcher(this));
    }

    @Override
    protected final void onDestroy() {
        // Dismisses every dialog still showing, so none outlives the activity window.
        super.onDestroy();
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (confirmSendDialog != null && confirmSendDialog.isShowing()) {
            confirmSendDialog.dismiss();
        }
        if (selectEmailDialog != null && selectEmailDialog.isShowing()) {
            selectEmailDialog.dismiss();
        }
        if (terminalSelectDialog != null && terminalSelectDialog.isShowing()) {
            terminalSelectDialog.dismiss();
        }
        if (accountExistsDialog != null && accountExistsDialog.isShowing()) {
            accountExistsDialog.dismiss();
        }
        if (securityCheckDialog != null && securityCheckDialog.getDialog() != null && securityCheckDialog.getDialog().isShowing()) {
            securityCheckDialog.dismiss();
        }
    }

    private boolean isUpdateMode() {
        // Covers values 2 to 5. isOldTerminalMode (2, 4) and isNewTerminalMode (3, 5) split this
        // set exactly.
        return smsType == 2
                || smsType == 4
                || smsType == 3
                || smsType == 5;
    }

    private boolean isNewTerminalMode() {
        return smsType == 3
                || smsType == 5;
    }

    private boolean isOldTerminalMode() {
        return smsType == 2
                || smsType == 4;
    }

    public static void retryCaptcha(AbroadSendSmsActivity activity) {
        // Static entry point that reopens the captcha with a fresh URL built from the current
        // account.
        activity.showCaptchaDialog(activity.buildCaptchaUrl());
    }

    static void sendCodeAfterCaptcha(AbroadSendSmsActivity activity) {
        // Starts a send with no captcha code. The confirm dialog calls this.
        activity.sendVerifyCode(null);
    }

    @Override
    public final void onCaptchaPassed() {
        onSendSuccess();
    }

    @Override
    public final void onVerifyError(int errorCode, String responseCode) {
        // responseCode is not used; only the numeric code drives the handling.
        handleErrorCode(errorCode);
    }

    @Override
    public final void onSendError(int errorCode, String responseCode) {
        handleErrorCode(errorCode);
    }

    @Override
    public final void onSendComplete() {
        onSendSuccess();
    }

    @Override
    public final void onBackPressed() {
        // Update flows close directly. Flows 0 and 1 ask through exitDialog first, which is built
        // once and shown only while the activity is alive.
        if (isUpdateMode()) {
            super.onBackPressed();
        }
        else if (!isFinishing()) {
            if (exitDialog == null) {
                exitDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
                exitDialog.setButtonTexts(R.string.str_exit, R.string.str_cancel);
                exitDialog.setBodyText(R.string.str_exit_alert);
                exitDialog.setListener(new SendSmsExitListener(this));
            }
            if (!isFinishing()) {
                exitDialog.show();
            }
        }
    }

    public static void start(Activity activity, int smsType, int terminalType, int newTerminalType) {
        // Carries no area extra, so onCreate falls back to the stored area code and initialArea
        // stays null.
        Intent intent = new Intent(activity, AbroadSendSmsActivity.class);
        intent.putExtra("extra_sms_type", smsType);
        intent.putExtra("extra_terminal_type", terminalType);
        intent.putExtra("extra_new_terminal_type", newTerminalType);
        activity.startActivity(intent);
    }

    /**
     * 携带旧短信验证码启动。
     */
    public static void startWithOldSmsCode(Activity activity, int smsType, int terminalType, int newTerminalType, String oldSmsCode) {
        // Same as start, plus the old code that is passed on to AbroadCheckSmsActivity.
        Intent intent = new Intent(activity, AbroadSendSmsActivity.class);
        intent.putExtra("extra_sms_type", smsType);
        intent.putExtra("extra_terminal_type", terminalType);
        intent.putExtra("extra_new_terminal_type", newTerminalType);
        intent.putExtra("extra_old_sms_code", oldSmsCode);
        activity.startActivity(intent);
    }

    public static void startWithArea(Activity activity, int smsType, AreaBean area) {
        // terminalType and newTerminalType are not sent, so both default to 0 in onCreate and the
        // screen starts on email input.
        Intent intent = new Intent(activity, AbroadSendSmsActivity.class);
        intent.putExtra("extra_sms_type", smsType);
        intent.putExtra("extra_area_data", area);
        activity.startActivity(intent);
    }

    public static void onTerminalSelected(AbroadSendSmsActivity activity, int position) {
        // Positions follow the list built in onClick. Any other position leaves terminalType
        // unchanged but still marks the choice as made and opens the confirm dialog.
        if (position == 0) {
            activity.terminalType = 0;
        } else if (position == 1) {
            activity.terminalType = 1;
        }
        activity.terminalChosen = true;
        activity.showConfirmSendDialog();
    }

    private void updateSendButtonState() {
        // Reads accountEdit whatever the smsType. The phone branch also needs an area code, which
        // is never empty outside old-terminal flows because selectedArea is always set.
        if (terminalType == 1) {
            // Phone: require both area code and phone number
            if (TextUtils.isEmpty(getPhoneAreaCode()) || TextUtils.isEmpty(accountEdit.getPhoneNumber())) {
                sendButton.setEnabled(false);
            } else {
                sendButton.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(accountEdit.getEmail())) {
                sendButton.setEnabled(false);
            } else {
                sendButton.setEnabled(true);
            }
        }
    }
}
