/*
 * Click handler that sets shareAfterSave before starting the image download, so the flag is
 * already true when the download is handled.
 */
package com.brivirel.material;

import android.view.View;

final class MaterialShareConfirmClickListener implements View.OnClickListener {
    final MaterialShareActivity shareActivity;

    MaterialShareConfirmClickListener(MaterialShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        this.shareActivity.shareAfterSave = true;
        MaterialShareActivity.startImageDownload(this.shareActivity);
    }
}
