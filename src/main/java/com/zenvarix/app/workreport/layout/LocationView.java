/*
 * A report form field that finds the device's position and shows it as an address, or shows an
 * error panel when location permission or the location service is off. Tapping the sign button or
 * the address asks for fine and coarse location permission. On success, startLocating first tries
 * GoogleLocationManger's current-place lookup outside Chinese locales and otherwise starts a
 * LocationService. The listener that receives the fix fills latitude, longitude and the address
 * text, and falls back to a reverse-geocoding request when no place name comes back. getValue
 * reports the shown address, and gpsPermissionFlag records which settings screen the
 * open-permission button leads to.
 */
package com.zenvarix.app.workreport.layout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.BaseGoogleResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.location.GoogleLocationManger;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.config.AppConfigUtils;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.PermissionUtil;
import app.util.ToastUtils;
import app.core.CommonUtils;
import mapconfig.InvoiceSavedEvent;
import permission.PermissionHelper;
import app.resources3.StringResources;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.common.StringUtils;

/**
 * 定位控件
 */
public class LocationView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * Shows the resolved address, the getting-location text while a re-locate runs, or a lat/long
     * text with the location-fail suffix; a click on it starts a new location request, the same as
     * the sign button.
     */
    private TextView addressText;
    private TextView signButton;
    private TextView openPermission;
    /**
     * signContainer holds the first sign button, and relocContainer holds addressText once an
     * address exists; errorContainer holds the hint, retry and open-permission views.
     */
    private LinearLayout signContainer, relocContainer;
    /**
     * Its click listener is attached only inside updateErrorState, so it responds only once an
     * error panel has been shown.
     */
    private TextView errorRetry;
    private ConstraintLayout errorContainer;

    private TextView errorHint;
    /**
     * Created on the first startLocating, then stopped, unregistered and replaced on each later
     * call; onDetachedFromWindow stops it.
     */
    private LocationService locationService;
    /**
     * Decimal strings made by String.valueOf, or passed in through setAddressAndCoords; null until
     * a fix arrives, and getGeoPosition treats null or empty as a failed fix.
     */
    private String longitude;
    private String latitude;
    // The address last shown, put back when a re-locate fails.
    private String shownAddress;
    /**
     * Built once by showPermissionDialog and reused on later calls.
     */
    public PermissionSettingsDialog dialog;
    private Context context;

    /**
     * 是否允许获取定位权限标志
     * -1 默认
     * 0  定位服务未开启
     * 1  定位权限被拒绝
     */
    private int gpsPermissionFlag = -1;

    public int getGpsPermissionFlag() {
        return gpsPermissionFlag;
    }

    /**
     * Called when errorRetry is clicked; set through setOnRefreshClickListener.
     */
    public OnRefreshClickListener refreshListener;

    /**
     * Binds the inflated views; only openPermission, signButton and addressText get the click
     * listener here.
     */
    public LocationView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(LayoutRes.new_location_lay, this);
        signContainer = findViewById(ViewIds.new_location_lay_sign_container);
        relocContainer = findViewById(ViewIds.new_location_lay_sign_reloc_container);
        addressText = findViewById(ViewIds.new_location_lay_retry);
        errorContainer = findViewById(ViewIds.new_location_lay_sign_error_container);
        errorHint = findViewById(ViewIds.new_location_lay_error_hint);
        errorRetry = findViewById(ViewIds.new_location_lay_error_retry);
        openPermission = findViewById(ViewIds.new_location_lay_error_open_permission);
        signButton = findViewById(ViewIds.new_location_lay_sign_btn);

        signButton.setOnClickListener(this);
        openPermission.setOnClickListener(this);
        addressText.setOnClickListener(this);
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Raw string as stored; null before any fix or restore.
     */
    public String getRepLatitude() {
        return latitude;
    }

    public String getRepLongitude() {
        return longitude;
    }

    /**
     * 签到和重新定位布局显示
     */
    private void showAddress(String address) {
        // Switches to the re-locate panel and records the text in shownAddress, so that
        // updateErrorState(false) can put it back after a later failed re-locate.
        ViewHelper.setGone(signContainer, errorContainer);
        ViewHelper.show(relocContainer);
        addressText.setText(address);
        shownAddress = address;
        setNormalBackground();
    }

    /**
     * Stops location updates when the view leaves its window; locationService is still null if
     * locating never started.
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        placeListener = null;
    }

    @Override
    public String getDraft() {
        // Returns the address text only while addressText itself is visible and non-empty; after
        // updateErrorState(true) the text is "", so this returns null.
        if (addressText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(addressText.getText().toString())) {
            return addressText.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public void setValue(String value) {
    }

    /**
     * Returns null unless the re-locate panel is visible with text. Example: the text contains the
     * location-fail string, latitude is "31.2" and longitude is "121.4"; the result is
     * str_lat_long formatted with "31.2,121.4". Any other text is returned as shown.
     */
    @Override
    public String getValue() {
        if (relocContainer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(addressText.getText().toString())) {
            String fail = context.getString(StringIds.str_location_fail);
            if (addressText.getText().toString().contains(fail) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                String laglong = latitude + "," + longitude;
                return context.getString(StringIds.str_lat_long, laglong);
            } else {
                return addressText.getText().toString();
            }
        } else {
            return null;
        }
    }

    /**
     * Callback for the error panel's retry button.
     */
    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    public final void showPermissionDeniedState() {
        // Flag 1 makes openPermission open this app's details settings rather than the location
        // source settings.
        this.gpsPermissionFlag = 1;
        updateErrorState(true);
    }

    /**
     * 设置地址及经纬度
     */
    public final void setAddressAndCoords(String address, String longitude, String latitude) {
        // Coordinates are stored before showAddress, so getValue can build the lat/long form from
        // them if the address carries the failure text.
        this.longitude = longitude;
        this.latitude = latitude;
        this.showAddress(address);
    }

    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Flag 0 opens the system location source settings, and flag 1 opens this app's details
        // page through a "package:" URI; at the default -1 the click does nothing.
        if (v == openPermission) {
            if (gpsPermissionFlag == 0) {
                Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(mIntent);
            } else if (gpsPermissionFlag == 1) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse(StringUtils.newBuilder("package:").append(context.getPackageName()).toString());
                intent.setData(uri);
                context.startActivity(intent);
            }
        } else if (v == errorRetry) {
            // Requires setOnRefreshClickListener to have been called beforehand.
            refreshListener.onRefreshClick();
        } else if (v == signButton || v == addressText) {

            String permissionStr = context.getString(StringIds.str_private_location_current_location);

            String[] permissionArr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // The view must be created with an Activity context; any other Context makes this cast
            // throw ClassCastException.
            Activity activity = (Activity) getContext();
            if (activity == null) {
                return;
            }
            // Request code 33. A first denial only checks whether the location service is off. A
            // repeated denial shows the denied error state and the settings dialog. A grant starts
            // locating.
            PermissionHelper.requestPermissions(activity, permissionArr, 33, permissionStr,
                    new PermissionHelper.PermissionCallback() {

                        @Override
                        public void onPermissionsFirstDenied(String[] mPermissions, int[] mGrantResults, ArrayList<String> mPermissionsDeniedForever) {
                            handleLocationDisabled(LocationView.this);
                        }

                        @Override
                        public void onPermissionsHasDenied(String[] mPermissions, int[] mGrantResults, ArrayList<String> mPermissionsDeniedForever) {
                            // Flag 1 is set first, but handleLocationDisabled then overwrites it
                            // with 0 when the location service is off, so openPermission leads to
                            // location settings in that case.
                            if (getGpsPermissionFlag() != 1) {
                                showPermissionDeniedState();
                            }
                            handleLocationDisabled(LocationView.this);
                            showPermissionDialog();
                        }

                        @Override
                        public void onPermissionsSucceed() {
                            startLocating();
                        }
                    });
        }
    }

    /**
     * Returns true, shows the error panel and sets flag 0 when the device's location service is
     * off; when it is on, it returns false and changes nothing.
     */
    static boolean handleLocationDisabled(LocationView locationView) {
        boolean locationDisabled = false;
        if (!PermissionUtil.isLocationEnabled(locationView.getContext())) {
            locationView.updateErrorState(true);
            locationView.gpsPermissionFlag = 0;
            locationDisabled = true;
        }
        return locationDisabled;
    }

    /**
     * @param permissionOk true 显示定位权限/服务的错误提示
     */
    public final void updateErrorState(boolean permissionOk) {
        // The true branch shows the full error panel (hint plus open-permission button) and clears
        // the address, so getValue and getDraft return null until a new address arrives.
        if (permissionOk) {
            errorRetry.setOnClickListener(this);
            ViewHelper.setGone(new View[]{signContainer, relocContainer});
            ViewHelper.setVisible(new View[]{errorContainer, errorHint, openPermission});
            addressText.setText("");
            shownAddress = null;
        } else {
            ViewHelper.hide(openPermission);
            // A re-locate showed the getting-location text in place of the address: it is put
            // back, so an address already on screen is kept after a failed fix; only a toast
            // reports the failure.
            if (context.getString(StringIds.str_getting_location).contentEquals(addressText.getText())) {
                addressText.setText(shownAddress);
            }
            // An address is still on screen: the re-locate panel stays and only a toast reports
            // the failure.
            if (!TextUtils.isEmpty(addressText.getText())) {
                ViewHelper.setGone(new View[]{errorContainer, signContainer});
                ViewHelper.show(relocContainer);
                ToastUtils.showToast(context, context.getString(StringIds.str_fail_to_get_location), false);
            } else {
                // No address to fall back on, for example a failure on the first locate from the
                // sign panel: the error panel shows without its hint, and retry is wired.
                ViewHelper.setGone(new View[]{relocContainer, signContainer, errorHint});
                ViewHelper.setVisible(new View[]{errorContainer, openPermission});
                errorRetry.setOnClickListener(this);
            }
        }
    }

    /**
     * 根据经纬度逆向地址解析
     */
    private void getGeoPosition() {
        // Both coordinates are needed for the request; a missing one is handled the same as a
        // failed fix.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            updateErrorState(false);
            return;
        }
        // Latitude comes first, for example "31.2,121.4", and the default locale string, such as
        // "en_US", is sent as the language argument.
        final String laglong = latitude + "," + longitude;
        RetrofitManager.getInstance().createService("https://maps.googleapis.com/", AbroadService.class)
                .googleReverseGeoCodingSearch(laglong, InvoiceSavedEvent.getGeoApiKey(context), Locale.getDefault().toString())
                .enqueue(new Callback<BaseGoogleResult>() {
                    @Override
                    public void onResponse(Call<BaseGoogleResult> call, Response<BaseGoogleResult> response) {
                        // The first result is converted through fastjson into a JSONObject so that
                        // its formatted_address key can be read.
                        if (response.body() != null && response.body().isSuccess()) {
                            if (response.body().getResults() != null &&
                                    response.body().getResults().size() > 0) {

                                com.alibaba.fastjson.JSONObject jsonObject6 =
                                        JSON.parseObject(JSON.toJSONString(response.body().getResults().get(0)));
                                String address = jsonObject6.getString("formatted_address");
                                showAddress(address);
                            } else {
                                // An empty result list, an unsuccessful body and a network failure
                                // all show the lat/long text followed by the location-fail suffix;
                                // getValue detects that suffix.
                                showAddress(LocationView.this.context.getString(StringIds.str_location_lat_long, laglong)
                                        + LocationView.this.context.getString(StringIds.str_location_fail));
                            }
                        } else {
                            showAddress(LocationView.this.context.getString(StringIds.str_location_lat_long, laglong)
                                    + LocationView.this.context.getString(StringIds.str_location_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseGoogleResult> call, Throwable t) {
                        showAddress(LocationView.this.context.getString(StringIds.str_location_lat_long, laglong)
                                + LocationView.this.context.getString(StringIds.str_location_fail));
                    }
                });
    }

    public final void showPermissionDialog() {
        // The tip text is applied only when the dialog is first built; later calls reuse the
        // existing dialog with its original text.
        String strTips = LocationView.this.context.getString(
                StringIds.str_private_location_shop_location_work);
        String strPermissionGuideTip = LocationView.this.context.getString(
                StringResources.permission_location);
        if (AppConfigUtils.useCurrentLocationTip()) {
            strTips = LocationView.this.context.getString(
                    StringIds.str_private_location_current_location);
        }
        if (dialog == null) {
            dialog = new PermissionSettingsDialog(LocationView.this.context);
            dialog.showPermissionTip(strTips, strPermissionGuideTip);
        }
        // A dialog that is already showing is dismissed before show() is called again, and show()
        // is skipped while the activity is finishing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (LocationView.this.context != null) {
            Activity act = (Activity) LocationView.this.context;
            if (!act.isFinishing()) {
                dialog.show();
            }
        }
    }

    public final void startLocating() {
        // 检测GPS是否打开
        boolean gpsStateError = handleLocationDisabled(this);
        if (gpsStateError) {
            return;
        }
        // 签到按钮显示则显示signButton
        if (signContainer.getVisibility() == View.VISIBLE) {
            // The sign button is dimmed and relabelled here; it is not reset in this method,
            // because a later showAddress hides the whole sign container.
            signButton.setText(LocationView.this.context.getString(StringIds.str_getting_location));
            signButton.setAlpha(0.5f);
        } else {
            ViewHelper.setGone(new View[]{signContainer, errorContainer});
            ViewHelper.show(relocContainer);
            // This placeholder text is what updateErrorState(false) recognises when it puts
            // shownAddress back.
            addressText.setText(context.getString(StringIds.str_getting_location));
        }
        boolean chineseLocale = CommonUtils.isChineseLocale(getContext());
        // A true return means the place lookup will report to placeListener, which itself falls
        // back to LocationService on failure; false falls through to LocationService here.
        if (!chineseLocale && GoogleLocationManger.getCurrentPoi(getContext(), placeListener)) {
            return;
        }
        // Each call ends with a freshly built service carrying the listener; the previous one is
        // unregistered and stopped first, so no earlier instance is left running.
        if (locationService == null) {
            locationService = new LocationService(LocationView.this.context.getApplicationContext());
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(LocationView.this.locationListener);
        } else {
            locationService.unregisterListener(LocationView.this.locationListener);
            locationService.stop();
            locationService = new LocationService(LocationView.this.context.getApplicationContext());
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(LocationView.this.locationListener);
        }
        locationService.start();
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive while the activity's decor view is not visible are dropped without
            // changing the UI.
            Activity activity = (Activity) LocationView.this.getContext();
            if (activity != null && activity.getWindow().getDecorView().getVisibility() != View.VISIBLE) {
                return;
            }
            // 获取到位置信息时
            if (bdLocation == null || bdLocation.getLocType() == 167 || bdLocation.getLatitude() == 4.9E-324d) {
                // A null result, loc type 167 or the listed latitude value counts as a failed fix;
                // it is logged with the loc type (or "null") under "work", then handled as a
                // failure.
                DCLogHelper.locErrorLog(bdLocation != null ? bdLocation.getLocType() + "" : "null", "work");
                LocationView.this.updateErrorState(false);
            } else {
                // Province, city and district are joined with no separators and used as the prefix
                // of the shown address.
                final StringBuilder sb = new StringBuilder();
                sb.append(bdLocation.getProvince()).append(bdLocation.getCity()).append(bdLocation.getDistrict());
                // The session always gets the raw fix; outside Chinese locales it also gets an
                // android Location with the same coordinates.
                SessionManager.getInstance().setBdLocation(bdLocation);
                if (!CommonUtils.isChineseLocale(SessionManager.getInstance().getContext())) {
                    Location location = new Location("");
                    location.setLatitude(bdLocation.getLatitude());
                    location.setLongitude(bdLocation.getLongitude());
                    SessionManager.getInstance().setLocation(location);
                }
                LocationView.this.longitude = String.valueOf(bdLocation.getLongitude());
                LocationView.this.latitude = String.valueOf(bdLocation.getLatitude());
                // Address choice, in this order: the first POI name plus the nearby suffix, for
                // example "<province><city><district> <poi><nearby>"; otherwise the location
                // description; otherwise a reverse-geocoding request from the coordinates.
                if (bdLocation.getPoiList() == null || bdLocation.getPoiList().isEmpty()) {
                    if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
                        LocationView.this.showAddress(sb + " " + bdLocation.getLocationDescribe());
                    } else {
                        LocationView.this.getGeoPosition();
                    }
                } else {
                    AppHelper.logD("LocationView", bdLocation.getPoiList().get(0).getName() + "-----" + bdLocation.getLocationDescribe());
                    LocationView.this.showAddress(sb + " " + bdLocation.getPoiList().get(0).getName() + LocationView.this.context.getString(StringIds.str_location_nearby));
                }
            }
        }
    };

    /**
     * Receives the result of GoogleLocationManger.getCurrentPoi when startLocating takes that
     * path.
     */
    OnCompleteListener<FindCurrentPlaceResponse> placeListener = new OnCompleteListener<FindCurrentPlaceResponse>() {
        @Override
        public void onComplete(Task<FindCurrentPlaceResponse> task) {
            // Uses the first place likelihood in the returned list; coordinates are updated only
            // when that place has a LatLng, so otherwise the previous latitude and longitude are
            // kept.
            if (task.isSuccessful() && task.getResult().getPlaceLikelihoods().size() > 0) {
                final PlaceLikelihood likelyPlace = task.getResult().getPlaceLikelihoods().get(0);
                showAddress(likelyPlace.getPlace().getAddress() + likelyPlace.getPlace().getName() + LocationView.this.context.getString(StringIds.str_location_nearby));
                if (likelyPlace.getPlace().getLatLng() != null) {
                    Location location = new Location("");
                    location.setLatitude(likelyPlace.getPlace().getLatLng().latitude);
                    location.setLongitude(likelyPlace.getPlace().getLatLng().longitude);
                    SessionManager.getInstance().setLocation(location);
                    longitude = String.valueOf(likelyPlace.getPlace().getLatLng().longitude);
                    latitude = String.valueOf(likelyPlace.getPlace().getLatLng().latitude);
                }
            } else {
                // On failure or an empty list, location falls back to LocationService; an existing
                // service is restarted as it is rather than replaced.
                if (locationService == null) {
                    locationService = new LocationService(context.getApplicationContext());
                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    locationService.registerListener(locationListener);
                }
                locationService.start();
            }
        }
    };
}
