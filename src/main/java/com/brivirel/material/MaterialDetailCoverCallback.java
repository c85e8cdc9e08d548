/*
 * When a download finishes, opens the activity's video share dialog with the material's cover and
 * the string the download dialog reported.
 */
package com.brivirel.material;

import com.zenvarix.dialog.DownloadProgressDialog;

final class MaterialDetailCoverCallback implements DownloadProgressDialog.DownloadDoneListener {
    final MaterialDetailActivity activity;

    MaterialDetailCoverCallback(MaterialDetailActivity materialDetailActivity) {
        this.activity = materialDetailActivity;
    }

    @Override
    public final void onDownloaded(String str) {
        this.activity.showVideoShareDialog(this.activity.material.materialCover, str);
    }
}
