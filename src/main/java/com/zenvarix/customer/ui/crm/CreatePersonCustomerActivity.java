/*
 * Builds the form for adding a person-type customer on top of CreateCustomerActivity. onCreate
 * binds the shared customer layout's views, marks the required rows and attaches click listeners.
 * isFormValid flags every empty required field, then scrolls to and focuses the first one. The
 * getter overrides hand each field's current text to the base class. Picker results come back
 * through setSelectedAddress, onDateChanged, onIndustrySelected, onSourceSelected and
 * onLabelsResult, which write into text views that the getters later read back. The static helpers
 * take the activity as an argument and either toggle the extra-details section or forward to one
 * base-class action. Every view field is null until onCreate has run.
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
import app.clicklistener.ActivityClickListener;

import app.clicklistener.ViewClickListener;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher;
import app.clicklistener2.OptionClickDispatcher;
import app.clicklistener2.ResultClickDispatcher;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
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
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.List;

/**
 * 个人客户添加
 */
public class CreatePersonCustomerActivity extends CreateCustomerActivity {


    /**
     * The base class sees the result first. The label row then shows a count rather than the label
     * names. A null or empty list clears the row. Otherwise, for example, 3 labels give the
     * str_common_area_selected_num string formatted with 3.
     */
    @Override
    protected final void onLabelsResult(List<CustomerLabelBean> result) {
        super.onLabelsResult(result);
        if (result == null || result.isEmpty()) {
            labelText.setText("");
        } else {
            labelText.setText(getString(StringResources.str_common_area_selected_num, result.size()));
        }
    }

    /**
     * Identifies this form as the PERSON customer type through the enum's value.
     */
    @Override
    protected final int getCustomerType() {
        return CustomerTypeEnum.PERSON.getValue();
    }

    /**
     * Checks the four required fields in page order: name, mobile, region, then detailed address.
     * It does not stop at the first failure, so every empty field gets the error background at
     * once. The `== null` and isEmpty guards keep the first failure's scroll target, focus target
     * and message, so later fields cannot overwrite them. Returns false if any check failed.
     */
    @Override
    protected final boolean isFormValid() {
        boolean isValid = true;
        String errorMsg = "";
        View firstInvalidView = null;
        View focusView = null;

        // 检查客户名称
        if (TextFieldHelper.isBlank(nameInput)) {
            nameLayout.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
            firstInvalidView = nameLayout;
            focusView = nameInput;
            errorMsg = getString(StringResources.str_input_hint) + getString(StringResources.customer_register_name);
            isValid = false;
        }

        // 检查联系电话
        if (TextFieldHelper.isBlank(mobileInput)) {
            mobileLayout.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
            if (firstInvalidView == null) firstInvalidView = mobileLayout;
            if (focusView == null) focusView = mobileInput;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(StringResources.str_input_hint) + getString(StringResources.crm_mobile);
            }
            isValid = false;

        }

