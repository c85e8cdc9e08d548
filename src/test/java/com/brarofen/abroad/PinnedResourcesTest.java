package com.brarofen.abroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers that the code's constant classes hold reach the resources that aapt built. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void constantClassesReachTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // a holder's string, colour and (moved) animation numbers
        assertEquals(R.string.str_cancel, app.res2.StringResources.str_cancel);
        assertEquals(context.getString(R.string.str_cancel), context.getString(app.res2.StringResources.str_cancel));
        assertEquals(0xFF666666, context.getColor(app.resource.ColorRes.C2));
        assertEquals(R.anim.fade_in, app.res5.AnimResources.fade_in);
        assertNotNull(AnimationUtils.loadAnimation(context, app.resources3.AnimResources.fade_in));
        // a library's resource pinned under the app's numbering
        assertNotNull(AnimationUtils.loadAnimation(context, app.resources3.AnimResources.abc_fade_in));
    }
}
