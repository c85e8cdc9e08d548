/*
 * Supplies the shared form logic for customer creation and editing screens, while subclasses
 * provide field values, validation and customer type through abstract getters. At startup it may
 * request a device location, and it quietly loads industry and source lists that later fill
 * single-choice pickers. Picked items, the address, the map point and labels are kept in fields. A
 * live fix, stored coordinates or the adjust screen's result each redraw a static map preview, and
 * loading and error layouts cover the other cases. Submitting validates the form, builds a request
 * map from all of this and, on success, opens the new customer's details and finishes.
 */
package com.zenvarix.customer.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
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
import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.model.CustomerLabelBean;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.activity.ActivityActionRouter;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.common.Address.AddressDialogFragment;
import com.zenvarix.common.Address.AddressLevel;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.customer.bean.crm.CustomerSourceData;
import com.zenvarix.customer.bean.crm.IndustryData;
import com.zenvarix.customer.ui.AdjustLocationMapAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SingleLevelPickerDialog;
import com.zenvarix.event.LogoutEvent;

import app.base.BaseActivity;
import pickerview.TimePickerDialog;
import org.greenrobot.eventbus.EventBus;
import app.picker.FilterBuilder;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must call initMapViews after setting their layout, because the map and location views
 * are only looked up there and every show* method uses them; onCreate can already start a location
 * request before that.
 */
public abstract class CreateCustomerActivity extends BaseActivity implements View.OnClickListener {
    public static final int FLAG_NONE = 0;
    /**
     * Request codes that route onActivityResult to the label branch or the adjust-location branch,
     * so the two must stay distinct.
     */
    private static final int REQ_LABEL = 1015;
    private static final int REQ_LOCATION_ADJUST = 1016;

    /**
     * Built on the first showAddressPicker call and then reused, so the builder settings are
     * applied only once.
     */
    @Nullable
    protected AddressDialogFragment addressPicker;
    /**
     * Built lazily by showDatePicker; dismissDatePicker and refreshDatePicker dereference it, so
     * they belong after the picker has been shown.
     */
    @Nullable
    private TimePickerDialog datePicker;
    /**
     * Holds the last chosen date; it starts as 1 January 1999 on the first picker opening unless
     * setCalendarDate ran earlier.
     */
    @Nullable
    private Calendar calendar;

    private LinearLayout locationErrorLayout;
    private LinearLayout loadingLayout;
    private TextView adjustLocationView;
    private TextView retryView;
    private TextureMapView mapView;
    private TextView locationTitleView;

    /**
     * Address chosen in the picker or copied from an existing customer; while it is null, no
     * address is sent.
     */
    protected SelectedAddress selectedAddress;
    /**
     * Current map point from a live fix, stored coordinates or the adjust screen; while it is
     * null, the adjust button requests a new fix instead.
     */
    protected LatLng location;
    /**
     * Picked source; its sourceNo is sent only when this is not null.
     */
    @Nullable
    private CustomerSourceData.Source source;
    /**
     * Filled by loadCustomerSources; while it is empty, showSourcePicker fetches the list instead
     * of opening.
     */
    private ArrayList<CustomerSourceData.Source> sources = new ArrayList<>();
    private SingleLevelPickerDialog<String> sourceDialog;
    @Nullable
    private IndustryData.Industry industry;
    /**
     * Filled by loadIndustries; while it is empty, showIndustryPicker fetches the list instead of
     * opening.
     */
    private ArrayList<IndustryData.Industry> industries = new ArrayList<>();
    private SingleLevelPickerDialog<String> industryDialog;
    /**
     * Labels from the label screen or from setLabels; entries with an empty tagNo are skipped when
     * counting or sending.
     */
    private List<CustomerLabelBean> labels;


    /**
     * Created on the first granted permission and reused afterwards; onDestroy stops it.
     */
    private LocationService locationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLocationRequired returns false for ModifyCompanyCustomerActivity, which therefore
        // skips the automatic request.
        if (isLocationRequired()) {
            requestLocationPermission();
        }
        // Both lists load here without a loading dialog, so the pickers can usually open right
        // away.
        loadIndustries(false);
        loadCustomerSources(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if permission was never granted, since the service is created only in
        // withLocationPermission.
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    @Override
    public final void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        showLocationError();
    }

