package com.zenvarix.customer.ui.crm;

import android.content.Context;
import android.content.Intent;

import com.zenvarix.customer.ui.RequestEditCustomBasicInfoAct;

/**
 * Completes the company information of a retailer whose information is still incomplete: the
 * editable basic-information form of that customer, loaded by its customer number.
 */
public class CrmCompleteCompanyInfoAct extends RequestEditCustomBasicInfoAct {

    public static void start(Context context, String shopCode, String customerNo) {
        Intent intent = new Intent(context, CrmCompleteCompanyInfoAct.class);
        intent.putExtra("extra_shop_code", shopCode);
        intent.putExtra("extra_customer_no", customerNo);
        intent.putExtra("extra_editable", true);
        context.startActivity(intent);
    }

    /** Loads the customer's company information again, e.g. after a failed load. */
    public static void retryLoad(CrmCompleteCompanyInfoAct act) {
        act.initData();
    }
}
