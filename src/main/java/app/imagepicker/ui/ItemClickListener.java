/*
 * Starts ImagePicker's camera capture from the adapter's activity when the grid's camera cell is
 * tapped.
 */
package app.imagepicker.ui;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ImageGridAdapter.CameraViewHolder holder;

    ItemClickListener(ImageGridAdapter.CameraViewHolder cameraViewHolder) {
        holder = cameraViewHolder;
    }
    
    @Override
    public void onClick(View view) {
        holder.adapter.imagePicker.takePicture(holder.adapter.activity);
    }
}
