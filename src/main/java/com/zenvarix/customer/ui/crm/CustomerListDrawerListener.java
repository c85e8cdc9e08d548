package com.zenvarix.customer.ui.crm;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

final class CustomerListDrawerListener implements DrawerLayout.DrawerListener {
    final CrmCustomerListActivity activity;

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Lock mode 1 keeps the drawer locked closed, and 0 below unlocks it again. Choices not
        // confirmed before closing are dropped.
        activity.drawerLayout.setDrawerLockMode(1);
        activity.filterAdapter.restoreFilter();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(0);
    }

    CustomerListDrawerListener(CrmCustomerListActivity act) {
        super();
        activity = act;
    }
}
