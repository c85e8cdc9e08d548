/*
 * Shows text items as a multi-select page, taking the title, optional tips and items from intent
 * extras. Each tap flips the tapped item's isSelect flag in place, and confirmSelection returns
 * the list to the caller under the same extra key it arrived in.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.adapter.AbroadSimpleTextMultipleSelectAdapter;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextMultipleSelectBaseBean;
import app.base.ImmersionActivity;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener.ViewClickDispatcher;
import res.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 公共多选选择
 * </pre>
 */
public class AbroadSimpleTextMultipleSelectAct extends ImmersionActivity {
    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvRight;
    private String title;
    private String tips;
    private RecyclerView recyclerView;
    private AbroadSimpleTextMultipleSelectAdapter adapter;

    public static final int NO_RESULT_CODE = 0;
    private ArrayList<AbroadSimpleTextMultipleSelectBaseBean> selectData;
    private TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_simple_text_select);

        // Without an intent the fields stay null, and selectData then reaches the adapter as null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("extra_multi_title");
            tips = getIntent().getStringExtra("extra_multi_tips");
            selectData = getIntent().getParcelableArrayListExtra("extra_multi_simple_text_data");
        }
        tvLeft = findViewById(ResourceIds.tv_left);
        tvLeft.setOnClickListener(new ViewClickDispatcher(this, 2));

        tvMiddle = findViewById(ResourceIds.tv_middle);
        tvMiddle.setText(title);

        tvRight = findViewById(ResourceIds.tv_right);
        tvRight.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.customer_textbtn_blue));
        tvRight.setText(StringResources.common_save);
        tvRight.setOnClickListener(new ActionClickDispatcher(this, 3));
        tvTips=findViewById(ResourceIds.tv_tips);
        // The tips row shows only for non-empty tips and is removed from the layout otherwise.
        if(!TextUtils.isEmpty(tips)){
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        }else{
            tvTips.setVisibility(View.GONE);
        }

        recyclerView = findViewById(ResourceIds.rv_simple_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new AbroadSimpleTextMultipleSelectAdapter(selectData);
        // Each tap passes this activity and the tapped position to toggleItem.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> toggleItem(this, quickAdapter, position));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Flips the tapped bean's flag in the adapter's data and redraws only that row; a second tap
     * on the same row undoes the first.
     */
    public static void toggleItem(AbroadSimpleTextMultipleSelectAct act, BaseQuickAdapter adapter, int i) {
        AbroadSimpleTextMultipleSelectBaseBean chooseBean = (AbroadSimpleTextMultipleSelectBaseBean) adapter.getData().get(i);
        chooseBean.isSelect = !chooseBean.isSelect;
        act.adapter.notifyItemChanged(i);
    }

    /**
     * Reuses the launching intent, so its title and tips extras go back too; the caller reads the
     * list from extra_multi_simple_text_data with RESULT_OK.
     */
    public static void confirmSelection(AbroadSimpleTextMultipleSelectAct act) {
        //保存
        Intent intent = act.getIntent();
        intent.putParcelableArrayListExtra("extra_multi_simple_text_data", act.selectData);
        act.setResult(RESULT_OK, intent);
        act.finish();
    }
}
