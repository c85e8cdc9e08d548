/*
 * Loads a customer's company info from the store API with the customer number passed in the
 * intent, reporting the response to BasicInfoEditCallback, and opens CrmCompanyInfoAct for result
 * with request code 0x12, passing on the shop code and editable flag.
 */
package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.ui.crm.CrmCompanyInfoAct;
import app.res9.StringResources;

public class RequestEditCustomBasicInfoAct extends EditCustomBasicInfoAct {
    String shopCode = "";
    private String customerNo = "";
    private boolean editable;

    public static void start(Context context, String customerNo, String shopCode) {
        Intent intent = new Intent(context, RequestEditCustomBasicInfoAct.class);
        intent.putExtra("extra_shop_code", shopCode);
        intent.putExtra("extra_customer_no", customerNo);
        // start always sets editable true, the same value initData falls back to when the extra is
        // absent.
        intent.putExtra("extra_editable", true);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        shopCode = getIntent().getStringExtra("extra_shop_code");
        customerNo = getIntent().getStringExtra("extra_customer_no");
        editable = getIntent().getBooleanExtra("extra_editable", true);
        CustomerService api = RetrofitManager.getInstance().createService(ServerUrlConfig
                .getStorePieApiUrl(), CustomerService.class);
        doNetRequest(api.getCustomerCompanyInfo(customerNo), StringResources.loading,
                new BasicInfoEditCallback(this));
    }


    @Override
    protected void openCompanyInfo() {
        CrmCompanyInfoAct.startForResult(this, customerNo, shopCode, editable, 0x12);
    }

}