    @Override
    public final void withLocationPermission() {
        // The listener is registered only when the service is created, so repeated grants from
        // retry taps restart the same service without adding listeners.
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(locationListener);
        }
        locationService.start();
    }

    /**
     * Shows the error container with the loading indicator inside it and hides the map, retry and
     * adjust controls while a retried lookup runs.
     */
    private void showLocationLoading() {
        mapView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        locationErrorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        adjustLocationView.setVisibility(View.GONE);
    }

    protected final void showAddressPicker() {
        if (addressPicker == null) {
            AddressDialogFragment.AddressDialogBuilder builder = new AddressDialogFragment.AddressDialogBuilder();
            // Picking stops at town level, which yields the province, city, district and town
            // values that buildCreateParams sends.
            builder.setEndLevel(AddressLevel.town);
            builder.setBusinessKey("ADDCustomerInfo");
            // Routed through applySelectedAddress so the field is set even if a subclass override
            // of setSelectedAddress does not call super.
            builder.setSelectListener(this::applySelectedAddress);
            addressPicker = builder.build();
        }
        // Reopening the picker preselects the previous choice.
        if (selectedAddress != null) {
            addressPicker.setSelectedAddress(selectedAddress);
        }
        addressPicker.show(getSupportFragmentManager(), "fragment_tag");
    }

    /**
     * Stores the address first and then hands it to the overridable hook.
     */
    private void applySelectedAddress(SelectedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
        setSelectedAddress(selectedAddress);
    }

    /**
     * Hook for subclasses to display the chosen address; the base class only stores it.
     */
    protected void setSelectedAddress(SelectedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    protected final void showDatePicker() {
        // Hides the keyboard so it does not cover the wheel picker.
        KeyboardUtils.hideSoftInput(this);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            // Calendar months are zero-based, so this is 1 January 1999; the time of day stays at
            // the current time.
            calendar.set(1999, 0, 1);
        }

        // The selectable range runs from 1 January 1920 up to the moment of this call.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // Built only once, so the date range, styling and initial selection come from the first
        // opening; later calls just show the same picker again.
        if (datePicker == null) {
            FilterBuilder filterBuilder = new FilterBuilder(this, this::onDatePicked);
            filterBuilder.setSelectedDate(calendar);
            filterBuilder.setDateRange(startDate, endDate);
            filterBuilder.setCountAndSource(LayoutRes.wheel_date_picker, new ActivityActionRouter(this));
            filterBuilder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
            filterBuilder.disableCenterLabel();
            filterBuilder.setTypeCode(getResources().getColor(ColorRes.C5));
            filterBuilder.setStyleCode(getResources().getColor(ColorRes.C_333333));
            filterBuilder.setRequestCode(getResources().getColor(ColorRes.color_grey_999999));
            filterBuilder.setMaxCount(18);
            filterBuilder.setScale();
            datePicker = filterBuilder.build();
        }
        datePicker.show();
    }

    /**
     * Hook for subclasses to display the picked date; an override that skips super leaves calendar
     * unchanged.
     */
    protected void onDateChanged(Date date) {
        setCalendarDate(date);
    }


    private void onDatePicked(Date date) {
        onDateChanged(date);
    }

    /**
     * A null date is ignored and the previous date is kept; otherwise calendar is created if
     * needed and moved to the date.
     */
    protected final void setCalendarDate(Date date) {
        if (date == null) {
            return;
        }
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);
    }

    /**
     * Confirm finishes the activity and discards the form, while cancel only closes the dialog.
     */
    protected final void showExitConfirmDialog() {
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.hideBody();
        dialog.setOkText(StringResources.str_exit);
        dialog.setTitle(StringResources.crm_exit_create_confirm);
        dialog.show();
    }

    public final void dismissDatePicker() {
        datePicker.dismiss();
    }

    public final void refreshDatePicker() {
        datePicker.dismiss();
        datePicker.returnData();
    }

    /**
     * Held in a field so withLocationPermission and onDestroy register and unregister the same
     * instance.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result, location type 167 or a latitude equal to Double.MIN_VALUE counts as a
            // failure; the type is logged, or "null" when no result arrived.
            if (bdLocation == null || bdLocation.getLocType() == 167 || bdLocation.getLatitude() == Double.MIN_VALUE) {
                locationFailed(bdLocation != null ? bdLocation.getLocType() + "" : "null");
                return;
            }
            location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            showLocationOnMap();
        }
    };

    /**
     * Needs a non-null location and a prior initMapViews call. Earlier overlays are cleared so
     * only one marker shows, then the map centres on it at zoom 17.
     */
    protected final void showLocationOnMap() {
        locationErrorLayout.setVisibility(View.GONE);
        adjustLocationView.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
        MarkerOptions options = new MarkerOptions().position(location).icon(icon);
        mapView.getMap().clear();
        mapView.getMap().addOverlay(options);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(17).build());
        mapView.getMap().setMapStatus(status);
    }

    /**
     * Shows the error container with the retry button and hides the loading indicator, the map and
     * the adjust button.
     */
    protected final void showLocationError() {
        mapView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        locationErrorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        adjustLocationView.setVisibility(View.GONE);
    }

    /**
     * Logs the error code under the customer tag, then shows the retry layout.
     */
    private void locationFailed(String errorCode) {
        DCLogHelper.locErrorLog(errorCode, "customer");
        showLocationError();
    }

    @Override
    public void onClick(View v) {
        // With a known point, the adjust button opens the adjustment screen seeded with that
        // point; without one it behaves like retry.
        if (v == adjustLocationView) {
            if (location != null) {
                Intent intent = new Intent(this, AdjustLocationMapAct.class);
                intent.putExtra("intent_location", location);
                startActivityForResult(intent, REQ_LOCATION_ADJUST);
            } else {
                requestLocationPermission();
                showLocationLoading();
            }
        } else if (v == retryView) {
            requestLocationPermission();
            showLocationLoading();
        }
    }

    /**
     * showDialog is true only for loads the user triggers; the startup call passes false.
     */
    protected final void loadIndustries(boolean showDialog) {
        if (showDialog) {
            showMessageDialog(StringResources.loading, false);
        }
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getAllIndustry()
                .enqueue(new OblatixCallBack<IndustryData>() {
                    @Override
                    public void onSuccess(IndustryData data) {
                        dismissLoadingDialog();
                        // Both callbacks dismiss the dialog first. Results are ignored once the
                        // activity is finishing, and null data keeps the old list.
                        if (isFinishing() || data == null || data.list == null) {
                            return;
                        }
                        // Replaces the list instead of appending to it, so repeated loads do not
                        // duplicate entries.
                        industries.clear();
                        industries.addAll(data.list);
                    }

                    @Override
                    public void onFail(final String errCode, final String errMsg, final IndustryData data) {
                        dismissLoadingDialog();
                    }
                });
    }

    protected final void showIndustryPicker() {
        // With nothing cached it fetches with a loading dialog and returns, so the user has to tap
        // again once the list arrives.
        if (industries.isEmpty()) {
            loadIndustries(true);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (IndustryData.Industry item : industries) {
            list.add(item.industryName);
        }
        // A new dialog is built for each opening, so it reflects the list as it is now.
        industryDialog = new SingleLevelPickerDialog<>(this, StyleRes.OblatixDialog_Bottom_Dim_False);
        industryDialog.setListener((data, index) -> onIndustryPicked(index));

        // Preselects the first entry whose name equals getIndustryName, or index 0 when none
        // matches, for example with a null name; names Retail and Food with current Food give 1.
        int select = 0;
        for (int i = 0; i < industries.size(); i++) {
            if (industries.get(i).industryName.equals(getIndustryName())) {
                select = i;
                break;
            }
        }
        industryDialog.setItemsAndSelect(list, select);
        industryDialog.show();
    }

    /**
     * Hook for subclasses to display the chosen industry name.
     */
    protected void onIndustrySelected(String industryName) {

    }

    /**
     * The index refers to industries as it was when the dialog was built; the stored item supplies
     * industryNo at submit time.
     */
    private void onIndustryPicked(final int index) {
        industry = industries.get(index);
        onIndustrySelected(industry.industryName);
    }

    /**
     * Same flow as loadIndustries: silent at startup, with a dialog when the picker triggers it.
     */
    protected final void loadCustomerSources(boolean showDialog) {
        if (showDialog) {
            showMessageDialog(StringResources.loading, false);
        }
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getAllSource()
                .enqueue(new OblatixCallBack<CustomerSourceData>() {
                    @Override
                    public void onSuccess(CustomerSourceData data) {
                        dismissLoadingDialog();
                        if (isFinishing() || data == null || data.list == null) {
                            return;
                        }
                        sources.clear();
                        sources.addAll(data.list);
                    }

                    @Override
                    public void onFail(final String errCode, final String errMsg, final CustomerSourceData data) {
                        dismissLoadingDialog();
                    }
                });
    }

    protected final void showSourcePicker() {
        // With nothing cached it fetches with a loading dialog and returns instead of opening.
        if (sources.isEmpty()) {
            loadCustomerSources(true);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (CustomerSourceData.Source item : sources) {
            list.add(item.sourceName);
        }
        sourceDialog = new SingleLevelPickerDialog<String>(this, StyleRes.OblatixDialog_Bottom_Dim_False);
        sourceDialog.setListener((data, index) -> onSourcePicked(index));

        // Same preselection as the industry picker: the first matching name, or index 0.
        int select = 0;
        for (int i = 0; i < sources.size(); i++) {
            if (sources.get(i).sourceName.equals(getSourceName())) {
                select = i;
                break;
            }
        }
        sourceDialog.setItemsAndSelect(list, select);
        sourceDialog.show();
    }

    protected void onSourceSelected(String sourceName) {

    }

    /**
     * The stored source supplies sourceNo in buildCreateParams.
     */
    private void onSourcePicked(final int index) {
        source = sources.get(index);
        onSourceSelected(source.sourceName);
    }

    protected final void initMapViews() {
        LinearLayout mapLayout = findViewById(ResourceIds.lay_map);
        FrameLayout mapHintLayout = findViewById(ResourceIds.lay_map_hint);
        locationTitleView = findViewById(ResourceIds.tv_location_title);
        adjustLocationView = findViewById(ResourceIds.tv_adjust_location);
        locationErrorLayout = findViewById(ResourceIds.lay_location_error);
        retryView = findViewById(ResourceIds.tv_error_retry);
        loadingLayout = findViewById(ResourceIds.lay_loading);
        mapView = findViewById(ResourceIds.map_location);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // Zoom, scale and all gestures are turned off so the map is a fixed preview; moving the
        // point goes through the adjust screen.
        mapView.getMap().getUiSettings().setAllGesturesEnabled(false);
        adjustLocationView.setOnClickListener(this);
        retryView.setOnClickListener(this);
    }

    /**
     * Uses stored coordinates when both are non-empty, so "31.2" and "121.5" give LatLng(31.2,
     * 121.5). Text that cannot be parsed shows the error layout, and a missing bean or coordinate
     * falls back to a live location request.
     */
    protected final void applyLocationBean(final CustomerBean.LocationBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.latitude) && !TextUtils.isEmpty(bean.longitude)) {
            try {
                double latitude = Double.parseDouble(bean.latitude);
                double longitude = Double.parseDouble(bean.longitude);
                location = new LatLng(latitude, longitude);
                showLocationOnMap();
            } catch (Exception e) {
                showLocationError();
                com.twitter.sdk.android.core.models.AppHelper.logE("ModifyCustomer", e.getMessage());
            }
        } else {
            requestLocationPermission();
        }
    }

    /**
     * After any text change in editText, viewBg gets the common background again; each call adds
     * one more watcher.
     */
    protected final void clearBackgroundOnChange(TextView editText, final View viewBg) {
        editText.addTextChangedListener(new BackgroundResetWatcher(viewBg));
    }

    /**
     * Overridable; by default only ModifyCompanyCustomerActivity and its subclasses skip the
     * automatic location request in onCreate.
     */
    protected boolean isLocationRequired() {
        return !(this instanceof ModifyCompanyCustomerActivity);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A label result counts only with RESULT_OK and non-null data; cancelling keeps the
        // current labels.
        if (requestCode == REQ_LABEL) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<CustomerLabelBean> result = data.getParcelableArrayListExtra("labels_result_list");
                onLabelsResult(result);
            }
        } else if (requestCode == REQ_LOCATION_ADJUST) {
            // The adjusted point replaces location and the marker is redrawn.
            if (resultCode == Activity.RESULT_OK) {
                location = data.getParcelableExtra("intent_location");
                showLocationOnMap();
            }
        }
    }

    /**
     * Subclasses can override this to display labels; the base class only stores them.
     */
    protected void onLabelsResult(final List<CustomerLabelBean> result) {
        this.labels = result;
    }

    protected final void openLabelPicker() {
        // Stays null when no labels were ever set, so the label screen receives a null extra
        // rather than an empty list.
        ArrayList<String> oldLabels = null;
        if (this.labels != null) {
            oldLabels = new ArrayList<>();
            for (CustomerLabelBean bean : this.labels) {
                oldLabels.add(bean.tagName);
            }
        }
        Intent intent = new Intent(this, CrmCustomerLabelActivity.class);
        intent.putStringArrayListExtra("old_labels", oldLabels);
        startActivityForResult(intent, REQ_LABEL);
    }

    /**
     * Counts entries with a non-empty tagNo, and a null list gives 0; for example tagNos "A1", ""
     * and "B2" give 2.
     */
    protected final int countValidLabels(final List<CustomerLabelBean> labels) {
        int count = 0;
        if (labels != null) {
            for (CustomerLabelBean bean : labels) {
                if (!TextUtils.isEmpty(bean.tagNo)) {
                    count++;
                }
            }
        }
        return count;
    }

    protected final void setLabels(final List<CustomerLabelBean> labels) {
        this.labels = labels;
    }

    /**
     * Values come from subclass getters each time this runs, and nested parts are stored as JSON
     * strings inside the map.
     */
    protected Map<String, String> buildCreateParams() {
        ReqHashMap<String, String> hashMap = new ReqHashMap<>();
        hashMap.put("customerType", getCustomerType() + "");
        hashMap.put("companyName", getCompanyName());
        // The address object is sent only once an address has been chosen or copied; its detail
        // line comes from getAddressDetail and may be null.
        if (selectedAddress != null) {
            JSONObject addressObj = new JSONObject();
            addressObj.put("provinceNo", selectedAddress.getProvinceCode());
            addressObj.put("provinceName", selectedAddress.getProvinceName());
            addressObj.put("cityNo", selectedAddress.getCityCode());
            addressObj.put("cityName", selectedAddress.getCityName());
            addressObj.put("districtNo", selectedAddress.getAreaCode());
            addressObj.put("districtName", selectedAddress.getAreaName());
            addressObj.put("streetNo", selectedAddress.getTownCode());
            addressObj.put("streetName", selectedAddress.getTownName());
            addressObj.put("address", getAddressDetail());
            hashMap.put("address", addressObj.toJSONString());
        }
        hashMap.put("customerDesc", getCustomerDesc());
        if (source != null) {
            hashMap.put("customerSource", source.sourceNo);
        }
        if (industry != null) {
            hashMap.put("industry", industry.industryNo);
        }
        // Coordinates are sent as strings, so latitude 31.2 becomes "31.2".
        if (location != null) {
            JSONObject locationObj = new JSONObject();
            locationObj.put("longitude", location.longitude + "");
            locationObj.put("latitude", location.latitude + "");
            hashMap.put("location", locationObj.toJSONString());
        }
        // Entries with an empty tagNo are dropped, so a list whose entries all lack a tagNo sends
        // "[]", while null labels send no tagNos key at all.
        if (labels != null) {
            JSONArray tags = new JSONArray();
            for (CustomerLabelBean bean : labels) {
                if (TextUtils.isEmpty(bean.tagNo)) {
                    continue;
                }
                tags.add(bean.tagNo);
            }
            hashMap.put("tagNos", tags.toJSONString());
        }
        hashMap.put("contactName", getContactName());
        hashMap.put("wechat", getWechat());
        hashMap.put("email", getEmail());
        hashMap.put("sex", getSex());
        hashMap.put("department", getDepartment());
        hashMap.put("position", getPosition());
        hashMap.put("birthday", getBirthday());

        // Exactly one mobile number is sent, marked with isDefault "1".
        JSONObject mobileObj = new JSONObject();
        mobileObj.put("contactMobile", getContactMobile());
        mobileObj.put("isDefault", "1");
        JSONArray mobiles = new JSONArray();
        mobiles.add(mobileObj);
        hashMap.put("customerMobiles", mobiles.toJSONString());
        return hashMap;
    }

    /**
     * isFormValid is the only check before the request goes out.
     */
    protected void submitCustomer() {
        if (!isFormValid()) {
            return;
        }
        showMessageDialog(StringResources.loading, false);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contactCreate(buildCreateParams())
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject jsonObject) {
                        dismissLoadingDialog();
                        // Posts a LogoutEvent on the default bus before any navigation.
                        EventBus.getDefault().post(new LogoutEvent());
                        if (jsonObject != null) {
                            String customerNo = jsonObject.getString("customerNo");
                            if (!TextUtils.isEmpty(customerNo)) {
                                // The detail screen receives the contact name for PERSON customers
                                // and the company name for all other types.
                                String customerName = getCustomerType() == CustomerTypeEnum.PERSON.getValue() ? getContactName() : getCompanyName();
                                Intent intent = new Intent(CreateCustomerActivity.this, CrmCustomerDetailActivity.class);
                                intent.putExtra("customerno", customerNo);
                                intent.putExtra("customerName", customerName);
                                intent.putExtra("IS_ASK_BUSINESS", true);
                                startActivity(intent);
                            }
                        }
                        // Finishes after success even when no customerNo came back, in which case
                        // no detail screen opens.
                        finish();
                    }

                    @Override
                    public void onFail(final String errCode, final String errMsg, final JSONObject jsonObject) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Copies the codes and names of all four levels from customerBean.address, which must be
     * non-null; no detail line is copied.
     */
    protected final void fillAddressFromCustomer(final CustomerBean customerBean) {
        SelectedAddress selectedAddress = new SelectedAddress();
        selectedAddress.setProvinceCode(customerBean.address.provinceNo);
        selectedAddress.setProvinceName(customerBean.address.provinceName);
        selectedAddress.setCityCode(customerBean.address.cityNo);
        selectedAddress.setCityName(customerBean.address.cityName);
        selectedAddress.setAreaCode(customerBean.address.districtNo);
        selectedAddress.setAreaName(customerBean.address.districtName);
        selectedAddress.setTownCode(customerBean.address.streetNo);
        selectedAddress.setTownName(customerBean.address.streetName);
        this.selectedAddress = selectedAddress;
    }

    /**
     * Form accessors implemented by subclasses; buildCreateParams calls them on each submit, and
     * the ones marked nullable may return null.
     */
    @Nullable
    protected abstract String getAddressDetail();

    protected abstract String getCompanyName();

    protected abstract String getContactName();

    protected abstract String getContactMobile();

    protected abstract String getWechat();

    protected abstract String getEmail();

    protected abstract String getPosition();

    @Nullable
    protected abstract String getSex();

    @Nullable
    protected abstract String getDepartment();

    /**
     * By default no birthday value is supplied; subclasses that have a date field override this.
     */
    @Nullable
    protected String getBirthday() {
        return null;
    }

    @Nullable
    protected abstract String getCustomerDesc();

    /**
     * Compared with the names in the loaded lists to preselect a picker row.
     */
    protected abstract String getSourceName();

    protected abstract String getIndustryName();

    /**
     * Sent as customerType and compared with CustomerTypeEnum.PERSON's value when choosing the
     * name passed to the detail screen.
     */
    protected abstract int getCustomerType();

    protected abstract boolean isFormValid();

    /**
     * Passes the location rationale string to the permission check inherited from BaseActivity.
     */
    protected final void requestLocationPermission() {
        checkLocationPermission(StringResources.str_private_location_shop_location);
    }
}
