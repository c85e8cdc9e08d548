// Stand-in for lzy ImagePicker's ImagePreviewDelActivity: pages through "extra_image_items" from "selected_image_position",
// deletes the shown image once the delete is confirmed ("extra_show_delete" false hides the delete), and hands the
// remaining list back as "extra_image_items" with result code 1005. The pages, the bar toggle on a tap and the delete
// confirmation run through the app's own picker pieces (PhotoPagerAdapter, ToolbarToggleListener,
// ImagePreviewDelConfirmListener, which tells the page that opened the preview which picture went).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarofen.abroad.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import java.util.ArrayList;

import app.imagepicker.ui.PhotoPagerAdapter;

public class ImagePreviewDelActivity extends Activity {
    ArrayList<ImageItem> imageItems;
    int currentPosition;
    TextView titleView;
    View topBar;
    PhotoPagerAdapter previewAdapter;
    CommonTwoButtonDialog deleteDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ImagePicker.getInstance().getImageLoader() == null) {
            ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        }
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        imageItems = items == null ? new ArrayList<ImageItem>() : new ArrayList<>(items);
        currentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        setContentView(R.layout.stubsui_image_preview_del);
        topBar = findViewById(R.id.stubsui_preview_top_bar);
        titleView = findViewById(R.id.stubsui_preview_title);
        findViewById(R.id.stubsui_preview_back).setOnClickListener(v -> onBackPressed());
        View delete = findViewById(R.id.stubsui_preview_delete);
        delete.setVisibility(getIntent().getBooleanExtra("extra_show_delete", true) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> showDeleteDialog());
        ViewPager viewPager = findViewById(R.id.stubsui_preview_pager);
        previewAdapter = new PhotoPagerAdapter(this, imageItems);
        previewAdapter.tapListener = new ToolbarToggleListener(this);
        viewPager.setAdapter(previewAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTitle();
            }
        });
        viewPager.setCurrentItem(currentPosition, false);
        updateTitle();
    }

    private void updateTitle() {
        titleView.setText(getString(R.string.preview_image_count, currentPosition + 1, imageItems.size()));
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CommonTwoButtonDialog(this);
            deleteDialog.setListener(new ImagePreviewDelConfirmListener(this));
            deleteDialog.setButtonTexts(R.string.common_del, R.string.str_cancel);
            deleteDialog.setBodyText(R.string.delete_pic_confirm);
        }
        deleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }
}
