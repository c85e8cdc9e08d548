/*
 * Check-in screen for the promotion meeting passed in the extra_meetinginfo intent extra. onCreate
 * binds the views and picks one of three states: the result view when the meeting is already
 * signed, editable name and company fields for a normal user, or a read-only name and partner
 * company for other user types. Location callbacks store the fix in SessionManager and re-evaluate
 * the button, and text watchers are attached to the mobile and name fields. Pressing the enabled
 * button sends a check-in request built from those values, handled by CheckInInfoCallback.
 */
package com.brarofen.abroad.ui;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import app.clicklistener2.NavigationClickDispatcher;

import com.baidu.location.BDLocation;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.TextInfoDisplayComponentView;
import com.zenvarix.wedgit.LocationLabelView;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.PromotionMeetingInfo;
import com.twitter.sdk.android.core.models.AppHelper;

public class PromotionMettingCheckInAct extends BaseActivity implements View.OnClickListener, LocationLabelView.OnLocationLabelListener {

    public static final int DEFAULT_INT = 0;

    /**
     * Precondition: the extra_meetinginfo extra is present, because onCreate and onClick read
     * fields from it directly.
     */
    private PromotionMeetingInfo meetingInfo;

    private View rootView;

    private TextView backView;
    private TextView creatorView;
    private TextView infoTitleView;

    private View userEditInfoLayout;
    private ConstraintLayout userEditLayout;

    private SingleLineInputComponentView companyInput;
    private SingleLineInputComponentView mobileInput;
    private SingleLineInputComponentView nameInput;
    private LocationLabelView locationLabel;

    private ConstraintLayout userInfoLayout;
    private TextInfoDisplayComponentView companyNameView;
    private TextInfoDisplayComponentView nameView;

