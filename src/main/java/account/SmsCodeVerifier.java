/*
 * Checks an SMS code in one of two modes, one not logged in and one logged in, each a single
 * request. Both show a progress dialog first. Each handler closes the dialog before it checks
 * whether the activity is finishing. Success calls onCodeVerified or onCodeConfirmed on the
 * navigator cast to AbroadCheckSmsActivity. Failure in both modes only checks that the navigator
 * is non-null.
 */
package account;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AuthCallback;
import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;
import app.base.BaseActivity;
import com.zenvarix.network.ApiClient;
import contract.SmsCodeView;

import java.util.Objects;

public final class SmsCodeVerifier {

    /**
     * Private, unlike the other presenters' fields, because only this class's own anonymous
     * callbacks use it. It must be an AbroadCheckSmsActivity at runtime for the success casts.
     */
    private SmsCodeView navigator;

    /**
     * Supplies the progress dialog and the isFinishing check.
     */
    private BaseActivity view;

    public SmsCodeVerifier(BaseActivity view, SmsCodeView navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * Not-logged-in variant; argument order is smsCode, bizType, account, the same as
     * verifyLoginSmsCode.
     */
    public final void verifyUnloginSmsCode(String smsCode, String bizType, String account) {
        this.view.showProgressDialog(false);
        ApiClient.getAuthService().checkSmsCodeUnLogin(smsCode, bizType, account).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                // The dialog is closed first so it disappears even when the result is ignored
                // because the activity is finishing.
                SmsCodeVerifier.this.view.dismissProgressDialog();
                if (SmsCodeVerifier.this.view.isFinishing()) {
                    return;
                }
                ((AbroadCheckSmsActivity) SmsCodeVerifier.this.navigator).onCodeVerified();
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                SmsCodeVerifier.this.view.dismissProgressDialog();
                if (SmsCodeVerifier.this.view.isFinishing()) {
                    return;
                }
                // Throws NullPointerException if no navigator was supplied.
                Objects.requireNonNull(SmsCodeVerifier.this.navigator);
            }
        });
    }

    /**
     * Logged-in variant; it differs only in the service call and in reporting success through
     * onCodeConfirmed.
     */
    public final void verifyLoginSmsCode(String smsCode, String bizType, String account) {
        this.view.showProgressDialog(false);
        ApiClient.getAuthService().checkSmsCodeLogin(smsCode, bizType, account).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                SmsCodeVerifier.this.view.dismissProgressDialog();
                if (SmsCodeVerifier.this.view.isFinishing()) {
                    return;
                }
                ((AbroadCheckSmsActivity) SmsCodeVerifier.this.navigator).onCodeConfirmed();
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                // Dismissal comes before the finishing check for the same reason as in the other
                // handlers.
                SmsCodeVerifier.this.view.dismissProgressDialog();
                if (SmsCodeVerifier.this.view.isFinishing()) {
                    return;
                }
                // Throws NullPointerException if no navigator was supplied.
                Objects.requireNonNull(SmsCodeVerifier.this.navigator);
            }
        });
    }
}
