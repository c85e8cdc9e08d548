// Stand-in for lzy ImagePicker's ImageGridActivity: a grid of the device's images to pick from, by folder
// (or, with "TAKE", the camera); returns the picked items as "extra_result_items" with result code 1004.
// The grid, its camera cell, the folder list and the camera's picture run through the app's own picker
// pieces (ImageGridAdapter, FolderAdapter with FolderSelectListener, ImageSource, ResolveUriRunnable).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.imagepicker.ui.FolderAdapter;
import app.imagepicker.ui.ImageGridAdapter;
import app.resources3.ImageSource;
import widget.FolderPopup;

public class ImageGridActivity extends Activity implements ImageGridAdapter.ImageGridListener, ImageSource.LoadListener,
        ImagePicker.ImageSelectionListener {
    ImagePicker imagePicker;
    ImageGridAdapter imageGridAdapter;
    FolderAdapter folderAdapter;
    FolderPopup folderPopup;
    TextView folderNameView;
    RecyclerView imageGrid;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        if (imagePicker.getImageLoader() == null) {
            imagePicker.setImageLoader(new GlideImageLoader());
        }
        imagePicker.addOnImageSelectedListener(this);
        setContentView(R.layout.stubsui_image_grid);
        findViewById(R.id.stubsui_image_grid_back).setOnClickListener(v -> finish());
        doneButton = findViewById(R.id.stubsui_image_grid_done);
        doneButton.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        doneButton.setOnClickListener(v -> returnSelection());
        imageGrid = findViewById(R.id.stubsui_image_grid_list);
        imageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        imageGridAdapter = new ImageGridAdapter(this);
        imageGridAdapter.setListener(this);
        imageGrid.setAdapter(imageGridAdapter);
        folderAdapter = new FolderAdapter(this);
        folderNameView = findViewById(R.id.stubsui_image_grid_folder);
        folderNameView.setOnClickListener(v -> showFolders());
        updateDoneButton();
        if (getIntent().getBooleanExtra("TAKE", false)) {
            imagePicker.takePicture(this);
        } else {
            // The loader waits for its range readers on the same executor, so it needs more than one thread.
            new ImageSource(this, this, Executors.newCachedThreadPool()).load();
        }
    }

    @Override
    protected void onDestroy() {
        imagePicker.removeOnImageSelectedListener(this);
        super.onDestroy();
    }

    private void showFolders() {
        if (folderPopup == null) {
            folderPopup = new FolderPopup(this, folderAdapter);
            folderPopup.setOnFolderItemClickListener(new FolderSelectListener(this));
        }
        folderPopup.setSelection(folderAdapter.getSelectedIndex());
        folderPopup.showAsDropDown(folderNameView);
    }

    /** The folders found on the device, all images first; the grid shows the first. */
    public void onImagesLoaded(List<ImageFolder> imageFolders) {
        imagePicker.setImageFolders(imageFolders);
        folderAdapter.setFolders(imageFolders);
        if (imageFolders != null && !imageFolders.isEmpty()) {
            imageGridAdapter.setItems(imageFolders.get(0).images);
            folderNameView.setText(imageFolders.get(0).name);
        } else {
            imageGridAdapter.setItems(null);
        }
    }

    /** A tap on a picture of the grid: picked, or in multi mode added to or taken from the selection. */
    public void onImageItemClick(View view, ImageItem imageItem, int position) {
        if (!imagePicker.isMultiMode()) {
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, imageItem, true);
            returnSelection();
            return;
        }
        boolean add = !imagePicker.getSelectedImages().contains(imageItem);
        if (add && imagePicker.getSelectedImages().size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.stubsui_select_limit, imagePicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
            return;
        }
        imagePicker.addSelectedImageItem(position, imageItem, add);
        imageGridAdapter.notifyItemChanged(position);
    }

    @Override
    public void onImageSelected(ImageItem item) {
        updateDoneButton();
    }

    private void updateDoneButton() {
        int count = imagePicker.getSelectedImages().size();
        doneButton.setEnabled(count > 0);
        doneButton.setText(getString(R.string.stubsui_select_done, count, imagePicker.getSelectLimit()));
    }

    private void returnSelection() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The camera's picture, found from the link the camera answered with: picked. */
    void onImageFileResolved() {
        File file = imagePicker.getTakeImageFile();
        ImagePicker.galleryAddPic(this, file);
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.addTime = System.currentTimeMillis();
        pickTaken(item);
    }

    private void pickTaken(ImageItem item) {
        imagePicker.clearSelectedImages();
        imagePicker.addSelectedImageItem(0, item, true);
        returnSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A camera that saved the picture answers with its link, resolved to the file off the main thread.
            new Thread(new ResolveUriRunnable(this, data.getData())).start();
            return;
        }
        ImageItem item = resultCode == RESULT_OK ? ImagePicker.savePicture(this, data) : null;
        if (item != null) {
            pickTaken(item);
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }
}
