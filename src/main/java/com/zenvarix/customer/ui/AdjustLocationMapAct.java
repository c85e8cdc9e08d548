/*
 * Lets the user fine-tune a location by moving a Baidu map under a fixed center marker, then
 * returns the chosen point. The map opens on the LatLng passed as intent_location at zoom 17, with
 * a MapStatusListener attached; reverse-geocode results from geoCoder update cityCode and adCode.
 * On confirm, the position of the center view is projected back to a LatLng and returned with both
 * codes as RESULT_OK. Resume, pause and destroy are forwarded to the map view.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import app.base.BaseActivity;
import app.config.AppConfigUtils;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class AdjustLocationMapAct extends BaseActivity implements View.OnClickListener {
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private TextureMapView mapView;
    private BaiduMap baiduMap;
    private View centerView;

    private LatLng location;
    /**
     * Both codes stay 0 until a reverse geocode succeeds, and the result intent then carries 0.
     */
    private int cityCode;
    private int adCode;
    // 经纬度和地址获取
    GeoCoder geoCoder = GeoCoder.newInstance();
    private TextView locationHintView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = getIntent().getParcelableExtra("intent_location");
        setContentView(LayoutRes.adjust_location_map_act);

        cancelView = findViewById(ResourceIds.tv_left);
        cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cancelView.setOnClickListener(this);
        cancelView.setText(StringResources.str_cancel);
        titleView = findViewById(ResourceIds.tv_middle);
        titleView.setText(StringResources.location_adjust);
        confirmView = findViewById(ResourceIds.tv_right);
        confirmView.setText(StringResources.str_complete);
        confirmView.setOnClickListener(this);

        mapView = findViewById(ResourceIds.map_location);
        //自定义定位点
        ImageView myLocationIcon = findViewById(ResourceIds.img_location);
        centerView = findViewById(ResourceIds.view_center);

        locationHintView = findViewById(ResourceIds.tv_location_hint);
        // The hint is visible only while AppConfigUtils reports location as disabled.
        if(!AppConfigUtils.isLocationEnabled()){
            locationHintView.setVisibility(View.VISIBLE);
        } else {
            locationHintView.setVisibility(View.GONE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(location).zoom(17.0f).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
        // geoCoderListener is already set here because field initialisers run before onCreate.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Forward geocode results are not used on this screen.
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // On failure cityCode and adCode keep their previous values, possibly 0.
                showToastMessage("未获取您当前的所在城市编码，请确认网络正常后重新拖动地图标注位置", false);
            } else {
                cityCode = reverseGeoCodeResult.getCityCode();
                adCode = reverseGeoCodeResult.getAdcode();
            }
        }
    };

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown, and the GeoCoder is
        // released as well.
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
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
            // getX and getY give the center view's left and top within its parent, truncated to
            // int; for example, 540.7 becomes 540.
            p.x = (int) centerView.getX();
            p.y = (int) centerView.getY();
            // Overwrites location with the projected point, so the result reflects where the map
            // was moved.
            location = baiduMap.getProjection().fromScreenLocation(p);
            Intent intent = new Intent();
            intent.putExtra("intent_location", location);
            intent.putExtra("intent_city_code", cityCode);
            intent.putExtra("intent_ad_code", adCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
