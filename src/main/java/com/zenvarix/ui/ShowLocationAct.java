package com.zenvarix.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;

import java.util.Locale;

import app.base.ImmersionActivity;
import app.res2.AppLayoutRes;
import app.res2.ResourceIds;
import com.brarofen.abroad.R;

/**
 * Shows one place on the map with a marker, its name and address; with "extra_for_navigation" a
 * button hands the place to the device's navigation app.
 */
public class ShowLocationAct extends ImmersionActivity {
    TextureMapView mapView;
    double latitude;
    double longitude;
    /** Set until the first render has centred the map and dropped the marker. */
    boolean needShowLocation = true;
    private String name;

    public static void start(Context context, double latitude, double longitude, String title) {
        context.startActivity(new Intent(context, ShowLocationAct.class)
                .putExtra("extra_lat", latitude).putExtra("extra_lng", longitude).putExtra("extra_name", title));
    }

    public static void showLocation(Context context, double latitude, double longitude, String title) {
        start(context, latitude, longitude, title);
    }

    /** Opens the place in a navigation app; without one a toast says so. */
    public static void onNavigateClick(ShowLocationAct activity) {
        String label = TextUtils.isEmpty(activity.name) ? "" : "(" + Uri.encode(activity.name) + ")";
        String position = String.format(Locale.US, "%f,%f", activity.latitude, activity.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position + label));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.showToastResource(R.string.a15_no_navigation_app, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutRes.activity_show_location);
        latitude = getIntent().getDoubleExtra("extra_lat", 0);
        longitude = getIntent().getDoubleExtra("extra_lng", 0);
        name = getIntent().getStringExtra("extra_name");
        String address = getIntent().getStringExtra("extra_address");

        TextView backView = findViewById(ResourceIds.tv_left);
        backView.setOnClickListener(v -> finish());
        TextView titleView = findViewById(ResourceIds.tv_middle);
        titleView.setText(TextUtils.isEmpty(name) ? getString(R.string.a15_location_title) : name);
        TextView nameView = findViewById(ResourceIds.tv_name);
        nameView.setText(name);
        nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        TextView addressView = findViewById(ResourceIds.tv_address);
        addressView.setText(address);
        addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        View navigationView = findViewById(ResourceIds.tv_right);
        navigationView.setVisibility(getIntent().getBooleanExtra("extra_for_navigation", false) ? View.VISIBLE : View.GONE);
        navigationView.setOnClickListener(v -> onNavigateClick(this));

        mapView = findViewById(ResourceIds.map_location);
        mapView.showZoomControls(false);
        mapView.getMap().setOnMapRenderCallbadk(new ShowLocationRenderCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
