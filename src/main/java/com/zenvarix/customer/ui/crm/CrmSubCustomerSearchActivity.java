/*
 * Searches a customer list handed in by the caller instead of loading one: initData copies the
 * "data_list" extra into allList, leaving it unchanged when absent, and results show through an
 * ActivityStateAdapter over resultList.
 */
package com.zenvarix.customer.ui.crm;

import java.util.ArrayList;

import app.customer.adapter.ActivityStateAdapter;

public class CrmSubCustomerSearchActivity extends CrmCustomerSearchActivity {
    @Override
    protected final void initAdapter() {
        this.adapter = new ActivityStateAdapter(this.resultList);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected final void initData() {
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("data_list");
        if (parcelableArrayListExtra != null) {
            this.allList.addAll(parcelableArrayListExtra);
        }
    }
}
