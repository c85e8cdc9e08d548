/*
 * Watches EmailLoginFragment's password. Each edit refreshes the login button, and when
 * InputUtils.removeChinese alters the text, the cleaned text is written back.
 */
package app.login;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class EmailTextWatcher extends SimpleTextWatcher {
    final EmailLoginFragment owner;

    EmailTextWatcher(EmailLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.updateLoginButton();
        String cleaned = InputUtils.removeChinese(editable.toString());
        // The rewrite re-enters this method, but the cleaned text then matches, which ends the
        // loop; the cursor is moved to the end.
        if (!editable.toString().equals(cleaned)) {
            this.owner.passwordInput.setText(cleaned);
            this.owner.passwordInput.setSelection(cleaned.length());
        }

    }
}
