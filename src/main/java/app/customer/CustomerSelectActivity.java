package app.customer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.clicklistener2.ClickDispatcher;
import app.core.SortKeyComparator;
import app.customer.select.CustomerListAdapter;
import app.decoration.SpaceItemDecoration;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import me.yokeyword.indexablerv.IndexableLayout;

public class CustomerSelectActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    protected CustomerListAdapter adapter;
    protected TextView emptyTipView;
    protected IndexableLayout indexableLayout;
    protected TextView leftView;
    protected TextView middleView;
    protected TextView searchView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_customer_select);
        this.indexableLayout = findViewById(ResourceIds.indexLayout_customer);
        this.emptyTipView = findViewById(ResourceIds.tv_empty_tip);
        this.searchView = findViewById(ResourceIds.tv_search);
        this.middleView = findViewById(ResourceIds.tv_middle);
        this.leftView = findViewById(ResourceIds.tv_left);
        this.leftView.setOnClickListener(new ClickDispatcher(this, 16));
        this.middleView.setText(StringResources.crm_customer_select);
        this.indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        this.indexableLayout.setIndexBarVisibility(true);
        this.indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(ColorRes.C5));
        this.indexableLayout.setComparator(new SortKeyComparator());
        this.indexableLayout.setOverlayStyle_Center();
        this.indexableLayout.setStickyEnable(false);
        this.indexableLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(DimenIds.sperate_line_hight)));
        CustomerListAdapter createAdapter = createAdapter();
        this.adapter = createAdapter;
        this.indexableLayout.setAdapter(createAdapter);
        initViews();
        initListeners();
        initData();
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected CustomerListAdapter createAdapter() {
        return new CustomerListAdapter(true);
    }

    protected void initListeners() {
    }
}
