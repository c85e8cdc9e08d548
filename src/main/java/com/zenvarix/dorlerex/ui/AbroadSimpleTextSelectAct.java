/*
 * Single-choice text list page: launch passes a title, the currently selected code and the items.
 * The adapter is given that code as its selected value, and selectItem finishes with the tapped
 * item as the result. Tapping the item already selected does nothing, so the page stays open.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.adapter.AbroadSimpleTextSelectAdapter;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextBaseBean;
import app.base.ImmersionActivity;
import app.clicklistener2.GeneralClickDispatcher;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 公共单选选择
 * </pre>
 */
public class AbroadSimpleTextSelectAct extends ImmersionActivity {

    private TextView tvLeft;
    private TextView tvMiddle;
    private String title;
    private RecyclerView recyclerView;
    private String selectedCode;
    private AbroadSimpleTextSelectAdapter adapter;

    public static final int NO_RESULT_CODE = 0;
    private ArrayList<AbroadSimpleTextBaseBean> selectData;
    private TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_simple_text_select);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("key_title");
            selectedCode = getIntent().getStringExtra("key_selected_code");
            selectData = getIntent().getParcelableArrayListExtra("key_simple_text_data");
        }
        tvLeft = findViewById(ResourceIds.tv_left);
        tvLeft.setOnClickListener(new GeneralClickDispatcher(this, 2));

        tvMiddle = findViewById(ResourceIds.tv_middle);
        tvMiddle.setText(title);

        tvTips=findViewById(ResourceIds.tv_tips);
        // This page has no tips, so the shared layout's tips row is always hidden.
        tvTips.setVisibility(View.GONE);

        recyclerView = findViewById(ResourceIds.rv_simple_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The incoming code becomes the adapter's selected value, which selectItem later compares
        // against.
        adapter = new AbroadSimpleTextSelectAdapter(selectData, selectedCode);
        adapter.setOnItemClickListener(new androidx.camera.core.ScreenListenerForwarder(this, 4));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the page for a result; requestCode comes back to the caller's onActivityResult.
     */
    public static void launch(Activity activity, String title, String selectedCode,
                               ArrayList<AbroadSimpleTextBaseBean> data, int requestCode) {
        Intent intent = new Intent(activity, AbroadSimpleTextSelectAct.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_selected_code", selectedCode);
        intent.putExtra("key_simple_text_data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectItem(AbroadSimpleTextSelectAct act, BaseQuickAdapter adapter, int i) {
        AbroadSimpleTextBaseBean chooseBean = (AbroadSimpleTextBaseBean) adapter.getData().get(i);
        // When a value is set and equals the tapped code, nothing happens; with no prior value,
        // any tap counts. E.g. with B selected, tapping B returns, while tapping C selects C and
        // closes.
        if (!TextUtils.isEmpty(act.adapter.getSelectedValue()) && act.adapter.getSelectedValue().equals(chooseBean.code)) {
            return;
        }
        act.adapter.setSelectedValue(chooseBean.code);
        act.adapter.notifyDataSetChanged();

        Intent intent = act.getIntent();
        // The result uses key_selected_code, the key that brought a String code in, but now holds
        // the whole chosen bean, so the caller must read it as that bean type.
        intent.putExtra("key_selected_code", chooseBean);
        act.setResult(RESULT_OK, intent);
        act.finish();
    }
}
