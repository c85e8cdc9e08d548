/*
 * Answers the delete confirmation dialog on the deletable preview screen, and both buttons first
 * dismiss it. Confirming posts a DeleteImageEvent with the current position on the default
 * EventBus and removes that item from the activity's list. It then either refreshes the pager and
 * the count title, or leaves the screen once no images remain.
 */
package com.lzy.imagepicker.ui;

import java.util.Locale;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import event.DeleteImageEvent;
import org.greenrobot.eventbus.EventBus;
import app.resources3.StringResources;

final class ImagePreviewDelConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ImagePreviewDelActivity activity;

    ImagePreviewDelConfirmListener(ImagePreviewDelActivity imagePreviewDelActivity) {
        this.activity = imagePreviewDelActivity;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.deleteDialog.dismiss();
        // A position equal to the list size points past the last item, so in that case nothing is
        // posted or removed.
        if (this.activity.currentPosition != this.activity.imageItems.size()) {
            EventBus.getDefault().post(new DeleteImageEvent(this.activity.currentPosition));
            this.activity.imageItems.remove(this.activity.currentPosition);
            if (this.activity.imageItems.size() > 0) {
                this.activity.previewAdapter.setItems(this.activity.imageItems);
                this.activity.previewAdapter.notifyDataSetChanged();
                // currentPosition is left unchanged, so removing index 1 from four items fills the
                // count string with 2 and 3.
                this.activity.titleView.setText(String.format(Locale.US, this.activity.getString(StringResources.preview_image_count), new Object[]{Integer.valueOf(this.activity.currentPosition + 1), Integer.valueOf(this.activity.imageItems.size())}));
                return;
            }
            // The list is now empty, so the adapter is told its data changed before the activity
            // backs out.
            this.activity.previewAdapter.notifyDataSetChanged();
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onCancelClick() {
        this.activity.deleteDialog.dismiss();
    }
}
