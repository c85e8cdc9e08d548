/*
 * Previews images in a pager and lets the user choose one, plus an original-size option. A
 * checkbox marks the current page in the shared ImagePicker selection, and the activity listens
 * for selection changes to refresh the done button and the size label. Done returns the current
 * pager position with RESULT_CODE_ITEMS. Both back paths return the isOrigin flag with
 * RESULT_CODE_BACK. The listener is added in onCreate and removed in onDestroy.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import app.imagepicker.ui.PhotoPagerAdapter;
import app.resources3.AnimResources;
import picker.IdRes;
import com.lzy.imagepicker.ImagePicker;
import app.resources3.LayoutRes;
import app.resources3.StringResources;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SuperCheckBox;

public class ImageSingleSelectActivity extends ContentWatcher implements ImagePicker.ImageSelectionListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SuperCheckBox   checkBox;           // 选择按钮
    private SuperCheckBox originCheckBox;    // 原图
    private Button okButton;      // 确认图片的按钮
    private View bottomBar;


    /**
     * Starts from the "isOrigin" intent extra, is updated only by the original checkbox, and is
     * returned by both back paths.
     */
    private boolean isOrigin;

    /**
     * 选中图片变化后，刷新确认按钮和原图大小
     */
    @Override
    public void onImageSelected(ImageItem item) {
        // The item argument is never read, so onCreate can call this with null.
        if (imagePicker.getSelectImageCount() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
        if (originCheckBox.isChecked()) {
            long size = 0;
            // Example: selected sizes of 1000000 and 500000 bytes sum to 1500000, which Formatter
            // turns into a readable size for the label.
            for (ImageItem imageItem : selectedImages)
                size += imageItem.size;
            String fileSize = Formatter.formatFileSize(this, size);
            originCheckBox.setText(getString(StringResources.origin_size, fileSize));
        }
    }

  /**
   * Each call flips both bars together, attaching the out or in animations before changing
   * visibility so the change is animated.
   */
  public void toggleBars() {
      if (topBar.getVisibility() == View.VISIBLE) {
          topBar.setAnimation(AnimationUtils.loadAnimation(this, AnimResources.top_out));
          bottomBar.setAnimation(AnimationUtils.loadAnimation(this, AnimResources.fade_out));
          topBar.setVisibility(View.GONE);
          bottomBar.setVisibility(View.GONE);
      } else {
          topBar.setAnimation(AnimationUtils.loadAnimation(this, AnimResources.top_in));
          bottomBar.setAnimation(AnimationUtils.loadAnimation(this, AnimResources.fade_in));
          topBar.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
      }
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_preview_picker);

        content = findViewById(IdRes.content);
        /* toolbar */
        topBar = findViewById(IdRes.top_bar);
        topBar.findViewById(IdRes.btn_ok).setVisibility(View.GONE);
        topBar.findViewById(IdRes.btn_back).setOnClickListener(this);
        titleView = findViewById(IdRes.tv_des);

        viewPager = findViewById(IdRes.viewpager);
        adapter = new PhotoPagerAdapter(this, imageItems);
        adapter.tapListener = new ImageSingleSelectCallback(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
        titleView.setText(getString(StringResources.preview_image_count, currentPosition + 1, imageItems.size()));
        // Read before the checkbox is set below, so the restored flag drives the initial label.
        isOrigin = getIntent().getBooleanExtra("isOrigin", false);
        //监听选中图片的变化
        imagePicker.addOnImageSelectedListener(this);

        /* bottom */
        okButton = topBar.findViewById(IdRes.btn_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
        okButton.setText(getString(StringResources.complete));
        bottomBar = findViewById(IdRes.bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);
        checkBox = findViewById(IdRes.cb_check);
        originCheckBox = findViewById(IdRes.cb_origin);
        originCheckBox.setText(getString(StringResources.origin));
        originCheckBox.setOnCheckedChangeListener(this);
        // The change listener is attached first, so a restored true runs onCheckedChanged and
        // shows the size text. onImageSelected(null) below needs okButton and originCheckBox, so
        // both are looked up before it.
        originCheckBox.setChecked(isOrigin);

        // 刷新确认按钮和原图大小
        onImageSelected(null);

        // Sets the checkbox for the starting page; the page listener below handles every later
        // page.
        ImageItem item = imageItems.get(currentPosition);
        boolean isSelected = imagePicker.isSelect(item);
        titleView.setText(getString(StringResources.preview_image_count, currentPosition + 1, imageItems.size()));
        checkBox.setChecked(isSelected);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentPosition is shared with the checkbox click and the done button, so both
                // act on the page now shown.
                currentPosition = position;
                ImageItem item = imageItems.get(position);
                boolean isSelected = imagePicker.isSelect(item);
                checkBox.setChecked(isSelected);
                titleView.setText(getString(StringResources.preview_image_count, currentPosition + 1, imageItems.size()));
            }
        });

        // 单选：已选满时先清空已选图片，再更新当前图片的选中状态
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageItem imageItem = imageItems.get(currentPosition);
                int selectLimit = imagePicker.getSelectLimit();
                // Example with limit 1: one image is already selected and the current one is
                // checked, so 1 >= 1 clears the selection and then adds the current image, leaving
                // only it selected. Unchecking skips the clear and passes false.
                if (checkBox.isChecked() && selectedImages.size() >= selectLimit) {
                    imagePicker.clearSelectedImages();
                }
                imagePicker.addSelectedImageItem(currentPosition, imageItem, checkBox.isChecked());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the picker from calling back into this destroyed activity.
        imagePicker.removeOnImageSelectedListener(this);
        imagePicker.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isOrigin", isOrigin);
        // Back returns RESULT_CODE_BACK with the original-image flag, the same result as the top
        // back button.
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        imagePicker.clear();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        // Only the original checkbox reaches here; the select checkbox uses a click listener
        // instead.
        if (id == IdRes.cb_origin) {
            // Uses the same size sum as onImageSelected, so the label matches whichever path
            // updates it.
            if (isChecked) {
                // 用户选择了原图
                long size = 0;
                for (ImageItem item : selectedImages)
                    size += item.size;
                String fileSize = Formatter.formatFileSize(this, size);
                isOrigin = true;
                originCheckBox.setText(getString(StringResources.origin_size, fileSize));
            } else {
                // 用户取消了原图
                isOrigin = false;
                originCheckBox.setText(getString(StringResources.origin));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.btn_ok) {
            // 单选时返回当前位置
            Intent intent = new Intent();
            // The extra is the int pager position, not a list of items, so the caller must read it
            // as an int.
            intent.putExtra("extra_result_items", currentPosition);
            setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
            finish();
        } else if (id == IdRes.btn_back) {
            // Builds the same result as onBackPressed, so both ways out report the original flag
            // the same way.
            Intent intent = new Intent();
            intent.putExtra("isOrigin", isOrigin);
            setResult(ImagePicker.RESULT_CODE_BACK, intent);
            finish();
        }
    }
}
