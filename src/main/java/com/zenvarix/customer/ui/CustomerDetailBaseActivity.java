/*
 * Implements the shared customer detail form screen. It binds the name, company, address, service,
 * city, map and license views, filters text as it is typed, gets a map position from the Baidu
 * location service or an adjust-location screen, and collects one license image through the image
 * picker. Tapping the right title button runs validateInput. compressAndUpload then compresses the
 * license files, and uploadImages posts them in one multipart request together with the params
 * that subclasses supply in addExtraParams. The fields selectedAddress, location and licenseImages
 * hold the form state that validation and the param helpers read, and one loading dialog stays up
 * across compression and upload.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.common.Address.AddressDialogFragment;
import com.zenvarix.common.Address.AddressLevel;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.customer.widget.NumberAddLay;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.event.ResetEvent;
import com.zenvarix.model.CustomerModel;
import com.zenvarix.model.Location;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import com.zxy.tiny.callback.FileBatchCallback;
import app.core.ImageUtils;
import com.lzy.imagepicker.ImagePicker;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.AppDirs;
import app.util.DensityUtil;
import app.util.InputUtils;
import app.util.ToastUtils;
import androidx.camera.core.impl.utils.TextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Abstract base that subclasses finish through isEditMode, addExtraParams and onCustomerCreated;
 * every clickable view registers this activity as its listener, so onClick dispatches by comparing
 * the view against the stored fields.
 */
public abstract class CustomerDetailBaseActivity extends BaseActivity implements View.OnClickListener {

    //标题栏
    protected TextView leftText;
    protected TextView middleText;
    protected TextView rightText;

    //基本信息
    protected FrameLayout nameLayout;
    protected LinearLayout companyLayout;
    protected FrameLayout licenseLayout;
    protected LinearLayout addressLayout;
    protected LinearLayout mapLayout;
    protected LinearLayout serviceLayout;
    protected EditText nameEdit;
    protected EditText companyEdit;
    protected EditText addressEdit;
    protected EditText serviceEdit;
    protected SimpleDraweeView licenseImage;
    protected TextView licenseTitle;
    protected NumberAddLay numberAddLayout;
    protected FrameLayout cityLayout;
    protected TextView cityText;

    //定位
    protected TextureMapView mapView;
    protected TextView adjustLocationText;
    protected LinearLayout errorLayout;
    protected TextView retryText;
    protected LinearLayout loadingLayout;

    //通用
    protected ScrollView parentScroll;
    protected InputMethodManager inputMethodManager;

    //数据状态
    protected SelectedAddress selectedAddress;
    /**
     * Filled by a successful location fix, by the adjust-location result, or by the session
     * fallback in showMap; getLocationJson requires it to be non-null.
     */
    protected LatLng location;
    /**
     * Null until the picker or the preview screen returns a list; validateInput treats null and
     * empty the same, and only the first item is ever drawn on licenseImage.
     */
    protected ArrayList<ImageItem> licenseImages = null;

    //Dialog
    protected SelectDialog imagePickDialog;
    /**
     * Single loading dialog that showProgressMessage reuses; the compression failure path and both
     * upload callbacks dismiss it.
     */
    protected LoadingDialog loadingDialog8;
    private AddressDialogFragment addressDialog;
    private LocationService locationService;

