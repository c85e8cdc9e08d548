/*
 * Changes a user's email or phone in two chained requests. The first goes to the auth service with
 * the account, SMS code and biz type. Only if it succeeds does the second send the new value to
 * the user service, whose result goes to EmailUpdatedCallback or PhoneUpdatedCallback. Those
 * callbacks read this object's package-private view and navigator fields. One progress dialog
 * spans both requests: it is shown before the first request and dismissed either when the first
 * step fails or stops, or when the second step answers.
 */
package account;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AuthCallback;
import app.base.BaseActivity;
import com.zenvarix.network.ApiClient;
import contract.ContactUpdateView;

import java.util.Objects;

public final class EmailPhoneUpdater {

    /**
     * Package-private so the callbacks can reach it. On success they cast it to
     * AbroadCheckSmsActivity, so any other implementation fails with a ClassCastException at that
     * point.
     */
    ContactUpdateView navigator;

    /**
     * Activity that owns the progress dialog; isFinishing() on it decides whether any handler may
     * still touch the UI.
     */
    BaseActivity view;

    public EmailPhoneUpdater(BaseActivity view, ContactUpdateView navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * Chain for email: modifyUserEmail first, then updateUserEmail with only the new email,
     * handled by EmailUpdatedCallback.
     */
    public final void updateEmail(String account, String smsCode, String bizType, final String email) {
        this.view.showProgressDialog(false);
        ApiClient.getAuthService().modifyUserEmail(account, smsCode, bizType, email).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                // The dialog is left open on the normal success path because EmailUpdatedCallback
                // dismisses it. When the chain stops here, this is the last chance to close it.
                if (EmailPhoneUpdater.this.view.isFinishing()) {
                    EmailPhoneUpdater.this.view.dismissProgressDialog();
                    return;
                }
                EmailPhoneUpdater emailPhoneUpdater = EmailPhoneUpdater.this;
                String newEmail = email;
                emailPhoneUpdater.getClass();
                // The second request carries only the new email; the account and SMS code were
                // used up by the first step.
                ApiClient.getUserService().updateUserEmail(newEmail).enqueue(new EmailUpdatedCallback(emailPhoneUpdater));
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                // The chain ends on failure, so the dialog is dismissed before the finishing
                // check, even for a closing activity.
                EmailPhoneUpdater.this.view.dismissProgressDialog();
                if (EmailPhoneUpdater.this.view.isFinishing()) {
                    return;
                }
                ContactUpdateView updateView = EmailPhoneUpdater.this.navigator;
                String.valueOf(code);
                // Throws NullPointerException if no navigator was given; otherwise the failure has
                // no further effect here.
                Objects.requireNonNull(updateView);
            }
        });
    }

    /**
     * Same chain as updateEmail, with modifyUserPhone, then updateUserPhone and
     * PhoneUpdatedCallback.
     */
    public final void updatePhone(String account, String smsCode, String bizType, final String phone) {
        this.view.showProgressDialog(false);
        ApiClient.getAuthService().modifyUserPhone(account, smsCode, bizType, phone).enqueue(new AuthCallback() {
            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onSuccess(JSONObject result) {
                // As in updateEmail, the dialog is only closed here when the chain stops;
                // otherwise PhoneUpdatedCallback closes it.
                if (EmailPhoneUpdater.this.view.isFinishing()) {
                    EmailPhoneUpdater.this.view.dismissProgressDialog();
                    return;
                }
                EmailPhoneUpdater emailPhoneUpdater = EmailPhoneUpdater.this;
                String newPhone = phone;
                emailPhoneUpdater.getClass();
                ApiClient.getUserService().updateUserPhone(newPhone).enqueue(new PhoneUpdatedCallback(emailPhoneUpdater));
            }

            @Override // com.zalterel.brivirel.networklib.AuthCallback
            public final void onFail(int code, String message, JSONObject result) {
                // Failure ends the chain, so the dialog goes first, before the finishing check.
                EmailPhoneUpdater.this.view.dismissProgressDialog();
                if (EmailPhoneUpdater.this.view.isFinishing()) {
                    return;
                }
                ContactUpdateView updateView = EmailPhoneUpdater.this.navigator;
                String.valueOf(code);
                Objects.requireNonNull(updateView);
            }
        });
    }
}
