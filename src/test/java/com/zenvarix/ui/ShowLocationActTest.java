package com.zenvarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res2.ResourceIds;

/** Showing a place: the map centres on it with one marker, and "Navigate" hands it to a map app. */
@RunWith(RobolectricTestRunner.class)
public class ShowLocationActTest {

    @Test
    public void centresOnThePlaceAndNavigatesToIt() {
        Intent intent = new Intent()
                .putExtra("extra_lat", 13.7563)
                .putExtra("extra_lng", 100.5018)
                .putExtra("extra_name", "Store 12")
                .putExtra("extra_address", "Sukhumvit Rd")
                .putExtra("extra_for_navigation", true);
        ShowLocationAct activity = Robolectric.buildActivity(ShowLocationAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BaiduMap map = activity.mapView.getMap();
        MapStatus status = map.getMapStatus();
        assertNotNull(status.target);
        assertEquals(13.7563, status.target.latitude, 1e-9);
        assertEquals(100.5018, status.target.longitude, 1e-9);
        assertEquals(1, map.getOverlays().size());
        assertEquals("Store 12", ((TextView) activity.findViewById(ResourceIds.tv_middle)).getText().toString());
        assertEquals("Sukhumvit Rd", ((TextView) activity.findViewById(ResourceIds.tv_address)).getText().toString());

        View navigate = activity.findViewById(ResourceIds.tv_right);
        assertEquals(View.VISIBLE, navigate.getVisibility());
        navigate.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("geo:13.756300,100.501800?q=13.756300,100.501800(Store%2012)", started.getData().toString());
    }

    @Test
    public void withoutNavigationTheButtonStaysHidden() {
        Intent intent = new Intent().putExtra("extra_lat", 1.0).putExtra("extra_lng", 2.0);
        ShowLocationAct activity = Robolectric.buildActivity(ShowLocationAct.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(ResourceIds.tv_right).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.tv_name).getVisibility());
    }
}
