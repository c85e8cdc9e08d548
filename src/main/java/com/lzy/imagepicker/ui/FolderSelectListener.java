/*
 * Handles a tap on a folder in the grid screen's folder popup. It records the chosen index in both
 * the folder adapter and the image picker, then closes the popup. It shows that folder's images
 * and name in the grid, and finally scrolls the grid back to its first cell.
 */
package com.lzy.imagepicker.ui;

import android.widget.AdapterView;

import com.lzy.imagepicker.bean.ImageFolder;

import widget.FolderPopup;

final class FolderSelectListener implements FolderPopup.OnFolderItemClickListener {
    final ImageGridActivity activity;

    FolderSelectListener(ImageGridActivity imageGridActivity) {
        this.activity = imageGridActivity;
    }

    @Override
    public final void onFolderItemClick(AdapterView adapterView, int i) {
        this.activity.folderAdapter.setSelectedIndex(i);
        this.activity.imagePicker.setCurrentFolderPosition(i);
        this.activity.folderPopup.dismiss();
        ImageFolder imageFolder = (ImageFolder) adapterView.getAdapter().getItem(i);
        // A null item keeps the previous images and title in place, but the scroll to the top
        // still happens.
        if (imageFolder != null) {
            this.activity.imageGridAdapter.setItems(imageFolder.images);
            this.activity.folderNameView.setText(imageFolder.name);
        }
        this.activity.imageGrid.smoothScrollToPosition(0);
    }
}
