/*
 * Runs two SMS login requests and reports their outcome through the SmsLoginView interface without
 * casting it. loginBySms shows a progress dialog, sends the biz type and account, and reports
 * onSendComplete or onSendError. loginBySmsUnlogged turns a parameter map into multipart parts and
 * reports onCaptchaPassed or onVerifyError. Every handler dismisses the dialog before checking
 * whether the activity is finishing, and skips the navigator if it is.
 */
package account;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AuthCallback;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import app.base.BaseActivity;
import com.zenvarix.network.ApiClient;
import contract.SmsLoginView;

import java.util.Map;

public final class SmsLoginPresenter {

    private BaseActivity view;

    private SmsLoginView navigator;

    public SmsLoginPresenter(BaseActivity view, SmsLoginView navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * The dialog shown here is closed by whichever handler runs.
     */
    public final void loginBySms(String bizType, String account) {
        this.view.showProgressDialog(false);
        ApiClient.getAuthService().smsCodeLogin(bizType, account).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                SmsLoginPresenter.this.view.dismissProgressDialog();
                if (SmsLoginPresenter.this.view.isFinishing()) {
                    return;
                }
                // Reached only when the activity is still alive; the response body is not used.
                SmsLoginPresenter.this.navigator.onSendComplete();
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                SmsLoginPresenter.this.view.dismissProgressDialog();
                if (SmsLoginPresenter.this.view.isFinishing()) {
                    return;
                }
                // Passes the numeric code and message through unchanged so the view can choose
                // what to show.
                SmsLoginPresenter.this.navigator.onSendError(code, message);
            }
        });
    }

    /**
     * Shows no dialog itself, yet both handlers dismiss one. A dialog the caller opened beforehand
     * is therefore closed when this request answers.
     */
    public final void loginBySmsUnlogged(Map<String, String> params) {
        // The map is converted by MultPartUtil.getPartsForAuth(params, null) into the multipart
        // body the service expects.
        ApiClient.getAuthService().smsCodeUnLogin(MultPartUtil.getPartsForAuth(params, null)).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                SmsLoginPresenter.this.view.dismissProgressDialog();
                if (SmsLoginPresenter.this.view.isFinishing()) {
                    return;
                }
                SmsLoginPresenter.this.navigator.onCaptchaPassed();
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                // Closed before the finishing check so no dialog outlives the request.
                SmsLoginPresenter.this.view.dismissProgressDialog();
                if (SmsLoginPresenter.this.view.isFinishing()) {
                    return;
                }
                // Same code and message passing as onSendError, but for the verify step.
                SmsLoginPresenter.this.navigator.onVerifyError(code, message);
            }
        });
    }
}
