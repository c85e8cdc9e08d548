/*
 * Shows stores from a server query as clustered markers on a Google map, lets the user narrow them
 * to one customer, and fills a store card when a single marker is tapped. onCreate reads the
 * intent extras and wires the views, then requests the map asynchronously. onMapReady builds the
 * cluster manager and renderer, asks for location permission and makes the first loadStores call.
 * Each response is parsed into mapItemBean, and renderStoreMarkers redraws everything from it.
 * renderStoreMarkers returns early while googleMap is null, so nothing is drawn before onMapReady
 * has set up both the map and the cluster manager.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.DorleRexItemBean;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.adapter.StoreMapAllLevelAdapter;
import com.zenvarix.dorlerex.bean.StoreMapItem;
import com.zenvarix.dorlerex.bean.StoreMapItemBean;
import com.zenvarix.dorlerex.widget.StoreInfoView;
import com.zenvarix.dialog.SelectDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.google.clustering.manager.ClusterManager;
import com.google.clustering.view.DefaultEzPieClusterRenderer;
import com.google.location.GoogleLocationManger;

import app.base.ImmersionActivity;
import app.flutter.bridge.ListenerForwarder;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.DensityUtil;
import app.util.PermissionUtil;
import com.zenvarix.network.ApiClient;

import java.util.ArrayList;

/**
 * Serves as its own listener for view clicks, map readiness, cluster taps and single-store taps,
 * so all the screen's callbacks land in this class.
 */
