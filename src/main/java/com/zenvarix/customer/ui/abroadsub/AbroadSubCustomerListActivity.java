/*
 * Shows the sub-customers under one parent code as an indexed list, filled from
 * ApiClient.getPartnerList. start puts the parent code into the Intent, and onCreate reads it
 * back. onCreate then binds the IndexableLayout and its adapter to the shared customers list and
 * makes the first load. Tapping a row opens AbroadSubDetailActivity, and the add button opens
 * AbroadSubCreateActivity, both with the parent code. An AbroadSubDetailBean posted on EventBus
 * only sets needsReload, so the list is fetched again on the next onResume rather than while the
 * screen is hidden.
 */
package com.zenvarix.customer.ui.abroadsub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.CustomerR;
import com.zenvarix.customer.adapter.AbroadSubListAdapter;
import com.zenvarix.customer.adapter.SectionHeaderAdapter;
import com.zenvarix.customer.bean.AbroadSubBean;
import com.zenvarix.customer.bean.AbroadSubDetailBean;
import com.zenvarix.customer.bean.AbroadSubModel;
import app.core.SortKeyComparator;
import app.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbroadSubCustomerListActivity extends BaseActivity implements View.OnClickListener {

    private static final String KEY_PARENT_CODE = "abroad_parent_code";
    /**
     * The extra written under KEY_PARENT_CODE is the only input onCreate reads; a null parentCode
     * is passed on as is to the request and to the screens opened from here.
     */
    public static void start(Context context, String parentCode) {
        Intent i = new Intent(context, AbroadSubCustomerListActivity.class);
        i.putExtra(KEY_PARENT_CODE, parentCode);
        context.startActivity(i);
    }


    /**
     * The adapter is given this list object once, through setDatas; loadCustomers refills it in
     * place with clear and addAll, so the adapter keeps pointing at the same list.
     */
    private List<AbroadSubBean> customers = new ArrayList<>();
    private TextView backButton, addButton, titleText;
    private AbroadSubListAdapter listAdapter;
    IndexableLayout customerLayout;
    SectionHeaderAdapter headerAdapter;
    String parentCode;
    private TextView emptyView;
    /**
     * Set by onMessageEvent and cleared in onResume, so any number of events while the screen is
     * hidden cause just one reload when it returns.
     */
    private boolean needsReload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CustomerR.CustomerLayout.abroad_sub_customer_list_act);
        // Registration here pairs with unregister in onDestroy, so onMessageEvent keeps receiving
        // events while this activity sits behind the detail or create screen.
        EventBus.getDefault().register(this);

        parentCode = getIntent().getStringExtra(KEY_PARENT_CODE);

        backButton = findViewById(CustomerR.CustomerId.tv_left);
        addButton = findViewById(CustomerR.CustomerId.tv_right);
        titleText = findViewById(CustomerR.CustomerId.tv_middle);
        customerLayout = findViewById(CustomerR.CustomerId.abroad_customer_lay);
        emptyView = findViewById(CustomerR.CustomerId.tv_empty);

        titleText.setText(CustomerR.CustomerString.str_sub_online_shop);
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, CustomerR.CustomerDrawable.btn_nav_add, 0);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);


        customerLayout.setLayoutManager(new LinearLayoutManager(this));
        // 设置 新样式的 OverlayView
        customerLayout.setOverlayStyle_MaterialDesign(getResources().getColor(CustomerR.CustomerColor.C5));

        customerLayout.setComparator(new SortKeyComparator<AbroadSubBean>());
        customerLayout.setOverlayStyle_Center();
        customerLayout.setStickyEnable(false);

        int perfectHight = getResources().getDimensionPixelSize(CustomerR.CustomerDimen.sperate_line_hight);
        // The divider height comes from a dimension resource converted to whole pixels by
        // getDimensionPixelSize.
        customerLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(perfectHight));

        // 设置适配器
        listAdapter = new AbroadSubListAdapter(this);
        customerLayout.setAdapter(listAdapter);
        // The list is still empty here; rows appear only after loadCustomers succeeds and calls
        // notifyDataSetChanged.
        listAdapter.setDatas(customers);
        listAdapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<AbroadSubBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, AbroadSubBean entity) {
                // Clicks with a negative originalPosition are ignored; any other row opens the
                // detail screen with parentCode and that row's partner_code.
                if(originalPosition >= 0) {
                    AbroadSubDetailActivity.start(AbroadSubCustomerListActivity.this, parentCode, entity.partner_code);
                }
            }
        });

        // 设置数据源
        loadCustomers();
    }

    @Override
    public void onClick(View v) {
        // The view is matched by identity against the two header buttons; clicks from any other
        // view do nothing.
        if(v == backButton) {
            onBackPressed();
        } else if(v == addButton) {
            AbroadSubCreateActivity.launch(this, parentCode);
        }
    }

    private void loadCustomers() {
        // One request with the fixed arguments "1" and "1000" next to parentCode; no further call
        // follows, so that single response is the whole list shown.
        doNetRequest(ApiClient.getInstance().getPartnerList(parentCode, "1", "1000"), CustomerR.CustomerString.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject result = (JSONObject) o;
                AbroadSubModel model = JSONObject.toJavaObject(result, AbroadSubModel.class);
                // A null model or null data returns before any view is touched, so the previous
                // rows, header and visibility stay as they were.
                if(model == null || model.data == null) {
                    return;
                }

                // On every successful load, even one with an empty result, the header adapter from
                // the previous load is removed from customerLayout before any new one is built.
                if(headerAdapter != null) {
                    customerLayout.removeHeaderAdapter(headerAdapter);
                }

                if(!model.data.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    customerLayout.setVisibility(View.VISIBLE);
                    // Clearing before addAll keeps rows from a previous load from being shown
                    // twice after a reload.
                    customers.clear();
                    customers.addAll(model.data);

                    listAdapter.notifyDataSetChanged();

                    // The header adapter gets a one-element title list holding an empty string,
                    // plus the row count, so with 12 customers it is built from [""] and 12.
                    List<String> la = new ArrayList<String>();
                    la.add("");
                    headerAdapter = new SectionHeaderAdapter(la, customers.size());
                    // The add runs 200 ms later from customerLayout's message queue, while the
                    // removal above took effect at once.
                    customerLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            customerLayout.addHeaderAdapter(headerAdapter);
                        }
                    }, 200);
                } else {
                    // In the empty case customers keeps its old rows, and headerAdapter still
                    // refers to the adapter just removed, so the next load calls remove on it
                    // again.
                    emptyView.setVisibility(View.VISIBLE);
                    customerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorCode, String msg, Object o) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(needsReload) {
            // The flag is cleared before loading, so a later onResume with no new event does not
            // fetch again.
            needsReload = false;
            loadCustomers();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivers on the main thread, so the flag is written on the same thread that reads it in
     * onResume; the event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AbroadSubDetailBean detailBean) {
        needsReload = true;
    }
}
