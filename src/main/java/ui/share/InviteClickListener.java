/*
 * On tap, forwards to the dialog's listener onInvite if one is set, then dismisses the dialog
 * whether or not a listener exists.
 */
package ui.share;

import android.view.View;

final class InviteClickListener implements View.OnClickListener {
  final SelectShareDialog dialog;

  @Override
  public void onClick(View v) {
    if (this.dialog.listener != null) {
      this.dialog.listener.onInvite();
    }
    this.dialog.dismiss();
  }

  InviteClickListener(SelectShareDialog dialog) {
    this.dialog = dialog;
  }
}
