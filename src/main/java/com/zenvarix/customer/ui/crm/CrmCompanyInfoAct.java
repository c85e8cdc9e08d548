/*
 * Shows a retail customer's company information and lets the user edit or unbind it. onCreate
 * reads the customer number and shop code from the intent, binds the views and enqueues the
 * company-info request. showCompanyInfo renders the CustomerShopInfo held in shopInfo into the
 * name, address, service, licence and map views. The edit button opens EditCustomBasicInfoAct with
 * request code 1, and onActivityResult takes the edited detail back into shopInfo and renders it
 * again. The unbind action is offered only when the session's shop type is 1. The map view's
 * pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.zenvarix.customer.ui.crm;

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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.EditCustomBasicInfoAct;
import com.zenvarix.model.CustomerDetail;
import com.zenvarix.model.CustomerShopInfo;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import api.ApiServiceManager;
import app.base.BaseActivity;
import app.core.ImageUtils;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

/**
 * 类描述：企业基本信息
 */
public class CrmCompanyInfoAct extends BaseActivity implements View.OnClickListener {

    /**
     * 是否可以编辑信息
     */
    private boolean editable;

    /**
     * 编辑按钮
     */
    private TextView editButton;

    /**
     * 返回按钮
     */
    private TextView backButton;

    /**
     * 客户编号
     */
    private String customerNo;

    /**
     * 零售商编号
     */
    private String shopCode;

    /**
     * 公司名称
     */
    private TextView companyNameText;

    /**
     * 地址
     */
    private TextView addressText;

    /**
     * 服务内容
     */
    private TextView serviceContentText;

    /**
     * 营业执照
     */
    private TextView noLicenseText;

    /**
     * 营业执照照片
     */
    private SimpleDraweeView licenseImage;

    /**
     * 地图
     */
    private TextureMapView mapView;

    /**
     * 无地图信息提示
     */
    private TextView noMapInfoText;

    /**
     * 解绑定
     */
    private TextView unbindText;

    /**
     * Made visible by showCompanyInfo when shopInfo.hasClient is true; nothing here hides it
     * again.
     */
    private View clientLayout;

    /**
     * The marker from the last render, reused so that repeated renders move one marker instead of
     * stacking new ones.
     */
    private Overlay markerOverlay;

    public static final int DEFAULT_VALUE = 0;

    /**
     * The data that showCompanyInfo renders. It is null until set and is replaced by
     * onActivityResult after an edit.
     */
    CustomerShopInfo shopInfo;

    static void unbindRetail(final CrmCompanyInfoAct activity) {
        // Sends the unbind request with 1 as its second argument and UnbindSuccessCallBack,
        // showing the loading text while it waits.
        activity.doNetRequest(ApiServiceManager.getInstance().getStorePieApiService().unBindSubRetail(activity.shopCode, 1, 1), StringResources.loading, new UnbindSuccessCallBack(activity));
    }

