/*
 * Exposes two customer-module screens to other modules through an ARouter service registered at
 * "/customer/export_service". Each method starts an activity for result from the caller's
 * activity, so the result comes back to that activity's onActivityResult under the request code
 * used here.
 */
package app.customer2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydetro.customer.service.CustomerExportService;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyCustomerAct;
import com.zenvarix.customer.ui.crm.CrmCustomerSelectActivity;

/**
 * 客户模块对外提供的服务实现
 */
@Route(path = "/customer/export_service")
public final class CustomerExportServiceImpl implements CustomerExportService {
    @Override
    public final void requestExportPermissions(Activity activity, int[] filterList) {
        // Opens CrmCustomerSelectActivity with the filter array passed under "filter_list"; the
        // result is delivered with request code 17.
        Intent intent = new Intent(activity, CrmCustomerSelectActivity.class);
        intent.putExtra("filter_list", filterList);
        activity.startActivityForResult(intent, 17);
    }

    @Override
    public final void shareExportFile(Activity activity, String path) {
        // Page type 2 and the path travel as extras; the result is delivered with request code 33.
        Intent intent = new Intent(activity, AbroadCreateCompanyCustomerAct.class);
        intent.putExtra("extra_page_type", 2);
        intent.putExtra("extra_data", path);
        activity.startActivityForResult(intent, 33);
    }

    @Override
    public final void init(Context context) {

    }
}
