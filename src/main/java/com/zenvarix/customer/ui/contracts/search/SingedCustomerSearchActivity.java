/*
 * Lets the user search the customer list that SingedCustomerSelectActivity last cached under the
 * "singed_customer" key, and act on one result. initData fills the base class's allList from that
 * cached JSON, and initAdapter binds resultList to the recycler view. Tapping a row opens one
 * reused ContractInfoDialog; each of its actions starts another screen and then closes this one.
 * The result code tells the caller whether to reload: completing or modifying info returns
 * RESULT_OK, while entering contract info returns RESULT_CANCELED. A ContractUpdateEvent posted on
 * the EventBus also closes this screen.
 */
package com.zenvarix.customer.ui.contracts.search;

import android.content.Intent;
import android.os.Bundle;

import event.ContractUpdateEvent;

import com.alibaba.fastjson.JSON;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.customer.bean.crm.CustomerListData;
import com.zenvarix.customer.ui.RequestEditCustomBasicInfoAct;
import com.zenvarix.customer.ui.contracts.ProtocolCreateActivity;
import com.zenvarix.customer.ui.crm.BaseCustomerSearchActivity;
import com.zenvarix.customer.ui.crm.CrmCompleteCompanyInfoAct;

import app.contract2.ContractInfoDialog;
import app.customer.adapter.CustomerContentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingedCustomerSearchActivity extends BaseCustomerSearchActivity {

    /**
     * Created on the first row tap and reused after that; each later tap only replaces its
     * customer.
     */
    private ContractInfoDialog optionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The position indexes resultList, the list the adapter was built on, not allList.
        adapter.setClickListener((view, position) -> showItemOptions(this, position));
    }

    private void showItemOptions(SingedCustomerSearchActivity activity, int position) {
        CustomerBean customer = (CustomerBean) resultList.get(position);
        // The listener is attached only when the dialog is created, so its callbacks use their own
        // customer parameter rather than the row from the first tap.
        if (optionsDialog == null) {
            optionsDialog = new ContractInfoDialog();
            optionsDialog.setListener(new ContractInfoDialog.ContractActionListener() {
                @Override
                public void onCompleteInfo(CustomerBean customer) {
                    CrmCompleteCompanyInfoAct.start(activity, customer.shopCode ,customer.customerNo);
                    // RESULT_OK makes SingedCustomerSelectActivity set its reload flag, so its
                    // list is refreshed when the user comes back to it.
                    finishWithResult(true);
                }

                @Override
                public void onInputInfo(CustomerBean customer) {
                    Intent intent = new Intent(activity, ProtocolCreateActivity.class);
                    intent.putExtra("extra_customer_bean", customer);
                    activity.startActivity(intent);
                    // RESULT_CANCELED is ignored by the caller's onActivityResult, so no reload
                    // follows contract entry.
                    finishWithResult(false);
                }

                @Override
                public void onModifyInfo(CustomerBean customer) {
                    RequestEditCustomBasicInfoAct.start(activity, customer.customerNo, customer.shopCode);
                    finishWithResult(true);
                }
            });
        }
        // Skipped once the screen is closing, for example after a ContractUpdateEvent, so no
        // dialog is shown on a finishing activity.
        if(!isFinishing()) {
            optionsDialog.setCustomer(customer);
            optionsDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void finishWithResult(boolean updated) {
        Intent result = new Intent();
        // The empty Intent carries no data; the caller reads only the result code.
        setResult(updated ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }




    @Override
    protected void initData() {
        // Reads the response JSON saved by SingedCustomerSelectActivity's last successful load. If
        // parsing gives no list or an empty list, allList is left unchanged.
        String singedCustomerStr = SpUtil.getString("singed_customer");
        CustomerListData listData =JSON.parseObject(singedCustomerStr,CustomerListData.class);
        if(listData != null && listData .list != null&& !listData .list.isEmpty())
            allList.addAll(listData .list);
    }

    @Override
    protected void initAdapter() {
        adapter = new CustomerContentAdapter(resultList);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContractUpdateEvent event) {
        finish();
    }
}
