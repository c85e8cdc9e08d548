/*
 * Lets the user pick a location on a Google map, either by panning under a fixed centre marker or
 * by searching for an address through the Google Geocoding web service. The starting LatLng and an
 * optional address text arrive in the launching intent. selectedLatLng is the shared state: it is
 * set from the intent, replaced by the first geocoding hit, and finally replaced by the marker
 * position on confirm. The camera moves only through moveToSelectedLocation, which waits until
 * both the map and a location exist, so the map and a search result can arrive in either order.
 */
package com.zenvarix.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ImmersionActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseGoogleResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.network.AbroadService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.location.GoogleLocationManger;

import androidx.appcompat.content.res.AppCompatResources;

import app.res2.AppLayoutRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mapconfig.InvoiceSavedEvent;

/**
 * 描述：地图
 */
public class AbroadAdjustLocationSearchActivity extends ImmersionActivity implements OnMapReadyCallback, View.OnClickListener, InputEditText.OnSearchListener {

    private TextView cancelView, titleView, confirmView;
    private View centerView;
    /**
     * Null when the intent carries no "intent_location" extra; the map then keeps its initial
     * camera until a search sets a location.
     */
    LatLng selectedLatLng;
    private GoogleMap googleMap;
    private InputEditText searchInput;
    private ImageView locationButton;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayoutRes.activity_abroad_adjust_map_search);

        selectedLatLng = getIntent().getParcelableExtra("intent_location");

        cancelView = this.findViewById(ResourceIds.tv_left);
        titleView = this.findViewById(ResourceIds.tv_middle);
        confirmView = this.findViewById(ResourceIds.tv_right);
        centerView = this.findViewById(ResourceIds.view_center);

        // The map fragment is declared in the layout and found by id. Its map arrives later in
        // onMapReady, so googleMap stays null until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.google_map_location);
        mapFragment.getMapAsync(this);
        searchInput = findViewById(ResourceIds.et_search);
        locationButton = findViewById(ResourceIds.iv_my_location);

        cancelView.setText(StringResources.str_cancel);
        cancelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        titleView.setText(StringResources.location_adjust);
        confirmView.setText(StringResources.str_ok);


        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        locationButton.setVisibility(View.GONE);

        searchInput.setOnSearchListener(this);
        searchInput.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, DrawableIds.icons_customer_search), null,
                AppCompatResources.getDrawable(this, DrawableIds.icons_qingkong), null);

        // Prefills the search box with the address text from the intent, if any was given.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_detail"))) {
            searchInput.setText(getIntent().getStringExtra("intent_detail"));
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            // Any camera move, including a drag started by the user, hides the keyboard and clears
            // focus from the search box.
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    searchInput.clearFocus();
                }
            });

            // Applies the intent's starting location now that the map exists; if that location was
            // null, nothing moves.
            moveToSelectedLocation(this);
        }
    }


    /**
     * No-op unless both googleMap and selectedLatLng are set. This lets onMapReady and the search
     * callback both call it without depending on which finishes first.
     */
    static void moveToSelectedLocation(AbroadAdjustLocationSearchActivity abroadAdjustLocationSearchActivity) {
        if (abroadAdjustLocationSearchActivity.googleMap != null && abroadAdjustLocationSearchActivity.selectedLatLng != null) {
            abroadAdjustLocationSearchActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(abroadAdjustLocationSearchActivity.selectedLatLng, 17));
        }
    }

    @Override
    public final void onSearch() {
        // The trimmed query is sent as-is, so an empty box still issues a request.
        String searchAddress = searchInput.getText().toString().trim();
        // A service is built against the Google Maps base URL on every search. The locale string
        // from Locale.toString(), such as en_US, is passed along with the address and the key from
        // InvoiceSavedEvent.
        RetrofitManager.getInstance().createService("https://maps.googleapis.com/", AbroadService.class)
                .googleGeoCodingSearch(searchAddress, InvoiceSavedEvent.getMapsApiKey(this), Locale.getDefault().toString())
                .enqueue(new Callback<BaseGoogleResult>() {
                    @Override
                    public void onResponse(Call<BaseGoogleResult> call, Response<BaseGoogleResult> response) {
                        // Only the first result is used, and only when the body reports success
                        // with a non-empty result list.
                        if (response.body() != null && response.body().isSuccess() && response.body().getResults() != null && response.body().getResults().size() > 0) {
                            // The result is serialised and reparsed with fastjson to walk down to
                            // geometry.location. Its lat and lng are read as strings and parsed to
                            // doubles, so lat "48.85" and lng "2.35" become LatLng(48.85, 2.35).
                            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(response.body().getResults().get(0)));
                            jsonObject = jsonObject.getJSONObject("geometry");
                            jsonObject = jsonObject.getJSONObject("location");
                            if (jsonObject != null) {
                                selectedLatLng = new LatLng(Double.parseDouble(jsonObject.getString("lat")), Double.parseDouble(jsonObject.getString("lng")));
                                moveToSelectedLocation(AbroadAdjustLocationSearchActivity.this);
                            }
                        }
                    }

                    // A failed request leaves selectedLatLng and the camera unchanged.
                    @Override
                    public void onFailure(Call<BaseGoogleResult> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            finish();
        } else if (view == confirmView) {
            // Confirming before the map is ready does nothing and leaves the screen open.
            if (googleMap == null) {
                return;
            }
            // The projected point is centerView's left and top within its parent, truncated to
            // int. It overwrites any searched location with whatever lies under that point.
            Point point = new Point();
            point.x = (int) centerView.getX();
            point.y = (int) centerView.getY();
            selectedLatLng =  googleMap.getProjection().fromScreenLocation(point);

            Intent intent = new Intent();
            intent.putExtra("intent_location", selectedLatLng);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (view == locationButton) {
            checkLocationPermission(StringResources.str_private_location_shop_location);
        }
    }

    /**
     * Requests location only when Google Play services are available and at least one of fine or
     * coarse location is granted. Otherwise it shows a toast or returns silently.
     */
    @Override
    public final void withLocationPermission() {
        if (!GoogleLocationManger.isGoogleAvailable(this)) {
            showToastResource(StringResources.abroad_google_service, false);
            return;
        }

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

                // Updates use a default LocationRequest and are delivered on the main looper to a
                // SearchLocationCallback given this activity; errors thrown while registering are
                // only printed.
                fusedLocationClient.requestLocationUpdates(LocationRequest.create(),
                        new SearchLocationCallback(this),
                        Looper.getMainLooper());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
