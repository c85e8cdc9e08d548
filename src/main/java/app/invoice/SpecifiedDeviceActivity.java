/*
 * Shows a read-only list of either named items or SKU items passed in the launching intent. The
 * boolean extra is_sku_info sets the mode once in initRecycler; the mode picks the list, adapter
 * and item layout, and showEmptyState reads it again. Both modes add a header with the item count.
 * An empty list swaps that header for a blank-state view whose text uses the title extra. Named
 * items with an androidUrl open a route through SpecifiedItemClickListener, and SKU rows have no
 * click handling.
 */
package app.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.TaskModel;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

/**
 * 查看指明品项，内定品项页
 */
public final class SpecifiedDeviceActivity extends BaseActivity implements View.OnClickListener {
    private TextView backText;
    private TextView titleText;
    private TextView countText;
    private RecyclerView recyclerView;
    /**
     * SpecifiedItemClickListener reads this to find the tapped item. It stays null in SKU mode.
     */
    SpecifiedInfoAdapter specifiedAdapter;
    private LinearLayout blankLayout;
    private SkuInfoAdapter skuAdapter;
    private ArrayList<TaskModel.SpecifiedInfo> specifiedInfos = new ArrayList<>();//指明品项信息
    private ArrayList<TaskModel.SkuInfoModel> skuInfos = new ArrayList<>();//内定品项
    private boolean skuMode; // tag:true 内定品项数据展示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_specified_device);
        // Both calls look up views in the layout set just above. showEmptyState, reached from
        // initRecycler, uses the blankLayout that initView found, so initView must run first.
        initView();
        initRecycler();
    }

    private void initView() {
        blankLayout = findViewById(ViewIds.lay_blank);
        backText = findViewById(ViewIds.tv_left);
        backText.setOnClickListener(this);
        titleText = findViewById(ViewIds.tv_middle);
        // The title is set only when the title extra is non-empty. Otherwise the layout's own text
        // stays.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backText) {
            onBackPressed();
        }
    }

    /**
     * 初始化指明品项的RecyclerView
     */
    private void initRecycler() {
        Intent intent = getIntent();
        skuMode = intent.getBooleanExtra("is_sku_info", false);
        if (!skuMode) {
            ArrayList<TaskModel.SpecifiedInfo> items = intent.getParcelableArrayListExtra("specifiedInfo");
            // The loop runs from 1 to size, so each copy gets its 1-based position as its id,
            // which is later shown as the serial. Example: items A, B become (1, A) and (2, B).
            // Only name and androidUrl are copied.
            for (int i = 1; i <= items.size(); i++) {
                specifiedInfos.add(new TaskModel.SpecifiedInfo(i, items.get(i - 1).name, items.get(i - 1).androidUrl));
            }
        } else {
            ArrayList<TaskModel.SkuInfoModel> items = intent.getParcelableArrayListExtra("skuInfo");
            // Only skuNo and skuName are copied into new models.
            for (int i = 0; i < items.size(); i++) {
                TaskModel.SkuInfoModel item = new TaskModel.SkuInfoModel();
                item.skuNo = items.get(i).skuNo;
                item.skuName = items.get(i).skuName;
                skuInfos.add(item);
            }
        }
        recyclerView = findViewById(ViewIds.recycler_device);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if (!skuMode) {
            specifiedAdapter = new SpecifiedInfoAdapter(LayoutRes.listitem_specified_info, specifiedInfos);
            specifiedAdapter.setOnItemChildClickListener(new SpecifiedItemClickListener(this));
            View headView = getLayoutInflater().inflate(LayoutRes.header_specified_device, null);
            specifiedAdapter.addHeaderView(headView);
            // The count view lives in the header, so it is found through the adapter's header
            // layout after addHeaderView.
            countText = specifiedAdapter.getHeaderLayout().findViewById(ViewIds.tv_device_count);
            // The size is formatted as a string into activity_device_count: three items fill it
            // with "3".
            countText.setText(String.format(getResources().getString(StringIds.activity_device_count), String.valueOf(specifiedInfos.size())));
            recyclerView.setAdapter(specifiedAdapter);
            // The blank state is applied after the adapter is set, because showEmptyState notifies
            // that adapter and hides countText.
            if (specifiedInfos == null || specifiedInfos.size() == 0) {
                showEmptyState();
            }
        } else {
            skuAdapter = new SkuInfoAdapter(LayoutRes.listitem_specified_sku_info, skuInfos);
            View headView = getLayoutInflater().inflate(LayoutRes.header_specified_device, null);
            skuAdapter.addHeaderView(headView);
            countText = skuAdapter.getHeaderLayout().findViewById(ViewIds.tv_device_count);
            countText.setText(String.format(getResources().getString(StringIds.activity_device_count), String.valueOf(skuInfos.size())));
            recyclerView.setAdapter(skuAdapter);
            if (skuInfos == null || skuInfos.size() == 0) {
                showEmptyState();
            }
        }
    }

    /**
     * Clears the list of the current mode and notifies its adapter. It then shows blankLayout,
     * hides the count, icon and sub text, and sets the main text at 14dp. That text is
     * workreport_no_string filled with the title extra when one exists, else
     * activity_no_specified_device. It needs the adapter and countText, so it runs only after
     * initRecycler has set them.
     */
    private void showEmptyState() {
        if (!skuMode) {
            specifiedInfos.clear();
            specifiedAdapter.notifyDataSetChanged();
        } else {
            skuInfos.clear();
            skuAdapter.notifyDataSetChanged();
        }
        blankLayout.setVisibility(View.VISIBLE);
        countText.setVisibility(View.GONE);

        ImageView iconImg = blankLayout.findViewById(ViewIds.blank_iv);
        iconImg.setVisibility(View.GONE);

        TextView contentMain = blankLayout.findViewById(ViewIds.blank_tv_main);
        contentMain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            contentMain.setText(getString(StringIds.workreport_no_string, getIntent().getStringExtra("title")));
        } else {
            contentMain.setText(StringIds.activity_no_specified_device);
        }

        TextView contentSub = blankLayout.findViewById(ViewIds.blank_tv_sub);
        contentSub.setVisibility(View.GONE);
    }

    /**
     * Binds each SpecifiedInfo's id as the serial and its name. It registers rl_specified_info as
     * a child click target, which is what makes SpecifiedItemClickListener fire.
     */
    final class SpecifiedInfoAdapter extends BaseQuickAdapter {

        @Override
        protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
            TaskModel.SpecifiedInfo specifiedInfo = (TaskModel.SpecifiedInfo) obj;
            baseViewHolder.setText(ViewIds.tv_serial, String.valueOf(specifiedInfo.id))
                    .setText(ViewIds.tv_name, specifiedInfo.name);
            baseViewHolder.addOnClickListener(ViewIds.rl_specified_info);
        }

        public SpecifiedInfoAdapter(int i, List list) {
            super(i, list);
        }
    }

    /**
     * Binds only skuName and registers no child click target, so SKU rows do nothing when tapped.
     */
    final class SkuInfoAdapter extends BaseQuickAdapter {

        @Override
        protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
            TaskModel.SkuInfoModel skuInfoModel = (TaskModel.SkuInfoModel) obj;
            baseViewHolder.setText(ViewIds.tv_name, skuInfoModel.skuName);
        }

        public SkuInfoAdapter(int i, List list) {
            super(i, list);
        }
    }

}
