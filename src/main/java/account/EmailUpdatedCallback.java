/*
 * Handles the second request of the email change started by EmailPhoneUpdater and always ends its
 * progress dialog. If the activity is finishing, nothing further runs. On success it calls
 * onEmailUpdated on the owner's navigator, cast to AbroadCheckSmsActivity. On failure it only
 * checks the navigator is non-null.
 */
package account;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;

import java.util.Objects;

final class EmailUpdatedCallback extends OblatixCallBack<JSONObject> {
    final EmailPhoneUpdater owner;

    EmailUpdatedCallback(EmailPhoneUpdater emailPhoneUpdater) {
        this.owner = emailPhoneUpdater;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack
    public final void onFail(String code, String message, JSONObject data) {
        JSONObject result = data;
        // Dismissed before the finishing check, so a closing activity never keeps the dialog.
        this.owner.view.dismissProgressDialog();
        if (this.owner.view.isFinishing()) {
            return;
        }
        Objects.requireNonNull(this.owner.navigator);
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack
    public final void onSuccess(JSONObject data) {
        JSONObject result = data;
        // This is the last step of the chain, so the dialog is closed for good here.
        this.owner.view.dismissProgressDialog();
        if (this.owner.view.isFinishing()) {
            return;
        }
        ((AbroadCheckSmsActivity) this.owner.navigator).onEmailUpdated();
    }
}
