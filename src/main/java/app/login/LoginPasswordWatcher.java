/*
 * Same password cleanup as EmailTextWatcher, but for a GroupSearchActivity owner.
 * refreshLoginButton runs first, then any text that InputUtils.removeChinese changes is written
 * back with the cursor at its end.
 */
package app.login;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class LoginPasswordWatcher extends SimpleTextWatcher {

    final GroupSearchActivity owner;

    LoginPasswordWatcher(GroupSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        GroupSearchActivity.refreshLoginButton(owner);
        String cleaned = InputUtils.removeChinese(editable.toString());
        // Equal text skips the rewrite, so the nested callback from setText stops here.
        if (!editable.toString().equals(cleaned)) {
            this.owner.passwordInput.setText(cleaned);
            this.owner.passwordInput.setSelection(cleaned.length());
        }

    }
}
