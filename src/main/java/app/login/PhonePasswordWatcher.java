/*
 * Password watcher for PhoneLoginFragment. Each edit refreshes the login button, then any text
 * that InputUtils.removeChinese alters is written back with the cursor at its end.
 */
package app.login;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class PhonePasswordWatcher extends SimpleTextWatcher {

    final PhoneLoginFragment owner;
    PhonePasswordWatcher(PhoneLoginFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneLoginFragment.refreshLoginButton(owner);
        String cleaned = InputUtils.removeChinese(editable.toString());
        // Equal text skips the rewrite, so the callback triggered by setText ends here.
        if (!editable.toString().equals(cleaned)) {
            this.owner.passwordInput.setText(cleaned);
            this.owner.passwordInput.setSelection(cleaned.length());
        }

    }
}
