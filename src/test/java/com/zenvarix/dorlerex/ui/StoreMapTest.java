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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The store map opened by the store list's map icon: its stores stand on the map where the form
 * located them, a tapped marker shows the store's card, and a picked network level keeps only
 * that level's stores. The map comes as Play services hands it to the screen: a GoogleMap over a
 * delegate, here the test's, which keeps the markers the screen adds.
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

    /**
     * Plays Play services: the map's delegate keeps the markers added since the map was last
     * cleared and the marker-click listener, and reports its camera; every other call is answered
     * as Play services' binders would be, interfaces with further stand-ins that compare by
     * identity, numbers 0.
     */
    private static final class MapHost implements InvocationHandler {
        final List<MarkerOptions> markers = new ArrayList<>();
        private final List<Object> markerDelegates = new ArrayList<>();
        private Object markerClickListener;
        private Class<?> markerClickType;

        GoogleMap map() throws Exception {
            // The bitmap and camera factories, set up once as the maps initializer does.
            for (Class<?> factory : new Class<?>[]{BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
                for (Method init : factory.getMethods()) {
                    if (Modifier.isStatic(init.getModifiers()) && init.getParameterCount() == 1
                            && init.getParameterTypes()[0].isInterface()) {
                        init.invoke(null, stand(init.getParameterTypes()[0], MapHost::answer));
                    }
                }
            }
            return new GoogleMap(stand(IGoogleMapDelegate.class, this));
        }

        /** The index of the marker drawn for this title, or -1. */
        int marker(String title) {
            for (int i = 0; i < markers.size(); i++) {
                if (title.equals(markers.get(i).getTitle())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if ("getCameraPosition".equals(method.getName())) {
                // The camera as the map reports it, at the zoom the screen shows a store at.
                return CameraPosition.fromLatLngZoom(new LatLng(13.7563, 100.5018), 12f);
            }
            Object answer = answer(proxy, method, args);
            if ("addMarker".equals(method.getName())) {
                markers.add((MarkerOptions) args[0]);
                markerDelegates.add(answer);
            } else if ("clear".equals(method.getName())) {
                markers.clear();
                markerDelegates.clear();
            } else if ("setOnMarkerClickListener".equals(method.getName())) {
                markerClickListener = args[0];
                markerClickType = method.getParameterTypes()[0];
            }
            return answer;
        }

        /** Taps the marker added at this index, as the map reports a tap to its listener. */
        void tap(int index) throws Exception {
            Object marker = markerDelegates.get(index);
            for (Method click : markerClickType.getMethods()) {
                if (click.getParameterCount() == 1 && click.getParameterTypes()[0].isInstance(marker)) {
                    click.invoke(markerClickListener, marker);
                }
            }
        }

        private static Object answer(Object proxy, Method method, Object[] args) {
            Class<?> type = method.getReturnType();
            boolean sameKind = args != null && args.length == 1 && method.getParameterTypes()[0].isInstance(proxy);
            if (method.getName().equals("hashCode") && args == null) {
                return System.identityHashCode(proxy);
            } else if (type == boolean.class && sameKind) {
                return proxy == args[0];
            } else if (type.isInterface()) {
                return stand(type, MapHost::answer);
            } else if (type.isPrimitive() && type != void.class) {
                return Array.get(Array.newInstance(type, 1), 0);
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static <T> T stand(Class<T> type, InvocationHandler handler) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
        }
    }
}
