/*
 * Handles a row click in the customer search list. Customers whose is_complete value is not 1 are
 * ignored. For the rest, the username, contact name, nickname and shop name are passed with the
 * row checkbox to CustomerSearchAdapter.handleItemSelected.
 */
package app.customer.select;

import android.view.View;

import com.zalterel.dblib.dao.Customer;

import app.customer.holder.ApplyHolder;

final class CustomerClickListener implements View.OnClickListener {
    final CustomerSearchAdapter adapter;
    final Customer customer;
    final ApplyHolder holder;

    @Override
    public void onClick(View view) {
        if (1 != customer.getIs_complete()) {
            return;
        }
        CustomerSearchAdapter.handleItemSelected(adapter, customer.getUser_name(), holder.checkBox, customer.getContacts_name(), customer.getNick_name(), customer.getShop_name());
    }

    CustomerClickListener(CustomerSearchAdapter adapter, Customer customer, ApplyHolder holder) {
        this.adapter = adapter;
        this.customer = customer;
        this.holder = holder;
    }
}
