package com.zenvarix.uicomp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.CommonUtils;
import app.resource5.ResourceIds;

/** The picture previews open on the picture they were handed and count along as the user pages. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewPagingTest {

    private static ArrayList<String> urls() {
        return new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg"));
    }

    @Test
    public void previewPagesThroughThePicturesAndATapHidesTheTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SydeTroImagePreviewActivity.class)
                .putStringArrayListExtra("extar_picsarray", urls())
                .putExtra("extar_current_pos", 1);
        SydeTroImagePreviewActivity activity = Robolectric.buildActivity(SydeTroImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView index = activity.findViewById(ResourceIds.tv_middle);
        ViewPager pager = activity.findViewById(ResourceIds.viewpager_image);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2, false);
        assertEquals("3/3", index.getText().toString());

        activity.toggleTitleBar();
        assertEquals(View.GONE, activity.findViewById(ResourceIds.lay_title).getVisibility());
    }

    @Test
    public void commonUtilsOpensOnePictureUnderItsTitle() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommonUtils.openImagePreview(host, "http://127.0.0.1/a.jpg", "Receipt");
        Intent started = shadowOf(host).getNextStartedActivity();
        SydeTroImagePreviewActivity activity = Robolectric.buildActivity(SydeTroImagePreviewActivity.class, started).setup().get();

        assertEquals("Receipt", ((TextView) activity.findViewById(ResourceIds.tv_middle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.tv_save_local).getVisibility());
    }

    @Test
    public void numberedPreviewCountsWithItsPage() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImagePreviewWithNumActivity.start(host, urls(), 0, true);
        Intent started = shadowOf(host).getNextStartedActivity();
        ImagePreviewWithNumActivity activity = Robolectric.buildActivity(ImagePreviewWithNumActivity.class, started).setup().get();

        TextView index = activity.findViewById(ResourceIds.tv_middle);
        assertEquals("1/3", index.getText().toString());
        ((ViewPager) activity.findViewById(ResourceIds.viewpager_image)).setCurrentItem(1, false);
        assertEquals("2/3", index.getText().toString());
        assertEquals("http://127.0.0.1/b.jpg", activity.currentUrl);
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.tv_save_local).getVisibility());
    }
}
