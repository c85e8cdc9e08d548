/*
 * When a download finishes, records the file path in the share activity's fileUrl and makes
 * bottomLayout and videoFaceLayout visible. Both steps are posted together to the main thread,
 * where Android requires view changes to happen.
 */
package com.brivirel.material;

import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.utils.ViewHelper;

final class MaterialShareTextCallback implements DownloadProgressDialog.DownloadDoneListener {
    final MaterialShareActivity shareActivity;

    MaterialShareTextCallback(MaterialShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onDownloaded(final String filePath) {
        MainThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public final void run() {
                MaterialShareTextCallback.this.shareActivity.fileUrl = filePath;
                ViewHelper.setVisible(MaterialShareTextCallback.this.shareActivity.bottomLayout, MaterialShareTextCallback.this.shareActivity.videoFaceLayout);
            }
        });
    }


}
