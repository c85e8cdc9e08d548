/*
 * Edit screen for an existing personal customer, built on the create form of its parent. onCreate
 * reads the customer passed in the intent and fills the form from it. submitCustomer sends the
 * parent's form parameters plus the customer number to the contact-modify endpoint. On success it
 * posts events so other screens can refresh, then closes.
 */
package com.zenvarix.customer.ui.crm;

import android.os.Bundle;

import app.clicklistener2.ListClickDispatcher;
import app.res9.StringResources;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.event.ResetEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class ModifyPersonCustomerActivity extends CreatePersonCustomerActivity{
    public static final int MODE_MODIFY = 0;
    /**
     * Customer being edited, taken from the intent extra customer_data. It is null when the extra
     * is absent, and the form then stays empty.
     */
    private CustomerBean customerBean;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent onCreate must run first, because it builds the form views that this method
        // then sets.
        titleText.setText(StringResources.str_edit);
        customerBean = getIntent().getParcelableExtra("customer_data");
        // Replaces the parent's cancel handler with a shared dispatcher.
        cancelText.setOnClickListener(new ListClickDispatcher(this, 18));
        if (customerBean != null) {
            // The customer's tags are handed to the parent before the form fields are filled.
            setLabels(customerBean.customerTags);
            fillInData();
        }
    }

    @Override
    protected final boolean isLocationRequired() {
        return false;
    }

    @Override
    protected final Map<String, String> buildCreateParams() {
        // Starts from the parent's form fields and adds customerNo so the server edits this
        // customer. customerBean must be non-null when this runs.
        Map<String, String> params = super.buildCreateParams();
        params.put("customerNo", customerBean.customerNo);
        return params;
    }

    private void fillInData() {
        if (customerBean == null) {
            return;
        }

        // cityText below shows selectedAddress, so the address is applied before that line.
        fillAddressFromCustomer(customerBean);

        // 处理生日转换为日期
        setCalendarDate(DateUtils.parseDate(customerBean.birthday));

        nameInput.setText(customerBean.contactName);
        // 取默认手机号，没有则为空
        String defaultMobile = null;
        // The loop stops at the first number flagged as default, so if several are flagged only
        // the earliest is shown. customerMobiles must be non-null for the loop to run.
        for (CustomerBean.CustomerMobilesBean mobile : customerBean.customerMobiles) {
            if (mobile.isDefaultMobile()) {
                defaultMobile = mobile.contactMobile;
                break;
            }
        }
        mobileInput.setText(defaultMobile);
        cityText.setText(selectedAddress.getFullName());
        // customerBean.address must be non-null at this point.
        addressInput.setText(customerBean.address.address);

        descInput.setText(customerBean.customerDesc);
        // The label line shows the number of valid tags. For example, three valid tags give the
        // selected-count string formatted with 3, and zero valid tags clears the line.
        int size = this.countValidLabels(customerBean.customerTags);
        if (size == 0) {
            labelText.setText("");
        } else {
            labelText.setText(getString(StringResources.str_common_area_selected_num, size));
        }
        fromText.setText(customerBean.customerSourceDesc);
        weixinInput.setText(customerBean.wechat);
        emailInput.setText(customerBean.email);
        birthdayText.setText(customerBean.birthday);

        companyInput.setText(customerBean.companyName);
        industryText.setText(customerBean.industryDesc);
        departmentInput.setText(customerBean.department);
        jobTitleInput.setText(customerBean.position);

        weixinInput.setText(customerBean.wechat);
        emailInput.setText(customerBean.email);
        birthdayText.setText(customerBean.birthday);

        // Female is tested first. A customer who is neither female nor male leaves both radio
        // buttons unchecked.
        if (customerBean.isSexFemale()) {
            femaleRadio.setChecked(true);
        } else if (customerBean.isSexMale()) {
            maleRadio.setChecked(true);
        } else {
            maleRadio.setChecked(false);
            femaleRadio.setChecked(false);
        }
        applyLocationBean(customerBean.location);
    }

    @Override
    protected final void submitCustomer() {
        // Nothing is sent when the form fails validation.
        if (isFormValid()) {
            showMessageDialog(StringResources.loading, false);
            // A new service bound to the API base URL from ServerUrlConfig is built on each
            // submit.
            CustomerService service = RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
            service.contactModify(buildCreateParams())
                    .enqueue(new OblatixCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject beans) {
                            dismissLoadingDialog();
                            ToastUtils.showToastResId(ModifyPersonCustomerActivity.this, StringResources.customer_contact_editsucc, false);
                            // Posts an AppUtils instance, then a ResetEvent carrying this
                            // customer's number, on the default EventBus before the screen
                            // finishes, so subscribers are notified.
                            EventBus.getDefault().post(new AppUtils());
                            EventBus.getDefault().post(new ResetEvent(customerBean.customerNo));
                            finish();
                        }
                        @Override
                        public void onFail(String code, String errorMessage, JSONObject errBody) {
                            // On failure only the loading dialog closes, and the screen keeps what
                            // the user entered.
                            dismissLoadingDialog();
                        }
                    });
        }
    }
}
