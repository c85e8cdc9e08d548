package com.lzy.imagepicker.ui;

import android.os.Bundle;

import app.imagepicker.ui.PhotoPagerAdapter;
import picker.IdRes;
import app.resources3.LayoutRes;

/**
 * Full-screen pager preview with no selection controls. Taps go to PurePreviewCloseListener.
 */
public class ImagePurePreviewActivity extends ContentWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_pure_preview);
        viewPager = findViewById(IdRes.viewpager);
        adapter = new PhotoPagerAdapter(this, imageItems);
        adapter.tapListener = new PurePreviewCloseListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void onBackPressed() {

        // Result code 1005 is sent without a data intent. It is set before finish so the caller
        // receives it.
        setResult(1005);
        finish();
        super.onBackPressed();

    }

}
