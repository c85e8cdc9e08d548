/*
 * On tap, calls the dialog's listener onCopy when one is set, then always dismisses the dialog.
 */
package ui.share;

import android.view.View;

final class CopyClickListener implements View.OnClickListener {
  final SelectShareDialog dialog;

  @Override
  public void onClick(View v) {
    if (this.dialog.listener != null) {
      this.dialog.listener.onCopy();
    }
    this.dialog.dismiss();
  }

  CopyClickListener(SelectShareDialog dialog) {
    this.dialog = dialog;
  }
}
