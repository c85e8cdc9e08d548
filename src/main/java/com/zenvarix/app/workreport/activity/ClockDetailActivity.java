/*
 * Clock-in and clock-out screen for a work report. Earlier clock-in and clock-out records arrive
 * as JSON extras and are shown on a timeline; while a step is still open, the screen gets location
 * permission and a Baidu location fix before it shows the clock button. Permission results come
 * back through withLocationPermission or onLocationPermissionDenied, which lead to startLocating,
 * whose listener ends in onLocationSuccess or onLocationFailed. The located flag means only the
 * first successful fix after each start changes the UI. Pressing the button first searches saved
 * drafts for an earlier report that is clocked in but not clocked out; if none is found, it
 * requests the server time through ClockCallback. Back returns both records to the caller.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener.ActivityClickListener;
import app.config.AppConfigUtils;
import app.core.CommonUtils;
import app.event.InvoiceSavedEvent;
import res.R;
import app.util.DateFormats;
import app.util.PermissionUtil;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.app.workreport.model.ClockBean;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClockDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView clockOutStatusText;
    private TextView clockOutTimeText;
    private TextView clockOutAddressText;
    private TextView clockInStatusText;
    private TextView clockInTimeText;
    private TextView clockInAddressText;
    private TextView clockButtonText;
    private TextView retryText;
    private TextView finishText;

    private LinearLayout clockOutLayout;
    private LinearLayout clockInLayout;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private RelativeLayout clockLayout;
    private LinearLayout addressLayout;
    private RelativeLayout gpsLayout;

    private ImageView topImage;
    private ImageView endImage;
    private View lineView;

    private TextView currentAddressText;
    private Button openGpsButton;

    /**
     * A null bean means that step has not happened; unparseable extras also leave it null, so they
     * count as not clocked.
     */
    ClockBean clockInBean;
    ClockBean clockOutBean;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_clock_detail);

        TextView backText = findViewById(R.id.tv_left);
        backText.setOnClickListener(new ActivityClickListener(this, 8));

        TextView titleText = findViewById(R.id.tv_middle);
        titleText.setText("打卡");

        String clockIn = getIntent().getStringExtra("extra_clock_in_time");
        String clockOut = getIntent().getStringExtra("extra_clock_out_time");

        // Malformed JSON is only logged, leaving clockInBean null, and the screen then acts as if
        // nobody has clocked in.
        if (!TextUtils.isEmpty(clockIn)) {
            try {
                clockInBean = JSON.parseObject(clockIn, ClockBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(clockOut)) {
            try {
                clockOutBean = JSON.parseObject(clockOut, ClockBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // timeStamp marks the current report's draft, so the draft scan in onClick skips it;
        // templateType is -1 when the extra is missing.
        timeStamp = getIntent().getStringExtra("extra_time_stamp");
        templateType = getIntent().getIntExtra("extra_temp_type", -1);
        templateName = getIntent().getStringExtra("extra_temp_name");
        clockOutLayout = findViewById(R.id.line_clock_out);
        clockInLayout = findViewById(R.id.line_clock_in);
        loadingLayout = findViewById(R.id.lay_loading);
        topImage = findViewById(R.id.img_top);
        endImage = findViewById(R.id.img_end);
        lineView = findViewById(R.id.img_line);

        clockOutStatusText = findViewById(R.id.tv_clock_out_status);
        clockOutTimeText = findViewById(R.id.tv_clock_out_time);
        clockOutAddressText = findViewById(R.id.tv_clock_out_addr);
        clockInStatusText = findViewById(R.id.tv_clock_in_status);
        clockInTimeText = findViewById(R.id.tv_clock_in_time);
        clockInAddressText = findViewById(R.id.tv_clock_in_addr);

        gpsLayout = findViewById(R.id.line_open_gps);
        clockLayout = findViewById(R.id.rl_clock);
        errorLayout = findViewById(R.id.line_error);
        addressLayout = findViewById(R.id.line_address);

        openGpsButton = findViewById(R.id.btn_open_gps);
        openGpsButton.setOnClickListener(this);

        clockButtonText = findViewById(R.id.tv_clock);
        clockLayout.setOnClickListener(this);

        retryText = findViewById(R.id.tv_error_retry);
        finishText = findViewById(R.id.tv_finish);

        currentAddressText = findViewById(R.id.tv_current_address);
        updateView();
    }

    /**
     * located is reset by every startLocating and set by the first success, after which later
     * success or failure callbacks change nothing; locationPermitted picks which settings page the
     * GPS button opens.
     */
    private boolean located;
    private boolean locationPermitted;

    void updateView() {
        // Not clocked in yet: the timeline is hidden and locating begins; the button label "签到" is
        // set only once a location fix succeeds.
        if (clockInBean == null) {
            topImage.setVisibility(View.GONE);
            endImage.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            clockOutLayout.setVisibility(View.GONE);
            clockInLayout.setVisibility(View.GONE);
            checkLocationPermission(R.string.str_private_location_current_location);
            return;
        } else {
            topImage.setVisibility(View.VISIBLE);
            clockInLayout.setVisibility(View.VISIBLE);
        }
        // Always true here, because the null case returned above.
        if (clockInBean != null) {
            clockLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            clockOutTimeText.setVisibility(View.GONE);
            clockInStatusText.setText("已签到");
            // clockTime must be a numeric string, or Long.parseLong throws a
            // NumberFormatException.
            clockInTimeText.setText(DateFormats.formatTime(Long.parseLong(clockInBean.clockTime)));
            clockInAddressText.setText(clockInBean.clockAddr);
            clockButtonText.setText("签退");
        }
        // Clocked in but not out: locate again so that onLocationSuccess can offer "签退".
        if (clockOutBean == null) {
            checkLocationPermission(R.string.str_private_location_current_location);
        } else {
            if (clockOutBean != null) {
                clockOutLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                clockOutStatusText.setText("已签退");
                gpsLayout.setVisibility(View.GONE);
                clockLayout.setVisibility(View.GONE);

                addressLayout.setVisibility(View.GONE);

                clockOutTimeText.setVisibility(View.VISIBLE);
                clockOutTimeText.setText(DateFormats.formatTime(Long.parseLong(clockOutBean.clockTime)));
                clockOutAddressText.setText(clockOutBean.clockAddr);

                finishText.setVisibility(View.VISIBLE);
            }
            topImage.setVisibility(View.VISIBLE);
            endImage.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the loading, button and address panels with the prompt to turn on location.
     */
    private void showOpenGpsHint() {
        loadingLayout.setVisibility(View.GONE);
        gpsLayout.setVisibility(View.VISIBLE);
        clockLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Either extra is null when that step has not happened, so the caller sees which steps
        // exist.
        intent.putExtra("extra_clock_in_time", clockInBean);
        intent.putExtra("extra_clock_out_time", clockOutBean);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 means the user is back from the system location settings, and locating starts only if
        // location is now on; 18 means back from the app details page, so permission is checked
        // again.
        if (requestCode == 17) {
            if (PermissionUtil.isLocationEnabled(this)) {
                startLocating();
            }
        } else if (requestCode == 18) {
            checkLocationPermission(R.string.str_private_location_current_location);
        }
    }

    @Override
    public void onClick(View v) {
        // Permitted with location on starts locating; permitted with location off opens the system
        // location settings; not permitted opens this app's details page so the permission can be
        // granted there.
        if (v == openGpsButton) {
            if (locationPermitted) {
                if (PermissionUtil.isLocationEnabled(this)) {
                    startLocating();
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 17);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 18);
            }
        } else if (v == clockLayout) {
            boolean hasUnfinishedReport = false;
            // First check, run only when this screen belongs to a draft: this template's saved
            // form holding keyClockIn but no keyClockOut blocks the new clock action and offers to
            // reopen that form.
            if (!TextUtils.isEmpty(timeStamp)) {
                String jsonInfo = SpUtil.getString(com.twitter.sdk.android.core.models.FormDraft.key(templateType, templateName, false));
                HashMap<String, String> mapInfo = new HashMap<>();
                if (!TextUtils.isEmpty(jsonInfo)) {
                    mapInfo = JSON.parseObject(jsonInfo, HashMap.class);
                }
                if (mapInfo != null) {
                    String jsonIn = mapInfo.get("keyClockIn");
                    String jsonOut = mapInfo.get("keyClockOut");
                    if (!TextUtils.isEmpty(jsonIn) && TextUtils.isEmpty(jsonOut)) {
                        hasUnfinishedReport = true;
                        showUnfinishedReportDialog(null);
                    }
                }
            }
            // Second check: saved visit drafts keyed by timestamp. The current draft, null entries
            // and other templates are skipped, and the first entry with a sign-in but no sign-out
            // opens the dialog and ends the loop.
            if (!hasUnfinishedReport) {
                String saveInfo = SpUtil.getString(InvoiceSavedEvent.draftKey(templateType));
                LinkedHashMap<String, VisitItem> maps = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(saveInfo)) {
                    // The type-token subclass keeps the VisitItem value type, so the entries come
                    // back as VisitItem objects rather than plain JSON maps.
                    maps = JSON.parseObject(saveInfo, new VisitItemMapType());
                }
                for (Map.Entry<String, VisitItem> entry : maps.entrySet()) {
                    if (!TextUtils.isEmpty(timeStamp) && timeStamp.equals(entry.getKey())) {
                        continue;
                    }
                    VisitItem visitItem = entry.getValue();
                    if (visitItem == null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(visitItem.tempName) || !visitItem.tempName.equals(templateName)) {
                        continue;
                    }
                    String signInTime = visitItem.signInAddress;
                    String signOutaAddress = visitItem.signOutAddress;
                    if (!TextUtils.isEmpty(signInTime) && TextUtils.isEmpty(signOutaAddress)) {
                        hasUnfinishedReport = true;
                        showUnfinishedReportDialog(visitItem);
                        break;
                    }
                }
            }
            // No unfinished report was found, so the server time is fetched behind the loading
            // text and ClockCallback receives the reply.
            if (!hasUnfinishedReport) {
                doNetRequest(ApiClientManager.getService().getServerTime(), R.string.loading, new ClockCallback(this));
            }
        }
    }

    /**
     * On confirm, a null item opens a new ActivityFormSubmit for this template; a non-null item
     * reopens that saved draft through startWithDraft.
     */
    private void showUnfinishedReportDialog(final VisitItem visitItem) {
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                if (visitItem == null) {
                    Intent intent = new Intent(ClockDetailActivity.this, ActivityFormSubmit.class);
                    intent.putExtra("intent_template_type", templateType);
                    intent.putExtra("extra_temp_name", templateName);
                    intent.putExtra("extra_toptitle", getResources().getString(R.string.notice_send) + templateName);
                    startActivity(intent);
                } else {
                    getString(R.string.str_work_visit_add);
                    ActivityFormSubmit.startWithDraft(ClockDetailActivity.this, visitItem, 17, templateType);
                }
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.setTitleText("存在未签退的报告，新的报告无法进行签到操作，请先结束之前的报告");
        dialog.hideBody();
        dialog.setOkText(R.string.str_clock_out);
        dialog.show();
    }

    @Override
    public void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        locationPermitted = false;
        showOpenGpsHint();
    }

    @Override
    public void withLocationPermission() {
        locationPermitted = true;
        if (PermissionUtil.isLocationEnabled(this)) {
            startLocating();
        } else {
            showOpenGpsHint();
        }
    }

    private LocationService locationService;
    private String timeStamp;
    private int templateType;
    private String templateName;

    /**
     * Every panel is hidden first, so only the outcome (GPS prompt, error, or button with address)
     * is left showing. The service is created and its listener registered only once, and located
     * is reset so the next fix takes effect.
     */
    private void startLocating() {
        clockLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        gpsLayout.setVisibility(View.GONE);

        if (!PermissionUtil.isLocationEnabled(this)) {
            showOpenGpsHint();
            return;
        }

        if (locationService == null) {
            locationService = new LocationService(getApplicationContext());
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(locationListener);
        }

        located = false;
        locationService.start();
    }

    /**
     * Static entry point so code outside the instance can restart locating on a given activity.
     */
    public static void startLocating(ClockDetailActivity activity) {
        activity.startLocating();
    }

    /**
     * Coordinates and address text from the last successful fix, stored as strings.
     */
    String latitude;
    String longitude;
    String address;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result, a server-error type, or a latitude equal to Double.MIN_VALUE is
            // treated as failure.
            if (bdLocation == null
                    || bdLocation.getLocType() == BDLocation.TypeServerError
                    || bdLocation.getLatitude() == Double.MIN_VALUE) {
                onLocationFailed(ClockDetailActivity.this);
            } else {
                // The address starts as province + city + district, followed by either the first
                // POI name plus the "nearby" text or the location description; with neither, the
                // fix counts as failed even though coordinates exist.
                StringBuilder address = new StringBuilder();
                address.append(bdLocation.getProvince());
                address.append(bdLocation.getCity());
                address.append(bdLocation.getDistrict());

                // Each fix is stored on the session, but a Location is cached only if the config
                // allows it and none is cached yet, so the first cached fix stays.
                SessionManager.getInstance().setBdLocation(bdLocation);

                if (AppConfigUtils.shouldCacheLocation()) {
                    if (SessionManager.getInstance().getLocation() == null) {
                        Location location = new Location("");
                        location.setLatitude(bdLocation.getLatitude());
                        location.setLongitude(bdLocation.getLongitude());

                        SessionManager.getInstance().setLocation(location);
                    }
                }

                if (bdLocation.getPoiList() == null || bdLocation.getPoiList().isEmpty()) {
                    if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
                        address.append(" ").append(bdLocation.getLocationDescribe());
                        onLocationSuccess(ClockDetailActivity.this, bdLocation.getLatitude(), bdLocation.getLongitude(), address.toString());
                    } else {
                        onLocationFailed(ClockDetailActivity.this);
                    }
                } else {
                    address.append(" ").append(bdLocation.getPoiList().get(0).getName()).append(getString(R.string.str_location_nearby));
                    onLocationSuccess(ClockDetailActivity.this, bdLocation.getLatitude(), bdLocation.getLongitude(), address.toString());
                }
            }
        }
    };

    /**
     * Only the first success counts. With no clock-in the button reads "签到"; with a clock-in but
     * no clock-out it reads "签退"; with both, the panels stay hidden.
     */
    static void onLocationSuccess(ClockDetailActivity actInstance, double latitude, double longitude, String address) {
        ClockDetailActivity self = actInstance;
        if (!self.located) {
            self.located = true;
            self.loadingLayout.setVisibility(View.GONE);
            self.errorLayout.setVisibility(View.GONE);
            self.currentAddressText.setText(address);
            self.latitude = String.valueOf(latitude);
            self.longitude = String.valueOf(longitude);
            self.address = address;

            if (self.clockInBean == null) {
                self.clockLayout.setVisibility(View.VISIBLE);
                self.addressLayout.setVisibility(View.VISIBLE);
                self.clockButtonText.setText("签到");
            } else if (self.clockOutBean == null) {
                self.clockLayout.setVisibility(View.VISIBLE);
                self.addressLayout.setVisibility(View.VISIBLE);
                self.clockButtonText.setText("签退");
            }
        }
    }

    /**
     * Ignored once a fix has succeeded; otherwise it shows the error panel and attaches the retry
     * listener.
     */
    static void onLocationFailed(ClockDetailActivity actInstance) {
        ClockDetailActivity self = actInstance;
        if (!self.located) {
            self.loadingLayout.setVisibility(View.GONE);
            self.errorLayout.setVisibility(View.VISIBLE);
            self.clockLayout.setVisibility(View.GONE);
            self.addressLayout.setVisibility(View.GONE);
            self.retryText.setOnClickListener(new ListClickDispatcher(self, 5));
        }
    }
}
