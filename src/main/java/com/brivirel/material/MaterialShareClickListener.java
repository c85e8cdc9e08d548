/*
 * Click handler that starts the share activity's image download and leaves shareAfterSave as it
 * is.
 */
package com.brivirel.material;

import android.view.View;

final class MaterialShareClickListener  implements View.OnClickListener {
    final MaterialShareActivity shareActivity;

    MaterialShareClickListener(MaterialShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        MaterialShareActivity.startImageDownload(this.shareActivity);
    }
}
