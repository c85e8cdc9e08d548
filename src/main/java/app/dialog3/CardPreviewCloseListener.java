package app.dialog3;

import android.view.View;

/**
 * Close-button handler that dismisses the owning CardPreviewDialog.
 */
final class CardPreviewCloseListener implements View.OnClickListener {
    final CardPreviewDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    CardPreviewCloseListener(CardPreviewDialog dialog) {
        this.dialog = dialog;
    }
}
