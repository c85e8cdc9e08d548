/*
 * Closes the owning SelectShareDialog on tap, without notifying its ShareActionListener.
 */
package ui.share;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final SelectShareDialog dialog;

  CancelClickListener(SelectShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
