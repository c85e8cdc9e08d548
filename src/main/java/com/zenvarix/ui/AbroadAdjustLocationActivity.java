/*
 * Lets the user fine-tune a position on a map and return it to the caller. The starting latitude
 * and longitude come from the launching intent. A Baidu TextureMapView or a Google
 * SupportMapFragment is then created, chosen by GoogleMapLocatorView.isUseGoogleMap(), and centred
 * on that point at zoom 17. Saving converts the screen position of a fixed marker view into
 * coordinates with the active map's projection and returns them as an OK result, while cancelling
 * just closes the screen. Lifecycle callbacks are forwarded to the Baidu view only, because the
 * Google map lives in a fragment.
 */
package com.zenvarix.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;
import app.res2.StringResources;

/**
 * 描述：地图
 */
public class AbroadAdjustLocationActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    private TextView cancelView, saveView;
    private FrameLayout mapContainer;
    private TextureMapView mapView;
    private View centerView;
    private BaiduMap baiduMap;
    private double latitude;
    private double longitude;
    private GoogleMap googleMap;



    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayoutRes.activity_abroad_adjust_map);

        // Missing extras fall back to 0, so without them the map opens at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("extra_lat",0);
        longitude = getIntent().getDoubleExtra("extra_lng",0);


        cancelView = this.findViewById(ResourceIds.tv_left);
        saveView = this.findViewById(ResourceIds.tv_right);
        centerView = this.findViewById(ResourceIds.view_center);
        mapContainer = this.findViewById(ResourceIds.map_container);

        cancelView.setText(StringResources.str_cancel);
        cancelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        saveView.setText(StringResources.common_save);

        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);

        // Posting initMap runs it from the UI thread's message queue after onCreate returns,
        // rather than inside onCreate.
        mapContainer.post(new Runnable() {
            @Override
            public void run() {
                initMap();
            }
        });
    }

    /**
     * Builds whichever map is active, then tries to centre it on the incoming coordinates at zoom
     * 17.
     */
    private void initMap() {
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            mapView = new TextureMapView(this);
            // MATCH_PARENT for both sizes makes the map fill the container.
            mapView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            mapContainer.addView(mapView);
            baiduMap = mapView.getMap();
        } else {
            // The fragment is added into map_container and hands over its GoogleMap asynchronously
            // through onMapReady, whereas the Baidu branch gets its map synchronously from the
            // view.
            SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceIds.map_container, supportMapFragment)
                    .commit();
            supportMapFragment.getMapAsync(this);
        }

        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            if (baiduMap != null) {
                baiduMap.clear();
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(new com.baidu.mapapi.model.LatLng(latitude, longitude))
                        .zoom(17)
                        .build();

                MapStatusUpdate mapStatusUpdate =
                        MapStatusUpdateFactory.newMapStatus(mMapStatus);

                baiduMap.setMapStatus(mapStatusUpdate);
            }
        } else {
            // googleMap is only assigned in onMapReady, so while it is still null here the camera
            // is positioned there instead.
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(latitude, longitude), 17));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // mapView stays null on the Google path, so these lifecycle forwards apply only to the
        // Baidu map.
        if(mapView != null)
            mapView.onDestroy();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Repeats the zoom-17 positioning from initMap because this is the first point where the
        // Google map exists.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(latitude, longitude), 17));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(mapView != null)
            mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(mapView != null)
            mapView.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            finish();
        } else if (view == saveView) {
            // The screen point is centerView's left and top position within its parent, truncated
            // to whole pixels.
            Point point = new Point();
            point.x = (int) centerView.getX();
            point.y = (int) centerView.getY();
            double latValue, lngValue;
            if (!GoogleMapLocatorView.isUseGoogleMap()) {
                LatLng centerLatLng = baiduMap.getProjection().fromScreenLocation(point);
                latValue = centerLatLng.latitude;
                lngValue = centerLatLng.longitude;
            } else {
                // If the Google map has not reported ready, saving does nothing and the screen
                // stays open.
                if (googleMap == null) {
                    return;
                }
                com.google.android.gms.maps.model.LatLng centerLatLng = googleMap.getProjection().fromScreenLocation(point);
                latValue = centerLatLng.latitude;
                lngValue = centerLatLng.longitude;
            }
            Intent intent = new Intent();
            // The result uses the same extra keys as the input, so the caller reads the adjusted
            // position under the names it sent.
            intent.putExtra("extra_lat", latValue);
            intent.putExtra("extra_lng", lngValue);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
