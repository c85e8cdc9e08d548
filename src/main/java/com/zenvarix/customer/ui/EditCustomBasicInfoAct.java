/*
 * Lets the user edit the basic shop information of an existing customer: shop name, region, street
 * address, map location, service text and one license or storefront image. On creation the detail
 * passed in the intent is written into the inherited form fields, and a snapshot of it is kept.
 * The change hooks compare the fields with that snapshot to enable saving. On save, validateInput
 * checks the form, compressAndUpload prepares the image, and addExtraParams adds the request
 * fields. onCustomerCreated then updates the local database row and returns the edited detail to
 * the caller.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.dao.CustomerDao;
import com.zalterel.dblib.db.DBManager;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.model.CustomerDetail;
import com.zenvarix.model.CustomerShopInfo;
import com.zenvarix.model.Location;
import com.lzy.imagepicker.bean.ImageItem;
import com.zxy.tiny.Tiny;

import app.core.ImageUtils;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.AppDirs;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class EditCustomBasicInfoAct extends CustomerDetailBaseActivity {

    /**
     * Null until loadCustomerDetail stores the incoming detail. The change hooks treat it as the
     * baseline, and onCustomerCreated overwrites it with the saved values.
     */
    protected CustomerDetail customerDetail;
    /**
     * A separate LatLng built from the loaded location, so that moving the map, which replaces
     * location, leaves this baseline unchanged for onLocationChanged.
     */
    protected LatLng originalLocation;

    private TextView companyInfoText;

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        middleText.setText("基本信息");
        // Save stays disabled until one of the on*Changed hooks finds a difference. Those
        // checks only ever enable it, so undoing an edit leaves it on.
        rightText.setEnabled(false);
    }

    /** The company-information row's action; this screen keeps the row hidden. */
    protected void openCompanyInfo() {
    }

    /**
     * The caller must supply the "extra_customer_detail" parcelable, because loadCustomerDetail
     * reads its basic_info immediately.
     */
    protected void initData() {
        CustomerDetail customerDetail = getIntent().getParcelableExtra("extra_customer_detail");
        loadCustomerDetail(customerDetail);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate because loadCustomerDetail writes into the form views and the
        // map.
        initData();
    }

    @Override
    protected final boolean isEditMode() {
        // Always true, so the base activity runs in edit mode on this screen.
        return true;
    }

    /** A newly picked region has no stored value to compare with, so it always enables save. */
    @Override
    protected final void onAddressSelected() {
        rightText.setEnabled(true);
    }

    protected final boolean hasCustomerDetail() {
        return customerDetail != null;
    }

    @Override
    protected final void onCompanyTextChanged() {
        // The watchers fire while the loaded detail is written into the fields, before it is kept.
        if (!hasCustomerDetail()) {
            return;
        }
        if (!customerDetail.basic_info.shopName.equals(companyEdit.getText().toString().trim())) {
            rightText.setEnabled(true);
        }
    }

    @Override
    protected final void onAddressTextChanged() {
        // The watchers fire while the loaded detail is written into the fields, before it is kept.
        if (!hasCustomerDetail()) {
            return;
        }
        if (!TextUtils.equals(customerDetail.basic_info.address, addressEdit.getText().toString().trim())) {
            rightText.setEnabled(true);
        }
    }

    @Override
    protected final void onLocationChanged() {
        // The watchers fire while the loaded detail is written into the fields, before it is kept.
        if (!hasCustomerDetail()) {
            return;
        }
        // 判断经纬度
        if (originalLocation != null && location.latitude == originalLocation.latitude && location.longitude == originalLocation.longitude) {
            return;
        }
        rightText.setEnabled(true);
    }

    @Override
    protected final void onServiceTextChanged() {
        // The watchers fire while the loaded detail is written into the fields, before it is kept.
        if (!hasCustomerDetail()) {
            return;
        }
        if (!TextUtils.equals(customerDetail.basic_info.assist, serviceEdit.getText().toString().trim())) {
            rightText.setEnabled(true);
        }
    }

    @Override
    protected final void onLicenseChanged() {
        // The watchers fire while the loaded detail is written into the fields, before it is kept.
        if (!hasCustomerDetail()) {
            return;
        }
        // With no stored image, any change to the license list counts as an edit.
        if (TextUtils.isEmpty(customerDetail.basic_info.small)) {
            rightText.setEnabled(true);
            return;
        }
        if (licenseImages.size() > 0 && !licenseImages.get(0).path.equals(customerDetail.basic_info.small)) {
            rightText.setEnabled(true);
        }
    }

    @Override
    protected final void onCustomerCreated(Customer customer) {
        // Finds the local row by shop_code. greenDAO's unique() throws if more than one row
        // matches. With no match it returns before setResult, so the caller receives no result
        // data.
        CustomerDao customerDao = DBManager.getInstance().getDaoSession().getCustomerDao();
        org.greenrobot.greendao.query.QueryBuilder<Customer> custListQb = customerDao.queryBuilder();
        custListQb.where(CustomerDao.Properties.Shop_code.eq(customerDetail.shop_code));
        Customer current = custListQb.unique();
        if (current == null) {
            return;
        }
        // Copies the stored id and contact list onto the new entity, so the update targets the
        // existing row and keeps its contacts.
        customer.setId(current.getId());
        customer.setContactList(current.getContactList());
        customerDao.update(customer);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleEvent());
        customerDetail.shop_name = com.airbnb.lottie.parser.moshi.FieldText.trimmed(companyEdit);
        customerDetail.basic_info.shopName = com.airbnb.lottie.parser.moshi.FieldText.trimmed(companyEdit);
        // Joins the region text and the street address with no separator. For example, "A City B
        // District" plus "5 C Road" becomes "A City B District5 C Road".
        customerDetail.basic_info.regionAddress = cityText.getText().toString().trim() + addressEdit.getText().toString().trim();
        customerDetail.basic_info.address = com.airbnb.lottie.parser.moshi.FieldText.trimmed(addressEdit);
        // Region fields are copied only when a region is selected, otherwise the loaded values
        // stay.
        if (selectedAddress != null) {
            customerDetail.basic_info.provinceName = selectedAddress.getProvinceName();
            customerDetail.basic_info.provinceCode = selectedAddress.getProvinceCode();
            customerDetail.basic_info.cityName = selectedAddress.getCityName();
            customerDetail.basic_info.cityCode = selectedAddress.getCityCode();
            customerDetail.basic_info.districtName = selectedAddress.getAreaName();
            customerDetail.basic_info.districtCode = selectedAddress.getAreaCode();
            customerDetail.basic_info.streetName = selectedAddress.getTownName();
            customerDetail.basic_info.streetCode = selectedAddress.getTownCode();
        }
        customerDetail.basic_info.assist = com.airbnb.lottie.parser.moshi.FieldText.trimmed(serviceEdit);
        CustomerShopInfo shopInfo = customerDetail.basic_info;
        // The local variable shadows the inherited field, so the coordinates are read through
        // this.location.
        Location location = new Location();
        location.lat = this.location.latitude;
        location.lng = this.location.longitude;
        shopInfo.location = location;
        // Expects at least one license image, which validateInput requires. A remote URL means the
        // image was not replaced, so small and big keep their stored values. Only a newly picked
        // local path overwrites both.
        if (!licenseImages.get(0).path.startsWith("http://") && !licenseImages.get(0).path.startsWith("https://")) {
            customerDetail.basic_info.small = licenseImages.get(0).path;
            customerDetail.basic_info.big = licenseImages.get(0).path;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_customer_detail", customerDetail);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected final boolean validateInput() {
        // Checks run in form order. The first failure decides the message and the scroll target.
        // Every failing row still gets the error background.
        String msg = "";
        boolean verified = true;
        View focusView = null;
        View scrollerView = null;
        //检查经销商店名
        if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(companyEdit) < 2) {
            verified = false;
            companyLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            focusView = companyEdit;
            scrollerView = companyLayout;
            msg = getString(StringResources.tip_input_company_name);
        }
        //地址
        boolean isAddrError = selectedAddress == null || TextUtils.isEmpty(selectedAddress.getProvinceName());
        if (isAddrError) {
            verified = false;
            cityLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            if (scrollerView == null) {
                scrollerView = cityLayout;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = getString(StringResources.tip_input_area);
            }
        }
        //详细地址
        if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(addressEdit)) {
            verified = false;
            addressLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            if (scrollerView == null) {
                scrollerView = addressLayout;
            }
            if (focusView == null) {
                focusView = addressEdit;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = getString(StringResources.tip_input_address);
            }
        }
        //定位
        if (location == null) {
            verified = false;
            mapLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            if (scrollerView == null) {
                scrollerView = mapLayout;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = getString(StringResources.tip_input_location);
            }
        }
        if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(serviceEdit)) {
            verified = false;
            serviceLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            if (scrollerView == null) {
                scrollerView = serviceLayout;
            }
            if (focusView == null) {
                focusView = serviceEdit;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = getString(StringResources.tip_input_service_contemt);
            }
        }
        //检查工商执照/店面照
        if (licenseImages == null || licenseImages.size() == 0) {
            verified = false;
            licenseLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            if (scrollerView == null) {
                scrollerView = licenseLayout;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = getString(StringResources.tip_input_license);
            }
        }

        // Scrolls to the row's top minus its height. For example, a row at top 800 with height 120
        // scrolls to 680, leaving room above it.
        if (scrollerView != null) {
            parentScroll.scrollTo(0, scrollerView.getTop() - scrollerView.getHeight());
        }
        // Only the shop name, address and service fields set focusView. If only the region,
        // location or license fails, the rows are marked and scrolled to, but no toast is shown.
        if (focusView != null) {
            focusView.requestFocus();
            ToastUtils.showToast(this, msg, false);
        }
        return verified;
    }

    @Override
    protected final void compressAndUpload(ArrayList<ImageItem> dataList) {
        final ArrayList<String> uploadedImgs = new ArrayList<>();
        // Only the first item is checked. A remote URL means the image is unchanged, so no
        // compression runs and uploadImages receives an empty list.
        if (dataList.get(0).path.startsWith("http://") || dataList.get(0).path.startsWith("https://")) {
            showProgressMessage(StringResources.str_common_committing);
            uploadImages(uploadedImgs);
            return;
        }

        // Each source file i gets its own output path from AppDirs.getUploadPath(i), so the
        // compressed copies keep the input order.
        File[] files = new File[dataList.size()];
        String[] outputFiles = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            files[i] = new File(dataList.get(i).path);
            outputFiles[i] = AppDirs.getUploadPath(i);
        }

        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        options.outfiles = outputFiles;
        // The size target is passed to Tiny as 500 for the whole batch.
        options.size = 500.0F;

        showProgressMessage(StringResources.str_common_committing);
        com.zxy.tiny.core.BatchFileCompressEngine t = Tiny.getInstance()
                .source(files).batchAsFile();
        t.withOptions(options);
        t.batchCompress(new com.zxy.tiny.callback.FileBatchCallback() {
            @Override
            public void callback(boolean success, String[] outputPaths, Throwable error) {
                // On success the compressed paths go to uploadImages in output order. On failure
                // the toast and dialog dismissal are skipped if the activity is already finishing.
                if (success) {
                    Collections.addAll(uploadedImgs, outputPaths);
                    uploadImages(uploadedImgs);
                } else {
                    if (!isFinishing()) {
                        showToastResource(StringResources.str_common_committed_failed, false);
                        if (loadingDialog8 != null && loadingDialog8.isShowing()) {
                            loadingDialog8.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected final void addExtraParams(Map<String, String> paramMap) {
        // The values are trimmed the same way onCustomerCreated stores them, so the returned
        // detail matches what was sent. Location and region come from the base class helpers.
        paramMap.put("action", "editCustomerNew");
        paramMap.put("shop_code", customerDetail.shop_code);
        paramMap.put("shop_name", companyEdit.getText().toString().trim());
        paramMap.put("address", addressEdit.getText().toString().trim());
        paramMap.put("assist", serviceEdit.getText().toString().trim());
        paramMap.put("location", getLocationJson());
        putAddressParams(paramMap);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        ((RelativeLayout) findViewById(ResourceIds.lay_contact_header)).setVisibility(View.GONE);
        companyInfoText = findViewById(ResourceIds.tv_company_info);
        companyInfoText.setVisibility(View.GONE);
        companyInfoText.setOnClickListener(v -> openCompanyInfo());
        nameLayout.setVisibility(View.GONE);
        numberAddLayout.setVisibility(View.GONE);
    }

    //加载客户详情
    protected final void loadCustomerDetail(CustomerDetail customerDetail) {
        // Stored before any field is filled, so hasCustomerDetail is already true while the fields
        // are written.
        this.customerDetail = customerDetail;
        // 判断客户数据是否加载异常
        if (customerDetail.basic_info == null) {
            showLoadingState();
            requestLocationPermission();
            return;
        }
        //店名
        if (!TextUtils.isEmpty(customerDetail.basic_info.shopName)) {
            companyEdit.setText(this.customerDetail.basic_info.shopName);
        }
        //地址
        if (!TextUtils.isEmpty(customerDetail.basic_info.regionAddress) && !TextUtils.isEmpty(customerDetail.basic_info.provinceName)) {
            // A region that is already selected is kept and shown. One is built from the stored
            // names and codes only when none exists. Both regionAddress and provinceName must be
            // non-empty.
            if (selectedAddress == null) {
                selectedAddress = new SelectedAddress();
                selectedAddress.setProvinceName(customerDetail.basic_info.provinceName);
                selectedAddress.setProvinceCode(customerDetail.basic_info.provinceCode);
                selectedAddress.setCityName(customerDetail.basic_info.cityName);
                selectedAddress.setCityCode(customerDetail.basic_info.cityCode);
                selectedAddress.setAreaName(customerDetail.basic_info.districtName);
                selectedAddress.setAreaCode(customerDetail.basic_info.districtCode);
                selectedAddress.setTownName(customerDetail.basic_info.streetName);
                selectedAddress.setTownCode(customerDetail.basic_info.streetCode);
            }
            showAddress(selectedAddress);
        }
        if (!TextUtils.isEmpty(customerDetail.basic_info.address)) {
            addressEdit.setText(customerDetail.basic_info.address);
        }
        if (!TextUtils.isEmpty(customerDetail.basic_info.assist)) {
            serviceEdit.setText(customerDetail.basic_info.assist);
        }
        if (!TextUtils.isEmpty(customerDetail.basic_info.small)) {
            ImageUtils.loadImage(licenseImage, customerDetail.basic_info.small, getResources().getDimensionPixelOffset(DimenIds.customer_license), getResources().getDimensionPixelOffset(DimenIds.customer_license));
            // Wraps the stored image URL as the single list item. This lets onLicenseChanged,
            // compressAndUpload and onCustomerCreated recognise an unchanged image by its http or
            // https prefix.
            licenseImages = new ArrayList<>();
            ImageItem item = new ImageItem();
            item.path = customerDetail.basic_info.small;
            licenseImages.add(item);
        }
        if (customerDetail.basic_info.location != null) {
            // Two separate LatLng objects are created so that location can change while
            // originalLocation stays as the baseline.
            location = new LatLng(customerDetail.basic_info.location.lat, customerDetail.basic_info.location.lng);
            originalLocation = new LatLng(customerDetail.basic_info.location.lat, customerDetail.basic_info.location.lng);
            showMap();
        } else {
            showLoadingState();
            requestLocationPermission();
        }
    }
}
