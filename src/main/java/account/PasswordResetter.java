/*
 * Shows a progress dialog and sends one reset request, fixing the biz type. PasswordResetCallback
 * then closes the dialog and reports back through the navigator.
 */
package account;

import app.base.BaseActivity;
import com.zenvarix.network.ApiClient;
import contract.SetPasswordView;

public final class PasswordResetter {

    SetPasswordView navigator;

    BaseActivity view;

    public PasswordResetter(BaseActivity view, SetPasswordView navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    public final void resetPassword(String account, String password, String smsCode, int type) {
        this.view.showProgressDialog(false);
        // The biz type is always "RETRIEVE_PASSWORD" whatever the caller wants; type is passed
        // through unchanged.
        ApiClient.getAuthService().resetPassword(account, password, "RETRIEVE_PASSWORD", smsCode, type).enqueue(new PasswordResetCallback(this));
    }
}
