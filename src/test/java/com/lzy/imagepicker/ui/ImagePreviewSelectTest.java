package com.lzy.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import picker.IdRes;

/** Previewing pictures to pick one: checking a second picture replaces the first, and "complete" hands back the page. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewSelectTest {

    @After
    public void tearDown() {
        ImagePicker.getInstance().clear();
    }

    private static ArrayList<ImageItem> images() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.path = "/sdcard/DCIM/img" + i + ".jpg";
            item.size = 1000;
            items.add(item);
        }
        return items;
    }

    @Test
    public void singleSelectionKeepsTheLastCheckedPicture() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new GlideImageLoader());
        picker.setSelectLimit(1);
        ArrayList<ImageItem> items = images();
        Intent intent = new Intent()
                .putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items)
                .putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 1);
        ImageSingleSelectActivity activity = Robolectric.buildActivity(ImageSingleSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(IdRes.tv_des);
        assertEquals("2/3", title.getText().toString());
        assertFalse(activity.findViewById(IdRes.btn_ok).isEnabled());

        activity.findViewById(IdRes.cb_check).performClick();
        assertTrue(picker.isSelect(items.get(1)));
        assertTrue(activity.findViewById(IdRes.btn_ok).isEnabled());

        ((ViewPager) activity.findViewById(IdRes.viewpager)).setCurrentItem(2, false);
        assertEquals("3/3", title.getText().toString());
        activity.findViewById(IdRes.cb_check).performClick();
        assertEquals(1, picker.getSelectImageCount());
        assertTrue(picker.isSelect(items.get(2)));

        activity.findViewById(IdRes.btn_ok).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra(ImagePicker.EXTRA_RESULT_ITEMS, -1));
    }

    @Test
    public void aTapOnThePurePreviewClosesIt() {
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        Intent intent = new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images());
        ImagePurePreviewActivity activity = Robolectric.buildActivity(ImagePurePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.adapter.tapListener.onPhotoTap();
        assertEquals(ImagePicker.RESULT_CODE_BACK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
