/*
 * Runnable that disables the PasswordInputView's submit button while submitPending is true, and
 * enables it otherwise.
 */
package com.zenvarix.chat.oblatix.ui;

final class ToggleEnabledTask implements Runnable {
    final PasswordInputView host;
    ToggleEnabledTask(PasswordInputView passwordInputView) {
        host = passwordInputView;
    }

    @Override
    public final void run() {
        if (host.submitPending) {
            host.submitButton.setEnabled(false);
        } else {
            host.submitButton.setEnabled(true);
        }
    }
}