    /**
     * Requires shopInfo to be set. Empty text values show the no-input placeholder. The licence
     * image and the map each swap visibility with their "none" placeholder, depending on whether
     * data is present.
     */
    final void showCompanyInfo() {
        setTextOrDefault(companyNameText, shopInfo.shopName);
        setTextOrDefault(addressText, shopInfo.regionAddress);
        setTextOrDefault(serviceContentText, shopInfo.assist);
        if (!TextUtils.isEmpty(shopInfo.small)) {
            // Uses the customer_license dimension for both width and height, so the loaded
            // thumbnail is square.
            ImageUtils.loadImage(licenseImage, shopInfo.small, getResources().getDimensionPixelOffset(DimenIds.customer_license), getResources().getDimensionPixelOffset(DimenIds.customer_license));
            noLicenseText.setVisibility(View.GONE);
            licenseImage.setVisibility(View.VISIBLE);
        } else {
            noLicenseText.setVisibility(View.VISIBLE);
            licenseImage.setVisibility(View.GONE);
        }

        if (shopInfo.location != null) {
            noMapInfoText.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            // With gestures off, the map stays fixed on the shop position.
            mapView.getMap().getUiSettings().setAllGesturesEnabled(false); // Disable all gestures on map
            LatLng latLng = new LatLng(shopInfo.location.lat, shopInfo.location.lng);
            BaiduMap baiduMap = mapView.getMap();

            // Update map to current location
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(latLng).zoom(17.0f).build()
            );
            // Centres the map on the shop at zoom level 17.
            baiduMap.setMapStatus(update);

            // Update or create marker position
            if (markerOverlay != null) {
                // When rendering again, an existing Marker is simply moved. Any other overlay type
                // clears the whole map before a fresh marker is added, so only one position
                // overlay remains.
                if (markerOverlay instanceof Marker) {
                    ((Marker) markerOverlay).setPosition(latLng);
                } else {
                    baiduMap.clear();
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
                    markerOverlay = baiduMap.addOverlay(new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap));
                }
            } else {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
                markerOverlay = baiduMap.addOverlay(new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap));
            }
        } else {
            noMapInfoText.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }

        if (shopInfo.hasClient) {
            // An attached client disables the edit button and dims it to 70% opacity. A false
            // value leaves the earlier state as it was.
            editButton.setEnabled(false);
            editButton.setAlpha(0.7f);
            clientLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTextOrDefault(TextView textView, String value) {
        // Null and empty values both fall back to the str_no_input placeholder, so a field never
        // shows blank.
        if (TextUtils.isEmpty(value)) {
            textView.setText(StringResources.str_no_input);
        } else {
            textView.setText(value);
        }
    }

    public static void startForResult(Activity context, String customerNo, String shopCode, boolean isEditable, int resultCode) {
        Intent intent = new Intent(context, CrmCompanyInfoAct.class);
        intent.putExtra("extra_customer_no", customerNo);
        intent.putExtra("extra_customer_shop_code", shopCode);
        intent.putExtra("is_editable", isEditable);
        // The last parameter, though named resultCode, is passed as the request code. The three
        // extras are read back under the same keys in onCreate.
        context.startActivityForResult(intent, resultCode);
    }

    /**
     * 编辑基本信息后返回
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one onClick uses to launch the edit screen. data must then
        // carry a CustomerDetail under extra_customer_detail, and its basic_info replaces
        // shopInfo.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            CustomerDetail detail = (CustomerDetail) data.getParcelableExtra("extra_customer_detail");
            shopInfo = detail.basic_info;
            showCompanyInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            Intent intent = new Intent(this, EditCustomBasicInfoAct.class);
            // The edit screen receives a new CustomerDetail that wraps the current shopInfo and
            // shop code.
            CustomerDetail detail = new CustomerDetail();
            detail.basic_info = shopInfo;
            detail.shop_code = shopCode;
            intent.putExtra("extra_customer_detail", detail);
            startActivityForResult(intent, 1);
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == licenseImage) {
            // Does nothing until the info has loaded and includes a licence image.
            if (shopInfo == null || TextUtils.isEmpty(shopInfo.small)) {
                return;
            }
            ArrayList<String> uris = new ArrayList<>();
            uris.add(shopInfo.small);

            ArrayList<String> titles = new ArrayList<>();
            titles.add(getString(StringResources.customer_business_licence));

            Intent intent = new Intent(this, SydeTroImagePreviewActivity.class);

            // Passes a single-item list of the licence URL and its title, opens at position 0 and
            // disables deletion.
            intent.putStringArrayListExtra("extar_picsarray", uris);
            intent.putStringArrayListExtra("extar_titlesarray", titles);
            intent.putExtra("extar_current_pos", 0);
            intent.putExtra("extra_enable_del", false);
            startActivity(intent);
        } else if (v == unbindText) {
            // Calls the same unbind API as unbindRetail, but with 0 as the second argument and
            // UnbindConfirmCallBack.
            doNetRequest(ApiServiceManager.getInstance().getStorePieApiService().unBindSubRetail(shopCode, 0, 1), StringResources.loading, new UnbindConfirmCallBack(this));
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to editable.
        editable = intent.getBooleanExtra("is_editable", true);
        customerNo = getIntent().getStringExtra("extra_customer_no");
        shopCode = getIntent().getStringExtra("extra_customer_shop_code");

        setContentView(LayoutRes.companyinfo_act);

        ((TextView) findViewById(ResourceIds.tv_middle)).setText(StringResources.customer_company_info_basic);
        backButton = findViewById(ResourceIds.tv_left);
        backButton.setOnClickListener(this);
        editButton = findViewById(ResourceIds.tv_right);
        editButton.setOnClickListener(this);
        if (editable) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setText(StringResources.customer_edit);
        } else {
            editButton.setVisibility(View.GONE);
        }
        companyNameText = findViewById(ResourceIds.tv_companyname);
        addressText = findViewById(ResourceIds.tv_address);
        serviceContentText = findViewById(ResourceIds.tv_servicecontent);
        noLicenseText = findViewById(ResourceIds.tv_none_license);
        licenseImage = findViewById(ResourceIds.sd_license);
        licenseImage.setOnClickListener(this);
        mapView = findViewById(ResourceIds.mapview_customer);
        // Being clickable with its own listener, the map view takes taps itself rather than
        // passing them to views beneath it.
        mapView.setClickable(true);
        mapView.setOnClickListener(new DummyClickListener());

        noMapInfoText = findViewById(ResourceIds.tv_nomapinfo);

        unbindText = findViewById(ResourceIds.tv_unbind);
        //零售商解绑定功能
        boolean isShopType = SessionManager.getInstance().getInitInfo().shopType == 1;
        // Sessions with any other shop type get the view hidden and no listener attached.
        if (isShopType) {
            unbindText.setVisibility(View.VISIBLE);
            unbindText.setOnClickListener(this);
        } else {
            unbindText.setVisibility(View.GONE);
        }

        clientLayout = findViewById(ResourceIds.layout_has_client);

        // The loading dialog opens before the request is enqueued. CompanyInfoCallBack receives
        // the response asynchronously.
        showMessageDialog(StringResources.loading, false);
        CustomerService retrofit = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                CustomerService.class);
        retrofit.getCustomerCompanyInfo(customerNo).enqueue(new CompanyInfoCallBack(this));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before the map view was
        // bound.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // The Baidu TextureMapView needs the activity's pause and resume calls forwarded to it.
        mapView.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
