package com.zenvarix.customer.ui.crm;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

final class CustomerListRefreshListener implements BGARefreshLayout.d_2 {
    final CrmCustomerListActivity activity;

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public void C() {
        // Reload passes false. A() always returns false.
        activity.loadCustomers(false);
    }

    CustomerListRefreshListener(CrmCustomerListActivity act) {
        super();
        activity = act;
    }
}
