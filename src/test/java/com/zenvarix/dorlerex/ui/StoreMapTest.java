package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.message.StandInCall;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.google.android.gms.maps.model.LatLng;
import com.zenvarix.app.workreport.MapHost;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store map opened by the store list's map icon: its stores stand on the map where the form
 * located them, a tapped marker shows the store's card, and a picked network level keeps only
 * that level's stores. The map comes as Play services hands it to the screen: a GoogleMap over a
 * delegate, here the test's (MapHost), which keeps the markers the screen adds.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreMapTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theStoresStandOnTheMapAndATappedOneShowsItsCard() throws Exception {
        StandInSession.login();
        StoreManageTest.seedStore("Nimman Corner", "1", "18.7990", "98.9680");
        MapHost host = new MapHost();
        StoreMapActivity map = openMap(host);

        StandInSession.waitFor(() -> host.marker("Nimman Corner") >= 0);
        int nimman = host.marker("Nimman Corner");
        assertEquals(new LatLng(18.799, 98.968), host.markers.get(nimman).getPosition());

        host.tap(nimman);
        assertEquals(View.VISIBLE, map.storeInfoView.getVisibility());
        assertEquals("Nimman Corner", ((TextView) map.storeInfoView.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void aPickedLevelKeepsOnlyItsStores() throws Exception {
        StandInSession.login();
        StoreManageTest.seedStore("Khon Kaen Flagship", "1", "16.4322", "102.8236");
        StoreManageTest.seedStore("Patong Outlet", "3", "7.8804", "98.3923");
        MapHost host = new MapHost();
        StoreMapActivity map = openMap(host);
        StandInSession.waitFor(() -> host.marker("Patong Outlet") >= 0 && map.levelList.size() == 4);
        assertTrue(host.marker("Khon Kaen Flagship") >= 0);

        map.findViewById(R.id.layout_all_level).performClick();
        RecyclerView levels = map.allLevelRecycler;
        levels.measure(0, 0);
        levels.layout(0, 0, 1080, 1920);
        TextView outlet = levels.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name);
        assertEquals("Outlet", outlet.getText().toString());
        levels.findViewHolderForAdapterPosition(3).itemView.performClick();

        StandInSession.waitFor(() -> host.marker("Khon Kaen Flagship") < 0);
        assertTrue(host.marker("Patong Outlet") >= 0);
        assertEquals(-1, host.marker("Khon Kaen Flagship"));
        int outlets = StandInCall.run(ApiClient.getService().queryMapmodStoreList(null, "3")).data.getJSONArray("list").size();
        TextView result = map.findViewById(R.id.tv_result);
        assertEquals(map.getString(R.string.approve_search_result, outlets), result.getText().toString());
    }

    /** The store list's map icon, and the map handed to the screen it opens. */
    private static StoreMapActivity openMap(MapHost host) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StoreManageActivity list = StoreManageTest.openList().get();
        list.findViewById(R.id.img_store_map).performClick();
        StoreMapActivity map = Robolectric.buildActivity(StoreMapActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        map.onMapReady(host.map());
        return map;
    }
}
