package com.zenvarix.app.workreport;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays Play services for a map screen: the map's delegate keeps the markers added since the map
 * was last cleared and the marker-click listener, and reports its camera; every other call is
 * answered as Play services' binders would be, interfaces with further stand-ins that compare by
 * identity, numbers 0.
 */
public final class MapHost implements InvocationHandler {
    public final List<MarkerOptions> markers = new ArrayList<>();
    private final List<Object> markerDelegates = new ArrayList<>();
    private Object markerClickListener;
    private Class<?> markerClickType;

    /** The map as Play services hands it to the screen's onMapReady. */
    public GoogleMap map() throws Exception {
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
    public int marker(String title) {
        for (int i = 0; i < markers.size(); i++) {
            if (title.equals(markers.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the marker drawn at this position, or -1. */
    public int marker(LatLng position) {
        for (int i = 0; i < markers.size(); i++) {
            if (position.equals(markers.get(i).getPosition())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("getCameraPosition".equals(method.getName())) {
            // The camera as the map reports it, at a city's zoom.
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
    public void tap(int index) throws Exception {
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
