/*
 * Connects AbroadAppSettingAct to its layout. The constructor finds each required view in source
 * and casts it into the matching activity field. For each of the nine clickable views it also
 * installs a debounced listener that calls the activity's click method. It keeps the target and
 * those nine views so unbind can undo the work in one pass. unbind clears every bound field and
 * detaches every listener; it may run only once, and a second call throws because target is
 * already null.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarofen.abroad.R;

public class AbroadAppSettingAct_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null here as a repeated call.
     */
    private AbroadAppSettingAct target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor; the activity fields
     * would no longer reach them once cleared.
     */
    private View tvLeftView;
    private View permissionManagementView;
    private View queryModifyPersonalInfoView;
    private View serviceAgreementView;
    private View privacyPolicyView;
    private View thirdPartyView;
    private View permissionUseView;
    private View defaultMapView;
    private View contactUsView;

    public AbroadAppSettingAct_ViewBinding(AbroadAppSettingAct target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException with this description if the id is absent
        // from source; castView throws if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'backClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The listener holds target, so this view keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new BackClickListener(target));
        // tvMiddle, tvDefaultMap and tvContactUs have no click method, so they are only found and
        // cast, with no listener and no saved View.
        target.tvMiddle = Utils.castView(Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'"), R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        // Each clickable row repeats one pattern: find, cast into the field, save the view, attach
        // its listener. If a later lookup throws, the rows above are already wired.
        View view2 = Utils.findRequiredView(source, R.id.lay_permission_management, "field 'layPermissionManagement' and method 'permissionManagementClicked'");
        target.layPermissionManagement = Utils.castView(view2, R.id.lay_permission_management, "field 'layPermissionManagement'", ConstraintLayout.class);
        permissionManagementView = view2;
        view2.setOnClickListener(new PermissionManagementClickListener(target));
        View view3 = Utils.findRequiredView(source, R.id.lay_query_modify_personal_info, "field 'layQueryModifyPersonalInfo' and method 'queryModifyPersonalInfoClicked'");
        target.layQueryModifyPersonalInfo = Utils.castView(view3, R.id.lay_query_modify_personal_info, "field 'layQueryModifyPersonalInfo'", ConstraintLayout.class);
        queryModifyPersonalInfoView = view3;
        view3.setOnClickListener(new QueryModifyPersonalInfoClickListener(target));
        View view4 = Utils.findRequiredView(source, R.id.lay_service_agreement, "field 'layServiceAgreement' and method 'serviceAgreementClicked'");
        target.layServiceAgreement = Utils.castView(view4, R.id.lay_service_agreement, "field 'layServiceAgreement'", ConstraintLayout.class);
        serviceAgreementView = view4;
        view4.setOnClickListener(new ServiceAgreementClickListener(target));
        View view5 = Utils.findRequiredView(source, R.id.lay_privacy_policy, "field 'layPrivacyPolicy' and method 'privacyPolicyClicked'");
        target.layPrivacyPolicy = Utils.castView(view5, R.id.lay_privacy_policy, "field 'layPrivacyPolicy'", ConstraintLayout.class);
        privacyPolicyView = view5;
        view5.setOnClickListener(new PrivacyPolicyClickListener(target));
        View view6 = Utils.findRequiredView(source, R.id.lay_third_party, "field 'layThirdParty' and method 'thirdPartyClicked'");
        target.layThirdParty = Utils.castView(view6, R.id.lay_third_party, "field 'layThirdParty'", ConstraintLayout.class);
        thirdPartyView = view6;
        view6.setOnClickListener(new ThirdPartyClickListener(target));
        View view7 = Utils.findRequiredView(source, R.id.lay_permission_use, "field 'layPermissionUse' and method 'permissionUseClicked'");
        target.layPermissionUse = Utils.castView(view7, R.id.lay_permission_use, "field 'layPermissionUse'", ConstraintLayout.class);
        permissionUseView = view7;
        view7.setOnClickListener(new PermissionUseClickListener(target));
        View view8 = Utils.findRequiredView(source, R.id.lay_default_map, "field 'layDefaultMap' and method 'defaultMapClicked'");
        target.layDefaultMap = Utils.castView(view8, R.id.lay_default_map, "field 'layDefaultMap'", ConstraintLayout.class);
        defaultMapView = view8;
        view8.setOnClickListener(new DefaultMapClickListener(target));
        View view9 = Utils.findRequiredView(source, R.id.lay_contact_us, "field 'layContactUs' and method 'contactUsClicked'");
        target.layContactUs = Utils.castView(view9, R.id.lay_contact_us, "field 'layContactUs'", ConstraintLayout.class);
        contactUsView = view9;
        view9.setOnClickListener(new ContactUsClickListener(target));
        target.tvDefaultMap = Utils.castView(Utils.findRequiredView(source, R.id.tv_default_map, "field 'tvDefaultMap'"), R.id.tv_default_map, "field 'tvDefaultMap'", TextView.class);
        target.tvContactUs = Utils.castView(Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs'"), R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads into a local before nulling the field, so the rest of the method still reaches the
        // activity.
        AbroadAppSettingAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast at the check above.
        this.target = null;

        // Nulls every activity field, so the activity no longer holds views of its old layout.
        target.tvLeft = null;
        target.tvMiddle = null;
        target.layPermissionManagement = null;
        target.layQueryModifyPersonalInfo = null;
        target.layServiceAgreement = null;
        target.layPrivacyPolicy = null;
        target.layThirdParty = null;
        target.layPermissionUse = null;
        target.layDefaultMap = null;
        target.layContactUs = null;
        target.tvDefaultMap = null;
        target.tvContactUs = null;
        // Each listener references the activity. Removing it and dropping the saved view breaks
        // the view-to-activity link in the other direction.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        permissionManagementView.setOnClickListener(null);
        permissionManagementView = null;
        queryModifyPersonalInfoView.setOnClickListener(null);
        queryModifyPersonalInfoView = null;
        serviceAgreementView.setOnClickListener(null);
        serviceAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        thirdPartyView.setOnClickListener(null);
        thirdPartyView = null;
        permissionUseView.setOnClickListener(null);
        permissionUseView = null;
        defaultMapView.setOnClickListener(null);
        defaultMapView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
    }
}
