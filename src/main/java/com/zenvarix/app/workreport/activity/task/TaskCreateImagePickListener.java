/*
 * Reacts to a choice in the image source dialog. It sets the picker's remaining selection quota,
 * then opens the image grid screen for a result, so picked images return to the create-task
 * activity under request code 21.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class TaskCreateImagePickListener implements SelectDialog.OnItemSelectListener {
    final TaskCreateActivity this$0;

    TaskCreateImagePickListener(TaskCreateActivity taskCreateActivity) {
        this.this$0 = taskCreateActivity;
    }

    // Item 0 opens the picker with the camera, item 1 the gallery; at most 9 images in total
    @Override // com.zenvarix.dialog.SelectDialog.OnItemSelectListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The quota is recomputed on each click from the images already attached, so 3 attached
        // images give a limit of 6. Positions other than 0 and 1 do nothing.
        if (position == 0) {
            com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(9 - this.this$0.imageItems.size());
            Intent intent = new Intent(this.this$0, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            this.this$0.startActivityForResult(intent, 21);
            return;
        }
        if (1 == position) {
            com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(9 - this.this$0.imageItems.size());
            this.this$0.startActivityForResult(new Intent(this.this$0, ImageGridActivity.class), 21);
        }
    }
}
