package com.zenvarix.customer.ui.crm;

import androidx.drawerlayout.widget.DrawerLayout;

final class CustomerListDrawerListener implements DrawerLayout.d_2 {
    final CrmCustomerListActivity activity;

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        // Lock mode 1 keeps the drawer locked closed, and 0 below unlocks it again.
        activity.drawerLayout.setDrawerLockMode(1);
        activity.filterAdapter.l();
    }

    @Override public void d() {
        activity.drawerLayout.setDrawerLockMode(0);
    }

    CustomerListDrawerListener(CrmCustomerListActivity act) {
        super();
        activity = act;
    }
}
