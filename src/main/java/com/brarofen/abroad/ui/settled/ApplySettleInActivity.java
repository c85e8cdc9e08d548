/*
 * Runs a registration form for a company abroad. It collects company and address fields, a map
 * location, contact and licence numbers, and a licence image with an optional tax image. On submit
 * it checks the required fields, uploads any newly picked images, and sends everything as one
 * multipart request. The map is either a Baidu map view or a Google map fragment, chosen by
 * GoogleMapLocatorView.isUseGoogleMap(), and its point comes from a device location fix or from an
 * adjust screen. When started with a returned record, the form is prefilled and the stored images
 * are tracked by remote flags so they are sent as URLs. upType is set by a tap before the picker
 * or preview opens and read again in onActivityResult, so each result lands in the image slot that
 * was tapped.
 */
package com.brarofen.abroad.ui.settled;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.location.GoogleLocationManger;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.network.AbroadService;
import app.click.SimpleTextWatcher;
import app.util.DensityUtil;
import app.util.ToastUtils;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.callback.UploadCallback;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.customer.ui.AdjustLocationMapAct;
import com.zenvarix.customer.ui.abroadsub.CountrySelectActivity;
import com.zenvarix.ui.AbroadAdjustLocationActivity;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenvarix.upload.FileUploader;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.OperateStatusEnum;
import event.CloseEvent;
import com.brarofen.abroad.model.ApproveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnMapReadyCallback so the map fragment added in onCreate can hand its GoogleMap back
 * through onMapReady; onClick tells the listened views apart by identity.
 */
public class ApplySettleInActivity extends BaseActivity implements View.OnClickListener, com.google.android.gms.maps.OnMapReadyCallback {
    private TextView cancelText;
    private TextView titleText;
    private EditText companyNameEdit;
    private TextView registerCountryText;
    private EditText cityEdit;
    private EditText streetEdit;
    private TextView googleMapHintText;
    private EditText postCodeEdit;
    private EditText faxEdit;
    private EditText contactPhoneEdit;
    private EditText busLicEdit;
    private EditText taxEdit;
    private Button submitButton;
    private TextView uploadBusLicText;
    private TextView uploadTaxText;
    private ImageView busLicImageView;
    private ImageView taxImageView;
    private LinearLayout busLicLayout;
    private LinearLayout taxLicenceLayout;
    private LinearLayout mapLayout;
    private LinearLayout locationErrorLayout;
    private LinearLayout loadingLayout;
    private FrameLayout googleMapLayout;
    private FrameLayout mapContainer;
    private ScrollView scrollView;

    private TextureMapView textureMapView;
    private BaiduMap baiduMap;
    private com.google.android.gms.maps.GoogleMap googleMap;

    private ArrayList<ImageItem> imageItems;
    private SelectDialog imagePickDialog;
    private CommonTwoButtonDialog exitDialog;
    private InputMethodManager inputMethodManager;
    private LocationService locationService;
    /**
     * Record passed under "dealer_data". It is null when the no-argument start is used, and then
     * both hasApproveData and isBackStatus return false.
     */
    private ApproveBean approveBean;
    /**
     * Current licence image: either a local file from the picker, or an item whose path holds the
     * stored server URL. Null means no image, and submission is then refused.
     */
    private ImageItem busLicImage;
    /**
     * Current tax image, with the same two kinds of path as busLicImage. Null is allowed at
     * submission because the tax image is optional.
     */
    private ImageItem taxImage;
    /**
     * Set only from the country picker result. While it is null, no country_code is sent, even if
     * the country name was prefilled from a record.
     */
    private CountryBean country;
    /**
     * Image slot targeted by the last tap on a licence layout. It is set before the picker or
     * preview opens and read when that screen's result returns.
     */
    private UpType upType;
    private TextView retryText;
    // true while the image is the one already stored on the server, so only its URL is sent
    private boolean hasRemoteBusLic = false;
    /**
     * Same meaning as hasRemoteBusLic, for the tax image. It becomes true only when a returned
     * record has a non-empty tax image URL.
     */
    private boolean hasRemoteTax = false;
    /**
     * Chosen point when the Baidu map is in use. It stays null until a fix or an adjustment
     * arrives, and while null the submit check fails with the location message.
     */
    LatLng baiduLatLng;
    /**
     * Chosen point when the Google map is in use, with the same null rule as baiduLatLng.
     */
    private com.google.android.gms.maps.model.LatLng googleLatLng;
    /**
     * Fused-location callback that is currently registered, kept so it can be removed later. Null
     * means no Google updates are running.
     */
    private com.google.android.gms.location.LocationCallback googleLocationCallback;

