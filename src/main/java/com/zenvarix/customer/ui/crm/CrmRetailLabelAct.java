/*
 * Lets the user choose labels for one customer and save them. onCreate reads the tag type,
 * customer number and previous labels from the intent, keeps the non-empty tag numbers of those
 * labels in selectedTagNos, and requests every tag of that type through tagAll, handing the reply
 * to RetailLabelCallBack. preselectLabels then checks entries in labels against selectedTagNos, so
 * it needs labels filled first. saveLabels gathers the checked tag numbers and sends them with the
 * customer number through contactModify, with RetailLabelSaveCallBack taking the reply.
 */
package com.zenvarix.customer.ui.crm;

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
import clickhandler.ClickHandler;
import app.clicklistener2.NavigationClickDispatcher2;
import res.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class CrmRetailLabelAct extends BaseActivity {
    private TextView leftView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView rightView;
    private int tagType;
    private String customerNo;
    private ArrayList oldLabels;
    /**
     * The same list object is handed to the adapter in onCreate, so it must be filled and changed
     * in place, not replaced.
     */
    ArrayList labels = new ArrayList();
    /**
     * Tag numbers of the labels passed in as "old_label"; being a set, a number given twice is
     * kept once.
     */
    private HashSet<String> selectedTagNos = new HashSet<>();

    CustomerLabelAdapter adapter;
    private TextView tipView;

    // With no previous labels the last entry is checked by default
    static void preselectLabels(CrmRetailLabelAct act) {
        // On this branch labels must hold at least one entry: with none, get(-1) throws
        // IndexOutOfBoundsException.
        if (act.selectedTagNos.isEmpty()) {
            ArrayList arrayList = act.labels;
            ((CustomerLabelBean) arrayList.get(arrayList.size() - 1)).isChecked = true;
            return;
        }
        // Otherwise each label whose tag number is in the set is checked and the rest are left as
        // they are; e.g. set {A, C} over labels A, B, C checks A and C.
        Iterator it = act.labels.iterator();
        while (it.hasNext()) {
            CustomerLabelBean customerLabelBean = (CustomerLabelBean) it.next();
            if (act.selectedTagNos.contains(customerLabelBean.tagNo)) {
                customerLabelBean.isChecked = true;
            }
        }
    }

    public static void saveLabels(CrmRetailLabelAct act) {
        ArrayList arrayList = new ArrayList();
        Iterator it = act.labels.iterator();
        while (it.hasNext()) {
            CustomerLabelBean customerLabelBean = (CustomerLabelBean) it.next();
            // Checked labels without a tag number are left out, and the collected numbers keep the
            // labels' order.
            if (customerLabelBean.isChecked && !TextUtils.isEmpty(customerLabelBean.tagNo)) {
                arrayList.add(customerLabelBean.tagNo);
            }
        }
        act.showMessageDialog(StringResources.loading, true);
        HashMap hashMap = new HashMap();
        // The numbers go as one JSON array string, e.g. ["A","C"], or "[]" when nothing is
        // checked.
        hashMap.put("tagNos", JSON.toJSONString(arrayList));
        hashMap.put("customerNo", act.customerNo);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).contactModify(hashMap).enqueue(new RetailLabelSaveCallBack(act));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_crm_retail_label);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent; it is sent to tagAll as a decimal string,
            // e.g. 3 becomes "3".
            this.tagType = getIntent().getIntExtra("tagType", 0);
            this.customerNo = getIntent().getStringExtra("customerNo");
            ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("old_label");
            this.oldLabels = parcelableArrayListExtra;
            if (parcelableArrayListExtra != null) {
                Iterator it = parcelableArrayListExtra.iterator();
                while (it.hasNext()) {
                    CustomerLabelBean customerLabelBean = (CustomerLabelBean) it.next();
                    if (!TextUtils.isEmpty(customerLabelBean.tagNo)) {
                        this.selectedTagNos.add(customerLabelBean.tagNo);
                    }
                }
            }
        }
        this.leftView = findViewById(ResourceIds.tv_left);
        this.titleView = findViewById(ResourceIds.tv_middle);
        this.rightView = findViewById(ResourceIds.tv_right);
        this.tipView = findViewById(ResourceIds.tv_tip);
        this.recyclerView = findViewById(ResourceIds.rv_list);
        this.leftView.setOnClickListener(new ClickHandler(CrmRetailLabelAct.this, 10));
        this.titleView.setText(StringResources.crm_set_label);
        this.rightView.setText(StringResources.save);
        this.rightView.setOnClickListener(new NavigationClickDispatcher2(CrmRetailLabelAct.this, 17));
        this.adapter = new CustomerLabelAdapter(this.labels);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        showMessageDialog(StringResources.loading, false);
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).tagAll(this.tagType + "").enqueue(new RetailLabelCallBack(CrmRetailLabelAct.this));
    }

}
