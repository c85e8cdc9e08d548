/*
 * Shows a read-only detail view of a customer passed as a parcelable extra, filling text fields
 * with a grey placeholder when empty and drawing the customer's location on a map.
 * GoogleMapLocatorView.isUseGoogleMap() picks either a Baidu TextureMapView built in code or a
 * Google SupportMapFragment that delivers its map asynchronously through onMapReady.
 * showCustomerInfo is the one path for new data: onCreate, a DorleRexInfoBean posted on the event
 * bus, and the refetch that onResume makes after a CustomerChangedEvent all go through it. Because
 * the Google map can arrive before or after the info, coordinates are parsed in whichever of
 * showCustomerInfo or onMapReady runs with both present, and updateMapMarker then places a single
 * marker and centers the map on it.
 */
package com.zenvarix.customer.ui;

import java.util.ArrayList;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import app.util.DensityUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.R;
import com.zenvarix.customer.bean.DorleRexInfoBean;
import com.zenvarix.customer.bean.CustomerChangedEvent;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lzy.imagepicker.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorleRexInfoDetailAct extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvMiddle;

    private TextView tvInputName;
    private TextView tvInputPhone;
    private TextView tvInputEmail;
    private TextView tvInputCompanyDesc;
    private TextView tvInputContract;
    private TextView tvInputCountry;
    private TextView tvInputCity;
    private TextView tvInputStreet;
    private FrameLayout layMapContainer;
    private SimpleDraweeView sdBusLicense;
    /**
     * Set by CustomerChangedEvent and consumed in onResume, which refetches from the server.
     */
    private boolean needRefresh = false;

    /**
     * The info currently shown; stays null if the extra was missing and no later info arrived.
     */
    private DorleRexInfoBean customerInfo;
    private BaiduMap baiduMap;
    private TextureMapView textureMapView;
    private GoogleMap googleMap;

    /**
     * Parsed coordinates for whichever map is in use; null until latitude and longitude parse as
     * numbers.
     */
    private LatLng googleLatLng;
    private com.baidu.mapapi.model.LatLng baiduLatLng;
    /**
     * The Google map may become ready before or after the info is shown. onMapReady checks this
     * flag so it does not take the position again once it has been taken.
     */
    private boolean googleLocated = false;

    /**
     * The info is passed whole as a parcelable extra; no request is made on open.
     */
    public static void start(Context context, DorleRexInfoBean customerInfo){
        Intent intent = new Intent(context, DorleRexInfoDetailAct.class);
        intent.putExtra("customer_info", customerInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_custom_info_detail_act);
        EventBus.getDefault().register(this);

        // May be null, in which case every field shows the placeholder.
        customerInfo = getIntent().getParcelableExtra("customer_info");

        tvInputName = findViewById(R.id.tv_input_name);
        tvInputPhone = findViewById(R.id.tv_input_phone);
        tvInputEmail = findViewById(R.id.tv_input_email);
        tvInputCompanyDesc = findViewById(R.id.tv_input_company_desc);
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
        tvRight = findViewById(R.id.tv_right);
        tvInputContract = findViewById(R.id.tv_input_contract);
        tvInputCountry = findViewById(R.id.tv_input_country);
        tvInputCity = findViewById(R.id.tv_input_city);
        tvInputStreet = findViewById(R.id.tv_input_street);
        layMapContainer = findViewById(R.id.lay_map_container);
        sdBusLicense = findViewById(R.id.sd_bus_lic);

        // Shop type 4 hides the edit button; other types keep it and cap the title at 180dp,
        // ellipsized at the end, so it leaves room for the button.
        if (SessionManager.getInstance().getUserInfo().shop_type == 4) {
            tvRight.setVisibility(View.GONE);
        }else {
            tvMiddle.setMaxWidth((int)DensityUtil.dp2px(this,180));
            tvMiddle.setEllipsize(TextUtils.TruncateAt.END);
        }
        tvMiddle.setText(R.string.customer_info);
        tvRight.setText(R.string.str_edit);


        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        sdBusLicense.setOnClickListener(this);

        // Configures the shared ImagePicker singleton for one image, no crop, camera shown, and a
        // square focus area as wide as the screen; clearSelectedImages drops any earlier
        // selection.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.lzy.imagepicker.loader.GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(this));

        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            // The Baidu map view is created in code to fill the container, with zoom and scale
            // controls and all gestures turned off so it acts as a static preview.
            textureMapView = new TextureMapView(this);
            textureMapView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layMapContainer.addView(textureMapView);
            baiduMap = textureMapView.getMap();

            textureMapView.showZoomControls(false);
            textureMapView.showScaleControl(false);
            baiduMap.getUiSettings().setAllGesturesEnabled(false);
        }else {
            // The Google map is added as a fragment and requested asynchronously; its setup
            // continues in onMapReady.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            transaction.add(R.id.lay_map_container, mapFragment);
            transaction.commit();
            mapFragment.getMapAsync(this);
        }

        // Runs before the Google map is usually ready, so on that path the marker is placed later
        // by onMapReady.
        showCustomerInfo(customerInfo);
    }

    private void showCustomerInfo(DorleRexInfoBean customerInfo) {
        // Null info shows placeholders everywhere but keeps the field, so an earlier customer is
        // not forgotten.
        if (customerInfo == null) {
            setTextOrPlaceholder(tvInputName, "");
            setTextOrPlaceholder(tvInputPhone, "");
            setTextOrPlaceholder(tvInputEmail, "");
            setTextOrPlaceholder(tvInputCompanyDesc, "");
            setTextOrPlaceholder(tvInputContract, "");
            setTextOrPlaceholder(tvInputCountry, "");
            setTextOrPlaceholder(tvInputCity, "");
            setTextOrPlaceholder(tvInputStreet, "");
            return;
        }

        this.customerInfo = customerInfo;

        setTextOrPlaceholder(tvInputName, customerInfo.partner_name);
        // Only the first number of the mobile list is shown; a null or empty list gets the
        // placeholder directly because setTextOrPlaceholder takes a single string.
        if(customerInfo.mobile != null && !customerInfo.mobile.isEmpty()) {
            setTextOrPlaceholder(tvInputPhone, customerInfo.mobile.get(0));
        }else {
            tvInputPhone.setText(R.string.str_no_input);
            tvInputPhone.setTextColor(getResources().getColor(R.color.C_999999));
        }
        setTextOrPlaceholder(tvInputEmail, customerInfo.email);
        setTextOrPlaceholder(tvInputCompanyDesc, customerInfo.intro);

        setTextOrPlaceholder(tvInputContract, customerInfo.partner_customer_name);
        setTextOrPlaceholder(tvInputCountry, customerInfo.country_name);
        setTextOrPlaceholder(tvInputCity, customerInfo.city_name);
        setTextOrPlaceholder(tvInputStreet, customerInfo.street_name);

        sdBusLicense.setImageURI(customerInfo.bizfile_tax_license);

        // google map或百度地图 定位显示标记
        if (customerInfo != null) {
            // parseDouble throws on a null or non-numeric latitude or longitude; the catch leaves
            // the map as it was, without a new marker.
            try {
                // Baidu coordinates are parsed at once, since that map exists from onCreate.
                if (!GoogleMapLocatorView.isUseGoogleMap()) {
                    baiduLatLng = new com.baidu.mapapi.model.LatLng(Double.parseDouble(customerInfo.latitude),
                            Double.parseDouble(customerInfo.longitude));
                } else if (googleMap != null) {
                    googleLatLng = new LatLng(Double.parseDouble(customerInfo.latitude),
                            Double.parseDouble(customerInfo.longitude));
                    googleLocated = true;
                }
                updateMapMarker();
            }catch (Exception e){}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DorleRexInfoBean event) {
        // A customer bean posted on the event bus replaces the shown info directly, with no server
        // request.
        showCustomerInfo(event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Null or empty text shows the placeholder string in colour C_999999; real text is shown in
     * C_666666.
     */
    private void setTextOrPlaceholder(TextView textView, String s) {
        if (TextUtils.isEmpty(s)) {
            textView.setText(R.string.str_no_input);
            textView.setTextColor(getResources().getColor(R.color.C_999999));
        }else {
            textView.setText(s);
            textView.setTextColor(getResources().getColor(R.color.C_666666));
        }
    }

    @Override
    public void onClick(View view) {
        if(view == tvLeft) {
            finish();
        }else if(view == tvRight) {
            // The edit screen receives the info as currently shown, which may be null.
            AbroadAddCustomDetailAct.start(this, customerInfo);
        } else if (view == sdBusLicense) {
            // Without info the preview is opened with an empty string.
            previewImage(customerInfo == null ? "" : customerInfo.bizfile_tax_license);
        }
    }

    /** Shows the licence picture full screen, without a title. */
    private void previewImage(String url) {
        ArrayList<String> pics = new ArrayList<>();
        pics.add(url);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        Intent intent = new Intent(this, SydeTroImagePreviewActivity.class);
        intent.putStringArrayListExtra("extar_picsarray", pics);
        intent.putStringArrayListExtra("extar_titlesarray", titles);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerChangedEvent event) {
        // Only marks the info as stale; onResume performs the refetch.
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refetch needs the current partner code, so with no info the flag stays set for a
        // later resume; otherwise it is cleared first so one event causes one request.
        if (needRefresh && customerInfo != null) {
            needRefresh = false;
            // partner_ext is a string; e.g. "3" becomes 3, while null or "abc" falls back to 0.
            int partnerExt = 0;
            try {
                partnerExt = Integer.parseInt(customerInfo.partner_ext);
            } catch (Exception e) {
            }
            ApiClient.getInstance().getCustomerInfo(customerInfo.partner_code, partnerExt).enqueue(new OblatixCallBack<DorleRexInfoBean>() {
                @Override
                public void onFail(String s, String s1, DorleRexInfoBean o) {

                }

                @Override
                public void onSuccess(DorleRexInfoBean customerInfoBean) {
                    // A late response for a closing screen is dropped before it touches the views.
                    if (isFinishing()) {
                        return;
                    }

                    showCustomerInfo(customerInfoBean);
                }
            });
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A static preview, as the Baidu map: no zoom buttons, toolbar or gestures.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        // Parses the position only if showCustomerInfo did not already do it with the map present.
        if (!googleLocated && customerInfo != null) {
            try {
                googleLatLng = new LatLng(Double.parseDouble(customerInfo.latitude),
                        Double.parseDouble(customerInfo.longitude));
                googleLocated = true;
                updateMapMarker();
            }catch (Exception e){}
        }
    }

    /**
     * Each call clears the map first, so at most one marker is shown, and centers on it at zoom
     * 17.
     */
    private void updateMapMarker() {
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            // Without the map or the coordinates nothing is drawn.
            if (baiduMap != null && baiduLatLng != null) {
                baiduMap.clear();
                BitmapDescriptor mapMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point);
                //创建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().position(
                        baiduLatLng).icon(mapMarker);

                //设置marker
                baiduMap.addOverlay(option);

                //设定中心点坐标
                MapStatusUpdate msu = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().target(baiduLatLng)
                                .zoom(17.0f)
                                .build());
                //移动地图
                baiduMap.setMapStatus(msu);
            }
        }else {
            // googleLatLng is set only after googleMap is stored, so past this check the map is
            // not null.
            if (googleLatLng == null) {
                return;
            }
            googleMap.clear();
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(googleLatLng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point)));

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(googleLatLng, 17f));
        }
    }
}