    /**
     * Receives fixes after withLocationPermission starts the service, and switches the map area
     * between its error panel and the map with a marker.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public final void onReceiveLocation(BDLocation location) {
            // A null fix, location type 167 or a latitude equal to Double.MIN_VALUE counts as a
            // failure; the type, or the text "null" for a missing fix, is logged and the error
            // panel with retry replaces the map.
            if (location == null || location.getLocType() == 167
                    || location.getLatitude() == Double.MIN_VALUE) {
                DCLogHelper.locErrorLog(location != null ? (""+location.getLocType()) : "null", "customer");
                showLocationError();
            } else {
                // The fix is stored before showMap so the marker uses it instead of the session
                // fallback, and then any error background left by validation is cleared from the
                // map row.
                CustomerDetailBaseActivity.this.location = new LatLng(location.getLatitude(), location.getLongitude());
                showMap();
                mapLayout.setBackgroundResource(DrawableIds.draw_lay_common);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.add_custom_detail_act);
        // Both init methods look views up with findViewById, so they must run after
        // setContentView.
        initTitleBar();
        initViews();
        // Configures the picker for one image in single mode with camera, no crop and a square
        // focus area as wide as the screen, which matches the single license slot.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(this));
        // Used by showSoftKeyboard and exitPage to show and hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    protected void initTitleBar() {
        leftText = findViewById(ResourceIds.tv_left);
        leftText.setOnClickListener(this);
        middleText = findViewById(ResourceIds.tv_middle);
        middleText.setText("客户信息");
        rightText = findViewById(ResourceIds.tv_right);
        rightText.setOnClickListener(this);
        rightText.setText("完成");
        rightText.setEnabled(true);
    }

    protected void initViews() {
        nameLayout = findViewById(ResourceIds.lay_name);
        nameLayout.setOnClickListener(this);
        companyLayout = findViewById(ResourceIds.lay_companyname);
        companyLayout.setOnClickListener(this);
        addressLayout = findViewById(ResourceIds.lay_address);
        addressLayout.setOnClickListener(this);
        mapLayout = findViewById(ResourceIds.lay_map);
        serviceLayout = findViewById(ResourceIds.lay_service);
        serviceLayout.setOnClickListener(this);
        licenseLayout = findViewById(ResourceIds.lay_licence);
        numberAddLayout = findViewById(ResourceIds.numberaddLay);
        FrameLayout mapHintLayout = findViewById(ResourceIds.lay_map_hint);
        adjustLocationText = findViewById(ResourceIds.tv_adjust_location);
        adjustLocationText.setOnClickListener(this);
        cityLayout = findViewById(ResourceIds.lay_city_select);
        cityLayout.setOnClickListener(this);
        cityText = findViewById(ResourceIds.tv_city_select);
        licenseTitle = findViewById(ResourceIds.tv_license_title);
        nameEdit = findViewById(ResourceIds.et_name);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every character that is not an ASCII letter, a digit, an ideograph in
                // the 4e00–9fa5 range or the ideographic comma, then trims. Example: "ab c!"
                // becomes "abc".
                String orginal = nameEdit.getText().toString();
                Pattern p = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5\u3001]");
                String string = p.matcher(orginal).replaceAll("");
                String newStr = string.trim();
                // setText fires this watcher again, but the second pass finds the text already
                // clean and stops, so only one rewrite happens per edit. The caret is moved to the
                // end.
                if (!orginal.equals(newStr)) {
                    nameEdit.setText(newStr);
                    nameEdit.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the red error background that validateInput may have set on this row.
                nameLayout.setBackgroundResource(DrawableIds.draw_lay_common);

            }
        });
        companyEdit = findViewById(ResourceIds.edt_company);
        companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String original = companyEdit.getText().toString();
                // Same rewrite-and-move-caret loop as the name field, using the company filter
                // from InputUtils; the hook runs in afterTextChanged on each pass.
                String newStr = InputUtils.filterNonAlphanumeric(original);
                if (!original.equals(newStr)) {
                    companyEdit.setText(newStr);
                    companyEdit.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyLayout.setBackgroundResource(DrawableIds.draw_lay_common);
                onCompanyTextChanged();
            }
        });
        addressEdit = findViewById(ResourceIds.edt_address);
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressLayout.setBackgroundResource(DrawableIds.draw_lay_common);
                // Strips a trailing invalid character through InputUtils before the subclass hook
                // sees the text.
                InputUtils.stripLastInvalidChar(addressEdit, s);
                onAddressTextChanged();
            }
        });
        serviceEdit = findViewById(ResourceIds.edt_service);
        serviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                serviceLayout.setBackgroundResource(DrawableIds.draw_lay_common);
                // Same handling as the address field: reset the error background, strip the last
                // invalid character, then notify the hook.
                InputUtils.stripLastInvalidChar(serviceEdit, s);
                onServiceTextChanged();
            }
        });
        licenseImage = findViewById(ResourceIds.img_licence);
        licenseImage.setOnClickListener(this);
        contactImage = findViewById(ResourceIds.sd_contact);
        registerNumText = findViewById(ResourceIds.tv_register_num);
        errorLayout = findViewById(ResourceIds.lay_location_error);
        retryText = findViewById(ResourceIds.tv_error_retry);
        retryText.setOnClickListener(this);
        loadingLayout = findViewById(ResourceIds.lay_loading);
        mapView = findViewById(ResourceIds.map_location);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // With all gestures off, the map only displays the point; the user changes it through the
        // adjust-location screen.
        mapView.getMap().getUiSettings().setAllGesturesEnabled(false);
        parentScroll = findViewById(ResourceIds.lay_parent);
    }

    /**
     * Empty hooks with default no-op behavior. They run after each edit of the company, address
     * and service fields, after the adjust screen returns a location, and after the license list
     * changes. Subclasses override the ones they need.
     */
    protected void onCompanyTextChanged() {
    }

