/*
 * Search screen that lists Customer rows found by its base class and opens one when tapped.
 * onSearchResult refills the shared list and passes the current keyword to the adapter.
 * onItemClick picks the target screen by environment and the completion flag, then closes the
 * search.
 */
package com.zenvarix.customer.ui;

import android.content.Context;
import android.content.Intent;

import com.zalterel.dblib.dao.Customer;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.customer.adapter.CustomerSearchAdapter;

import java.util.ArrayList;

public class CustomerSearchAct extends BaseCustomerSearchAct {
    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled in place
     * instead of replaced.
     */
    private ArrayList<Customer> customers = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent(context, CustomerSearchAct.class);
        context.startActivity(intent);
    }


    @Override
    protected final void initAdapter() {
        adapter = new CustomerSearchAdapter(this, customers);
    }

    @Override
    protected final void onItemClick(int position) {
        // Positions past the end of the current list are ignored.
        if(position < customers.size()){
            EnvironmentCnf.getInstance();
            // Abroad opens DorleRexInfoAct with the partner extension; otherwise is_complete 1
            // opens CustomerDetailAct, and any other value opens CompleteCustomDetailAct with only
            // the shop code.
            if(EnvironmentCnf.isAbroad()){
                DorleRexInfoAct.start(this, customers.get(position).getShop_code(), customers.get(position).getPartner_ext());
            }else {
                if(customers.get(position).getIs_complete() == 1){
                    CustomerDetailAct.start(this, customers.get(position).getShop_code(), customers.get(position).getUser_name());
                }else {
                    Intent intent = new Intent(this,CompleteCustomDetailAct.class);
                    intent.putExtra("extra_shop_code", customers.get(position).getShop_code());
                    startActivity(intent);
                }
            }
            finish();
        }
    }

    @Override
    protected final void onSearchResult(ArrayList<Customer> customerRes) {
        ((CustomerSearchAdapter)adapter).setKeyword(keyword);
        customers.clear();
        customers.addAll(customerRes);
        adapter.notifyDataSetChanged();
    }
}
