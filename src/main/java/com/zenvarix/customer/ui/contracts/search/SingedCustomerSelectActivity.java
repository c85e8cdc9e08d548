/*
 * Shows the customers returned by a getAllCustomer request filtered to customer type "4", and
 * opens a ContractInfoDialog for any tapped customer. initData loads with a progress message. Each
 * successful response is cached under "singed_customer" for SingedCustomerSearchActivity, then
 * replaces the adapter's data and switches between the list and the empty tip. The
 * returnedFromSearch flag ties the screens together: a RESULT_OK from the search screen (request
 * code 17) sets it, and so do the complete and modify dialog actions. onResume turns the flag into
 * one reload without a loading message. A ContractUpdateEvent closes the screen.
 */
package com.zenvarix.customer.ui.contracts.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import event.ContractUpdateEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.crm.CustomerListData;
import com.zenvarix.customer.ui.RequestEditCustomBasicInfoAct;
import com.zenvarix.customer.ui.contracts.ProtocolCreateActivity;
import com.zenvarix.customer.ui.crm.CrmCompleteCompanyInfoAct;

import app.contract2.ContractInfoDialog;
import app.customer.select.SubRetailerCustomerAdapter;
import app.customer.select.CustomerListAdapter;
import app.res9.StringResources;
import app.customer.CustomerSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

public class SingedCustomerSelectActivity extends CustomerSelectActivity {

    /**
     * Cached on this activity by showCustomerOptions and created on its first call.
     */
    private ContractInfoDialog optionsDialog;
    /**
     * A reused backing list: it is cleared and refilled on each successful load, then passed to
     * adapter.setDatas.
     */
    protected ArrayList selectedCustomers =new ArrayList();
    /**
     * Marks that a child screen may have changed customer data, and onResume consumes it. The
     * complete and modify dialog actions set it as well as the search screen's result.
     */
    boolean returnedFromSearch=false;

    @Override
    protected CustomerListAdapter createAdapter() {
      return   new SubRetailerCustomerAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 返回本页面时，如有变更则重新加载数据
        if (returnedFromSearch) {
            // Cleared before loading, so one return gives exactly one reload. Passing false shows
            // no loading message, because the list is already on screen.
            returnedFromSearch = false;
            loadSingedCustomers(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return, Android calls this before onResume, so the flag is seen during the same
        // return. Only RESULT_OK counts, and the search screen sends RESULT_CANCELED after
        // contract entry.
        if (resultCode == RESULT_OK && requestCode == 17) {
            returnedFromSearch = true;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        middleView.setText(StringResources.customer_select_singed_info);

    }

    @Override
    protected void initListeners() {
        // Search button click listener
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingedCustomerSelectActivity.this,
                        SingedCustomerSearchActivity.class);
                // Request code 17 must match the check in onActivityResult.
                startActivityForResult(intent, 17);
            }
        });

        // Only the clicked item is used; both positions are ignored.
        adapter.setOnItemContentClickListener((view, originalPosition, currentPosition, item) -> showCustomerOptions(this, item));
    }


    @Override
    protected void initData() {
        loadSingedCustomers(true);
    }

    private void loadSingedCustomers(boolean showLoading) {
        // customerTypes is sent as a JSON array string, here ["4"].
        HashMap<String, String> params = new HashMap<>();
        JSONArray types = new JSONArray();
        types.add("4");
        params.put("customerTypes", types.toJSONString());

        // When showLoading is false, 0 is passed in place of the loading string resource; this is
        // the path onResume reloads take.
        doNetRequest(RetrofitManager.getInstance().createService(
                        ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).getAllCustomer(params),
                showLoading ? StringResources.loading : 0,
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Drops responses that arrive after the screen has started finishing.
                        if (isFinishing() || result == null) {
                            return;
                        }

                        CustomerListData customerListData =JSON.toJavaObject(result, CustomerListData.class);

                        // The raw response is cached, not the parsed list; the search screen
                        // parses it again into CustomerListData.
                        String singedCustomerStr = result.toJSONString();
                        SpUtil.putString("singed_customer",singedCustomerStr);

                        // Clearing first means a response with no list empties the screen instead
                        // of keeping old rows.
                        selectedCustomers.clear();
                        if (customerListData != null && customerListData.list != null) {
                            selectedCustomers.addAll(customerListData.list);
                        }
                        adapter.setDatas(selectedCustomers);

                        if (selectedCustomers.isEmpty()) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject result) {
                    }
                });
    }

    private void showEmptyState() {
        indexableLayout.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyState() {
        indexableLayout.setVisibility(View.VISIBLE);
        emptyTipView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContractUpdateEvent event) {
        finish();
    }

    /**
     * Although static, this works on the given activity's fields. The dialog is cached on the
     * activity and its listener is attached only at creation, so the callbacks always use the
     * activity passed on that first call.
     */
    public static void showCustomerOptions(SingedCustomerSelectActivity activity, CustomerBean customer) {
        if (activity.optionsDialog == null) {
            activity.optionsDialog = new ContractInfoDialog();
            activity.optionsDialog.setListener(new ContractInfoDialog.ContractActionListener() {
                @Override
                public void onCompleteInfo(CustomerBean customer) {
                    // The flag is set before leaving, so onResume reloads when the company-info
                    // screen returns.
                    activity.returnedFromSearch=true;
                    CrmCompleteCompanyInfoAct.start(activity, customer.shopCode ,customer.customerNo);
                }

                @Override
                public void onInputInfo(CustomerBean customer) {
                    // Contract entry sets no reload flag.
                    Intent intent = new Intent(activity, ProtocolCreateActivity.class);
                    intent.putExtra("extra_customer_bean", customer);
                    activity.startActivity(intent);
                }

                @Override
                public void onModifyInfo(CustomerBean customer) {
                    // The flag is set so the list reloads when the edit screen returns.
                    activity.returnedFromSearch=true;
                    RequestEditCustomBasicInfoAct.start(activity, customer.customerNo, customer.shopCode);
                }
            });
        }
        if(!activity.isFinishing()) {
            activity.optionsDialog.setCustomer(customer);
            activity.optionsDialog.showDialog(activity.getSupportFragmentManager());
        }
    }
}
