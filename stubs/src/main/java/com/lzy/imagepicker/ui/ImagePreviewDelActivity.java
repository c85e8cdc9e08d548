// Stand-in for lzy ImagePicker's ImagePreviewDelActivity: pages through "extra_image_items" from "selected_image_position",
// deletes the shown image on request, and hands the remaining list back as "extra_image_items" with result code 1005.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarofen.abroad.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> imageItems;
    private int currentPosition;
    private TextView titleView;
    private ViewPager viewPager;
    private PagerAdapter previewAdapter;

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
        titleView = findViewById(R.id.stubsui_preview_title);
        findViewById(R.id.stubsui_preview_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.stubsui_preview_delete).setOnClickListener(v -> deleteCurrent());
        viewPager = findViewById(R.id.stubsui_preview_pager);
        previewAdapter = new PreviewAdapter();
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
        titleView.setText(getString(R.string.stubsui_preview_count, currentPosition + 1, imageItems.size()));
    }

    private void deleteCurrent() {
        if (currentPosition < 0 || currentPosition >= imageItems.size()) {
            return;
        }
        imageItems.remove(currentPosition);
        if (imageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        currentPosition = Math.min(currentPosition, imageItems.size() - 1);
        previewAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPosition, false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private final class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                    imageItems.get(position).path, imageView, 0, 0);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
