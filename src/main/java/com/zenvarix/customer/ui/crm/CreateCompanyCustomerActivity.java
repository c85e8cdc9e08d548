/*
 * Collects the fields for a new company-type customer and exposes them to CreateCustomerActivity
 * through getter overrides that return view text as typed. onCreate binds every view and wires
 * each picker row. It also registers on the EventBus, so the company chosen in
 * SearchEnterpriseForInvoiceActivity can arrive as an InvoiceEvent. Picker results are written
 * into their text views by the setSelectedAddress, onSourceSelected, onIndustrySelected,
 * onLabelsResult and onDateChanged overrides. isFormValid requires company name, region, address,
 * contact name and contact mobile; it marks every missing one and guides the user to the first.
 */
package com.zenvarix.customer.ui.crm;

import android.content.Intent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.camera2.internal.TextFieldHelper;

import app.common.NumberFormatUtil;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.DateUtils;

import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerLabelBean;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.event.InvoiceEvent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCompanyCustomerActivity extends CreateCustomerActivity {
    /**
     * Views bound in onCreate. Only five containers can be painted with the error background in
     * isFormValid: layCompanyName, layCitySelect, layAddress, layoutContactName and
     * layoutContactMobile.
     */
    protected FrameLayout layCompanyName;
    protected TextView tvCompanyName;
    protected LinearLayout layAddress;
    protected EditText edtAddress;
    protected LinearLayout layoutMore;
    protected TextView tvMore;
    protected EditText edtDesc;
    protected FrameLayout layLabel;
    protected TextView tvLabel;
    protected FrameLayout layFrom;
    protected TextView tvFrom;
    protected RadioButton rbGenderMale;
    protected RadioButton rbGenderFemale;
    protected EditText edtDepartment;
    protected EditText edtJobTitle;
    protected EditText edtEmail;
    protected EditText edtWeixinId;
    protected TextView tvBirthday;
    protected FrameLayout layBirthday;
    protected EditText edtContactName;
    protected EditText edtContactMobile;
    protected FrameLayout layoutContactName;
    protected FrameLayout layoutContactMobile;

    protected FrameLayout layCitySelect;
    protected TextView tvCitySelect;
    protected FrameLayout layIndustry;
    protected TextView tvIndustry;
    protected Button btnSave;
    protected TextView tvLeft;
    protected TextView tvMiddle;
    protected ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any other screen is opened and kept until onDestroy, so an
        // InvoiceEvent posted while the enterprise search is in front still reaches this activity.
        EventBus.getDefault().register(this);
        setContentView(LayoutRes.activity_create_company_customer);

        layCompanyName = findViewById(ResourceIds.lay_company_name);
        tvCompanyName = findViewById(ResourceIds.tv_company_name);
        layCitySelect = findViewById(ResourceIds.lay_city_select);
        tvCitySelect = findViewById(ResourceIds.tv_city_select);
        layAddress = findViewById(ResourceIds.lay_address);
        edtAddress = findViewById(ResourceIds.edt_address);
        layoutContactName = findViewById(ResourceIds.layout_contact_name);
        layoutContactMobile = findViewById(ResourceIds.layout_contact_mobile);
        edtContactName = findViewById(ResourceIds.edt_contact_name);
        edtContactMobile = findViewById(ResourceIds.edt_contact_mobile);
        tvMore = findViewById(ResourceIds.tv_more);
        layoutMore = findViewById(ResourceIds.layout_more);
        edtDesc = findViewById(ResourceIds.edt_desc);
        layLabel = findViewById(ResourceIds.lay_label);
        tvLabel = findViewById(ResourceIds.tv_label);
        layFrom = findViewById(ResourceIds.lay_from);
        tvFrom = findViewById(ResourceIds.tv_from);
        layIndustry = findViewById(ResourceIds.lay_industry);
        tvIndustry = findViewById(ResourceIds.tv_industry);
        rbGenderMale = findViewById(ResourceIds.rb_gender_male);
        rbGenderFemale = findViewById(ResourceIds.rb_gender_female);
        edtDepartment = findViewById(ResourceIds.edt_department);
        edtJobTitle = findViewById(ResourceIds.edt_job_title);
        btnSave = findViewById(ResourceIds.btn_save);
        tvLeft = findViewById(ResourceIds.tv_left);
        tvMiddle = findViewById(ResourceIds.tv_middle);
        scrollView=findViewById(ResourceIds.scroll_view);
        edtWeixinId=findViewById(ResourceIds.edt_weixin_id);
        edtEmail=findViewById(ResourceIds.edt_email);
        layBirthday=findViewById(ResourceIds.lay_birthday);
        tvBirthday=findViewById(ResourceIds.tv_birthday);

        // Removes the left item's icons so it shows only the cancel text. Tapping it asks for
        // confirmation instead of leaving at once.
        tvLeft.setCompoundDrawables(null, null, null, null);
        tvLeft.setText(StringResources.str_cancel);
        tvLeft.setOnClickListener(v ->  showExitConfirmDialog());

        tvMiddle.setText(StringResources.create);

        // These are the same five field and container pairs that isFormValid can mark as errors.
        clearBackgroundOnChange(tvCompanyName,layCompanyName);
        clearBackgroundOnChange(tvCitySelect,layCitySelect);
        clearBackgroundOnChange(edtAddress,layAddress);
        clearBackgroundOnChange(edtContactName, layoutContactName);
        clearBackgroundOnChange(edtContactMobile, layoutContactMobile);

        btnSave.setOnClickListener(v -> submitCustomer());

        tvMore.setOnClickListener(v -> toggleMoreLayout());

        // Both the text and its container open each picker, so the whole row can be tapped.
        tvCitySelect.setOnClickListener(v ->showAddressPicker());
        layCitySelect.setOnClickListener(v ->showAddressPicker());

        tvFrom.setOnClickListener(v ->showSourcePicker());
        layFrom.setOnClickListener(v ->showSourcePicker());

        tvIndustry.setOnClickListener(v ->showIndustryPicker());
        layIndustry.setOnClickListener(v ->showIndustryPicker());
        tvLabel.setOnClickListener(v ->openLabelPicker());
        layLabel.setOnClickListener(v ->openLabelPicker());

        tvBirthday.setOnClickListener(v ->showDatePicker());
        layBirthday.setOnClickListener(v ->showDatePicker());

        // The company name is not typed here; it is filled by onMessageEvent when the search
        // screen posts an InvoiceEvent.
        tvCompanyName.setOnClickListener(v ->openInvoiceSearch());

        layCompanyName.setOnClickListener(v ->openInvoiceSearch());

        initMapViews();
    }



    /**
     * The search screen's default mode hands the picked company back as an InvoiceEvent.
     */
    private void openInvoiceSearch() {
        startActivity(new Intent(this, SearchEnterpriseForInvoiceActivity.class));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InvoiceEvent event) {
        // An event without an invoice is ignored, which keeps any earlier company name.
        if(event == null || event.invoice ==null) {
            return;
        }
        tvCompanyName.setText(event.invoice.invoiceTitle);
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorRes.C1, ColorRes.C1, true, true);
    }

    @Override
    protected boolean isFormValid(){
        // focusView is set only for the three typed fields, so the picked company name and region
        // never take focus. firstError and errorMessage keep the first failure in field order.
        View focusView = null;
        View firstError = null;
        String errorMessage = "";
        boolean result=true;

        // Company name and region are checked on trimmed text, so a value made only of spaces
        // counts as missing.
        boolean cancel = TextUtils.isEmpty(tvCompanyName.getText().toString().trim());
        if (cancel) {
            errorMessage = getString(StringResources.str_please_select) + getString(StringResources.crm_company_name);
            firstError = layCompanyName;
            result=false;
            // Every failing field is painted, not just the first. Only the message, the scroll
            // target and the focus keep the first match.
            layCompanyName.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
        }
        cancel = TextUtils.isEmpty(tvCitySelect.getText().toString().trim());
        if (cancel) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(StringResources.str_please_select) + getString(StringResources.crm_region);
            }
            if (firstError == null) {
                firstError = layCitySelect;
            }
            result=false;
            layCitySelect.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
        }
        cancel = TextFieldHelper.isBlank(edtAddress);
        if (cancel) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(StringResources.str_input_hint) + getString(StringResources.address_detail);
            }
            if (firstError == null) {
                firstError = layAddress;
            }
            if(focusView==null){
                focusView=edtAddress;
            }
            result=false;
            layAddress.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
        }
        cancel = TextFieldHelper.isBlank(edtContactName);
        if (cancel) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(StringResources.str_input_hint) + getString(StringResources.crm_contact_man);
            }
            if (firstError == null) {
                firstError = layoutContactName;
            }
            if (focusView == null) {
                focusView = edtContactName;
            }
            result=false;
            layoutContactName.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);

        }
        cancel = TextFieldHelper.isBlank(edtContactMobile);
        if (cancel) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(StringResources.str_input_hint) + getString(StringResources.crm_contact_man_mobile);
            }
            if (firstError == null) {
                firstError = layoutContactMobile;
            }
            if (focusView == null) {
                focusView = edtContactMobile;
            }
            result=false;
            layoutContactMobile.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
        }
        // Example: with company name and contact name empty, the toast asks to select the company
        // name, the view scrolls to layCompanyName, focus goes to edtContactName, both containers
        // turn red, and the method returns false.
        if (!TextUtils.isEmpty(errorMessage)) {
            showToastMessage(errorMessage,false);
        }
        if (firstError!=null) {
            // Scrolls to one view height above the view's top. A top of 600 and a height of 120
            // give scrollTo(0, 480). getTop is measured from the view's parent.
            scrollView.scrollTo(0, firstError.getTop() - firstError.getHeight());
        }

        if (focusView != null) {
            focusView.requestFocus();
        }

        return result;
    }

    @Override
    protected String getCustomerDesc() {
        // The getters return untrimmed text; only isFormValid trims, and only for company name and
        // region.
        return edtDesc.getText().toString();
    }

    @Override
    protected String getSourceName() {
        return tvFrom.getText().toString();
    }

    @Override
    protected String getIndustryName() {
        return tvIndustry.getText().toString();
    }

    @Override
    protected String getDepartment() {
        return edtDepartment.getText().toString();
    }

    @Override
    protected String getPosition() {
        return edtJobTitle.getText().toString();
    }

    @Override
    protected int getCustomerType() {
        // Marks this form as the company kind through CustomerTypeEnum.COMPANY.
        return CustomerTypeEnum.COMPANY.getValue();
    }

    @Override
    protected String getCompanyName() {
        return tvCompanyName.getText().toString();
    }

    @Override
    protected String getAddressDetail() {
        return edtAddress.getText().toString();
    }

    @Override
    protected String getContactName() {
        return edtContactName.getText().toString();
    }

    @Override
    protected String getContactMobile() {
        return edtContactMobile.getText().toString();
    }

    @Override
    protected String getSex() {
        // Female is tested first, so if both buttons were checked, "2" would be returned. With
        // neither checked, the result is null rather than an empty string.
        if(rbGenderFemale.isChecked()){
            return  "2";
        }
        if(rbGenderMale.isChecked()){
            return  "1";
        }
        return null;
    }

    @Override
    protected String getWechat() {
        return edtWeixinId.getText().toString();
    }

    @Override
    protected String getEmail() {
        return edtEmail.getText().toString();
    }

    @Override
    protected String getBirthday() {
        // Returns the text that onDateChanged formatted, or whatever the view holds if no date was
        // picked.
        return tvBirthday.getText().toString();
    }

    @Override
    protected void onLabelsResult(List<CustomerLabelBean> labels) {
        // The base handling runs first; this only updates the summary. It is empty for null or no
        // labels, and otherwise shows the count: three labels fill the format string with 3.
        super.onLabelsResult(labels);
        if(labels==null || labels.isEmpty()){
            tvLabel.setText("");
        }else{
            tvLabel.setText(getString(StringResources.str_common_area_selected_num,labels.size()));
        }
    }

    @Override
    protected void setSelectedAddress(SelectedAddress addr) {
        // Stores the choice in the inherited selectedAddress and also shows its full name, so the
        // stored address and the displayed text agree.
        selectedAddress = addr;
        tvCitySelect.setText(addr.getFullName());
    }

    @Override
    protected void onIndustrySelected(String industryName) {
        tvIndustry.setText(industryName);
    }

    @Override
    protected void onSourceSelected(String sourceName) {
        tvFrom.setText(sourceName);
    }

    @Override
    protected void onDateChanged(Date date) {
        // Keeps the inherited calendar in step with the picked date, then shows the date formatted
        // by DateUtils.dateFormat.
        setCalendarDate(date);
        tvBirthday.setText(DateUtils.dateFormat.format(date));
    }

    private void toggleMoreLayout() {
        // visible is the new state. It is true when the section is hidden or invisible now, which
        // expands it and shows an up arrow; otherwise the section collapses to GONE and shows a
        // down arrow.
        boolean visible = layoutMore.getVisibility() != View.VISIBLE;
        if (visible) {
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_up_gray, 0);
            if (layoutMore.getVisibility() != View.VISIBLE) {
                layoutMore.setVisibility(View.VISIBLE);

            }
        } else {
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_down_gray, 0);
            layoutMore.setVisibility(View.GONE);
        }
    }

}