        // 检查省市区
        if (TextUtils.isEmpty(cityText.getText().toString().trim())) {
            cityLayout.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
            if (firstInvalidView == null) firstInvalidView = cityLayout;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(StringResources.str_please_select) + getString(StringResources.crm_region);
            }
            isValid = false;
        }

        // 检查详细地址
        if (TextFieldHelper.isBlank(addressInput)) {
            addressLayout.setBackgroundResource(DrawableIds.draw_lay_common_big_corner_error);
            if (firstInvalidView == null) firstInvalidView = addressLayout;
            if (focusView == null) focusView = addressInput;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(StringResources.str_input_hint) + getString(StringResources.address_detail);
            }
            isValid = false;

        }

        // 显示错误提示
        if (!TextUtils.isEmpty(errorMsg)) {
            // One toast carries only the first failing field's message, even when several fields
            // are marked.
            showToastMessage(errorMsg, false);
        }

        // 滚动到第一个错误位置
        if (firstInvalidView != null) {
            // Scrolls so the invalid row sits about one row-height below the top. For example, a
            // row with top 600 and height 120 scrolls to y 480. For a row near the top, such as
            // top 50 and height 120, the target is -70. ScrollView clamps that to 0.
            scrollView.scrollTo(0, firstInvalidView.getTop() - firstInvalidView.getHeight());
        }

        // 设置焦点
        if (focusView != null) {
            focusView.requestFocus();
        }

        return isValid;
    }

    /**
     * Like the other text getters, this returns the view's raw, untrimmed text. Optional fields
     * are never validated here.
     */
    @Override
    protected final String getContactName() {
        return nameInput.getText().toString();
    }

    @Override
    protected final String getContactMobile() {
        return mobileInput.getText().toString();
    }

    @Override
    protected final String getAddressDetail() {
        return addressInput.getText().toString();
    }

    @Override
    protected final String getEmail() {
        return emailInput.getText().toString();
    }

    /**
     * Maps the gender radios to "2" for female and "1" for male, checking female first. Returns
     * null, not an empty string, when neither radio is checked.
     */
    @Override
    protected final String getSex() {
        if (femaleRadio.isChecked()) {
            return "2";
        }
        if (maleRadio.isChecked()) {
            return "1";
        }
        return null;
    }

    @Override
    protected final String getWechat() {
        return weixinInput.getText().toString();
    }

    @Override
    protected final String getBirthday() {
        // Returns the displayed text. After a pick, onDateChanged has written it in
        // DateUtils.dateFormat. Before any pick, it is whatever the layout shows.
        return birthdayText.getText().toString();
    }

    @Override
    protected final String getCompanyName() {
        return companyInput.getText().toString();
    }

    @Override
    protected final String getDepartment() {
        return departmentInput.getText().toString();
    }

    @Override
    protected final String getPosition() {
        return jobTitleInput.getText().toString();
    }

    @Override
    protected final String getCustomerDesc() {
        return descInput.getText().toString();
    }

    /**
     * These fields are bound once in onCreate and are null before it runs.
     */
    protected EditText nameInput;
    protected EditText mobileInput;
    protected TextView cityText;
    protected EditText addressInput;
    protected EditText descInput;
    protected TextView labelText;
    protected TextView fromText;
    protected EditText weixinInput;
    protected EditText emailInput;
    protected RadioButton maleRadio;
    protected RadioButton femaleRadio;
    protected TextView birthdayText;
    protected TextView industryText;
    /**
     * The toggle text and this layout form the collapsible extra-details section that
     * toggleMoreSection drives.
     */
    protected TextView moreToggleText;
    protected LinearLayout moreLayout;
    protected ScrollView scrollView;
    protected Button saveButton;
    protected TextView cancelText;
    protected TextView titleText;
    protected EditText companyInput;
    protected EditText jobTitleInput;
    protected EditText departmentInput;

    /**
     * Rows whose background isFormValid switches to the error drawable; the first four are also
     * its scroll targets. addressLayout is a LinearLayout, not a FrameLayout, so the field type
     * must match the view in the layout.
     */
    protected FrameLayout nameLayout;
    protected FrameLayout mobileLayout;
    protected FrameLayout cityLayout;
    protected LinearLayout addressLayout;
    protected FrameLayout labelLayout;
    protected FrameLayout fromLayout;
    protected FrameLayout birthdayLayout;
    protected FrameLayout industryLayout;

    /**
     * Any state other than VISIBLE, including GONE or INVISIBLE, counts as collapsed. In that case
     * it shows the section and sets the up arrow as the toggle's right-hand drawable. Otherwise it
     * hides the section with GONE, freeing its space, and sets the down arrow.
     */
    public static void toggleMoreSection(final CreatePersonCustomerActivity activity) {
        boolean isExpanded = activity.moreLayout.getVisibility() != View.VISIBLE;
        if (isExpanded) {
            activity.moreToggleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_arrow_up_gray,
                    0
            );
            if (activity.moreLayout.getVisibility() != View.VISIBLE) {
                activity.moreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.moreToggleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_arrow_down_gray,
                    0
            );
            activity.moreLayout.setVisibility(View.GONE);
        }
    }

    public static void runRefresh(final CreatePersonCustomerActivity activity) {
        // Opens the label picker; its result returns through onLabelsResult.
        activity.openLabelPicker();
    }

    public static void runSubmit(final CreatePersonCustomerActivity activity) {
        // Submits the form; runRefreshAlt makes the same call.
        activity.submitCustomer();
    }

    public static void runPickLabel(final CreatePersonCustomerActivity activity) {
        // Opens the industry picker, as runPickIndustryAlt also does.
        activity.showIndustryPicker();
    }

    public static void runRefreshAlt(final CreatePersonCustomerActivity activity) {
        activity.submitCustomer();
    }

    public static void runPickRegion(final CreatePersonCustomerActivity activity) {
        // Opens the date picker; its result returns through onDateChanged.
        activity.showDatePicker();
    }

    public static void runPickAddress(final CreatePersonCustomerActivity activity) {
        // Opens the address picker; its result returns through setSelectedAddress.
        activity.showAddressPicker();
    }

    public static void runPickIndustry(final CreatePersonCustomerActivity activity) {
        // Shows the exit confirmation dialog.
        activity.showExitConfirmDialog();
    }

    public static void runPickRegionAlt(final CreatePersonCustomerActivity activity) {
        activity.showDatePicker();
    }

    public static void runPickAddressAlt(final CreatePersonCustomerActivity activity) {
        activity.showAddressPicker();
    }

    public static void runPickBirthday(final CreatePersonCustomerActivity activity) {
        // Opens the source picker, as runPickBirthdayAlt also does.
        activity.showSourcePicker();
    }

    public static void runPickIndustryAlt(final CreatePersonCustomerActivity activity) {
        activity.showIndustryPicker();
    }

    public static void runPickBirthdayAlt(final CreatePersonCustomerActivity activity) {
        activity.showSourcePicker();
    }

    @Override
    protected final void setSelectedAddress(SelectedAddress address) {
        // Stores the address in the inherited selectedAddress field before showing its full name.
        // The argument must be non-null because getFullName is called on it. Filling cityText here
        // is what lets the region check in isFormValid pass.
        selectedAddress = address;
        cityText.setText(selectedAddress.getFullName());
    }

    @Override
    protected final void onDateChanged(Date selected) {
        // Passes the Date to the inherited setCalendarDate first. Only then is it shown as text,
        // and getBirthday later returns that formatted text, not the Date.
        setCalendarDate(selected);
        birthdayText.setText(DateUtils.dateFormat.format(selected));
    }

    @Override
    protected final void onIndustrySelected(String chosen) {
        // The chosen industry is kept only as display text, which getIndustryName reads back.
        industryText.setText(chosen);
    }

    @Override
    protected final void onSourceSelected(String sourceName) {
        // The source is likewise kept only in fromText and read back by getSourceName.
        fromText.setText(sourceName);
    }

    @Override
    protected final String getSourceName() {
        return fromText.getText().toString();
    }

    @Override
    protected final String getIndustryName() {
        return industryText.getText().toString();
    }

    @Override
    protected final void initImmersionBar() {
        // Passes this activity's ImmersionBar to NumberFormatUtil.applyBarColors, with colorSlot1
        // for both colour arguments and true for both flags.
        NumberFormatUtil.applyBarColors(
                ImmersionBar.with(this),
                ColorRes.colorSlot1,
                ColorRes.colorSlot1,
                true,
                true
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(LayoutRes.activity_create_customer);

        cancelText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        nameLayout = findViewById(ResourceIds.lay_name);
        nameInput = findViewById(ResourceIds.edt_name);
        mobileLayout = findViewById(ResourceIds.lay_mobile);
        mobileInput = findViewById(ResourceIds.edt_mobile);
        cityLayout = findViewById(ResourceIds.lay_city_select);
        cityText = findViewById(ResourceIds.tv_city_select);
        addressLayout = findViewById(ResourceIds.lay_address);
        addressInput = findViewById(ResourceIds.edt_address);
        moreToggleText = findViewById(ResourceIds.tv_more);
        moreLayout = findViewById(ResourceIds.layout_more);
        descInput = findViewById(ResourceIds.edt_desc);
        labelLayout = findViewById(ResourceIds.lay_label);
        labelText = findViewById(ResourceIds.tv_label);
        fromLayout = findViewById(ResourceIds.lay_from);
        fromText = findViewById(ResourceIds.tv_from);
        weixinInput = findViewById(ResourceIds.edt_weixin_id);
        emailInput = findViewById(ResourceIds.edt_email);
        maleRadio = findViewById(ResourceIds.rb_gender_male);
        femaleRadio = findViewById(ResourceIds.rb_gender_female);
        birthdayLayout = findViewById(ResourceIds.lay_birthday);
        birthdayText = findViewById(ResourceIds.tv_birthday);
        companyInput = findViewById(ResourceIds.edt_company);
        industryLayout = findViewById(ResourceIds.lay_industry);
        industryText = findViewById(ResourceIds.tv_industry);
        departmentInput = findViewById(ResourceIds.edt_department);
        jobTitleInput = findViewById(ResourceIds.edt_job_title);
        scrollView = findViewById(ResourceIds.scroll_view);
        saveButton = findViewById(ResourceIds.btn_save);

        // Removes all compound drawables from the left header view, so it shows only the cancel
        // text.
        cancelText.setCompoundDrawables(null, null, null, null);
        cancelText.setText(StringResources.str_cancel);
        titleText.setText(StringResources.create);

        // Pairs each required field with the row that isFormValid marks with the error background.
        // cityText is included because setSelectedAddress, not typing, changes its text.
        clearBackgroundOnChange(nameInput, nameLayout);
        clearBackgroundOnChange(mobileInput, mobileLayout);
        clearBackgroundOnChange(cityText, cityLayout);
        clearBackgroundOnChange(addressInput, addressLayout);

        // Each listener is built with this activity and an integer; the meaning of the integer
        // lies inside the listener class.
        cancelText.setOnClickListener(new FlowClickListener(this, 19));
        saveButton.setOnClickListener(new ResultClickDispatcher(this, 13));
        moreToggleText.setOnClickListener(new ListClickDispatcher(this, 16));
        cityText.setOnClickListener(new ActivityClickListener(this, 23));
        cityLayout.setOnClickListener(new ViewClickListener(this, 17));
        fromText.setOnClickListener(new ClickDispatcher(this, 17));
        fromLayout.setOnClickListener(new DialogClickListener(this, 17));
        industryText.setOnClickListener(new ActionClickDispatcher(this, 14));
        industryLayout.setOnClickListener(new OptionClickDispatcher(this, 18));
        birthdayText.setOnClickListener(new GeneralClickDispatcher(this, 13));
        birthdayLayout.setOnClickListener(new WorkReportClickDispatcher(this, 13));
        labelText.setOnClickListener(new SearchClickDispatcher(this, 14));
        labelLayout.setOnClickListener(new NavigationClickDispatcher(this, 10));

        // Runs last, once every view field above is bound.
        initMapViews();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing to the base-class handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
