/*
 * Handles the two buttons of the preview's delete-confirmation dialog, and both of them dismiss
 * it. When deleteFinish is set, confirm closes the screen with RESULT_OK. Otherwise confirm
 * deletes the current picture through ImagePreviewActivity.deleteCurrent.
 */
package app.base3;

import android.app.Activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ImagePreviewActivity activity;

    @Override
    public final void onConfirmClick() {
        activity.deleteDialog.dismiss();
        if (activity.deleteFinish) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ImagePreviewActivity.deleteCurrent(activity);
        }
    }

    @Override
    public final void onCancelClick() {
        activity.deleteDialog.dismiss();
    }

    DeleteDialogListener(final ImagePreviewActivity activity) {
        this.activity = activity;
    }
}