    protected void onAddressTextChanged() {
    }

    protected void onServiceTextChanged() {
    }

    protected void onLocationChanged() {
    }

    protected void onLicenseChanged() {
    }

    /**
     * Passes the rationale string to the base class permission check; the two overrides below
     * respond to its outcome.
     */
    protected final void requestLocationPermission() {
        checkLocationPermission(StringResources.str_private_location_shop_location);
    }

    @Override
    public final void withLocationPermission() {
        // The service is created and the listener registered only once, so repeated retries don't
        // stack listeners; start is called on every grant so each retry asks for a new fix.
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(locationListener);
        }
        locationService.start();
    }

    @Override
    public final void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        // A denial shows the same error panel with retry as a failed fix.
        showLocationError();
    }

    /**
     * Error state: the retry text stays visible here, whereas showLoadingState hides it while a
     * fix is pending.
     */
    private void showLocationError() {
        mapView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        adjustLocationText.setVisibility(View.GONE);
    }

    /**
     * The caret goes to the trimmed length, so with "ab  " it sits after "b" rather than after the
     * trailing spaces.
     */
    private void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().trim().length());
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Entry point for the address dialog's listener: it stores the choice, formats it into
     * cityText and then runs the onAddressSelected hook.
     */
    public static void setAddress(CustomerDetailBaseActivity customerDetailBaseActivity, SelectedAddress selectedAddress) {
        customerDetailBaseActivity.selectedAddress = selectedAddress;
        customerDetailBaseActivity.showAddress(selectedAddress);
        customerDetailBaseActivity.onAddressSelected();
    }

    protected void onAddressSelected() {
    }

    /**
     * Joins the non-empty levels with "/". The city is skipped when it equals the province.
     * Example: province "A", city "A", area "B", town "C" gives "A/B/C". An empty province leaves
     * a leading "/" when later levels exist.
     */
    public final void showAddress(SelectedAddress data) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getProvinceName())) {
            stringBuilder.append(data.getProvinceName());
        }
        if (!TextUtils.isEmpty(data.getCityName()) && !data.getCityName().equals(data.getProvinceName())) {
            stringBuilder.append("/").append(data.getCityName());
        }
        if (!TextUtils.isEmpty(data.getAreaName())) {
            stringBuilder.append("/").append(data.getAreaName());
        }
        if (!TextUtils.isEmpty(data.getTownName())) {
            stringBuilder.append("/").append(data.getTownName());
        }

        cityText.setText(stringBuilder.toString());
        // Clears any error background that validation put on the city row.
        cityLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own result code and request code together. The RESULT_CODE_ITEMS
        // branch with request 100 replaces the license images from "extra_result_items".
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picker result for request 100. The returned list replaces licenseImages. Nothing
            // changes when the list is empty.
            if (data != null && requestCode == 100) {
                licenseImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (licenseImages != null && licenseImages.size() > 0) {
                    // Draws the first image's path at the customer_license dimension for both
                    // width and height.
                    ImageUtils.loadImage(licenseImage, licenseImages.get(0).path, getResources().getDimensionPixelOffset(DimenIds.customer_license), getResources().getDimensionPixelOffset(DimenIds.customer_license));
                    licenseLayout.setBackgroundResource(DrawableIds.draw_lay_common);
                    onLicenseChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Result for request 101, the preview/delete screen, which returns the images left
            // after deletion.
            if (data != null && requestCode == 101) {
                licenseImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (licenseImages != null && licenseImages.size() > 0) {
                    ImageUtils.loadImage(licenseImage, licenseImages.get(0).path, getResources().getDimensionPixelOffset(DimenIds.customer_license), getResources().getDimensionPixelOffset(DimenIds.customer_license));
                } else {
                    // With no images left, the slot shows the add-image drawable again through a
                    // Fresco resource URI.
                    licenseImage.setImageURI(Uri.parse("res:///" + DrawableIds.btn_add_image_l));
                }
                // The hook runs whether images remain or not, so subclasses can track deletions.
                onLicenseChanged();
            }
        } else if (resultCode == RESULT_OK) {
            // Request 1 is the adjust-location screen. Its "intent_location" extra replaces
            // location, the marker is redrawn, the hook runs and the map row's error background is
            // cleared.
            if (requestCode == 1) {
                location = data.getParcelableExtra("intent_location");
                showMap();
                onLocationChanged();
                mapLayout.setBackgroundResource(DrawableIds.draw_lay_common);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The base class handles back first, then exitPage hides the keyboard and finishes.
        super.onBackPressed();
        exitPage();
    }

    @Override
    public void onClick(View v) {
        if (v == leftText) {
            exitPage();
        } else if (v == rightText) {
            // Upload only starts once every required field passes; validateInput marks and reports
            // the failures itself.
            if (validateInput()) {
                compressAndUpload(licenseImages);
            }
        } else if (v == cityLayout) {
            // The dialog is built once, stopping at town level, and each selection goes through
            // setAddress.
            if (addressDialog == null) {
                AddressDialogFragment.AddressDialogBuilder builder = new AddressDialogFragment.AddressDialogBuilder();
                builder.setEndLevel(AddressLevel.town);
                builder.setBusinessKey("ADDEditCustomer");
                builder.setSelectListener(address -> setAddress(this, address));
                addressDialog = builder.build();
            }
            // The current choice is passed back in on every open so the dialog starts from it.
            addressDialog.setSelectedAddress(selectedAddress);
            addressDialog.show(getSupportFragmentManager(), "fragment_tag");
            // Scrolls by the city row's top offset so the row is in view while the dialog is up.
            parentScroll.smoothScrollBy(0, cityLayout.getTop());
        } else if (v == adjustLocationText) {


            // With a known position, the adjust screen opens with it and its result comes back as
            // request 1. Without one, permission is requested and the loading panel is shown until
            // the listener reports.
            if (location != null) {
                Intent intent = new Intent(this, AdjustLocationMapAct.class);
                intent.putExtra("intent_location", location);
                startActivityForResult(intent, 1);
            } else {
                requestLocationPermission();
                showLoadingState();
            }
        } else if (v == licenseImage) {
            // An existing image opens the preview/delete screen at position 0 with request 101. An
            // empty slot offers the take-picture and album choices instead.
            if (licenseImages != null && licenseImages.size() > 0) {
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", licenseImages);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 101);
            } else {
                // The choice dialog is created once and reused; the listener object decides what
                // each option starts.
                if (imagePickDialog == null) {
                    ArrayList<String> values = new ArrayList<>();
                    values.add(getResources().getString(StringResources.str_take_picture));
                    values.add(getResources().getString(StringResources.str_obtain_from_album));
                    ImagePickItemClickListener dummyPicListener = new ImagePickItemClickListener(this);
                    imagePickDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, dummyPicListener, values);
                    getResources().getColor(ColorRes.color_notification);
                }
                // Showing a dialog on a finishing activity is skipped.
                if (!isFinishing()) {
                    imagePickDialog.show();
                }
            }
        } else if (v == nameLayout) {
            showSoftKeyboard(nameEdit);
        } else if (v == companyLayout) {
            showSoftKeyboard(companyEdit);
        } else if (v == serviceLayout) {
            showSoftKeyboard(serviceEdit);
        } else if (v == addressLayout) {
            showSoftKeyboard(addressEdit);
        } else if (v == retryText) {
            requestLocationPermission();
            showLoadingState();
        }

    }

    /**
     * Runs every check in field order without stopping at the first failure, so every bad row
     * turns red. Only the first failing row sets the scroll target and the toast text, because
     * view and desc are assigned only while still unset.
     */
    protected boolean validateInput() {
        boolean result = true;
        String desc = "";
        View view = null;
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            view = nameLayout;
            nameLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.str_input_name_hint);
            }
        }
        // A null result from the mobile widget fails validation. This row gets no error
        // background, and if it fails first the scroll target falls back to parentScroll.
        if (numberAddLayout.getInputMobiles() == null) {
            view = view != null ? view : parentScroll;
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.str_input_mobile);
            }
        }
        // The company name needs at least 2 characters as counted by TextHelper.
        if (TextHelper.getTextLength(companyEdit) < 2) {
            view = view != null ? view : companyLayout;
            companyLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_company_name);
            }
        }
        // An address counts as chosen only when it has a province name.
        if (selectedAddress == null || TextUtils.isEmpty(selectedAddress.getProvinceName())) {
            view = view != null ? view : cityLayout;
            cityLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_area);
            }
        }
        if (android.support.v4.media.RouterTextHelper.isBlank(addressEdit)) {
            view = view != null ? view : addressLayout;
            addressLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_address);
            }
        }
        if(location == null){
            view = view != null ? view : mapLayout;
            mapLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_location);
            }
        }
        if (android.support.v4.media.RouterTextHelper.isBlank(serviceEdit)) {
            view = view != null ? view : serviceLayout;
            serviceLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_service_contemt);
            }
        }
        if (licenseImages == null || licenseImages.size() == 0) {
            view = view != null ? view : licenseLayout;
            licenseLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            result = false;
            if (TextUtils.isEmpty(desc)) {
                desc = getString(StringResources.tip_input_license);
            }
        }
        if (!result) {
            // view is non-null whenever result is false, since every failing check sets it.
            // Example: a row with top 800 and height 100 scrolls the page to 700, leaving one row
            // height above it.
            parentScroll.scrollTo(0, view.getTop() - view.getHeight());
            view.requestFocus();
            ToastUtils.showToast(this, desc, false);
        }

        return result;
    }

    /**
     * Compresses each license file to a numbered upload path, then hands the compressed paths to
     * uploadImages. With no images, it uploads the params alone.
     */
    protected void compressAndUpload(ArrayList<ImageItem> licenseImages) {
        final ArrayList<String> uploadList = new ArrayList<>();
        if (licenseImages != null && !licenseImages.isEmpty()) {
            File[] files = new File[licenseImages.size()];
            String[] names = new String[licenseImages.size()];
            for (int i = 0; i < licenseImages.size(); i++) {
                final ImageItem item = licenseImages.get(i);
                files[i] = new File(item.path);
                // The output path is taken from the index, so the i-th source file is written to
                // AppDirs.getUploadPath(i).
                names[i] = AppDirs.getUploadPath(i);
            }
            Tiny.BatchFileCompressOptions tinyOptions = new Tiny.BatchFileCompressOptions();
            tinyOptions.config = Bitmap.Config.ARGB_8888;
            tinyOptions.outfiles = names;
            // The options use ARGB_8888 bitmaps, one output file per input and a size option of
            // 500.
            tinyOptions.size = 500;
            showProgressMessage(StringResources.str_common_committing);
            BatchFileCompressEngine compressTask = Tiny.getInstance().source(files).batchAsFile();
            compressTask.withOptions(tinyOptions);
            // On success the compressed output names are passed on to the upload. On failure the
            // user gets a failure toast and the loading dialog is closed, unless the activity is
            // finishing.
            compressTask.batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] names, Throwable t) {
                    if (isSuccess) {
                        Collections.addAll(uploadList, names);
                        uploadImages(uploadList);
                    } else {
                        if (!isFinishing()) {
                            CustomerDetailBaseActivity.this.showToastResource(StringResources.str_common_committed_failed, false);
                            if (loadingDialog8 != null && loadingDialog8.isShowing()) {
                                loadingDialog8.dismiss();
                            }
                        }
                    }
                }
            });
        } else {
            // Same loading dialog as the image path, so the upload callbacks can dismiss it in
            // both cases.
            showProgressMessage(StringResources.str_common_committing);
            uploadImages(uploadList);
        }
    }

    /**
     * Builds the multipart body from the subclass params and the file list, then sends it to the
     * file server URL. Both callbacks close the loading dialog unless the activity is finishing.
     */
    protected final void uploadImages(ArrayList<String> uploadList) {
        ReqHashMap<String, String> param = new ReqHashMap<>();
        addExtraParams(param);
        ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
        for (int i = 0; i < uploadList.size(); i++) {
            // Parts are numbered from 1. Two paths are sent as "pic1" and "pic2".
            FileUploadManager.FileInfoBean fileInfoBean = new FileUploadManager.FileInfoBean("pic" + (i + 1), uploadList.get(i));
            files.add(fileInfoBean);
        }
        ApiService apiService = FileUploadManager.createService(ServerUrlConfig.getFileServerUrl(), ApiService.class);
        apiService.uploadMulti(MultPartUtil.getParts(param, files))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onFail(String s, String s1, JSONObject resultJson) {
                        if (loadingDialog8 != null && loadingDialog8.isShowing() && !isFinishing()) {
                            loadingDialog8.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject resultJson) {
                        if (loadingDialog8 != null && loadingDialog8.isShowing() && !isFinishing()) {
                            loadingDialog8.dismiss();
                        }
                        // The success toast text depends on whether the subclass reports edit
                        // mode.
                        if (isEditMode()) {
                            ToastUtils.showToastResId(CustomerDetailBaseActivity.this, StringResources.crm_modify_success, false);
                        } else {
                            ToastUtils.showToastResId(CustomerDetailBaseActivity.this, StringResources.customer_contact_addsucc, false);
                        }
                        // A ResetEvent is posted on every success, before the screen finishes.
                        EventBus.getDefault().post(new ResetEvent());
                        // With no response body there is no customer to build, so
                        // onCustomerCreated is skipped. onSubmitSuccess and finish still run.
                        if (resultJson == null) {
                            onSubmitSuccess();
                            finish();
                        } else {
                            // Copies the response fields into a Customer. Note that bp_desc in the
                            // model is stored as bp_descr, and the subclass receives the result
                            // before the screen finishes.
                            CustomerModel customerModel = JSON.toJavaObject(resultJson, CustomerModel.class);
                            Customer customer = new Customer();
                            customer.setShop_code(customerModel.shop_code);
                            customer.setContacts_name(customerModel.contacts_name);
                            customer.setShop_name(customerModel.shop_name);
                            customer.setUser_name(customerModel.user_name);
                            customer.setNick_name(customerModel.nick_name);
                            customer.setIs_complete(customerModel.is_complete);
                            customer.setBp_descr(customerModel.bp_desc);
                            onCustomerCreated(customer);
                            onSubmitSuccess();
                            finish();
                        }
                    }
                });
    }

    protected abstract void onCustomerCreated(Customer customer);

    /**
     * Chooses between the modify-success and add-success toast after a successful upload.
     */
    protected abstract boolean isEditMode();

    /**
     * Called at the start of uploadImages to fill the text parts of the request, before any file
     * parts are added.
     */
    protected abstract void addExtraParams(Map<String, String> params);

    protected void onSubmitSuccess() {
    }

    /**
     * Copies all four address levels under their request keys. It requires selectedAddress to be
     * non-null; validateInput only guarantees a province name.
     */
    protected final void putAddressParams(Map<String, String> params) {
        params.put("province_name", selectedAddress.getProvinceName());
        params.put("province_code", selectedAddress.getProvinceCode());
        params.put("city_name", selectedAddress.getCityName());
        params.put("city_code", selectedAddress.getCityCode());
        params.put("district_name", selectedAddress.getAreaName());
        params.put("district_code", selectedAddress.getAreaCode());
        params.put("street_name", selectedAddress.getTownName());
        params.put("street_code", selectedAddress.getTownCode());
    }

    /**
     * Serializes the current point as a Location with lat and lng. It requires location to be
     * non-null.
     */
    protected final String getLocationJson() {
        Location myLocation = new Location();
        myLocation.lat = location.latitude;
        myLocation.lng = location.longitude;
        return JSON.toJSONString(myLocation);
    }

    /**
     * Hides the keyboard from whichever view has focus before finishing, so it does not stay up
     * after the screen closes.
     */
    protected void exitPage() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        finish();
    }

    /**
     * Sets the address without running onAddressSelected. cityText shows getFullName instead of
     * the slash format from showAddress, and no error background is cleared.
     */
    protected final void applyAddress(SelectedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
        cityText.setText(selectedAddress.getFullName());
    }

    protected final void showMap() {
        errorLayout.setVisibility(View.GONE);
        adjustLocationText.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        // Without a stored point, the last location held by SessionManager is used and stored,
        // which also makes later validation pass.
        if (location == null) {
            location = new LatLng(SessionManager.getInstance().getBdLocation().getLatitude(), SessionManager.getInstance().getBdLocation().getLongitude());
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
        MarkerOptions option = new MarkerOptions()
                .position(location)
                .icon(bitmap);
        // The map is cleared before the marker is added, so only one marker is ever shown.
        mapView.getMap().clear();
        mapView.getMap().addOverlay(option);

        // Centres the map on the point at zoom level 17.
        MapStatusUpdate curLocation =
                MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(17).build());
        mapView.getMap().setMapStatus(curLocation);
    }

    protected final void showProgressMessage(int resId) {
        // The one dialog is created lazily. If it is already showing, it is dismissed and shown
        // again so the new message appears on a fresh show.
        if (loadingDialog8 == null) {
            loadingDialog8 = new LoadingDialog(this, StyleRes.OblatixDialog);
        } else if (loadingDialog8.isShowing()) {
            loadingDialog8.dismiss();
        }
        loadingDialog8.show();
        loadingDialog8.showMessage(resId);
    }

    /**
     * Loading state: the error container stays visible to hold the spinner, while the map, retry
     * text and adjust link are hidden until a fix or a failure.
     */
    protected final void showLoadingState() {
        mapView.setVisibility(View.GONE);
        retryText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        adjustLocationText.setVisibility(View.GONE);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // The Baidu map view needs the activity's pause and resume forwarded to it.
        mapView.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Releases the map, closes the picker dialog if it is open, and unregisters the listener
     * before stopping the service, so no fix arrives after destruction.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (imagePickDialog != null && imagePickDialog.isShowing()) {
            imagePickDialog.dismiss();
        }
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    /**
     * Looked up in initViews from sd_contact; protected so subclasses can reach it.
     */
    protected SimpleDraweeView contactImage;

    /**
     * Looked up in initViews from tv_register_num; protected so subclasses can reach it.
     */
    protected TextView registerNumText;
}
