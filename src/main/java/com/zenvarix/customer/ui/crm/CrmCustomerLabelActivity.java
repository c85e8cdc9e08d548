package com.zenvarix.customer.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sydetro.customer.model.CustomerLabelBean;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import app.customer.adapter.CustomerLabelAdapter;
import app.base.BaseActivity;
import app.clicklistener.ActivityClickListener;
import app.clicklistener2.ListClickDispatcher;
import res.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Label screen of a company or personal customer. It lists the personal-customer tags and checks
 * the names passed as "old_labels". With a "customerNo" the pick is saved on the server first
 * (the detail screen); without one it only goes back to the caller (the create form), as
 * "labels_result_list".
 */
public class CrmCustomerLabelActivity extends BaseActivity {
    private ArrayList<String> oldLabels;
    private String customerNo;
    private final ArrayList<CustomerLabelBean> labels = new ArrayList<>();
    CustomerLabelAdapter labelAdapter;

    static ArrayList<CustomerLabelBean> getLabelList(CrmCustomerLabelActivity act) {
        return act.labels;
    }

    /**
     * Checks the labels whose names the caller passed; matching is by name, as the caller keeps
     * only names.
     */
    static void markCheckedLabels(CrmCustomerLabelActivity act) {
        if (act.oldLabels == null) {
            return;
        }
        for (CustomerLabelBean label : act.labels) {
            if (act.oldLabels.contains(label.tagName)) {
                label.isChecked = true;
            }
        }
    }

    private ArrayList<CustomerLabelBean> getCheckedLabels() {
        ArrayList<CustomerLabelBean> checked = new ArrayList<>();
        for (CustomerLabelBean label : labels) {
            if (label.isChecked) {
                checked.add(label);
            }
        }
        return checked;
    }

    final void finishWithResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("labels_result_list", getCheckedLabels());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void saveLabels() {
        if (TextUtils.isEmpty(customerNo)) {
            finishWithResult();
            return;
        }
        ArrayList<String> tagNos = new ArrayList<>();
        for (CustomerLabelBean label : getCheckedLabels()) {
            if (!TextUtils.isEmpty(label.tagNo)) {
                tagNos.add(label.tagNo);
            }
        }
        showMessageDialog(StringResources.loading, true);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagNos", JSON.toJSONString(tagNos));
        params.put("customerNo", customerNo);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contactModify(params).enqueue(new CustomerLabelSaveCallBack(this));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_crm_retail_label);
        oldLabels = getIntent().getStringArrayListExtra("old_labels");
        customerNo = getIntent().getStringExtra("customerNo");
        TextView leftView = findViewById(ResourceIds.tv_left);
        TextView titleView = findViewById(ResourceIds.tv_middle);
        TextView rightView = findViewById(ResourceIds.tv_right);
        RecyclerView recyclerView = findViewById(ResourceIds.rv_list);
        leftView.setOnClickListener(new ListClickDispatcher(this, 17));
        titleView.setText(StringResources.crm_set_label);
        rightView.setText(StringResources.save);
        rightView.setOnClickListener(new ActivityClickListener(this, 24));
        labelAdapter = new CustomerLabelAdapter(labels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(labelAdapter);
        showMessageDialog(StringResources.loading, false);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .tagAll(String.valueOf(CustomerLabelBean.TYPE_PERSONAL)).enqueue(new CustomerLabelListCallBack(this));
    }
}
