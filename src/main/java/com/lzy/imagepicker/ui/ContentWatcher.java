package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import app.imagepicker.ui.PhotoPagerAdapter;

/**
 * Base of the picker's preview screens: the images to page through ("extra_image_items", or the
 * current selection when none are passed), the page to open on ("selected_image_position") and the
 * shared selection. Subclasses set the layout and bind the views held here.
 */
public abstract class ContentWatcher extends AppCompatActivity {
    protected ImagePicker imagePicker;
    protected ArrayList<ImageItem> imageItems;
    protected ArrayList<ImageItem> selectedImages;
    protected int currentPosition;
    protected View content;
    protected View topBar;
    protected TextView titleView;
    protected ViewPager viewPager;
    protected PhotoPagerAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        selectedImages = imagePicker.getSelectedImages();
        currentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        imageItems = items != null ? items : new ArrayList<>(selectedImages);
    }
}
