/*
 * Searches the customer list, either to open a customer or, when started in select mode, to return
 * one to the caller. initData reads an optional customer-type filter from the intent and fills
 * allList from the cache, or fetches the full list with empty parameters when the cache is empty.
 * initViews reads the select flag and sets the result click handler.
 */
package com.zenvarix.customer.ui.crm;

import android.content.Intent;

import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;

import app.customer.data.CustomerListStore;
import app.res9.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CrmCustomerSearchActivity extends BaseCustomerSearchActivity {
    /**
     * Read in initViews from the "is_select" extra; it decides whether a result click returns the
     * customer or opens it.
     */
    private boolean selectMode;
    /**
     * Holds the boxed ints from the "filter_list" extra; when it is empty, no type filtering is
     * applied.
     */
    private ArrayList typeFilter = new ArrayList();

    public static void onResultClick(CrmCustomerSearchActivity full, int position) {
        CustomerBean data = (CustomerBean) full.resultList.get(position);
        // In select mode a click on an incomplete customer does nothing, and only complete
        // customers are returned under "extra_crm_customer_select".
        if (full.selectMode) {
            if (data.isInfoComplete()) {
                Intent intent = new Intent();
                intent.putExtra("extra_crm_customer_select", data);
                full.setResult(RESULT_OK, intent);
                full.finish();
            }
        } else {
            if (!data.isInfoComplete() && data.isRetailer()) {
                CrmCompleteCompanyInfoAct.start(full, data.shopCode, data.customerNo);
            } else {
                CrmCustomerDetailActivity.start(full, data.customerNo, data.getTitle());
            }
            // In browse mode the search screen closes after it opens the next screen.
            full.finish();
        }
    }

    @Override
    protected void initData() {
        int[] ls = getIntent().getIntArrayExtra("filter_list");
        if (ls != null) {
            for (int i : ls) {
                typeFilter.add(i);
            }
        }
        final List<CustomerBean> allCustomers = CustomerListStore.getCustomers();
        if (allCustomers.isEmpty()) {
            showMessageDialog(StringResources.loading, false);
            HashMap<String, String> map = new HashMap<>();
            CustomerService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
            service.getAllCustomer(map).enqueue(new CustomerSearchCallBack(this));
        } else {
            applyResults(allCustomers);
        }
    }

    /**
     * A null list leaves allList untouched. Otherwise allList is rebuilt, keeping only customers
     * whose customerType is in typeFilter, unless typeFilter is empty.
     */
    final void applyResults(List<CustomerBean> list) {
        if (list == null) return;
        allList.clear();
        if (typeFilter.isEmpty()) {
            allList.addAll(list);
        } else {
            for (CustomerBean bean : list) {
                if (typeFilter.contains(bean.customerType)) {
                    allList.add(bean);
                }
            }
        }
    }

    @Override
    protected final void initViews() {
        // Read before the adapter is configured: in select mode incomplete customers are marked.
        selectMode = getIntent().getBooleanExtra("is_select", false);
        adapter.setHighlightIncomplete(selectMode);
        adapter.setClickListener(new androidx.camera.core.ScreenCallbackForwarder(this, 10));
    }
}
