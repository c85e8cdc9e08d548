/*
 * Shows a tappable location label that switches between four states: hint, loading, resolved
 * address and failure. locate() first checks location permission. Without it, a two-button dialog
 * is built once and shown. With it, the loading layout appears, and either the Google place lookup
 * (given placeListener) or a lazily created Baidu LocationService produces the result. Both result
 * callbacks lead to setAddress or showLocationFailed, and success also notifies the optional
 * OnLocationLabelListener. The lifecycle-annotated methods detach and reattach the Baidu listener
 * and stop the service; they only run once this view is added as an observer to a Lifecycle.
 */
package com.zenvarix.wedgit;

import app.core.CommonUtils;
import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;
import res.Styleable;
import app.util.PermissionUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.model.LatLng;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.location.GoogleLocationManger;

import java.util.Objects;

public class LocationLabelView extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    /**
     * Host callbacks. onBaiduLocation or onSystemLocation fires depending on which provider
     * resolved the position. requestLocationPermission is fired from onClick.
     */
    public interface OnLocationLabelListener {
        void onBaiduLocation(BDLocation location);

        void onSystemLocation(Location location);

        void requestLocationPermission();
    }

    private TextView addressView;
    private LinearLayout contentLayout;
    private LinearLayout loadingLayout;
    private ImageView locationIcon;

    private String hintText;
    private String failedText;

    private OnLocationLabelListener listener;
    /**
     * Set only on the Baidu success path. The Google path leaves it unchanged, so getLatLng can
     * return null or an older value.
     */
    private LatLng latLng;
    private LocationService locationService;
    /**
     * Built on the first locate() call that finds no permission, then reused for every later
     * prompt.
     */
    CommonTwoButtonDialog permissionDialog;

    public LocationLabelView(Context context) {
        this(context, null);
    }

    public LocationLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(AppLayoutRes.view_location_label, this);
        contentLayout = findViewById(ResourceIds.lay_content);
        loadingLayout = findViewById(ResourceIds.lay_loading);
        locationIcon = findViewById(ResourceIds.iv_label_location);
        addressView = findViewById(ResourceIds.tv_label_location);
        addressView.setOnClickListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.LocationLabelView);
        // When no TypedArray comes back, the hint and failure texts are not read, and only the
        // resource defaults are applied.
        if (null == ta) {
            setDefaultText();
            return;
        }
        hintText = ta.getString(Styleable.LocationLabelView_hint_text);
        failedText = ta.getString(Styleable.LocationLabelView_location_failed_text);
        ta.recycle();
        setDefaultText();
    }

    /**
     * Falls back to string resources for any hint or failure text the attributes left empty, then
     * shows the hint. The text color is left as the layout set it.
     */
    private void setDefaultText() {
        if (TextUtils.isEmpty(hintText)) {
            hintText = getContext().getString(StringResources.str_click_location);
        }
        if (TextUtils.isEmpty(failedText)) {
            failedText = getContext().getString(StringResources.str_location_failed_please_retry);
        }
        addressView.setText(hintText);
    }

    /**
     * Success state: content shown, loading hidden, gray icon and C_999999 text. isHintShowing
     * tests for that color.
     */
    private void setAddress(String address) {
        contentLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        locationIcon.setImageResource(DrawableIds.icon_location_gray);
        addressView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.C_999999));
        addressView.setText(address);
    }

    public String getAddressStr() {
        // Delegates to FieldText.of with the address view. The result is whatever that helper
        // reads from the view.
        return com.airbnb.lottie.parser.moshi.FieldText.of(addressView);
    }

    public final boolean isHintShowing() {
        // True whenever the address text color equals C_999999, which setAddress applies.
        // showLocationFailed switches the color to C7.
        return addressView.getCurrentTextColor() == ContextCompat.getColor(getContext(),
                ColorRes.C_999999);
    }

    public final void locate() {
        if (PermissionUtil.hasLocationPermission(getContext())) {
            contentLayout.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
            // Baidu is used when the locale is Chinese, or when getCurrentPoi returns false.
            // Because of short-circuiting, a Chinese locale never calls getCurrentPoi. When
            // getCurrentPoi returns true, Baidu is skipped and placeListener is the callback
            // handed over.
            if (CommonUtils.isChineseLocale(getContext()) || !GoogleLocationManger.getCurrentPoi
                    (getContext(), placeListener)) {
                //百度地图定位
                if (locationService == null) {
                    // The service and its listener registration are created only once. Afterwards
                    // onPause and onResume toggle the registration, and each locate() call just
                    // restarts the service.
                    locationService = new LocationService(getContext());
                    locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    locationService.registerListener(locationListener);
                }
                locationService.start();
            }
            return;
        } else {
            if (null == permissionDialog) {
                // Built once with LocationLabelConfirmListener, the settings and cancel buttons,
                // and blockDismiss. Later calls only show it again.
                permissionDialog = new CommonTwoButtonDialog(getContext(), AppStyleRes
                    .dialog_untran);
                permissionDialog.setListener(new LocationLabelConfirmListener(this));
                permissionDialog.setTitleText(getContext().getString(StringResources
                    .str_gps_permission_title));
                permissionDialog.setButtonTexts(StringResources.str_settings, StringResources
                    .str_cancel);
                permissionDialog.setBodyText(getContext().getString(StringResources
                    .str_gps_permission_subtitle));
                permissionDialog.blockDismiss();
            }
            permissionDialog.show();
        }
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any one of these counts as failure: a null result, location type 167, or a latitude
            // equal to Double.MIN_VALUE.
            if (null == location || location.getLocType() == 167 || location.getLatitude()
                    == Double.MIN_VALUE) {
                showLocationFailed(LocationLabelView.this);
                if (listener != null) {
                    Objects.requireNonNull(listener);
                }
                return;
            }
            // The coordinates are stored for getLatLng before the address text is shown.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            setAddress(location.getAddrStr());
            if (listener != null) {
                listener.onBaiduLocation(location);
            }
        }
    };

    OnCompleteListener<FindCurrentPlaceResponse> placeListener = new OnCompleteListener<FindCurrentPlaceResponse>() {
        @Override
        public void onComplete(Task<FindCurrentPlaceResponse> task) {
            // Requires a successful task with at least one likelihood, and only the first entry is
            // used.
            if (task.isSuccessful() && task.getResult().getPlaceLikelihoods().size() > 0) {
                PlaceLikelihood placeLikelihood = task.getResult().getPlaceLikelihoods().get(0);
                // The address and the name are joined with no separator. For example, "A St" plus
                // "Cafe" shows "A StCafe".
                setAddress(placeLikelihood.getPlace().getAddress() + placeLikelihood.getPlace()
                        .getName());
                if (null != placeLikelihood.getPlace().getLatLng()){
                    // The Location gets an empty provider name and only latitude and longitude.
                    // The latLng field is not updated on this path.
                    Location location = new Location("");
                    location.setLatitude(placeLikelihood.getPlace().getLatLng().latitude);
                    location.setLongitude(placeLikelihood.getPlace().getLatLng().longitude);
                    if(listener != null)
                    {
                        listener.onSystemLocation(location);
                    }
                }
            } else {
                showLocationFailed(LocationLabelView.this);
                if (listener != null) {
                    Objects.requireNonNull(listener);
                }
            }
        }
    };

    /**
     * Failure state: content visible, loading hidden, orange icon, C7 text color, and the
     * configured failure text.
     */
    static void showLocationFailed(LocationLabelView view) {
        view.contentLayout.setVisibility(VISIBLE);
        view.loadingLayout.setVisibility(GONE);
        view.locationIcon.setImageResource(DrawableIds.icon_location_orange);
        view.addressView.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes
                .C7));
        view.addressView.setText(view.failedText);
    }

    @Override
    public void onClick(View view) {
        // Only the address text has this listener. A click while the text is not in the C_999999
        // success color asks the host to request permission.
        if (view == addressView) {
            if (!isHintShowing()) {
                if (null != listener){
                    listener.requestLocationPermission();
                }
            }
        }
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setOnLocationLabelListener(OnLocationLabelListener listener) {
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != locationService) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        if (null != permissionDialog && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
        placeListener = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Only the listener is detached on pause; the service itself keeps its started state.
        if (null != locationService) {
            locationService.unregisterListener(locationListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (null != locationService) {
            locationService.registerListener(locationListener);
        }
    }
}
