/*
 * Lets the user pick a customer and returns it to the caller under "extra_crm_customer_select".
 * Incomplete customers cannot be chosen. A customer-type filter from the "filter_list" extra
 * limits the list. initData shows cached customers when the local customer table is not empty,
 * then always fetches the full list again. The search button starts the search screen in select
 * mode with the same filter, and a successful search result is passed straight back to this
 * screen's caller.
 */
package com.zenvarix.customer.ui.crm;

import android.content.Intent;
import android.view.View;

import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.crm.CustomerListData;
import app.clicklistener2.GeneralClickDispatcher;

import app.customer.CustomerSelectActivity;
import app.customer.data.CustomerListStore;
import app.res9.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CrmCustomerSelectActivity extends CustomerSelectActivity {
    public static final int DEFAULT_CODE = 0x00;
    /**
     * Holds the customers that pass typeFilter and is the list handed to the adapter.
     */
    protected ArrayList visibleCustomers = new ArrayList();
    private ArrayList typeFilter = new ArrayList();

    /**
     * The cache is written only when no type filter is active, so CustomerListStore never holds a
     * filtered subset.
     */
    static void saveCustomers(CrmCustomerSelectActivity full, CustomerListData data) {
        if (full.typeFilter.isEmpty()) {
            CustomerListStore.saveCustomers(data.list);
        }
    }

    public static void startSearch(CrmCustomerSelectActivity full) {
        // Turns the boxed filter values back into an int array, so the search screen reads the
        // same "filter_list" extra this screen received.
        int[] sList = new int[full.typeFilter.size()];
        for (int i = 0; i < full.typeFilter.size(); i++) {
            sList[i] = (Integer) full.typeFilter.get(i);
        }
        final Class<?> targetClass = CrmCustomerSearchActivity.class;
        Intent intent = new Intent(full, targetClass);
        intent.putExtra("is_select", true);
        intent.putExtra("filter_list", sList);
        full.startActivityForResult(intent, 1021);
    }

    public static void returnCustomer(CrmCustomerSelectActivity activity, CustomerBean customerBean) {
        // A tap on an incomplete customer is ignored and the screen stays open.
        if (customerBean.isInfoComplete()) {
            Intent intent = new Intent();
            intent.putExtra("extra_crm_customer_select", customerBean);
            // The caller reads the customer from the "extra_crm_customer_select" extra.
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search started with request code 1021 is forwarded. A
        // cancelled search leaves this screen open.
        if (requestCode == 1021 && RESULT_OK == resultCode) {
            this.setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected final void initViews() {
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> returnCustomer(this, entity));
        searchView.setOnClickListener(new GeneralClickDispatcher(this, 14));
    }

    final void applyCustomerFilter(List<CustomerBean> list) {
        visibleCustomers.clear();
        if (typeFilter.isEmpty()) {
            visibleCustomers.addAll(list);
        } else {
            for (CustomerBean bean : list) {
                if (typeFilter.contains(bean.customerType)) {
                    visibleCustomers.add(bean);
                }
            }
        }
        adapter.setDatas(visibleCustomers);
        if (visibleCustomers.isEmpty()) {
            indexableLayout.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.VISIBLE);
            // The special empty message is used only when the filter is exactly the person and
            // company types; any other filter keeps the default empty text.
            if (typeFilter.size() == 2
                    && typeFilter.contains(CustomerTypeEnum.PERSON.getValue())
                    && typeFilter.contains(CustomerTypeEnum.COMPANY.getValue())) {
                emptyTipView.setText(StringResources.crm_customer_selected_empty);
            }
        } else {
            indexableLayout.setVisibility(View.VISIBLE);
            emptyTipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initData() {
        int[] ls = getIntent().getIntArrayExtra("filter_list");
        if (ls != null) {
            for (int i : ls) {
                typeFilter.add(i);
            }
        }
        // Cached customers are used only when the local customer table has rows.
        if (DBManager.getInstance().getDaoSession().getCustomerDao().count() != 0L) {
            applyCustomerFilter(CustomerListStore.getCustomers());
        }
        // The loading dialog appears only when nothing from the cache passed the filter. The
        // network request below runs either way and refreshes the list.
        if (visibleCustomers.isEmpty()) {
            showMessageDialog(StringResources.loading, false);
        }
        HashMap<String, String> params = new HashMap<>();
        CustomerService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        service.getAllCustomer(params).enqueue(new CustomerSelectCallBack(this));
    }
}
