/*
 * Number watcher for PhoneLoginFragment: each edit only recomputes whether the login button is
 * enabled, and the text itself is never rewritten.
 */
package app.login;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class PhoneUsernameWatcher extends SimpleTextWatcher {

    final PhoneLoginFragment owner;
    PhoneUsernameWatcher(PhoneLoginFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneLoginFragment.refreshLoginButton(owner);
    }
}
