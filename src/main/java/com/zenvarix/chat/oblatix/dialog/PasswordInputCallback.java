/*
 * Connects the password panel's events to the dialog that owns it. A full password goes to the
 * dialog's registered listener. A submit opens SetPwdActivity and then closes the dialog.
 */
package com.zenvarix.chat.oblatix.dialog;

import android.content.Intent;

import com.zenvarix.chat.oblatix.ui.PasswordInputView;
import com.zenvarix.chat.oblatix.ui.SetPwdActivity;

final class PasswordInputCallback implements PasswordInputView.PasswordListener
{
  final PasswordInputDialog dialog;

  PasswordInputCallback(PasswordInputDialog paramPasswordInputDialog)
  {
    this.dialog = paramPasswordInputDialog;
  }

  @Override
  public void onPasswordFull()
  {
    // Reads the dialog's package-private fields directly, so the dialog's listener must already be
    // set through setPasswordListener before the panel fills up.
    this.dialog.listener.onPasswordEntered(this.dialog.inputPanel.getPassword());
  }

  @Override
  public void onSubmit()
  {
    Intent localIntent = new Intent(this.dialog.context, SetPwdActivity.class);
    // The extra is read under the key "intent_set_pwd_type" by the activity that is started.
    localIntent.putExtra("intent_set_pwd_type", 1);
    this.dialog.context.startActivity(localIntent);
    this.dialog.dismiss();
  }
}
