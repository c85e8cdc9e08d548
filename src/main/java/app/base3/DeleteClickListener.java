/*
 * Click listener for the preview's delete text; it opens the shared confirmation dialog through
 * ImagePreviewActivity.showDeleteDialog.
 */
package app.base3;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    DeleteClickListener(final ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewActivity.showDeleteDialog(activity);
    }
}
