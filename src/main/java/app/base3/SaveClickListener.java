/*
 * Click listener for the save icon. It only starts the storage-permission check with
 * str_permission_storage; ImagePreviewActivity handles the download.
 */
package app.base3;

import android.view.View;

import app.resource5.StringIds;

final class SaveClickListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    SaveClickListener(final ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkStoragePermission(StringIds.str_permission_storage);
    }
}
