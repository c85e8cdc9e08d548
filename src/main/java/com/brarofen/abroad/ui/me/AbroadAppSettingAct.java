/*
 * Settings screen whose rows each open another screen or a web page, and whose default-map row
 * shows and changes the map type. onCreate inflates the layout, binds views and click methods
 * through ButterKnife, then sets the title and the map label from
 * GoogleMapLocatorView.isUseGoogleMap(). Each click method runs from a bound listener. The fixed
 * legal pages open in SimpleWebAct, the personal-info page goes through the router, and the map
 * row starts SelectMapTypeAct for a result.
 */
package com.brarofen.abroad.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.ImmersionActivity;
import app.invoice.BrandResultListener;

import app.result.ActivityResultHelper;
import app.router.RouterManager;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.ui.SimpleWebAct;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.SelectMapTypeAct;

public class AbroadAppSettingAct extends ImmersionActivity {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and stay null before it; every
     * id must exist in activity_abroad_app_setting, or binding throws.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.lay_permission_management)
    ConstraintLayout layPermissionManagement;
    @BindView(R.id.lay_query_modify_personal_info)
    ConstraintLayout layQueryModifyPersonalInfo;
    @BindView(R.id.lay_service_agreement)
    ConstraintLayout layServiceAgreement;
    @BindView(R.id.lay_privacy_policy)
    ConstraintLayout layPrivacyPolicy;
    @BindView(R.id.lay_third_party)
    ConstraintLayout layThirdParty;
    @BindView(R.id.lay_permission_use)
    ConstraintLayout layPermissionUse;
    @BindView(R.id.lay_default_map)
    ConstraintLayout layDefaultMap;
    @BindView(R.id.lay_contact_us)
    ConstraintLayout layContactUs;
    @BindView(R.id.tv_default_map)
    TextView tvDefaultMap;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;

    /**
     * Shows the currently selected map type in the default map entry.
     */
    public static void refreshDefaultMapText(AbroadAppSettingAct act) {
        // Reads the map flag on each call, so calling it again after the choice changes updates
        // the label; it dereferences tvDefaultMap, so act must already be bound.
        if (GoogleMapLocatorView.isUseGoogleMap()) {
            act.tvDefaultMap.setText(R.string.str_abroad_google);
        } else {
            act.tvDefaultMap.setText(R.string.str_abroad_baidu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_app_setting);
        // Binding must follow setContentView, since it looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        tvMiddle.setText(R.string.mine_setting);
        // Same rule as refreshDefaultMapText: the map-type flag picks which of the two labels is
        // shown.
        if (GoogleMapLocatorView.isUseGoogleMap()) {
            tvDefaultMap.setText(R.string.str_abroad_google);
        } else {
            tvDefaultMap.setText(R.string.str_abroad_baidu);
        }
    }

    @OnClick(R.id.tv_left)
    public void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.lay_permission_management)
    public void permissionManagementClicked() {
        startActivity(new Intent(this, AbroadSysPermissionAct.class));
    }

    @OnClick(R.id.lay_query_modify_personal_info)
    public void queryModifyPersonalInfoClicked() {
        // The address comes from the session's init info at tap time rather than a fixed string,
        // and sharing is turned off for this page.
        RouterManager.getInstance().build("/comp/web")
                .withString("intent_web_url", SessionManager.getInstance().getInitInfo().privacyPersonalInformationViewUrl)
                .withBoolean("activity_web_share", false)
                .navigation();
    }

    @OnClick(R.id.lay_service_agreement)
    public void serviceAgreementClicked() {
        SimpleWebAct.start(this, "https://www.vendor.example/partner/legal/terms-of-service-pnr");
    }

    @OnClick(R.id.lay_privacy_policy)
    public void privacyPolicyClicked() {
        SimpleWebAct.start(this, "https://www.vendor.example/partner/legal/privacy-policy-pnr");
    }

    @OnClick(R.id.lay_third_party)
    public void thirdPartyClicked() {
        SimpleWebAct.start(this, "https://www.vendor.example/page/pnr-entrusted-third-parties");
    }

    @OnClick(R.id.lay_permission_use)
    public void permissionUseClicked() {
        SimpleWebAct.start(this, "https://www.vendor.example/page/pnr-permission-list");
    }

    @OnClick(R.id.lay_default_map)
    public void defaultMapClicked() {
        Intent intent = new Intent(this, SelectMapTypeAct.class);
        // The picked map is not read here; the result goes through ActivityResultHelper to the
        // BrandResultListener built with this activity.
        ActivityResultHelper.with(this).startForResult(intent, new BrandResultListener(this, 1));
    }

    @OnClick(R.id.lay_contact_us)
    public void contactUsClicked() {
        // Unlike the other web rows, the contact page address is read from session init info on
        // each tap.
        SimpleWebAct.start(this, SessionManager.getInstance().getInitInfo().contactUsUrl);
    }
}