    /**
     * Opens the form for an existing record passed as a Parcelable. The form is prefilled only
     * when the record's final_status is one of the three returned states.
     */
    public static void start(Context context, ApproveBean approveBean) {
        Intent intent = new Intent(context, ApplySettleInActivity.class);
        intent.putExtra("dealer_data", approveBean);
        context.startActivity(intent);
    }
    /**
     * Opens an empty form with no record, so nothing is prefilled and no partner_code or id is
     * sent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ApplySettleInActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_settle_in);
        // Null when the activity was started without a record. Every later read of the record is
        // guarded by hasApproveData or isBackStatus.
        approveBean = getIntent().getParcelableExtra("dealer_data");
        cancelText = findViewById(R.id.tv_left);
        titleText = findViewById(R.id.tv_middle);
        companyNameEdit = findViewById(R.id.edt_company_name);
        registerCountryText = findViewById(R.id.tv_register_country);
        cityEdit = findViewById(R.id.edt_register_city);
        streetEdit = findViewById(R.id.edt_register_street);
        googleMapHintText = findViewById(R.id.tv_google_map_hint);
        postCodeEdit = findViewById(R.id.edt_post_code);
        faxEdit = findViewById(R.id.edt_fax);
        contactPhoneEdit = findViewById(R.id.edt_fixed);
        busLicEdit = findViewById(R.id.edt_bus_lic);
        taxEdit = findViewById(R.id.edt_tax);
        submitButton = findViewById(R.id.btn_submit);
        uploadBusLicText = findViewById(R.id.tv_upload_bl);
        uploadTaxText = findViewById(R.id.tv_upload_tax);
        busLicImageView = findViewById(R.id.iv_bl_pic);
        taxImageView = findViewById(R.id.iv_tax_pic);
        busLicLayout = findViewById(R.id.lay_business_lic);
        taxLicenceLayout = findViewById(R.id.lay_tax_licence);
        mapLayout = findViewById(R.id.lay_map);
        locationErrorLayout = findViewById(R.id.lay_location_error);
        retryText = findViewById(R.id.tv_error_retry);
        loadingLayout = findViewById(R.id.lay_loading);
        googleMapLayout = findViewById(R.id.lay_google_map);
        mapContainer = findViewById(R.id.map_container);
        scrollView = findViewById(R.id.lay_scrollview);

        cancelText.setText(R.string.str_cancel);
        titleText.setText(R.string.abroad_register_info);

        registerCountryText.setOnClickListener(this);

        // The picker is a shared singleton, so its settings are set again here: camera shown,
        // single selection, no crop, and any earlier selection cleared.
        ImagePicker imagePickerManager = ImagePicker.getInstance();
        imagePickerManager.setImageLoader(new com.lzy.imagepicker.loader.GlideImageLoader());
        imagePickerManager.setShowCamera(true);
        imagePickerManager.setMultiMode(false);
        imagePickerManager.setCrop(false);
        imagePickerManager.clearSelectedImages();
        /**可选择 1张图片*/
        imagePickerManager.setSelectLimit(1);
        // Crop focus box is a square whose side is the screen width.
        imagePickerManager.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePickerManager.setFocusHeight(DensityUtil.getScreenWidth(this));
        // Baidu map where available, otherwise Google Maps
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            // The map view is built in code at 140dp high and added to the container; the zoom and
            // scale controls are hidden.
            textureMapView = new TextureMapView(this);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dpToPx(this, 140.0F));
            textureMapView.setLayoutParams(params);
            mapContainer.addView(textureMapView);
            baiduMap = textureMapView.getMap();
            textureMapView.showZoomControls(false);
            textureMapView.showScaleControl(false);
            // With every gesture off, the map cannot be moved; its only interaction is the click
            // handled below.
            baiduMap.getUiSettings().setAllGesturesEnabled(false);
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // The current point, which may be null, goes out as "intent_location". The
                    // adjusted point comes back under the same key with request code 21.
                    Intent intent = new Intent(ApplySettleInActivity.this, AdjustLocationMapAct.class);
                    intent.putExtra("intent_location", baiduLatLng);
                    startActivityForResult(intent, 21);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                }
            });
        } else {
            // On Google Maps, the map fragment is placed in the same container, and this activity
            // receives the map through onMapReady.
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            SupportMapFragment fragment = SupportMapFragment.newInstance();
            transaction.add(R.id.map_container, fragment);
            transaction.commit();
            // The map arrives later through onMapReady, so googleMap stays null until then.
            fragment.getMapAsync(this);
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        cancelText.setOnClickListener(this);
        busLicLayout.setOnClickListener(this);
        taxLicenceLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        retryText.setOnClickListener(this);

        // Each watcher puts back the normal background as soon as the user edits a field that the
        // submit check marked with the error background.
        companyNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                companyNameEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });
        cityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                cityEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });
        streetEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                streetEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });
        postCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                postCodeEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });
        faxEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                faxEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });

        busLicEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                busLicEdit.setBackgroundResource(R.drawable.draw_lay_common_r5);
            }
        });

        // Prefill happens only for a returned record. The licence image is always shown from its
        // stored URL and marked remote, while the tax image is added only when its URL is
        // non-empty.
        if (isBackStatus()) {
            companyNameEdit.setText(approveBean.partner_name);
            registerCountryText.setText(approveBean.country_name);
            cityEdit.setText(approveBean.city_name);
            streetEdit.setText(approveBean.street_name);
            postCodeEdit.setText(approveBean.zipcode);
            faxEdit.setText(approveBean.mobile);
            setTextIfNotNull(contactPhoneEdit, approveBean.contact_phone);
            busLicEdit.setText(approveBean.bizfile_licence);
            setTextIfNotNull(taxEdit, approveBean.bizfile_tax);

            busLicImageView.setVisibility(View.VISIBLE);
            busLicImage = new ImageItem();
            // Path holds the server URL, not a local file. The remote flag makes submission send
            // this URL as a parameter instead of uploading a file.
            busLicImage.path = approveBean.three_bizfile_license;
            hasRemoteBusLic = true;

            Glide.with(this)
                    .load(approveBean.three_bizfile_license)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(this, 4)))
                    .into(busLicImageView);

            if (!TextUtils.isEmpty(approveBean.bizfile_tax_license)) {
                taxImageView.setVisibility(View.VISIBLE);
                taxImage = new ImageItem();
                taxImage.path = approveBean.bizfile_tax_license;
                hasRemoteTax = true;
                Glide.with(this)
                        .load(approveBean.bizfile_tax_license)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(this, 4)))
                        .into(taxImageView);
            }
        }
        // The Baidu map exists as soon as it is added above, so its location is set up here. On
        // Google Maps this waits until the map arrives in onMapReady.
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            if (isBackStatus()) {
                // Stored coordinates arrive as strings. Double.parseDouble throws on a null or
                // non-numeric value, so a returned record must carry both coordinates.
                baiduLatLng = new LatLng(Double.parseDouble(approveBean.latitude),
                        Double.parseDouble(approveBean.longitude));
                showLocationOnMap();
            } else {
                // A new form first asks for location permission. Once it is held, the base
                // activity calls withLocationPermission, which starts requestLocation.
                checkLocationPermission(R.string.str_private_location_shop_location);
            }
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        // All gestures are disabled, so the fragment works as a static preview; a tap is routed to
        // the adjust screen below.
        googleMap = map;
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        // Runs the same prefill-or-locate choice as onCreate, but only now, because
        // showLocationOnMap draws on googleMap and needs the map to exist.
        if (isBackStatus()) {
            if (!GoogleMapLocatorView.isUseGoogleMap()) {
                baiduLatLng = new LatLng(Double.parseDouble(approveBean.latitude),
                        Double.parseDouble(approveBean.longitude));
            } else {
                googleLatLng = new com.google.android.gms.maps.model.LatLng(
                        Double.parseDouble(approveBean.latitude), Double.parseDouble(approveBean.longitude));
            }
            showLocationOnMap();
        } else {
            checkLocationPermission(R.string.str_private_location_shop_location);
        }
        // A tap on the preview opens the adjust screen, which returns its point with request code
        // 21.
        googleMap.setOnMapClickListener((com.google.android.gms.maps.GoogleMap.OnMapClickListener) latLng -> openAdjustLocation(latLng));
    }

    /**
     * Sends the current Google point as two doubles when one exists, and otherwise opens the
     * screen with no extras. The chosen point returns with request code 21.
     */
    private void openAdjustLocation(com.google.android.gms.maps.model.LatLng latLng) {
        Intent intent = new Intent(this, AbroadAdjustLocationActivity.class);
        if (googleLatLng != null) {
            intent.putExtra("extra_lat", googleLatLng.latitude);
            intent.putExtra("extra_lng", googleLatLng.longitude);
        }
        startActivityForResult(intent, 21);
    }

    @Override
    public void onClick(View v) {
        // Cancel goes through onBackPressed, so leaving always passes through the confirm dialog.
        if (v == cancelText) {
            onBackPressed();
        } else if (v == busLicLayout) {
            // The slot is recorded before anything opens. An empty slot offers camera or album; a
            // filled slot opens a preview where the image can be deleted.
            upType = UpType.UP_BL;
            if (busLicImage == null) {
                showImagePickDialog();
            } else {
                previewImage();
            }
        } else if (v == taxLicenceLayout) {
            upType = UpType.UP_TAX;
            if (taxImage == null) {
                showImagePickDialog();
            } else {
                previewImage();
            }
        } else if (v == submitButton) {
            // Checks every required field in screen order. Each empty field gets the error
            // background, but only the first failure sets the toast text and the focus target.
            // Example: with city and post code both empty, both turn red, the toast shows the city
            // message, and focus goes to cityEdit.
            boolean isCorrect = true;
            String hint = "";
            View focusView = null;
            if (TextUtils.isEmpty(companyNameEdit.getText().toString().trim())) {
                hint = companyNameEdit.getContext().getString(R.string.tip_input_company_name);
                focusView = companyNameEdit;
                isCorrect = false;
                companyNameEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // Country is a TextView filled by the picker or by prefill, so its displayed text is
            // what is checked.
            if (TextUtils.isEmpty(registerCountryText.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_select_register_country);
                }
                if (focusView == null) {
                    focusView = registerCountryText;
                }
                isCorrect = false;
                registerCountryText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(cityEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_select_register_city);
                }
                if (focusView == null) {
                    focusView = cityEdit;
                }
                isCorrect = false;
                cityEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(streetEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_select_register_street);
                }
                if (focusView == null) {
                    focusView = streetEdit;
                }
                isCorrect = false;
                streetEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // Only the point for the map type in use counts; a point from the other map type is
            // ignored.
            boolean isLocationMissing;
            if (!GoogleMapLocatorView.isUseGoogleMap()) {
                isLocationMissing = baiduLatLng == null;
            } else {
                isLocationMissing = googleLatLng == null;
            }
            if (isLocationMissing) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_upload_location);
                }
                if (focusView == null) {
                    focusView = mapLayout;
                }
                isCorrect = false;
                mapLayout.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(postCodeEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_input_post_code);
                }
                if (focusView == null) {
                    focusView = postCodeEdit;
                }
                isCorrect = false;
                postCodeEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(faxEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_input_phone_fax);
                }
                if (focusView == null) {
                    focusView = faxEdit;
                }
                isCorrect = false;
                faxEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }

            if (TextUtils.isEmpty(busLicEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_input_register_num);
                }
                if (focusView == null) {
                    focusView = busLicEdit;
                }
                isCorrect = false;
                busLicEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // The licence image is the only required image. The tax image and the tax number are
            // not checked.
            if (busLicImage == null) {
                if (TextUtils.isEmpty(hint)) {
                    hint = getString(R.string.abroad_upload_bl);
                }
                if (focusView == null) {
                    focusView = busLicLayout;
                }
                isCorrect = false;
                busLicLayout.setBackgroundResource(R.drawable.draw_lay_common_error);
            }

            // Only an EditText is focused and scrolled to; the map, country and image targets are
            // marked red but not scrolled. Example: a field at top 800 with height 120 scrolls the
            // view to 680, leaving one field height above it.
            if (focusView instanceof EditText) {
                focusView.requestFocus();
                scrollView.scrollTo(0, focusView.getTop() - focusView.getHeight());
            }

            if (!isCorrect) {
                ToastUtils.show(this, hint, false);
            }
            if (isCorrect) {
                // Only locally picked images are uploaded. Stored images are referred to by URL
                // under the same key names in params.
                final ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
                if (!hasRemoteBusLic && busLicImage != null) {
                    files.add(new FileUploadManager.FileInfoBean("three_bizfile_license", busLicImage.path));
                }
                if (!hasRemoteTax && taxImage != null) {
                    files.add(new FileUploadManager.FileInfoBean("bizfile_tax_license", taxImage.path));
                }
                final Map<String, String> params = new HashMap<>();
                // With a record present, stored URLs are sent back. A tax slot that is empty and
                // not remote is sent as an empty string. Example: the user deletes a stored tax
                // image in the preview, so hasRemoteTax becomes false and taxImage becomes null,
                // and bizfile_tax_license is sent as "".
                if (hasApproveData()) {
                    if (hasRemoteBusLic) {
                        params.put("three_bizfile_license", approveBean.three_bizfile_license);
                    }
                    if (hasRemoteTax) {
                        params.put("bizfile_tax_license", approveBean.bizfile_tax_license);
                    } else if (taxImage == null) {
                        params.put("bizfile_tax_license", "");
                    }

                    // partner_code from the session and the record id are added only for a
                    // returned record.
                    if (isBackStatus()) {
                        params.put("partner_code", SessionManager.getInstance().getUserInfo().partner_code);
                        params.put("id", approveBean.id);
                    }
                }
                params.put("partner_name", companyNameEdit.getText().toString().trim());
                params.put("country_name", registerCountryText.getText().toString().trim());
                if (country != null) {
                    params.put("country_code", country.code);
                }
                params.put("city_name", cityEdit.getText().toString().trim());
                params.put("street_name", streetEdit.getText().toString().trim());
                params.put("zipcode", postCodeEdit.getText().toString().trim());
                params.put("mobile", faxEdit.getText().toString().trim());
                params.put("contact_phone", contactPhoneEdit.getText().toString().trim());
                params.put("bizfile_licence", busLicEdit.getText().toString().trim());
                params.put("bizfile_tax", taxEdit.getText().toString().trim());
                // Coordinates are sent only for the active map type and only when a point exists;
                // validation has already ensured that it does.
                if (!GoogleMapLocatorView.isUseGoogleMap()) {
                    if (baiduLatLng != null) {
                        params.put("x_latitude", String.valueOf(baiduLatLng.latitude));
                        params.put("y_longitude", String.valueOf(baiduLatLng.longitude));
                    }
                } else if (googleLatLng != null) {
                    params.put("x_latitude", String.valueOf(googleLatLng.latitude));
                    params.put("y_longitude", String.valueOf(googleLatLng.longitude));
                }
                // With nothing to upload, the form is sent at once with no file info. Otherwise
                // the files upload first, and the uploader's file info beans are passed with
                // params to submitForm.
                if (files.isEmpty()) {
                    showLoadingDialog(false);
                    submitForm(params, null);
                } else {
                    FileUploader.upload(files, new UploadCallback() {
                        @Override
                        public void onStart() {
                            showLoadingDialog(false);
                        }

                        @Override
                        public void onSuccess(ArrayList<FileUploadManager.FileInfoBean> fileInfoBeans) {
                            submitForm(params, fileInfoBeans);
                        }

                        @Override
                        public void onFail() {
                            showToast(R.string.str_common_committed_failed, false);
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        } else if (v == retryText) {
            // Retry repeats the permission check, which leads back to requestLocation once
            // permission is held.
            checkLocationPermission(R.string.str_private_location_shop_location);
        } else if (v == registerCountryText) {
            // Country picker result returns with request code 22 under "country_select".
            CountrySelectActivity.start(this, 22);
        }
    }

    /**
     * Shared callback for every submission, and both paths do nothing if the activity is
     * finishing. On success, the returned partner_code (or "" when absent) is written into the
     * init info and the user info. Each of the two objects is then persisted as JSON, a CloseEvent
     * is posted on EventBus, and the screen finishes. On failure, only the loading dialog is
     * closed.
     */
    private OblatixCallBack<JSONObject> submitCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onSuccess(JSONObject result) {
            if (isFinishing()) {
                return;
            }
            JSONObject data = result.getJSONObject("data");
            if (data != null) {
                String partnerCode = data.getString("partner_code");
                SessionManager.getInstance().getInitInfo().partnerCode = partnerCode == null ? "" : partnerCode;
                SessionManager.getInstance().getUserInfo().partner_code = partnerCode == null ? "" : partnerCode;
                SpUtil.putString("pref_user_info", JSONObject.toJSONString(SessionManager.getInstance().getUserInfo()));
                // Init info is cached under the session's version-data key plus a suffix from the
                // helper.
                SpUtil.putString(SessionManager.CACHE_KEY_VERSION_DATA + com.twitter.sdk.android.core.models.AppHelper.getVersionDataKeySuffix(), JSONObject.toJSONString(SessionManager.getInstance().getInitInfo()));
            }
            showToast(getString(R.string.str_common_committed), false);
            dismissLoadingDialog();
            EventBus.getDefault().post(new CloseEvent());
            finish();
        }

        @Override
        public void onFail(String msg, String code, JSONObject object) {
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
        }
    };

    /**
     * Builds a token-checked AbroadService for the abroad host and enqueues settleInRegister with
     * multipart parts built from params and info. info is null when nothing was uploaded; the
     * response goes to submitCallback.
     */
    private void submitForm(Map<String, String> params, ArrayList<FileUploadManager.FileInfoBean> info) {
        FileUploadManager.createServiceWithTokenCheck(
                EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .settleInRegister(MultPartUtil.getParts(params, info))
                .enqueue(submitCallback);
    }

    /**
     * The dialog is built once and reused. Position 0 opens the picker grid with the TAKE flag,
     * position 1 opens it plainly, and both return with request code 19.
     */
    private void showImagePickDialog() {
        if (imagePickDialog == null) {
            List<String> list = new ArrayList<>();
            list.add(getResources().getString(R.string.str_take_picture));
            list.add(getResources().getString(R.string.str_obtain_from_album));
            SelectDialog.OnItemSelectListener listener = new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // Selection limit is set again before each launch, because the picker is a
                        // shared singleton.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(ApplySettleInActivity.this, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true);
                        startActivityForResult(intent1, 19);
                    } else if (1 == position) {
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(ApplySettleInActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, 19);
                    }
                }
            };
            imagePickDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        }
        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            imagePickDialog.show();
        }
    }

    /**
     * Reuses one list holding only the image of the slot named by upType. The preview opens at
     * position 0 and may return an emptied list with request code 20.
     */
    private void previewImage() {
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        imageItems.clear();
        if (upType == UpType.UP_BL) {
            imageItems.add(busLicImage);
        } else {
            imageItems.add(taxImage);
        }

        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", 0);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads the returned intent, so a result that carries no data is ignored.
        if (data == null) {
            return;
        }
        // Adjusted point from either map type's adjust screen. On the Google map, running updates
        // are stopped first so a later fix cannot replace the user's point; missing extras default
        // to 0.
        if (resultCode == RESULT_OK && requestCode == 21) {
            if (!GoogleMapLocatorView.isUseGoogleMap()) {
                baiduLatLng = data.getParcelableExtra("intent_location");
            } else {
                stopGoogleLocationUpdates();
                googleLatLng = new com.google.android.gms.maps.model.LatLng(data.getDoubleExtra("extra_lat", 0),
                        data.getDoubleExtra("extra_lng", 0));
            }
            showLocationOnMap();
        } else if (requestCode == 19 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> items =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (items != null && items.size() > 0) {
                    // Only the first item is used; the selection limit is one.
                    ImageItem item = items.get(0);
                    if (upType == UpType.UP_BL) {
                        // Clears the error background that the submit check puts only on the
                        // licence layout.
                        busLicLayout.setBackgroundResource(R.drawable.draw_lay_common_r5);
                        busLicImage = item;
                        busLicImageView.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(item.path)
                                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(this, 4)))
                                .into(busLicImageView);
                    } else if (upType == UpType.UP_TAX) {
                        taxImage = item;
                        taxImageView.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(item.path)
                                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(this, 4)))
                                .into(taxImageView);
                    }
                }
            }
        } else if (requestCode == 20) {
            // A RESULT_CODE_BACK result with an empty list means the previewed image was deleted.
            // The remote flag is cleared with it, so the old server URL is no longer sent.
            if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                // Items returned by the preview screen after any deletion.
                ArrayList<ImageItem> imagesList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (imagesList == null || imagesList.size() == 0) {
                    if (upType == UpType.UP_BL) {
                        busLicImageView.setVisibility(View.GONE);
                        busLicImage = null;
                        hasRemoteBusLic = false;
                    } else if (upType == UpType.UP_TAX) {
                        taxImageView.setVisibility(View.GONE);
                        taxImage = null;
                        hasRemoteTax = false;
                    }
                }
            }
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            country = data.getParcelableExtra("country_select");
            registerCountryText.setText(country.country);
            registerCountryText.setBackgroundResource(R.drawable.draw_lay_common_r5);
        }
    }

    /**
     * Shows the loading state in place of the map, then asks the active map type's provider for a
     * position. Success ends in showLocationOnMap; failure shows the retry state.
     */
    public void requestLocation() {
        googleMapLayout.setVisibility(View.GONE);
        locationErrorLayout.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The Baidu LocationService is created and its listener registered only once; later calls,
        // such as a retry, just start it again.
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            if (locationService == null) {
                locationService = new LocationService(this);
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.registerListener(baiduLocationListener);
            }
            locationService.start();
        } else {
            // Without Google services, a toast is shown and no request is made.
            if (!GoogleLocationManger.isGoogleAvailable(this)) {
                ToastUtils.show(this, R.string.abroad_google_service, false);
                return;
            }
            // Either fine or coarse permission is enough. With neither, the method returns without
            // requesting.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Any earlier callback is removed before a new one is registered, so at most one is
            // active at a time.
            stopGoogleLocationUpdates();
            googleLocationCallback = new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // The first result centres the map on its first reported location, and updates
                    // then stop so a point the user adjusts later is kept.
                    Location location = locationResult.getLocations().get(0);
                    googleLatLng = new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
                    stopGoogleLocationUpdates();
                    showLocationOnMap();
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                    if (!locationAvailability.isLocationAvailable()) {
                        googleMapLayout.setVisibility(View.GONE);
                        locationErrorLayout.setVisibility(View.VISIBLE);
                        retryText.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            };
            // Updates use the default LocationRequest and arrive on the main looper, so the
            // callbacks can change views directly.
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(LocationRequest.create(), googleLocationCallback, Looper.getMainLooper());
        }
    }

    /**
     * Does nothing when no callback is held. Clearing the field makes later calls, such as the one
     * in onDestroy after a fix, harmless.
     */
    private void stopGoogleLocationUpdates() {
        if (googleLocationCallback != null) {
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(googleLocationCallback);
            googleLocationCallback = null;
        }
    }

    /**
     * Permission results go to the base, which calls withLocationPermission once location is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reached once the location permission is held: the position of the active map is fetched.
     */
    @Override
    public void withLocationPermission() {
        requestLocation();
    }

    /**
     * Brings the map area back in place of the error or loading view and clears the map's error
     * background. It then draws one marker and centres the camera on it at zoom 17 for the active
     * map type. The active point must be non-null, and on the Google branch googleMap must already
     * be set.
     */
    private void showLocationOnMap() {
        mapLayout.setBackgroundResource(R.drawable.draw_lay_common_r5);
        googleMapLayout.setVisibility(View.VISIBLE);
        locationErrorLayout.setVisibility(View.GONE);
        if (!GoogleMapLocatorView.isUseGoogleMap()) {
            if (baiduMap != null) {
                // Clearing first keeps exactly one marker after repeated fixes or adjustments.
                baiduMap.clear();

                BitmapDescriptor bitmapDescriptor =
                        BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_map_point);
                MarkerOptions optionMarker = new MarkerOptions()
                        .position(baiduLatLng)
                        .icon(bitmapDescriptor);
                baiduMap.addOverlay(optionMarker);

                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder()
                                .target(baiduLatLng).zoom(17f).build());
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        } else {
            googleMap.clear();
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(googleLatLng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point))
            );
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(googleLatLng, 17.0f));
        }
    }

    /**
     * Treats a null location, location type 167, or a latitude equal to Double.MIN_VALUE as
     * failure and shows the retry state. Any other result becomes the Baidu point and is drawn.
     */
    private BDAbstractLocationListener baiduLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || bdLocation.getLocType() == 167 ||
                    bdLocation.getLatitude() == Double.MIN_VALUE) {
                googleMapLayout.setVisibility(View.GONE);
                locationErrorLayout.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } else {
                baiduLatLng = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                showLocationOnMap();
            }
        }
    };

    /**
     * True whenever a record was passed in, whatever its status.
     */
    private boolean hasApproveData() {
        return approveBean != null;
    }

    /**
     * True only for a record whose final_status matches the business, country or contract returned
     * type. This decides prefill, the coordinate source, and whether partner_code and id are sent.
     */
    private boolean isBackStatus() {
        if (hasApproveData()) {
            int statusType = approveBean.final_status;
            return statusType == OperateStatusEnum.BUSINESS_BACK.getType()
                    || statusType == OperateStatusEnum.COUNTRY_BACK.getType()
                    || statusType == OperateStatusEnum.CONTRACT_BACK.getType();
        }
        return false;
    }

    /**
     * Names the image slot a tap, pick or preview refers to.
     */
    private enum UpType {
        UP_BL,
        UP_TAX
    }

    /**
     * Leaves the field's current text in place when the record has no value.
     */
    private static void setTextIfNotNull(EditText editText, String text) {
        if (text != null) {
            editText.setText(text);
        }
    }

    /**
     * The Baidu map view follows the activity lifecycle. It is null when the Google map is used,
     * so these calls are skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    /**
     * Releases the Baidu map view, unregisters and stops Baidu location, and removes any Google
     * callback before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
        if (locationService != null) {
            locationService.unregisterListener(baiduLocationListener);
            locationService.stop();
        }
        stopGoogleLocationUpdates();
        super.onDestroy();
    }

    /**
     * Back and the cancel text both ask for confirmation. Confirming hides the keyboard and
     * finishes without submitting, and cancelling just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        if (exitDialog == null) {
            // The confirm dialog shows no title unless one is set.
            exitDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            exitDialog.setButtonTexts(R.string.str_abandon, R.string.str_cancel);
            exitDialog.setBodyText(R.string.abroad_cancel_register);
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                    // getCurrentFocus returns null when no view holds focus, so the keyboard is
                    // hidden only when one does.
                    if (getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
        if (!isFinishing()) {
            exitDialog.show();
        }
    }
}
