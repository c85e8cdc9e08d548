/*
 * Edits an existing company customer on the form of CreateCompanyCustomerActivity. onCreate reads
 * the CustomerBean from "customer_data" and fills the form from it, and submitCustomer, after form
 * validation, sends the parent's create parameters plus the customer number to contactModify. On
 * success it shows a toast, posts two events on the default EventBus, the second carrying the
 * customer number, and closes the screen.
 */
package com.zenvarix.customer.ui.crm;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.event.ResetEvent;
import app.util3.AppUtils;
import app.clicklistener2.ResultClickDispatcher;
import org.greenrobot.eventbus.EventBus;
import res.StringResources;
import app.util.DateUtils;
import app.util.ToastUtils;

import java.util.Iterator;
import java.util.Map;

public class ModifyCompanyCustomerActivity extends CreateCompanyCustomerActivity {
    /**
     * Set from the intent in onCreate; buildCreateParams reads its customerNo, so it must be
     * non-null by the time the form is submitted.
     */
    private CustomerBean customer;

    @Override
    protected final Map<String, String> buildCreateParams() {
        Map<String, String> buildCreateParams = super.buildCreateParams();
        // The customer number is the only field this subclass adds to the parent's parameters.
        buildCreateParams.put("customerNo", this.customer.customerNo);
        return buildCreateParams;
    }

    @Override
    protected final void submitCustomer() {
        // An invalid form sends nothing and shows no loading dialog.
        if (isFormValid()) {
            showMessageDialog(StringResources.loading, false);
            CustomerService customerService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
            customerService.contactModify(buildCreateParams()).enqueue(new OblatixCallBack<JSONObject>() {

                @Override
                public final void onFail(String str, String str2, JSONObject obj) {
                    // On failure only the dialog closes; the screen stays open with the entered
                    // values.
                    dismissLoadingDialog();
                }

                @Override
                public final void onSuccess(JSONObject obj) {
                    dismissLoadingDialog();
                    ToastUtils.showToastResId(ModifyCompanyCustomerActivity.this, StringResources.customer_contact_editsucc, false);
                    // The two events are posted in this order before the screen finishes.
                    EventBus.getDefault().post(new AppUtils());
                    EventBus.getDefault().post(new ResetEvent(ModifyCompanyCustomerActivity.this.customer.customerNo));
                    ModifyCompanyCustomerActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.customer = (CustomerBean) getIntent().getParcelableExtra("customer_data");
        this.tvMiddle.setText(StringResources.str_edit);
        this.tvLeft.setOnClickListener(new ResultClickDispatcher(this, 15));
        CustomerBean customerBean = this.customer;
        if (customerBean != null) {
            // Labels are passed to the parent before the other fields are filled.
            setLabels(customerBean.customerTags);
            CustomerBean customerBean2 = this.customer;
            if (customerBean2 != null) {
                CustomerBean customerBean3 = customerBean2;
                fillAddressFromCustomer(customerBean3);
                // The birthday string is parsed for setCalendarDate and also shown as raw text
                // further down.
                setCalendarDate(DateUtils.parseDate(customerBean3.birthday));
                this.tvCompanyName.setText(customerBean3.companyName);
                this.edtContactName.setText(customerBean3.contactName);
                TextView textView = this.edtContactMobile;
                // Show the mobile number marked as default, if any
                Iterator<CustomerBean.CustomerMobilesBean> it = customerBean3.customerMobiles.iterator();
                String str = null;
                while (true) {
                    if (it.hasNext()) {
                        CustomerBean.CustomerMobilesBean next = it.next();
                        if (next.isDefaultMobile()) {
                            str = next.contactMobile;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                textView.setText(str);
                // fillAddressFromCustomer has already run, and selectedAddress supplies the full
                // name shown here.
                this.tvCitySelect.setText(this.selectedAddress.getFullName());
                this.edtAddress.setText(customerBean3.address.address);
                this.edtDesc.setText(customerBean3.customerDesc);
                // Zero valid labels leaves the field blank; otherwise the count fills the
                // selected-number string, e.g. 3 gives that string with 3.
                int countValidLabels = countValidLabels(customerBean3.customerTags);
                if (countValidLabels == 0) {
                    this.tvLabel.setText("");
                } else {
                    this.tvLabel.setText(getString(StringResources.str_common_area_selected_num, Integer.valueOf(countValidLabels)));
                }
                this.tvFrom.setText(customerBean3.customerSourceDesc);
                this.tvIndustry.setText(customerBean3.industryDesc);
                this.edtDepartment.setText(customerBean3.department);
                this.edtJobTitle.setText(customerBean3.position);
                this.edtWeixinId.setText(customerBean3.wechat);
                this.edtEmail.setText(customerBean3.email);
                this.tvBirthday.setText(customerBean3.birthday);
                // Female is checked first, then male; a customer who is neither has both buttons
                // cleared.
                if (customerBean3.isSexFemale()) {
                    this.rbGenderFemale.setChecked(true);
                } else if (customerBean3.isSexMale()) {
                    this.rbGenderMale.setChecked(true);
                } else {
                    this.rbGenderMale.setChecked(false);
                    this.rbGenderFemale.setChecked(false);
                }
                // Location is applied last, after all text fields are set.
                applyLocationBean(customerBean3.location);
            }
        }
    }
}
