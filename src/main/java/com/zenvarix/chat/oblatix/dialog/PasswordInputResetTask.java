/*
 * Runnable posted by PasswordInputDialog on detach that hides the dialog panel's soft keyboard.
 */
package com.zenvarix.chat.oblatix.dialog;

final class PasswordInputResetTask
        implements Runnable {
    final PasswordInputDialog dialog;

    PasswordInputResetTask(PasswordInputDialog paramPasswordInputDialog) {
        this.dialog = paramPasswordInputDialog;
    }

    @Override
    public void run() {
        this.dialog.inputPanel.hideKeyboard();
    }
}
