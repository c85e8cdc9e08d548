// Stand-in for lzy ImagePicker's ImageGridActivity: a grid of the device's images to pick from (or, with "TAKE", the camera);
// returns the picked items as "extra_result_items" with result code 1004.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.view.SuperCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    private ImagePicker imagePicker;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private Button doneButton;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        if (imagePicker.getImageLoader() == null) {
            imagePicker.setImageLoader(new GlideImageLoader());
        }
        setContentView(R.layout.stubsui_image_grid);
        findViewById(R.id.stubsui_image_grid_back).setOnClickListener(v -> finish());
        doneButton = findViewById(R.id.stubsui_image_grid_done);
        doneButton.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        doneButton.setOnClickListener(v -> returnSelection());
        RecyclerView grid = findViewById(R.id.stubsui_image_grid_list);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        gridAdapter = new GridAdapter();
        grid.setAdapter(gridAdapter);
        updateDoneButton();
        if (getIntent().getBooleanExtra("TAKE", false)) {
            imagePicker.takePicture(this);
        } else {
            loadImages();
        }
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                images.add(item);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, R.string.stubsui_no_photo_permission, Toast.LENGTH_SHORT).show();
        }
        gridAdapter.notifyDataSetChanged();
    }

    /** The folders found on the device; the grid shows the first (all images). */
    public void onImagesLoaded(List<ImageFolder> imageFolders) {
        imagePicker.setImageFolders(imageFolders);
        images.clear();
        if (imageFolders != null && !imageFolders.isEmpty() && imageFolders.get(0).images != null) {
            images.addAll(imageFolders.get(0).images);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /** A tap on a picture in another grid of this picker's pictures: picked as a tap in this grid picks it. */
    public void onImageItemClick(View view, ImageItem imageItem, int position) {
        onImageClick(imageItem, null);
    }

    private void onImageClick(ImageItem item, SuperCheckBox checkBox) {
        if (!imagePicker.isMultiMode()) {
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, item, true);
            returnSelection();
            return;
        }
        boolean add = !imagePicker.getSelectedImages().contains(item);
        if (add && imagePicker.getSelectedImages().size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.stubsui_select_limit, imagePicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
            return;
        }
        imagePicker.addSelectedImageItem(images.indexOf(item), item, add);
        if (checkBox != null) {
            checkBox.setChecked(add);
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        ImageItem item = resultCode == RESULT_OK ? ImagePicker.savePicture(this, data) : null;
        if (item != null) {
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, item, true);
            returnSelection();
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stubsui_image_grid_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageItem item = images.get(position);
            ImageView thumb = holder.itemView.findViewById(R.id.stubsui_image_grid_thumb);
            SuperCheckBox checkBox = holder.itemView.findViewById(R.id.stubsui_image_grid_check);
            checkBox.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(imagePicker.getSelectedImages().contains(item));
            checkBox.setClickable(false);
            TextView name = holder.itemView.findViewById(R.id.stubsui_image_grid_name);
            name.setText(item.name);
            int size = holder.itemView.getResources().getDisplayMetrics().widthPixels / 3;
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, thumb, size, size);
            holder.itemView.setOnClickListener(v -> onImageClick(item, checkBox));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
