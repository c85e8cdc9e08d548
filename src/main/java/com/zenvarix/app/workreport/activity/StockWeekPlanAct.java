/*
 * Shows or edits a weekly stock plan held in planList, which is shared with the adapter and passed
 * to StockWeekPlanEditAct. When pageType is 1, the add and commit areas appear, items use the edit
 * layout, and the editor opens at once. For any other pageType, the detail for weekTime is loaded
 * through StockWeekPlanCallback. Editor results update planList, selected by request code 1 (add)
 * or 2 (edit or delete), and each update is followed by updateTotal. Commit sends the whole list
 * as JSON, then posts a ReportCopyEvent and closes the screen.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.adapter.StockWeekPlanAdapter;
import com.zenvarix.app.workreport.bean.StockWeekPlanBean;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.text.DecimalFormat;
import java.util.ArrayList;

@Route(path = "/workreport/stockweekplan")
public class StockWeekPlanAct extends BaseActivity implements View.OnClickListener {
    /**
     * Changed in place, and the adapter is then told to redraw, so the adapter and this list stay
     * the same instance.
     */
    ArrayList<StockWeekPlanBean> planList = new ArrayList<StockWeekPlanBean>();
    private TextView backButton;
    private LinearLayout addLayout;
    private RecyclerView recyclerView;
    private TextView commitButton;
    private FrameLayout commitLayout;
    /**
     * 1 means editable. Every other value shows the plan read-only.
     */
    int pageType = 0;
    StockWeekPlanAdapter adapter;
    LinearLayout totalLayout;
    TextView totalAmountView;
    /**
     * Used both in the edit title and as the key of the detail request.
     */
    private String weekTime;
    TextView titleView;

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == addLayout) {
            StockWeekPlanEditAct.launchForResult(this, planList);
        } else if (v == commitButton) {
            // An empty plan only shows a toast and sends nothing.
            if (this.planList.isEmpty()) {
                showToastMessage(getString(StringIds.stock_week_plan_please_add_plan_first), false);
                return;
            }
            doNetRequest(ApiClientManager.getApiService().addWeekPlan(JSON.toJSONString(planList)), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject data) {
                    // Skips the event and the finish when the activity is already closing.
                    if (!isFinishing()) {
                        EventBus.getDefault().post(new ReportCopyEvent());
                        finish();
                    }
                }

                @Override
                public final void onFail(String error, String msg, JSONObject data) {
                }
            });
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_stock_week_plan);
        Intent data = getIntent();
        // pageType 可能以 int 或字符串形式传入
        pageType = data.getIntExtra("pageType", -1);
        if (pageType == -1) {
            String pageTypeString = data.getStringExtra("pageType");
            if (!TextUtils.isEmpty(pageTypeString)) {
                pageType = Integer.parseInt(pageTypeString);
            } else {
                pageType = 0;
            }
        }
        weekTime = data.getStringExtra("weekTime");
        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        totalLayout = findViewById(ViewIds.layout_total);
        totalAmountView = findViewById(ViewIds.tv_total_amount);
        commitLayout = findViewById(ViewIds.layout_commit);
        commitButton = findViewById(ViewIds.tv_commit);
        addLayout = findViewById(ViewIds.layout_add);
        recyclerView = findViewById(ViewIds.recycler_view);
        backButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        if (pageType == 1) {
            addLayout.setVisibility(View.VISIBLE);
            commitLayout.setVisibility(View.VISIBLE);
            adapter = new StockWeekPlanAdapter(LayoutRes.item_stock_week_edit, planList);
        } else {
            addLayout.setVisibility(View.GONE);
            commitLayout.setVisibility(View.GONE);
            adapter = new StockWeekPlanAdapter(LayoutRes.item_stock_week_view, planList);
        }
        adapter.setOnItemClickListener(new StockWeekPlanItemClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The total stays hidden until updateTotal sees a non-empty list.
        totalLayout.setVisibility(View.GONE);
        if (pageType == 1) {
            if (!TextUtils.isEmpty(weekTime)) {
                titleView.setText(getString(StringIds.stock_week_plan_title, weekTime));
            } else {
                titleView.setText(getString(StringIds.stock_week_plan_title, ""));
            }
            totalAmountView.setText(getString(StringIds.str_zero_ten_thousand));
            // Edit mode opens the editor right away so the first entry can be added.
            StockWeekPlanEditAct.launchForResult(this, planList);
        } else {
            doNetRequest(ApiClientManager.getApiService().getWeekPlanDetail(weekTime), StringIds.loading, new StockWeekPlanCallback(this));
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the list.
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 edits the row at extra_list_position. With extra_need_delete true, the row is
            // removed; otherwise its name and sales are copied from the returned bean. A missing
            // position (-1) changes nothing.
            if (requestCode == 2) {
                if (data != null) {
                    boolean needDelete = data.getBooleanExtra("extra_need_delete", false);
                    if (needDelete) {
                        int position = data.getIntExtra("extra_list_position", -1);
                        if (position >= 0) {
                            planList.remove(position);
                            adapter.notifyDataSetChanged();
                            updateTotal();
                        }
                    } else{
                        int position = data.getIntExtra("extra_list_position", -1);
                        if (position >= 0) {
                            StockWeekPlanBean stockWeekPlanBean = data.getParcelableExtra("extra_customer_data");
                            planList.get(position).name = stockWeekPlanBean.name;
                            planList.get(position).sales = stockWeekPlanBean.sales;
                            adapter.notifyDataSetChanged();
                            updateTotal();
                        }
                    }
                }
            } else if (requestCode == 1) {
                if (data != null) {
                    StockWeekPlanBean stockWeekPlanBean = data.getParcelableExtra("extra_customer_data");
                    planList.add(stockWeekPlanBean);
                    adapter.notifyDataSetChanged();
                    updateTotal();
                }
            }
        }
    }

    /**
     * Adds up each non-empty sales string as a double. For example, "1.5" and "2" give 3.5, shown
     * as "3.50" followed by the ten-thousand unit text. A non-numeric sales value makes
     * parseDouble throw.
     */
    private void updateTotal() {
        double totalAmount = 0;
        for (int i = 0; i < planList.size(); i++) {
            if (!TextUtils.isEmpty(planList.get(i).sales)) {
                totalAmount = totalAmount + Double.parseDouble(planList.get(i).sales);
            }
        }
        String s = totalAmount + "";
        if (s.startsWith(".")) {
            s = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("0", s);
        }
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        totalAmountView.setText(new DecimalFormat("0.00").format(Double.parseDouble(s)) + getString(StringIds.str_ten_thousand));
        // The total row shows only while the plan has at least one entry.
        if (planList.isEmpty()) {
            totalLayout.setVisibility(View.GONE);
        } else {
            totalLayout.setVisibility(View.VISIBLE);
        }
    }
}
