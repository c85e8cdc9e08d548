/*
 * Lists the customers of one owner, limited to the sub-retailer customer type, by filling hooks of
 * CrmCustomerListActivity. The owner number comes from the intent, buildRequestParams adds it with
 * the owner and type filters to the parent's parameters, and showCustomers both shows the result
 * and keeps a copy in cachedCustomers. openSearch hands that copy to CrmSubCustomerSearchActivity,
 * so search runs over the last loaded list rather than a new request.
 */
package com.zenvarix.customer.ui.crm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.customer.bean.CustomerFilterBean;
import com.zenvarix.entity.CustomerFilterItem;
import com.zenvarix.entity.FilterSectionEntity;
import app.common.CollectionUtil;
import res.StringResources;
import app.customer.select.ShopCustomerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class CrmSubCustomerListAct extends CrmCustomerListActivity {
    /**
     * Copy of the last shown list, refreshed only when no reload is pending; cleared and refilled
     * in place.
     */
    private ArrayList<CustomerBean> cachedCustomers = new ArrayList<>();
    private String ownerNo;

    /**
     * Left empty, so no personal tag section is added to the filters.
     */
    @Override
    protected final void addPersonalTags(CustomerFilterBean customerFilterBean) {
    }

    @Override
    protected final boolean supportsSourceFilter() {
        return true;
    }

    @Override
    protected final void initData() {
        // Read before loadCustomers, because buildRequestParams puts it into the request
        // parameters.
        this.ownerNo = getIntent().getStringExtra("owner_no");
        this.customers.clear();
        loadCustomers(true);
        addStatusFilters();
        loadFilterOptions();
    }

    @Override
    protected final void initAdapter() {
        this.customerAdapter = new ShopCustomerAdapter();
        this.indexableLayout.setAdapter(this.customerAdapter);
    }

    @Override
    protected final void showCustomers() {
        this.customerAdapter.setDatas(this.customers);
        if (this.customers.isEmpty()) {
            showEmptyTip();
        } else {
            showCustomerList();
        }
        if (!this.reloadPending) {
            this.cachedCustomers.clear();
            this.cachedCustomers.addAll(this.customers);
        }
    }

    @Override
    protected final void addUserTags(CustomerFilterBean customerFilterBean) {
        this.filterItems.add(new FilterSectionEntity(true, getString(StringResources.crm_filter_tag_second)));
        // The section header is added even when there are no second-level tags; each tag is added
        // as an entry of type 4.
        if (!CollectionUtil.isEmpty(customerFilterBean.subUserTag)) {
            for (CustomerFilterItem filterSectionEntity : customerFilterBean.subUserTag) {
                this.filterItems.add(new FilterSectionEntity(4, filterSectionEntity));
            }
        }
    }

    @Override
    protected final void openCustomerDetail(CustomerBean customerBean) {
        CrmCustomerDetailActivity.start(this, customerBean.customerNo, customerBean.getTitle());
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This list offers no add button.
        this.addButton.setVisibility(View.GONE);
    }

    @Override
    protected final Map<String, String> buildRequestParams() {
        Map<String, String> buildRequestParams = super.buildRequestParams();
        buildRequestParams.put("ownerType", "1");
        buildRequestParams.put("ownerNo", this.ownerNo);
        // Sent as a one-element array string, e.g. a type value of 3 gives "[3]".
        buildRequestParams.put("customerTypes", Arrays.toString(new int[]{CustomerTypeEnum.SUB_RETAILER.getValue()}));
        return buildRequestParams;
    }

    @Override
    protected final void openSearch() {
        ArrayList<CustomerBean> arrayList = this.cachedCustomers;
        Intent intent = new Intent(this, CrmSubCustomerSearchActivity.class);
        intent.putParcelableArrayListExtra("data_list", arrayList);
        startActivity(intent);
    }
}
