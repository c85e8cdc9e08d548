/*
 * Shows an enterprise customer's name, industry type, business license number and license image,
 * all read from a parcelable in the launching intent. onCreate binds the views and fills each text
 * field through setTextOrDefault, so blank values show a placeholder. One onClick handler serves
 * both the back label and the license image: back finishes, and the image opens an image preview
 * activity when a license value exists.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class EnterpriseInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView backView;
    private TextView titleView;
    private TextView rightView;
    private TextView companyNameView;
    private TextView industryView;
    private TextView licenseNoView;
    private SimpleDraweeView licenseImage;
    private EnterpriseCustomerInfo enterpriseInfo;

    /**
     * Null or empty text shows the placeholder resource instead, so no field is left blank.
     */
    private void setTextOrDefault(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText(StringIds.str_no_input);
        } else {
            view.setText(text);
        }

    }

    @Override
    public void onClick(View view) {
        // One listener serves two views, so they are told apart by identity.
        if (view == this.backView) {
            this.finish();
        } else if (view == this.licenseImage) {
            // The preview only opens when a license value exists. Otherwise the tap does nothing.
            if (this.enterpriseInfo != null && this.enterpriseInfo.businessLicense != null) {
                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(this.enterpriseInfo.businessLicense);
                ArrayList<String> titles = new ArrayList<>();
                titles.add(this.getString(StringIds.str_business_license));
                Intent intent = new Intent(this, SydeTroImagePreviewActivity.class);
                // The preview gets one picture with one matching title, opened at index 0 with
                // deletion disabled.
                intent.putStringArrayListExtra("extar_picsarray", pictures);
                intent.putStringArrayListExtra("extar_titlesarray", titles);
                intent.putExtra("extar_current_pos", 0);
                intent.putExtra("extra_enable_del", false);
                this.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.activity_enterprise_customer_detail);
        // Null when the extra is absent. The branch below covers that case.
        this.enterpriseInfo = (EnterpriseCustomerInfo) this.getIntent().getParcelableExtra("enterprise_vip_info");
        this.backView = this.findViewById(ViewIds.tv_left);
        this.titleView = this.findViewById(ViewIds.tv_middle);
        this.rightView = this.findViewById(ViewIds.tv_right);
        this.companyNameView = this.findViewById(ViewIds.tv_company_name);
        this.industryView = this.findViewById(ViewIds.tv_industry_type);
        this.licenseNoView = this.findViewById(ViewIds.tv_business_license_number);
        this.licenseImage = this.findViewById(ViewIds.sd_license);
        this.titleView.setVisibility(View.VISIBLE);
        this.rightView.setVisibility(View.GONE);
        this.titleView.setText(StringIds.str_enterprise_info);
        if (this.enterpriseInfo != null) {
            this.setTextOrDefault(this.companyNameView, this.enterpriseInfo.enterpriseName);
            this.setTextOrDefault(this.industryView, this.enterpriseInfo.industryName);
            this.setTextOrDefault(this.licenseNoView, this.enterpriseInfo.businessLicenseId);
            // The stored license string is passed to setImageURI as is. When enterpriseInfo is
            // null the image is never set.
            this.licenseImage.setImageURI(this.enterpriseInfo.businessLicense);
        } else {
            // Empty strings make every field show the placeholder when no info was passed.
            this.setTextOrDefault(this.companyNameView, "");
            this.setTextOrDefault(this.industryView, "");
            this.setTextOrDefault(this.licenseNoView, "");
        }

        this.backView.setOnClickListener(this);
        this.licenseImage.setOnClickListener(this);
    }
}
