/*
 * Location adjuster with address search and device-location hooks. The Baidu map opens on
 * intent_location at zoom 17. Each finished map movement triggers a reverse geocode whose result
 * updates cityCode and adCode, while a forward geocode from onSearch or a device fix moves
 * location and recenters the map. On confirm, the center view's screen position is projected back
 * to a LatLng and returned with both codes as RESULT_OK. moveToLocation configures the map and its
 * listeners on the first call and only recenters on later calls.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenvarix.dialog.widget.InputEditText;

import java.util.Objects;

import app.base.ImmersionActivity;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class AdjustLocationMapSearchAct extends ImmersionActivity implements View.OnClickListener, InputEditText.OnSearchListener {
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private InputEditText searchEdit;
    private TextureMapView mapView;
    private BaiduMap baiduMap;
    private View centerView;
    private ImageView myLocationView;

    /**
     * Starts as the intent value and is replaced by geocode results, device fixes and finally the
     * confirmed point.
     */
    private LatLng location;
    private int cityCode;
    private int adCode;
    private final GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Limits address geocoding to this city; onSearch does nothing while it is empty or null.
     */
    private String cityName;
    /**
     * Created lazily in withLocationPermission and released in onDestroy only if it exists.
     */
    private LocationService locationService;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = getIntent().getParcelableExtra("intent_location");
        setContentView(LayoutRes.adjust_location_map_search_act);
        cancelView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        confirmView = findViewById(ResourceIds.tv_right);
        searchEdit = findViewById(ResourceIds.et_search);
        mapView = findViewById(ResourceIds.map_location);
        //自定义定位点
        ImageView myLocationIcon = findViewById(ResourceIds.img_location);
        centerView = findViewById(ResourceIds.view_center);
        myLocationView = findViewById(ResourceIds.iv_my_location);

        cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        myLocationView.setVisibility(View.GONE);

        searchEdit.setOnSearchListener(this);
        cancelView.setText(StringResources.str_cancel);
        titleView.setText(StringResources.location_adjust);
        confirmView.setText(StringResources.str_ok);
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, DrawableIds.icons_customer_search), null, AppCompatResources.getDrawable(this, DrawableIds.icons_qingkong), null);
        cityName = getIntent().getStringExtra("intent_city_name");
        // Prefills the search field with the detail text passed in the intent, if any.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_detail"))) {
            searchEdit.setText(getIntent().getStringExtra("intent_detail"));
        }
        // The search field is hidden here, as the my-location button was above.
        searchEdit.setVisibility(View.GONE);
        moveToLocation();
    }

    private void moveToLocation(){
        // A non-null baiduMap marks the setup as done, so the listeners are registered only once.
        if(baiduMap == null) {
            mapView.showZoomControls(false);
            mapView.showScaleControl(false);
            baiduMap = mapView.getMap();
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus status) {
                    // Every finished drag or zoom asks for the city and district codes of the new
                    // center.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
                }
            });
            baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    searchEdit.clearFocus();
                }
            });
            geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(location).zoom(17.0f).build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null result, or one without a location, leaves the map where it is.
            if (result == null || result.getLocation() == null) {
                if (result != null) {
                }
            } else {
                // Builds a fresh LatLng from the result's coordinates and recenters the map on it
                // at zoom 17.
                location = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(location).zoom(17.0f).build());
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Failed reverse lookups leave cityCode and adCode unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
                cityCode = result.getCityCode();
                adCode = result.getAdcode();
            }
        }
    };

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
        mapView.onDestroy();
        // The location service is unregistered and stopped only if withLocationPermission created
        // it.
        if(locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onClick(View v) {
        if(v == cancelView){
            finish();
        } else if (v == confirmView) {
            Point p = new Point();
            // As in the plain adjuster, the center view's left and top are truncated to int and
            // projected to a map point.
            p.x = (int) centerView.getX();
            p.y = (int) centerView.getY();
            location = baiduMap.getProjection().fromScreenLocation(p);
            Intent intent = new Intent();
            intent.putExtra("intent_location", location);
            intent.putExtra("intent_city_code", cityCode);
            intent.putExtra("intent_ad_code", adCode);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v == myLocationView){
            checkLocationPermission(StringResources.str_private_location_shop_location);
        }
    }

    @Override
    public void onSearch() {
        if(!TextUtils.isEmpty(cityName)) {
            // Geocodes the trimmed search text within cityName; requireNonNull throws if the
            // field's text is null.
            geoCoder.geocode(new GeoCodeOption().city(cityName).address(Objects.requireNonNull(searchEdit.getText()).toString().trim()));
        }
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes with a server error, or with a latitude equal to Double.MIN_VALUE, are
            // ignored, and only the other fixes recenter the map.
            if(location != null && location.getLocType() != BDLocation.TypeServerError && location.getLatitude() != Double.MIN_VALUE) {
                // The qualified field is needed because the parameter named location shadows it.
                AdjustLocationMapSearchAct.this.location = new LatLng(location.getLatitude(), location.getLongitude());
                moveToLocation();
            }
        }

    };

    @Override
    public void withLocationPermission() {
        // The service is built and the listener registered only once; each later call just starts
        // the service again.
        if(locationService == null) {
            locationService = new LocationService(this);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(locationListener);
        }
        locationService.start();
    }
}
