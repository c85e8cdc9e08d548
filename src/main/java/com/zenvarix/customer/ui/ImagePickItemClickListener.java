/*
 * Launches ImageGridActivity from a SelectDialog choice on behalf of CustomerDetailBaseActivity,
 * whose onActivityResult receives the picked image.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class ImagePickItemClickListener implements SelectDialog.OnItemSelectListener {
    private final CustomerDetailBaseActivity activity;

    ImagePickItemClickListener(CustomerDetailBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Position 0 starts ImageGridActivity with the TAKE extra and position 1 without it; both call
     * setSelectLimit(1) first and use request code 100. Other positions do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
            // The limit is set on the ImagePicker singleton, so it also holds for any later picker
            // use until changed again.
            imagePicker.setSelectLimit(1);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            // The TAKE extra asks ImageGridActivity to start with the camera; position 1 leaves it
            // out and opens the grid directly.
            intent.putExtra("TAKE", true);
            // The activity's onActivityResult must check request code 100 to receive the result of
            // either branch.
            activity.startActivityForResult(intent, 100);
        } else if (1 == position) {
            com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
            imagePicker.setSelectLimit(1);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            activity.startActivityForResult(intent, 100);
        }
    }
}
