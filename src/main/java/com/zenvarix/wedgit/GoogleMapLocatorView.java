/*
 * Shows a small, non-interactive map card with the user's position, using either the Baidu map and
 * location SDK or Google Maps with fused location. The choice is made by a per-user preference
 * that is read again on every call. Positions come from the location services, from the
 * map-selection screen, or from setLocationPosition. Each is stored in the LatLng field of its
 * provider and drawn by updateMarker, which also switches the card from its loading or error
 * panels to the map. In Google mode the host must call bindCallbacks before the posted initMap
 * runs. It must also drive pauseMap, resumeMap and destroyMap from its lifecycle, and it gets
 * results through the listener.
 */
package com.zenvarix.wedgit;

import app.util.DensityUtil;
import app.util.ToastUtils;
import app.common.StringUtils;
import app.res2.AppLayoutRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;
import app.result.ActivityResultHelper;
import app.router.RouterManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.sydetro.flutter.plugins.CallbackDispatcher;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.integral.widget.ActivityResultRouter;
import com.zenvarix.app.integral.widget.MultiTargetResultDispatcher;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.ui.AbroadAdjustLocationActivity;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.location.GoogleLocationManger;
import handler.PictureChangeHandler;

public class GoogleMapLocatorView extends FrameLayout implements OnMapReadyCallback, View.OnClickListener {
    private final Context context;
    private LinearLayout changeMapLayout;
    private TextView openLocationView;
    private FrameLayout mapLayout;
    private FrameLayout startLocateLayout;
    private FrameLayout googleMapLayout;
    /**
     * Told about retry clicks and every new coordinate; it may be null, so each call site checks
     * it first.
     */
    MapSelectListener listener;
    private FrameLayout mapContainer;
    private BaiduMap baiduMap;
    private GoogleMap googleMap;
    private LocationService locationService;
    /**
     * Last Baidu-side position; it is null until a fix or setLocationPosition supplies one, and it
     * is read by the getters, updateMarker and showEmptyError.
     */
    LatLng baiduLatLng;
    /**
     * Last Google-side position, filled by fused location, the map-selection result or
     * setLocationPosition.
     */
    private com.google.android.gms.maps.model.LatLng googleLatLng;
    private TextureMapView baiduMapView;

    private LinearLayout locationErrorLayout;
    private TextView retryView;
    private LinearLayout loadingLayout;

    public GoogleMapLocatorView(Context context) {
        this(context, null);
    }

