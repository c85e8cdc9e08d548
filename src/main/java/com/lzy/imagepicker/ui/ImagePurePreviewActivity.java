/*
 * Shows the images from the inherited imageItems list in a full-screen pager, opening at the
 * inherited currentPosition. Taps on a page are handled by PurePreviewCloseListener. Back ends the
 * screen with RESULT_CODE_BACK.
 */
package com.lzy.imagepicker.ui;

import android.os.Bundle;

import app.imagepicker.ui.PhotoPagerAdapter;
import com.lzy.imagepicker.ImagePicker;
import picker.IdRes;
import app.resources3.LayoutRes;

public class ImagePurePreviewActivity extends ContentWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_pure_preview);
        viewPager = findViewById(IdRes.viewpager);
        adapter = new PhotoPagerAdapter(this, imageItems);
        adapter.tapListener = new PurePreviewCloseListener(this);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the starting page without scrolling through the pages
        // before it.
        viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void onBackPressed() {

        // RESULT_CODE_BACK is sent without a data intent. It is set before finish so the caller
        // receives it.
        setResult(ImagePicker.RESULT_CODE_BACK);
        finish();
        super.onBackPressed();

    }

}
