/*
 * Handles the password reset reply and closes the dialog that PasswordResetter opened. Unless the
 * activity is finishing, success calls onPasswordSet on the navigator cast to
 * AbroadSetPasswordActivity. Failure only checks that the navigator is non-null.
 */
package account;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AuthCallback;
import com.brarofen.abroad.ui.register.AbroadSetPasswordActivity;

import java.util.Objects;

final class PasswordResetCallback extends AuthCallback {
    final PasswordResetter owner;

    PasswordResetCallback(PasswordResetter passwordResetter) {
        this.owner = passwordResetter;
    }

    @Override // com.zalterel.brivirel.networklib.AuthCallback
    public final void onSuccess(JSONObject result) {
        // Dismissed before the finishing check so the dialog cannot outlive the request.
        this.owner.view.dismissProgressDialog();
        if (this.owner.view.isFinishing()) {
            return;
        }
        ((AbroadSetPasswordActivity) this.owner.navigator).onPasswordSet();
    }

    @Override // com.zalterel.brivirel.networklib.AuthCallback
    public final void onFail(int code, String message, JSONObject result) {
        this.owner.view.dismissProgressDialog();
        if (this.owner.view.isFinishing()) {
            return;
        }
        // Throws NullPointerException if there is no navigator.
        Objects.requireNonNull(this.owner.navigator);
    }
}