public class StoreMapActivity extends ImmersionActivity implements View.OnClickListener,
        OnMapReadyCallback, ClusterManager.OnClusterClickListener<StoreMapItem>, ClusterManager.OnClusterItemClickListener {
    private TextView backText;
    private TextView titleText;

    private LinearLayout selectCustomerLayout;
    private TextView selectCustomerText;
    private ImageView selectCustomerArrow;
    /**
     * Built on the first tap of the customer selector and reused after that; onDestroy dismisses
     * it if it is still showing.
     */
    private SelectDialog selectDialog;

    private LinearLayout allLevelLayout;
    TextView allLevelText;
    ImageView allLevelArrow;
    RecyclerView allLevelRecycler;
    /**
     * Shows the result count only when a load ran with isSearch set; it is hidden otherwise.
     */
    private TextView resultText;

    /**谷歌地图*/
    private GoogleMap googleMap;
    /**
     * Created in onMapReady together with renderer; both stay null until the map exists.
     */
    private ClusterManager<StoreMapItem> clusterManager;
    private StoreMarkerRenderer renderer;
    private ImageView myLocationView;
    /**
     * Null until the first location fix arrives; while it is null, tapped stores show no distance.
     */
    private LatLng currentLatLng;
    /**
     * The marker currently drawn with the selected layout, kept so its plain icon can be restored
     * when another store is tapped.
     */
    private Marker selectedMarker;
    /**
     * Kept together with locationCallback so updates can be removed before a new request and in
     * onDestroy.
     */
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    StoreInfoView storeInfoView;

    String selectedPartnerCode;
    String searchKeyword;
    LinearLayoutManager layoutManager;
    private StoreMapAllLevelAdapter levelAdapter;
    /**
     * Shares its instance with levelAdapter, so adding entries here and notifying the adapter is
     * enough to show them.
     */
    ArrayList<StoreMapItemBean.NetworkLevelListBean> levelList;
    /**
     * Index 0 is the "all levels" entry that loadStores puts first in levelList.
     */
    int selectedLevelIndex = 0;
    /**搜索请求回来的数据*/
    private StoreMapItemBean mapItemBean;
    /**
     * Comes from the intent; when it is set, the customer selector is locked to this customer and
     * onMapReady loads its stores straight away.
     */
    private String initialPartnerCode;
    private String initialPartnerName;
    /**
     * When true, loadStores uses the three-argument query, passing "1" as the extra argument.
     */
    private boolean isChooseStore;
    private DorleRexItemBean checkedCustomer;

    /**
     * Reads the launch extras, binds the views, starts the asynchronous map load and sets up the
     * level list. Stores are not loaded here; that waits for onMapReady.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_store_map);

        initialPartnerCode = getIntent().getStringExtra("customer_partner_code");
        initialPartnerName = getIntent().getStringExtra("customer_partner_name");
        isChooseStore = getIntent().getBooleanExtra("extra_is_choose_store", false);

        backText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        selectCustomerLayout = findViewById(ResourceIds.layout_select_customer);
        selectCustomerText = findViewById(ResourceIds.tv_select_customer);
        selectCustomerArrow = findViewById(ResourceIds.iv_select_customer);
        allLevelLayout = findViewById(ResourceIds.layout_all_level);
        allLevelText = findViewById(ResourceIds.tv_all_level);
        allLevelArrow = findViewById(ResourceIds.iv_all_level);
        allLevelRecycler = findViewById(ResourceIds.recycler_all_level);
        resultText = findViewById(ResourceIds.tv_result);

        // getMapAsync calls onMapReady back later. If the fragment is missing, the map is never
        // set up and no stores are drawn.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.google_map_location);
        if (mapFragment != null) {
            mapFragment.getMapAsync(StoreMapActivity.this);
        }

        myLocationView = findViewById(ResourceIds.iv_my_location);
        storeInfoView = findViewById(ResourceIds.store_info_view);

        titleText.setText(StringResources.str_store_map);

        backText.setOnClickListener(this);
        titleText.setOnClickListener(this);

        // With no partner code, the selector stays clickable. With one, the selector gets no click
        // listener and is greyed out, so the customer cannot be changed.
        if (TextUtils.isEmpty(initialPartnerCode)) {
            selectCustomerLayout.setOnClickListener(this);
        } else {
            if (!TextUtils.isEmpty(initialPartnerName)) {
                selectCustomerText.setText(initialPartnerName);
            }
            selectCustomerText.setTextColor(ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_CCCCCC));
            selectCustomerArrow.setImageResource(DrawableIds.icons_arrows_m_down_cccccc);
        }
        allLevelLayout.setOnClickListener(this);
        myLocationView.setOnClickListener(this);

        // The list starts empty and is filled from the first load response that carries network
        // levels.
        levelList = new ArrayList<>();
        StoreMapItemBean.NetworkLevelListBean allLevelBean = new StoreMapItemBean.NetworkLevelListBean();
        allLevelBean.name = getString(StringResources.customer_store_map_all_level);
        layoutManager = new LinearLayoutManager(StoreMapActivity.this);
        allLevelRecycler.setLayoutManager(layoutManager);
        levelAdapter = new StoreMapAllLevelAdapter(levelList);
        allLevelRecycler.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(new NetworkLevelClickListener(StoreMapActivity.this));
    }

    /**
     * Handles a choice from the customer dialog; position follows the order of the two entries
     * built in onClick. Position 0 clears the partner filter and reloads. That reload moves the
     * camera and shows the count only when a level other than index 0 is selected. Position 1
     * opens the customer search screen with request code 33, which onActivityResult handles.
     */
    public static void handleCustomerOption(StoreMapActivity abroadStoreMapActivity, int position) {
        if (position == 0) {
            abroadStoreMapActivity.selectCustomerText.setText(abroadStoreMapActivity.getString(StringResources.customer_all_customers));
            abroadStoreMapActivity.selectCustomerText.setTextColor(ContextCompat.getColor(abroadStoreMapActivity, ColorRes.C_333333));
            abroadStoreMapActivity.selectCustomerArrow.setImageResource(DrawableIds.icons_triangle_arrow_down);
            abroadStoreMapActivity.selectedPartnerCode = null;
            boolean changeCamera = abroadStoreMapActivity.selectedLevelIndex != 0;
            abroadStoreMapActivity.loadStores(changeCamera, changeCamera);
        } else if (position == 1) {
            Intent searchIntent = new Intent(abroadStoreMapActivity, CustomerAssociateActivity.class);
            searchIntent.putExtra("extra_partner_code", abroadStoreMapActivity.selectedPartnerCode);
            abroadStoreMapActivity.startActivityForResult(searchIntent, 33);
        }
    }

    /**
     * Queries stores for selectedPartnerCode and searchKeyword while a loading message shows, then
     * redraws the markers from the reply. needMoveCamera is passed on to renderStoreMarkers, and
     * isSearch decides whether the result count is shown.
     */
    final void loadStores(boolean needMoveCamera, boolean isSearch) {
        // An empty keyword is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(searchKeyword)) {
            searchKeyword = null;
        }
        doNetRequest(isChooseStore ?
                ApiClient.getService().queryMapmodStoreList(selectedPartnerCode, searchKeyword, "1") :
                ApiClient.getService().queryMapmodStoreList(selectedPartnerCode, searchKeyword),
                StringResources.loading,
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object t) {
                        JSONObject jResp = (JSONObject) t;
                        // A reply that arrives after the activity started finishing, or an empty
                        // reply, changes nothing.
                        if (isFinishing() || jResp == null) {
                            return;
                        }
                        mapItemBean = JSON.toJavaObject(jResp, StoreMapItemBean.class);
                        // Runs only while levelList is empty, so levels are taken from the first
                        // reply that has them and later replies leave the dropdown unchanged. The
                        // "all levels" entry is added first so that it sits at index 0.
                        if (mapItemBean.networkLevelList != null && levelList.size() == 0) {
                            StoreMapItemBean.NetworkLevelListBean allLevelBean = new StoreMapItemBean.NetworkLevelListBean();
                            allLevelBean.name = getString(StringResources.customer_store_map_all_level);
                            levelList.add(allLevelBean);
                            levelList.addAll(mapItemBean.networkLevelList);
                            levelAdapter.notifyDataSetChanged();
                        }
                        // For example, a search reply with 7 stores shows the count 7; a reply
                        // without a list hides the label.
                        if (mapItemBean.list != null && isSearch) {
                            resultText.setText(getString(StringResources.approve_search_result, mapItemBean.list.size()));
                            resultText.setVisibility(View.VISIBLE);
                        } else {
                            resultText.setVisibility(View.GONE);
                        }
                        StoreMapActivity.renderStoreMarkers(StoreMapActivity.this, needMoveCamera);
                    }

                    @Override
                    public final void onFail(String str, String str2, Object obj) {
                        JSONObject jResp = (JSONObject) obj;
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {
        // Branches on which view was tapped: back closes the screen, the customer selector opens
        // the dialog, the level header toggles its dropdown and the location icon starts the
        // permission check.
        if (view == backText) {
            finish();
        } else if (view == selectCustomerLayout) {
            // The level dropdown is closed first so that it does not stay open behind the dialog.
            allLevelRecycler.setVisibility(View.GONE);
            if (selectDialog == null) {
                ArrayList<String> dataList = new ArrayList<>(2);
                dataList.add(getString(StringResources.customer_all_customers));
                dataList.add(getString(StringResources.customer_specified_customer));
                selectDialog = new SelectDialog(StoreMapActivity.this, StyleRes.transparentFrameWindowStyle, null, dataList);
                ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_333333);
                selectDialog.setItemSelectListener(new ListenerForwarder(StoreMapActivity.this, 3));
            }
            selectDialog.show();
        } else if (view == allLevelLayout) {
            // Opening the dropdown always shows the highlighted colour. On closing, the header
            // stays blue only if a level other than index 0 is chosen, and otherwise goes back to
            // the neutral colour.
            if (allLevelRecycler.getVisibility() == View.GONE) {
                allLevelRecycler.setVisibility(View.VISIBLE);
                allLevelText.setTextColor(ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_3072F6));
                allLevelArrow.setImageResource(DrawableIds.icons_triangle_arrow_on);
            } else {
                allLevelRecycler.setVisibility(View.GONE);
                if (selectedLevelIndex != 0) {
                    allLevelText.setTextColor(ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_3072F6));
                    allLevelArrow.setImageResource(DrawableIds.icons_triangle_arrow_down_blue);
                } else {
                    allLevelText.setTextColor(ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_333333));
                    allLevelArrow.setImageResource(DrawableIds.icons_triangle_arrow_down);
                }
            }
        } else if (view == myLocationView) {
            //去定位
            checkLocationPermission(StringResources.str_private_location_shop_location);
        }
    }

    /**
     * Handles only the customer search result (request 33) with RESULT_OK and a non-null customer.
     * The store card is hidden because its store may not belong to the new customer. The stores
     * are then reloaded with a camera move and the result count.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 33) {
                checkedCustomer = (DorleRexItemBean) data.getParcelableExtra("checked_customer_data");
                if (checkedCustomer != null) {
                    selectCustomerText.setText(checkedCustomer.partnerName);
                    selectCustomerText.setTextColor(ContextCompat.getColor(StoreMapActivity.this, ColorRes.C_3072F6));
                    selectCustomerArrow.setImageResource(DrawableIds.icons_triangle_arrow_down_blue);
                    storeInfoView.setVisibility(View.GONE);
                    selectedPartnerCode = checkedCustomer.partnerCode;
                    loadStores(true, true);
                }
            }
        }
    }

    /**
     * Removing location updates stops the callback from moving the camera of a finished activity.
     * Dismissing the dialog keeps it from outliving its window.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Disables the built-in map controls and builds the cluster manager and its renderer before
     * any stores are loaded.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        clusterManager = new ClusterManager<>(StoreMapActivity.this, googleMap);
        renderer = new StoreMarkerRenderer(StoreMapActivity.this, googleMap, clusterManager);
        clusterManager.setRenderer(renderer);
        // The cluster manager takes camera-idle, marker-click and info-window events so it can
        // re-cluster when the camera stops. It routes taps to onClusterClick and
        // onClusterItemClick.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(StoreMapActivity.this);
        clusterManager.setOnClusterItemClickListener(StoreMapActivity.this);

        checkLocationPermission(StringResources.str_private_location_current_location);

        // A partner code passed in the intent becomes the filter, and that first load moves the
        // camera and shows the count. Otherwise every store is loaded with no camera move and no
        // count.
        if (!TextUtils.isEmpty(initialPartnerCode)) {
            selectedPartnerCode = initialPartnerCode;
            loadStores(true, true);
        } else {
            loadStores(false, false);
        }
    }

    /**
     * Zooms the camera so that every store in the tapped cluster fits, with 30dp of padding.
     * Returning true stops the map's default marker handling. If the camera update throws, the
     * error is printed and the camera stays where it was.
     */
    @Override
    public final boolean onClusterClick(Cluster<StoreMapItem> cluster) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        LatLngBounds bounds = builder.build();
        try {
            int padding = (int) DensityUtil.dpToPx(30f);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Highlights the tapped store's marker and fills the store card, adding a distance when a
     * location is known. Returning true stops the default info window.
     */
    @Override
    public final boolean onClusterItemClick(ClusterItem item) {
        StoreMapItem storeItem = (StoreMapItem) item;
        // The renderer may have no marker for this item, for example while it is drawn inside a
        // cluster. In that case icons are left alone and only the card is updated.
        Marker marker = renderer.getMarker(storeItem);
        if (marker != null) {
            if (selectedMarker != null && !selectedMarker.equals(marker)) {
                // The tag set in onClusterItemRendered supplies the title needed to redraw the
                // previous marker with the plain layout.
                if (selectedMarker.getTag() != null && selectedMarker.getTag() instanceof StoreMapItem) {
                    StoreMapItem tagData = (StoreMapItem) selectedMarker.getTag();
                    View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.normal_marker_store_map, null);
                    ((TextView) markerView.findViewById(ResourceIds.tv_store_name)).setText(tagData.getTitle());
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(StoreMapActivity.this, markerView)));
                }
            }
            View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.normal_marker_select_store_map, null);
            ((TextView) markerView.findViewById(ResourceIds.tv_store_name)).setText(storeItem.getTitle());
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(StoreMapActivity.this, markerView)));
            selectedMarker = marker;
        }

        //距离超过500公里不展示距离
        if (currentLatLng != null) {
            long distance = androidx.core.view.ScreenMath.distanceMeters(currentLatLng, storeItem.getPosition());
            // 500000 metres is the 500 km limit from the comment above; beyond it, the card gets a
            // null distance.
            if (distance > 500000) {
                storeInfoView.setDataWithDistance(storeItem.storeBean, null);
            } else {
                LatLng position = storeItem.getPosition();
                String distanceText = "";
                if (position != null) {
                    // 不足1000米显示米，否则显示保留一位小数的公里数
                    long meters = androidx.core.view.ScreenMath.distanceMeters(currentLatLng, position);
                    // Below 1000 m the text is whole metres, for example 800 gives "800m". Above
                    // that, whole kilometres plus one truncated decimal: 3000 gives "3km", 2050
                    // (remainder 50, two digits) gives "2.0km", 2350 gives "2.3km" and 2990 gives
                    // "2.9km".
                    if (meters >= 1000L) {
                        long remainder = meters % 1000L;
                        if (remainder == 0L) {
                            distanceText = meters / 1000L + "km";
                        } else if (("" + remainder).length() < 3) {
                            distanceText = meters / 1000L + ".0km";
                        } else {
                            distanceText = meters / 1000L + "." + remainder / 100L + "km";
                        }
                    } else {
                        distanceText = meters + "m";
                    }
                }
                storeInfoView.setDataWithDistance(storeItem.storeBean, distanceText);
            }
        } else {
            // Without a location fix the card is filled without any distance.
            storeInfoView.setDataWithoutLocation(storeItem.storeBean);
        }
        storeInfoView.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * Turns an inflated layout into a bitmap for a marker icon. context must be an Activity, or
     * the cast fails, because the display size is read from its window manager.
     */
    public static Bitmap viewToBitmap(Context context, View addView) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        addView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts carry no MeasureSpec mode bits, so they act as UNSPECIFIED and the view
        // measures to the size its content asks for. The bitmap is then created at that measured
        // size.
        addView.measure(dm.widthPixels, dm.heightPixels);
        addView.layout(0, 0, dm.widthPixels, dm.heightPixels);
        addView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(addView.getMeasuredWidth(), addView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        addView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the map's own location dot but hides its button, because the screen has its own
     * location icon. It then asks for a fix, or shows a toast when PermissionUtil reports location
     * as unavailable.
     */
    @Override
    public final void withLocationPermission() {
        super.withLocationPermission();
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if (PermissionUtil.isLocationAvailable(StoreMapActivity.this)) {
            requestCurrentLocation();
        } else {
            showToastMessage(getString(StringResources.cutomer_store_map_need_loc_permission), false);
        }
    }

    /**
     * Starts continuous fused location updates, after checking for Google services and for at
     * least one location permission. Without either permission it returns without a message.
     */
    public final void requestCurrentLocation() {
        if (!GoogleLocationManger.isGoogleAvailable(StoreMapActivity.this)) {
            showToastResource(StringResources.abroad_google_service, false);
            return;
        }
        if (ContextCompat.checkSelfPermission(StoreMapActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(StoreMapActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(StoreMapActivity.this);
            // Removing the earlier callback first means repeated calls never leave two callbacks
            // moving the camera.
            if (locationClient != null && locationCallback != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
            locationClient = mFusedLocationProviderClient;
            mFusedLocationProviderClient.requestLocationUpdates(LocationRequest.create(), locationCallback = new LocationCallback() {//获取监听回调
                @Override
                public final void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Only the first location in each batch is used. Every update re-centres the
                    // map at zoom 12, so the camera follows the device while updates run.
                    Location location = locationResult.getLocations().get(0);
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 12f));
                }
                @Override
                public final void onLocationAvailability(LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                }
            }, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all markers from mapItemBean. clear() removes every marker, so selectedMarker is
     * reset because its marker no longer exists.
     */
    static void renderStoreMarkers(StoreMapActivity activity, boolean needMoveCamera) {
        if (activity.googleMap == null) return;
        activity.googleMap.clear();
        activity.selectedMarker = null;
        // The cluster manager keeps its items apart from the map's markers; they go too, so only
        // this answer's stores are drawn.
        activity.clusterManager.clearItems();

        if (activity.mapItemBean.list != null) {
            for (StoreBean storeBean : activity.mapItemBean.list) {
                // Stores without a location are skipped and never appear on the map.
                if (storeBean.location == null) continue;
                StoreMapItem item = new StoreMapItem(storeBean.location.latitude, storeBean.location.longitude, storeBean.networkName, storeBean);
                activity.clusterManager.addItem(item);
            }
        }
        // Re-clusters after all items are added, which makes the renderer draw the new markers.
        activity.clusterManager.cluster();

        // The camera goes to the first store in the list at zoom 12. If that store has no location
        // or its coordinates fail to parse, the exception is printed and the camera stays put.
        // With no stores, the camera is centred on the current location instead.
        if (needMoveCamera) {
            if (activity.mapItemBean.list != null && activity.mapItemBean.list.size() > 0) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(activity.mapItemBean.list.get(0).location.latitude),
                            Double.parseDouble(activity.mapItemBean.list.get(0).location.longitude));
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.requestCurrentLocation();
            }
        }
    }

    /**
     * Draws each store as a name label and each cluster as a count badge, both from inflated
     * layouts turned into bitmaps. It tags every store marker with its item for
     * onClusterItemClick.
     */
    final class StoreMarkerRenderer extends DefaultEzPieClusterRenderer {
        private final Context context;

        public StoreMarkerRenderer(Context context, GoogleMap map, ClusterManager<StoreMapItem> clusterManager) {
            super(context, map, clusterManager);
            this.context = context;
        }

        @Override
        protected final void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
            StoreMapItem storeItem = (StoreMapItem) item;
            View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.normal_marker_store_map, null);
            ((TextView) markerView.findViewById(ResourceIds.tv_store_name)).setText(storeItem.getTitle());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StoreMapActivity.viewToBitmap(context, markerView)));
        }

        @Override
        protected final void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
            View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.poly_marker_store_map, null);
            TextView storeNameText = markerView.findViewById(ResourceIds.tv_store_name);
            // Counts are capped for display: 12 shows as "12", and 1500 shows as "999+".
            String name = cluster.getSize() > 999 ? "999+" : String.valueOf(cluster.getSize());
            storeNameText.setText(name);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StoreMapActivity.viewToBitmap(context, markerView)));
        }

        @Override
        protected final void onClusterItemRendered(ClusterItem item, Marker marker) {
            StoreMapItem storeItem = (StoreMapItem) item;
            // The tag is set before the superclass call, so any marker handed out for a store
            // already carries its item.
            marker.setTag(storeItem);
            super.onClusterItemRendered(storeItem, marker);
        }
    }
}
