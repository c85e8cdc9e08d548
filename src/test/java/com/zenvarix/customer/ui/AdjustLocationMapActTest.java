package com.zenvarix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.res9.ResourceIds;

/** Adjusting a pin: the map opens on the given point and "complete" hands back the point under the centre mark. */
@RunWith(RobolectricTestRunner.class)
public class AdjustLocationMapActTest {

    @Test
    public void completeReturnsThePointUnderTheCentreMark() {
        Intent intent = new Intent().putExtra("intent_location", new LatLng(-6.2, 106.8));
        ActivityController<AdjustLocationMapAct> controller = Robolectric.buildActivity(AdjustLocationMapAct.class, intent).setup();
        AdjustLocationMapAct activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView confirm = activity.findViewById(ResourceIds.tv_right);
        assertEquals(activity.getString(app.res9.StringResources.str_complete), confirm.getText().toString());
        confirm.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        LatLng picked = shadow.getResultIntent().getParcelableExtra("intent_location");
        assertNotNull(picked);
        assertEquals(-6.2, picked.latitude, 0.001);
        assertEquals(106.8, picked.longitude, 0.001);
    }
}
