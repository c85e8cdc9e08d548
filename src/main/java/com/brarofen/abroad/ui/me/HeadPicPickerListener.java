/*
 * Handles a choice in the avatar select dialog. Position 0 opens ImageGridActivity with the TAKE
 * extra set, position 1 opens it without that extra, and any other position does nothing. Both
 * paths limit selection to one image and start the picker under request 17, which
 * PreviewHeadPicAct.onActivityResult matches to pass the chosen image on to cropping.
 */
package com.brarofen.abroad.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class HeadPicPickerListener implements SelectDialog.OnItemSelectListener {
    final PreviewHeadPicAct val$activity;

    HeadPicPickerListener(PreviewHeadPicAct previewActivity) {
        val$activity = previewActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        if (position == 0) {
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(val$activity, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            val$activity.startActivityForResult(intent, 17);
        } else if (1 == position) {
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(val$activity, ImageGridActivity.class);
            val$activity.startActivityForResult(intent, 17);
        }
    }
}
