/*
 * Handles the owner card's image source choice: item 0 opens the image grid with the TAKE extra
 * set, item 1 opens it plainly, and any other index does nothing.
 */
package com.brivirel.material;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

import com.lzy.imagepicker.ImagePicker;

final class OwnerCardImagePickListener implements SelectDialog.OnItemSelectListener {
    final OwnerCardActivity activity;

    OwnerCardImagePickListener(OwnerCardActivity ownerCardActivity) {
        this.activity = ownerCardActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (i == 0) {
            // Both branches limit the picker to one image and use request code 17, so results from
            // either come back under the same code.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this.activity, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            this.activity.startActivityForResult(intent, 17);
        } else if (1 == i) {
            ImagePicker.getInstance().setSelectLimit(1);
            this.activity.startActivityForResult(new Intent(this.activity, ImageGridActivity.class), 17);
        }
    }
}