    public GoogleMapLocatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Wires the inflated views and defers initMap with post, so that a bindCallbacks call made
     * right after construction is in place when the Google branch reads activity.
     */
    public GoogleMapLocatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(AppLayoutRes.google_map_location_layout, this);
        changeMapLayout = findViewById(ResourceIds.lay_change_map);
        Button changeMapButton = findViewById(ResourceIds.btn_change_map);
        openLocationView = findViewById(ResourceIds.tv_open_location);
        openLocationView.setOnClickListener(this);
        mapLayout = findViewById(ResourceIds.lay_map);
        startLocateLayout = findViewById(ResourceIds.lay_start_locate);
        googleMapLayout = findViewById(ResourceIds.lay_google_map);
        mapContainer = findViewById(ResourceIds.map_container);
        locationErrorLayout = findViewById(ResourceIds.lay_location_error);
        retryView = findViewById(ResourceIds.tv_error_retry);
        retryView.setOnClickListener(this);
        loadingLayout = findViewById(ResourceIds.lay_loading);
        mapLayout.post(() -> initMap(this));
        changeMapButton.setOnClickListener(v -> openMapSelect(this));
    }

    /**
     * Opens the map-selection route for a result. The view's context must be a FragmentActivity or
     * the cast throws. The result goes to a MultiTargetResultDispatcher built with this view and
     * the value 2.
     */
    public static void openMapSelect(GoogleMapLocatorView googleMapLocatorView) {
        Postcard postcard = RouterManager.getInstance().build("/abroad/mapselect");
        ActivityResultHelper.with((FragmentActivity) googleMapLocatorView.context)
                .navigationForResult(postcard, new MultiTargetResultDispatcher(googleMapLocatorView, 2));
    }

    /**
     * Applies a chosen point. Missing extras fall back to 0.0, so an intent without them gives (0,
     * 0). The point is always stored as the Google coordinate, even when the preference selects
     * Baidu, and is then drawn and reported to the listener. A null intent changes nothing.
     */
    public static void onMapSelected(GoogleMapLocatorView googleMapLocatorView, Intent data) {
        if (data != null) {
            double lat = data.getDoubleExtra("extra_lat", 0.0d);
            double lng = data.getDoubleExtra("extra_lng", 0.0d);
            googleMapLocatorView.googleLatLng = new com.google.android.gms.maps.model.LatLng(lat, lng);
            googleMapLocatorView.updateMarker();
            final MapSelectListener listener = googleMapLocatorView.listener;
            if (listener != null) {
                listener.onLocationChanged(lat, lng);
            }
        }
    }

    /**
     * Works only in Baidu mode, where it queues another initMap and starts locating; in Google
     * mode it does nothing.
     */
    public static void initLocatorView(GoogleMapLocatorView googleMapLocatorView) {
        if (!isUseGoogleMap()) {
            googleMapLocatorView.mapLayout.post(() -> initMap(googleMapLocatorView));
            googleMapLocatorView.startLocating();
        }
    }

    /**
     * Returns as text the latitude of whichever provider the preference selects at this moment, or
     * "0" when that provider has no position yet. For example, a Baidu fix at 31.2 gives "31.2",
     * while Google mode with no point gives "0".
     */
    public String getLatitude() {
        String latitude = "0";
        if (!isUseGoogleMap()) {
            if (baiduLatLng != null) {
                latitude = String.valueOf(baiduLatLng.latitude);
            }
        } else {
            if (googleLatLng != null) {
                latitude = String.valueOf(googleLatLng.latitude);
            }
        }
        return latitude;
    }

    /**
     * Mirrors getLatitude for the longitude, with the same "0" fallback and the same choice of
     * provider.
     */
    public String getLongitude() {
        String longitude = "0";
        if (!isUseGoogleMap()) {
            if (baiduLatLng != null) {
                longitude = String.valueOf(baiduLatLng.longitude);
            }
        } else {
            if (googleLatLng != null) {
                longitude = String.valueOf(googleLatLng.longitude);
            }
        }
        return longitude;
    }

    /**
     * Baidu mode builds a 140 dp tall TextureMapView in code, hides its controls, disables
     * gestures and routes taps to MapClickListener. Google mode adds a SupportMapFragment into
     * map_container and waits for onMapReady, but only if bindCallbacks has already set activity.
     * A position stored before the map existed is redrawn at the end; for Google, googleMap is
     * still null here, so that call only switches panels and onMapReady draws the marker.
     */
    public static void initMap(GoogleMapLocatorView googleMapLocatorView) {
        if (!isUseGoogleMap()) {
            googleMapLocatorView.baiduMapView = new TextureMapView(googleMapLocatorView.context);
            googleMapLocatorView.baiduMapView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(googleMapLocatorView.context, 140f)));
            googleMapLocatorView.mapContainer.addView(googleMapLocatorView.baiduMapView);
            googleMapLocatorView.baiduMap = googleMapLocatorView.baiduMapView.getMap();
            googleMapLocatorView.baiduMapView.showZoomControls(false);
            googleMapLocatorView.baiduMapView.showScaleControl(false);
            googleMapLocatorView.baiduMap.getUiSettings().setAllGesturesEnabled(false);
            googleMapLocatorView.baiduMap.setOnMapClickListener(new MapClickListener(googleMapLocatorView));
            // Once the map has rendered, the marker of a position that came first is drawn.
            googleMapLocatorView.baiduMap.setOnMapRenderCallbadk(new PictureChangeHandler(googleMapLocatorView, 10));
        } else {
            FragmentActivity activity = googleMapLocatorView.activity;
            if (activity != null) {
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                fragmentTransaction.add(ResourceIds.map_container, mapFragment);
                fragmentTransaction.commit();
                mapFragment.getMapAsync(googleMapLocatorView);
            }
        }
        if (googleMapLocatorView.baiduLatLng != null || googleMapLocatorView.googleLatLng != null) {
            googleMapLocatorView.updateMarker();
        }
    }

    /**
     * When neither provider has a position, gives the card the error background and returns true;
     * updateMarker puts the normal background back later.
     */
    public final boolean showEmptyError() {
        if (baiduLatLng == null && googleLatLng == null) {
            mapLayout.setBackgroundResource(DrawableIds.draw_lay_common_corner8_error);
            return true;
        }
        return false;
    }

    /**
     * The open-location text and the error retry text both lead to the same listener callback;
     * with no listener, either click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == openLocationView) {
            if (listener != null) {
                listener.onRetryClicked();
            }
        } else if (v == retryView) {
            if (listener != null) {
                listener.onRetryClicked();
            }
        }
    }

    /**
     * Stores the Google map, turns off its gestures and zoom controls so it acts as a static
     * preview, and sends taps to a CallbackDispatcher. Readiness is reported asynchronously, so
     * any position that arrived earlier is drawn here.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setOnMapClickListener(new CallbackDispatcher(this));
        if (baiduLatLng != null || googleLatLng != null) {
            updateMarker();
        }
    }

    /**
     * Releases the Baidu map view and, if Baidu locating was ever set up, unregisters the listener
     * and stops the service.
     */
    public final void destroyMap() {
        if (baiduMapView != null) {
            baiduMapView.onDestroy();
        }
        if (locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    /**
     * Forwards the host's pause to the Baidu map view; in Google mode the fragment follows the
     * activity lifecycle by itself.
     */
    public final void pauseMap() {
        if (baiduMapView != null) {
            baiduMapView.onPause();
        }
    }

    /**
     * Forwards the host's resume to the Baidu map view, if one was created.
     */
    public final void resumeMap() {
        if (baiduMapView != null) {
            baiduMapView.onResume();
        }
    }

    /**
     * Switches the card to its map state whether or not a marker can be drawn: the start panel and
     * error panel are hidden, the map is shown and the normal background is restored. A marker is
     * drawn only when both the map object and the coordinate of the active provider exist. In that
     * case the old overlays are cleared, the position icon is added and the camera is centred on
     * it at zoom 17.
     */
    public final void updateMarker() {
        startLocateLayout.setVisibility(View.GONE);
        mapLayout.setBackgroundResource(DrawableIds.draw_lay_common_corner8);
        if (!isUseGoogleMap()) {
            googleMapLayout.setVisibility(View.VISIBLE);
            locationErrorLayout.setVisibility(View.GONE);
            if (baiduMap != null && baiduLatLng != null) {
                baiduMap.clear();
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(DrawableIds.icons_position);
                MarkerOptions option = new MarkerOptions()
                        .position(baiduLatLng).icon(bitmap);
                baiduMap.addOverlay(option);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(baiduLatLng).zoom(17.0f);
                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
                baiduMap.setMapStatus(update);
            }
        } else {
            googleMapLayout.setVisibility(View.VISIBLE);
            locationErrorLayout.setVisibility(View.GONE);
            if (googleMap != null && googleLatLng != null) {
                googleMap.clear();
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(googleLatLng)
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(DrawableIds.icons_position)));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(googleLatLng, 17));
            }
        }
    }

    /**
     * Redraws the current position if either provider has one; with none, the card is left as it
     * is.
     */
    public static void refreshLocation(GoogleMapLocatorView googleMapLocatorView) {
        if (googleMapLocatorView.baiduLatLng != null || googleMapLocatorView.googleLatLng != null) {
            googleMapLocatorView.updateMarker();
        }
    }

    /**
     * Stores a Google coordinate and redraws; in Baidu mode this only switches panels, because
     * updateMarker draws from baiduLatLng there.
     */
    public void setLocationPosition(com.google.android.gms.maps.model.LatLng latLng) {
        googleLatLng = latLng;
        updateMarker();
    }

    /**
     * Stores a Baidu coordinate and redraws; in Google mode this only switches panels.
     */
    public void setLocationPosition(LatLng latLng) {
        baiduLatLng = latLng;
        updateMarker();
    }

    /**
     * Set only through bindCallbacks. The Google map fragment, openAdjustLocation and the error
     * fallback in startLocating need it and skip their work while it is null.
     */
    FragmentActivity activity;

    /**
     * Starts the adjust-location screen with request code 16. When a Google coordinate exists it
     * is passed as extra_lat and extra_lng, and the result goes to an ActivityResultRouter built
     * with this view and 3. With no bound activity it returns at once.
     */
    public static void openAdjustLocation(GoogleMapLocatorView googleMapLocatorView) {
        if (googleMapLocatorView.activity == null) return;
        Intent intent = new Intent(googleMapLocatorView.activity, AbroadAdjustLocationActivity.class);
        if (googleMapLocatorView.googleLatLng != null) {
            intent.putExtra("extra_lat", googleMapLocatorView.googleLatLng.latitude);
            intent.putExtra("extra_lng", googleMapLocatorView.googleLatLng.longitude);
        }
        ActivityResultHelper.with(googleMapLocatorView.activity).startForResult(intent, 16, new ActivityResultRouter(googleMapLocatorView, 3));
    }

    public final void bindCallbacks(FragmentActivity activity, MapSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Callbacks to the host: a retry was requested, or a new coordinate is known.
     */
    public interface MapSelectListener {
        void onRetryClicked();

        void onLocationChanged(double lat, double lng);
    }

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public final void onReceiveLocation(BDLocation location) {
            // A null location or a server-error type counts as no fix and shows the error panel.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                // A latitude equal to Double.MIN_VALUE is also treated as no fix; any other value
                // is stored, drawn and reported.
                if (location.getLatitude() != Double.MIN_VALUE) {
                    baiduLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    updateMarker();
                    if (listener != null) {
                        listener.onLocationChanged(baiduLatLng.latitude, baiduLatLng.longitude);
                    }
                } else {
                    showLocationError();
                }
            } else {
                showLocationError();
            }
        }
    };

    /**
     * Guards come first. With the GPS provider disabled it only shows a toast and leaves the
     * panels untouched. In Google mode without Google services it reveals the change-map option
     * and stops. Otherwise the error panel is shown with its spinner and without retry until a fix
     * or a failure arrives.
     */
    public final void startLocating() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            ToastUtils.showToast(context, getContext().getString(StringResources.gps), false);
            return;
        }
        if (isUseGoogleMap() && !GoogleLocationManger.isGoogleAvailable(context)) {
            changeMapLayout.setVisibility(View.VISIBLE);
        } else {
            startLocateLayout.setVisibility(View.GONE);
            changeMapLayout.setVisibility(View.GONE);
            googleMapLayout.setVisibility(View.GONE);
            locationErrorLayout.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            if (!isUseGoogleMap()) {
                // The Baidu service is created and given the listener only once; later calls just
                // start it again.
                if (locationService == null) {
                    locationService = new LocationService(context);
                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    locationService.registerListener(locationListener);
                }
                locationService.start();
            } else {
                // Without either location permission the method returns with the spinner still
                // showing; it does not ask for the permission itself.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    // Each call registers a new callback with a default request, and callbacks run
                    // on the main looper so they can touch the views directly.
                    LocationServices.getFusedLocationProviderClient(context)
                            .requestLocationUpdates(LocationRequest.create(), new LocationCallback() {
                                @Override
                                public final void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    // Only the first location in the delivered batch is used.
                                    Location location = locationResult.getLocations().get(0);
                                    googleLatLng = new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                                    updateMarker();
                                    if (listener != null) {
                                        listener.onLocationChanged(googleLatLng.latitude, googleLatLng.longitude);
                                    }
                                }

                                @Override
                                public final void onLocationAvailability(LocationAvailability locationAvailability) {
                                    super.onLocationAvailability(locationAvailability);
                                    // Lost availability shows the error panel with retry, which
                                    // leads back to the listener.
                                    if (!locationAvailability.isLocationAvailable()) {
                                        showLocationError();
                                    }
                                }
                            }, Looper.getMainLooper());
                } catch (final Exception e) {
                    e.printStackTrace();
                    // A failure while requesting updates shows the error panel on the UI thread,
                    // but only when an activity is bound.
                    if (activity != null) {
                        activity.runOnUiThread(this::showLocationError);
                    }
                }
            }
        }
    }

    /**
     * Error state: map hidden, error panel shown with retry visible, spinner hidden.
     */
    private void showLocationError() {
        googleMapLayout.setVisibility(View.GONE);
        locationErrorLayout.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Reads a per-user boolean whose key is the prefix followed by the user id; for example, user
     * id 42 gives sp_is_use_google_map42. With no stored value it returns true, so Google is the
     * default provider.
     */
    public static boolean isUseGoogleMap() {
        return SpUtil.getBoolean(StringUtils.newBuilder("sp_is_use_google_map").append(SessionManager.getInstance().getUserId()).toString(), true);
    }
}
