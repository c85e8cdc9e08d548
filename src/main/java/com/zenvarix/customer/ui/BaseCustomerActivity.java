package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.R;
import com.zenvarix.customer.bean.DorleRexInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * The form of an abroad customer's company information, for the screens that create or edit one:
 * company and contact name, phone, e-mail, introduction, country, city, street and the business
 * licence picture. The customer keeps the location it has (getInitLatitude/getInitLongitude). A
 * subclass says whether it edits, which partner it edits, and submits what buildParams gives.
 */
public abstract class BaseCustomerActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_LICENSE = 101;

    protected TextView titleTextView;
    protected TextView rightTextView;
    private TextView leftTextView;
    private EditText companyEdit;
    private EditText contactEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText introEdit;
    private EditText countryEdit;
    private EditText cityEdit;
    private EditText streetEdit;
    private SimpleDraweeView licenseView;
    protected InputMethodManager inputMethodManager;

    /** The licence picture picked on this screen, or null. */
    protected ImageItem licenseImage;
    /** Whether the licence shown is the one the server already holds. */
    protected boolean licenseUploaded;

    protected abstract boolean isEditMode();

    protected abstract double getInitLatitude();

    protected abstract double getInitLongitude();

    protected abstract String getPartnerCode();

    protected abstract String getPartnerExt();

    protected abstract void onSubmit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_add_custom_detail_act);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        leftTextView = findViewById(R.id.tv_left);
        titleTextView = findViewById(R.id.tv_middle);
        rightTextView = findViewById(R.id.tv_right);
        companyEdit = findViewById(R.id.edt_company);
        contactEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.edt_phone);
        emailEdit = findViewById(R.id.edt_email);
        introEdit = findViewById(R.id.edt_intro);
        countryEdit = findViewById(R.id.edt_country);
        cityEdit = findViewById(R.id.edt_city);
        streetEdit = findViewById(R.id.edt_street);
        licenseView = findViewById(R.id.sd_bus_lic);
    }

    /** Puts the customer's information into the form; its licence counts as uploaded. */
    protected void showCustomerInfo(DorleRexInfoBean info) {
        companyEdit.setText(info.partner_name);
        contactEdit.setText(info.partner_customer_name);
        phoneEdit.setText(info.mobile != null && !info.mobile.isEmpty() ? info.mobile.get(0) : "");
        emailEdit.setText(info.email);
        introEdit.setText(info.intro);
        countryEdit.setText(info.country_name);
        cityEdit.setText(info.city_name);
        streetEdit.setText(info.street_name);
        licenseUploaded = !TextUtils.isEmpty(info.bizfile_tax_license);
        licenseView.setImageURI(info.bizfile_tax_license);
    }

    protected void initViews() {
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        licenseView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == leftTextView) {
            onBackPressed();
        } else if (v == rightTextView) {
            onSubmit();
        } else if (v == licenseView) {
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setSelectLimit(1);
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_LICENSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LICENSE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                licenseImage = images.get(0);
                licenseUploaded = false;
                licenseView.setImageURI(android.net.Uri.fromFile(new File(licenseImage.path)));
            }
        }
    }

    /**
     * Company, contact, phone, country, city and street are required: the first one left empty
     * gets the focus and is named in a toast.
     */
    protected boolean checkInput() {
        for (EditText required : new EditText[]{companyEdit, contactEdit, phoneEdit, countryEdit, cityEdit, streetEdit}) {
            if (TextUtils.isEmpty(required.getText().toString().trim())) {
                required.requestFocus();
                showToast(getString(R.string.please_input) + required.getHint(), false);
                return false;
            }
        }
        return true;
    }

    protected void hideSoftInput() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** The form as the save request sends it; partner_code only when editing. */
    protected Map<String, String> buildParams() {
        Map<String, String> params = new ReqHashMap<>();
        if (isEditMode()) {
            params.put("partner_code", getPartnerCode());
        }
        params.put("partner_ext", getPartnerExt());
        params.put("partner_name", companyEdit.getText().toString().trim());
        params.put("partner_customer_name", contactEdit.getText().toString().trim());
        params.put("mobile", phoneEdit.getText().toString().trim());
        params.put("email", emailEdit.getText().toString().trim());
        params.put("intro", introEdit.getText().toString().trim());
        params.put("country_name", countryEdit.getText().toString().trim());
        params.put("city_name", cityEdit.getText().toString().trim());
        params.put("street_name", streetEdit.getText().toString().trim());
        params.put("latitude", String.valueOf(getInitLatitude()));
        params.put("longitude", String.valueOf(getInitLongitude()));
        return params;
    }
}
