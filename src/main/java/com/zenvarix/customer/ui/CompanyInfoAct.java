/*
 * Shows a customer's company details from the CustomerDetail passed in the launching intent: name,
 * address, service content, a license thumbnail, and a still map with a marker at the stored
 * location. onCreate reads the detail and the editable flag, initView binds the views, and
 * updateViews fills them. updateViews runs again when the edit screen returns a changed detail
 * under request code 1. Leaving through back or the left title button returns RESULT_OK with the
 * current detail, so the caller receives any edits. The map view is paused, resumed and destroyed
 * along with the activity.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zenvarix.model.CustomerDetail;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.BaseActivity;
import app.core.ImageUtils;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

@Deprecated
public class CompanyInfoAct extends BaseActivity implements View.OnClickListener {

    /**
     * The detail on screen; replaced whole by the edit screen's result and handed back to the
     * caller on exit.
     */
    private CustomerDetail customerDetail;
    /**
     * Read from "is_editable", which defaults to true when the extra is missing; it only decides
     * whether the edit button is shown.
     */
    private boolean         isEditable;
    private TextView        mLeftView;
    private TextView        mTitle;
    private TextView        mEditView;
    private TextView        companyNameTv;
    private TextView        addressTv;
    private TextView        serviceContentTv;
    private TextView        noLicenseTv;
    private TextView        noMapInfoTv;
    private SimpleDraweeView licenseIv;
    private TextureMapView mapView;
    /**
     * The marker added on the first updateViews with a location; kept so later refreshes move it
     * instead of stacking new markers.
     */
    private Overlay        mapMarkOverlay;


    /**
     * Looks up views of the content layout, so it must run after setContentView. The edit button
     * gets its listener even when hidden, because a GONE view receives no clicks anyway.
     */
    private void initView() {
        mTitle = findViewById(ResourceIds.tv_middle);
        mTitle.setText(StringResources.customer_company_info_basic);
        mLeftView = findViewById(ResourceIds.tv_left);
        mLeftView.setOnClickListener(this);
        mEditView = findViewById(ResourceIds.tv_right);
        mEditView.setOnClickListener(this);
        if (isEditable){
            mEditView.setVisibility(View.VISIBLE);
            mEditView.setText(StringResources.customer_edit);
        }else{
            mEditView.setVisibility(View.GONE);
        }
        companyNameTv = findViewById(ResourceIds.tv_companyname);
        addressTv = findViewById(ResourceIds.tv_address);
        serviceContentTv = findViewById(ResourceIds.tv_servicecontent);
        noLicenseTv = findViewById(ResourceIds.tv_none_license);
        licenseIv = findViewById(ResourceIds.sd_license);
        licenseIv.setOnClickListener(this);
        mapView = findViewById(ResourceIds.mapview_customer);
        noMapInfoTv = findViewById(ResourceIds.tv_nomapinfo);

    }

    /**
     * Fills every view from customerDetail. basic_info is read without a null check, so the detail
     * must carry one.
     */
    private void updateViews(){
        setTextOrDefault(companyNameTv, customerDetail.shop_name);
        setTextOrDefault(addressTv, customerDetail.basic_info.regionAddress);
        setTextOrDefault(serviceContentTv, customerDetail.basic_info.assist);
        // The small image URL drives the thumbnail, loaded at the square customer_license size. A
        // null or empty URL shows the "no license" text in its place.
        if (!TextUtils.isEmpty(customerDetail.basic_info.small)) {
            ImageUtils.loadImage(licenseIv, customerDetail.basic_info.small,
                getResources().getDimensionPixelOffset(DimenIds.customer_license),
                getResources().getDimensionPixelOffset(DimenIds.customer_license));
            noLicenseTv.setVisibility(View.GONE);
            licenseIv.setVisibility(View.VISIBLE);
        } else {
            noLicenseTv.setVisibility(View.VISIBLE);
            licenseIv.setVisibility(View.GONE);
        }

        // Without a location the map is swapped for a placeholder text. With one, zoom and scale
        // controls are hidden and all gestures turned off, so the map acts as a fixed picture.
        if (customerDetail.basic_info.location != null) {
            noMapInfoTv.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            mapView.showZoomControls(false);
            mapView.showScaleControl(false);
            mapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            LatLng latLng = new LatLng(customerDetail.basic_info.location.lat,
                customerDetail.basic_info.location.lng);
            BaiduMap baiduMap = mapView.getMap();
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 17.0 centres a close street-level view on the stored point.
            MapStatus mapStatus = builder.target(latLng).zoom(17.0f).build();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

            // On a refresh an existing Marker is simply moved to the new point, and the early
            // return skips creating another. Any other overlay type clears the whole map so that a
            // fresh marker replaces it.
            if (mapMarkOverlay != null) {
                if (mapMarkOverlay instanceof Marker) {
                    ((Marker) mapMarkOverlay).setPosition(latLng);
                    return;
                }
                baiduMap.clear();
            }
            BitmapDescriptor mMapMarkBitMap = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
            MarkerOptions mapMarkOptions = new MarkerOptions().position(latLng).icon(mMapMarkBitMap);
            mapMarkOverlay = baiduMap.addOverlay(mapMarkOptions);
        } else {
            noMapInfoTv.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty value shows the shared "no input" string, so a field never appears blank.
     */
    private void setTextOrDefault(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(StringResources.str_no_input);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Returns the current detail with RESULT_OK before closing, the same result the left title
     * button sends.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_customer_detail", customerDetail);
        setResult(RESULT_OK, intent);
        finish();

        super.onBackPressed();
    }

    /**
     * The edit button opens the edit screen with request code 1 and the current detail. The left
     * button returns the detail and closes. The license thumbnail opens a one-image preview of the
     * big image at position 0 with deletion turned off, and does nothing when there is no big
     * image URL.
     */
    @Override
    public void onClick(View v) {
        if (v == mEditView) {
            Intent intent = new Intent(this, EditCustomBasicInfoAct.class);
            intent.putExtra("extra_customer_detail", customerDetail );
            startActivityForResult(intent, 1);
        } else if (v == mLeftView) {
            Intent intent = new Intent();
            intent.putExtra("extra_customer_detail", customerDetail );
            setResult(RESULT_OK, intent);
            finish();
        }else if (v == licenseIv) {
            if (!TextUtils.isEmpty(customerDetail.basic_info.big)){
                ArrayList<String> picsArray = new ArrayList<>();
                picsArray.add(customerDetail.basic_info.big);
                ArrayList<String> titlesArray = new ArrayList<>();
                titlesArray.add(getString(StringResources.customer_business_licence));
                Intent intent = new Intent(this, SydeTroImagePreviewActivity.class);
                intent.putStringArrayListExtra("extar_picsarray", picsArray);
                intent.putStringArrayListExtra("extar_titlesarray", titlesArray);
                intent.putExtra("extar_current_pos", 0);
                intent.putExtra("extra_enable_del", false);
                startActivity(intent);
            }
        }
    }

    /**
     * Only a RESULT_OK answer to request code 1 (the edit screen) is used. Its detail replaces the
     * old one, and updateViews redraws everything, including moving the existing marker.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            customerDetail = data.getParcelableExtra("extra_customer_detail");
            updateViews();
        }
    }

    /**
     * Opens the shop's company information; with editable false it is read-only.
     */
    public static void start(Activity activity, CustomerDetail customerDetail, boolean editable) {
        Intent intent = new Intent(activity, CompanyInfoAct.class);
        intent.putExtra("extra_customer_detail", customerDetail);
        intent.putExtra("is_editable", editable);
        // Request code 21 brings the edited detail back to the caller.
        activity.startActivityForResult(intent, 21);
    }

    /**
     * A missing detail closes the screen before any layout is set, so initView and updateViews
     * never run against a null detail.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerDetail = getIntent().getParcelableExtra("extra_customer_detail");
        isEditable = getIntent().getBooleanExtra("is_editable", true);
        if (customerDetail == null) {
            finish();
            return;
        }
        setContentView(LayoutRes.companyinfo_act);
        initView();
        updateViews();
    }

    /**
     * mapView stays null when onCreate stopped early for a missing detail, hence the check before
     * releasing the map.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * The map view is told of each pause and resume so it can stop and restart its rendering along
     * with the activity.
     */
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
}
