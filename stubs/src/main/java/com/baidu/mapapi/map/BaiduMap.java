package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map.BaiduMap). Nothing is drawn: the
 * map keeps its status and overlays, and calls its listeners as the real map would: a status change
 * reports start, change and finish; the loaded callback runs once the view is laid out; a tap on
 * the view reports the position under it.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;

    final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private MapStatus mapStatus = new MapStatus(null, 12.0f);
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapClickListener clickListener;
    private OnMapTouchListener touchListener;
    private OnMapRenderCallback renderCallback;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChangeStart(status, REASON_API_ANIMATION);
                }
                // A status the map already shows draws nothing new.
                boolean redrawn = !sameStatus(mapStatus, status);
                mapStatus = status;
                if (listener != null) {
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
                if (renderCallback != null && redrawn) {
                    renderCallback.onMapRenderFinished();
                }
            }
        });
    }

    private static boolean sameStatus(MapStatus a, MapStatus b) {
        boolean sameTarget = a.target == null ? b.target == null : b.target != null
                && a.target.latitude == b.target.latitude && a.target.longitude == b.target.longitude;
        return sameTarget && a.zoom == b.zoom;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    /**
     * The callback runs each time the map has been drawn anew: once the view is laid out, and
     * after each status change that moves or zooms it.
     */
    public void setOnMapRenderCallbadk(final OnMapRenderCallback callback) {
        renderCallback = callback;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (renderCallback == callback) {
                    callback.onMapRenderFinished();
                }
            }
        });
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
            LatLng point = projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY()));
            if (point != null) {
                clickListener.onMapClick(point);
            }
        }
    }
}