    private Button checkInButton;
    private TextView successView;
    private TextView checkInTimeView;
    private TextView checkInDistanceView;
    private Group contentGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_checkin);

        meetingInfo = getIntent().getParcelableExtra("extra_meetinginfo");

        rootView = findViewById(R.id.lay_root);
        backView = findViewById(R.id.tv_left);
        ((TextView)findViewById(R.id.tv_middle)).setText(R.string.promotion_title);
        backView.setOnClickListener(new NavigationClickDispatcher(this, 17));

        creatorView = findViewById(R.id.tv_creater);
        infoTitleView = findViewById(R.id.info_title);

        userEditInfoLayout = findViewById(R.id.lay_usereditinfo);
        userEditLayout = findViewById(R.id.lay_useredit);

        companyInput = findViewById(R.id.edt_company);
        mobileInput = findViewById(R.id.et_mobile);
        nameInput = findViewById(R.id.et_name);
        locationLabel = findViewById(R.id.view_location_label);
        locationLabel.setOnLocationLabelListener(this);
        getLifecycle().addObserver(locationLabel);

        userInfoLayout = findViewById(R.id.lay_userinfo);
        companyNameView = findViewById(R.id.tv_company_name);
        nameView = findViewById(R.id.tv_name);

        checkInButton = findViewById(R.id.btn_checkin);
        checkInButton.setOnClickListener(this);
        // Stays disabled until updateCheckInButton finds the required inputs.
        checkInButton.setEnabled(false);
        successView = findViewById(R.id.tv_success);
        checkInTimeView = findViewById(R.id.tv_chechin_time);
        checkInDistanceView = findViewById(R.id.tv_chechin_distance);
        contentGroup = findViewById(R.id.group_content);
        mobileInput.setTextWatcher(new CheckInTextWatcher(this));
        // Only mobile and name get watchers; the company field gets none, since it never affects
        // whether check-in is allowed.
        nameInput.setTextWatcher(new CheckInDistanceTextWatcher(this));

        creatorView.setText(meetingInfo.partnerName);
        // When the meeting is already signed, only the stored time and distance are shown and the
        // form is hidden.
        if (meetingInfo.hasSigned()) {
            showCheckInResult(meetingInfo.signTime, meetingInfo.signDistance);
        } else if (AppHelper.getUserType() == UserType.NORMAL_USER) {
            userEditLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        } else {
            // Other user types see their identity greyed out and read-only, filled from the
            // session.
            infoTitleView.setTextColor(getResources().getColor(R.color.C_999999));
            userEditLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            // The company shown here is the same value onClick sends for these users.
            companyNameView.setContent(getPartnerName());
            nameView.setContent(SessionManager.getInstance().getInitInfo().nickname);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(R.id.title);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    private String getPartnerName() {
        // Area managers always get the fixed name OBLATIX, while other users get the partner name
        // from the session's init info.
        return AppHelper.getUserType() == UserType.AREA_MANAGER ? "OBLATIX" : SessionManager.getInstance().getInitInfo().partnerName;
    }

    public final void requestLocationPermission() {
        checkLocationPermission(R.string.str_private_location_check_in_location);
    }

    @Override
    public void withLocationPermission() {
        locationLabel.locate();
    }

    @Override
    public void onClick(View v) {
        if (v == checkInButton) {
            String userName = "";
            String company = "";
            // Normal users supply name and company from the form, with a blank company sent as
            // null. Other users send the session nickname and getPartnerName.
            if (AppHelper.getUserType() == UserType.NORMAL_USER) {
                userName = FormTextHelper.trimmed(nameInput.getInputEt());
                company = FormTextHelper.trimmed(companyInput.getInputEt());
                if (TextUtils.isEmpty(company)) {
                    company = null;
                }
            } else {
                userName = SessionManager.getInstance().getInitInfo().nickname;
                company = getPartnerName();
            }
            // Mobile is read from the form for every user type, unlike name and company.
            final String mobile = FormTextHelper.trimmed(mobileInput.getInputEt());
            final String address = locationLabel.getAddressStr();
            // Shows the loading string while the request runs; CheckInInfoCallback handles the
            // response.
            doNetRequest(ApiClient.getApi().checkInMeeting(meetingInfo.meetingNo, userName, company, mobile, address),
                R.string.loading, new CheckInInfoCallback(this));
        } else if (backView == v) {
            onBackPressed();
        }
    }

    final void showCheckInResult(String time, String distance) {
        // Hides the whole form group and shows the success text with the time. The distance line
        // appears only when a non-empty distance string is given.
        contentGroup.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(distance)) {
            checkInDistanceView.setVisibility(View.VISIBLE);
            // The distance string is passed unchanged into the resource's format placeholder.
            String distanceStr = getString(R.string.checkin_distance_too_loog, distance);
            checkInDistanceView.setText(distanceStr);
        }
        checkInTimeView.setVisibility(View.VISIBLE);
        checkInTimeView.setText(time);
    }

    final void updateCheckInButton() {
        if (AppHelper.getUserType() == UserType.NORMAL_USER) {
            // Normal users need the location hint showing plus non-blank mobile and name. Other
            // users need only the hint and mobile, since their name comes from the session.
            // Whitespace-only text counts as blank.
            if (locationLabel.isHintShowing() && mobileInput.getInputText().toString().trim().length() > 0 && nameInput.getInputText().toString().trim().length()> 0) checkInButton.setEnabled(true);
            else checkInButton.setEnabled(false);
        } else {
            if (locationLabel.isHintShowing() && mobileInput.getInputText().toString().trim().length() > 0) checkInButton.setEnabled(true);
            else checkInButton.setEnabled(false);
        }
    }

    public final void onSystemLocation(Location location) {
        // Each location callback saves the fix on the session singleton, then re-checks the
        // button.
        SessionManager.getInstance().setLocation(location);
        updateCheckInButton();
    }

    public final void onBaiduLocation(BDLocation bdLocation) {
        SessionManager.getInstance().setBdLocation(bdLocation);
        updateCheckInButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
