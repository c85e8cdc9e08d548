/*
 * Read-only screen listing the products of one manager number, in either sale or price form chosen
 * by the extra_price flag. start() builds the launch intent. onCreate picks the title and header
 * row for that mode and asks the presenter to load. The presenter then returns JSON through
 * setProductList, which fills the list.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.model.ProductInfo;

import java.util.List;

import app.workreport.adapter.ProductInfoAdapter;
import app.base.BaseActivity;
import app.callback.ProductSaleInfoView;
import app.clicklistener.ActivityClickListener;
import decoration.LineItemDecoration;
import app.workreport.presenter.ProductSalePresenter;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public class ProductSaleInfoActivity extends BaseActivity implements ProductSaleInfoView {
    /**
     * Compared with 1 to give the default flag, so a missing extra_price means sale mode.
     */
    public static final int DEFAULT_PRICE_MODE = 0;

    private boolean showPrice;
    private String managerNo;
    /**
     * Created during field initialization, before onCreate runs, with this activity as both
     * arguments.
     */
    private final ProductSalePresenter presenter = new ProductSalePresenter(this, this);
    private ProductInfoAdapter productAdapter;

    public static void start(Context context, String managerNo, boolean showPrice) {
        Intent intent = new Intent(context, ProductSaleInfoActivity.class);
        intent.putExtra("extra_price", showPrice);
        intent.putExtra("extra_manager_no", managerNo);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        setContentView(LayoutRes.activity_product_sale_info);

        managerNo = getIntent().getStringExtra("extra_manager_no");
        showPrice = getIntent().getBooleanExtra("extra_price", DEFAULT_PRICE_MODE == 1);

        ((TextView) findViewById(ViewIds.tv_left)).setOnClickListener(new ActivityClickListener(this, 9));
        ((TextView) findViewById(ViewIds.tv_middle)).setText(showPrice ? "热销产品成本核算" : "进销存信息");
        // The title above and the header rows below follow showPrice: price mode shows the
        // cost-accounting title and the price header, and sale mode shows the inventory title and
        // the sale header.
        RecyclerView recyclerView = findViewById(ViewIds.rv_data);
        View saleLayout = (ConstraintLayout) findViewById(ViewIds.cons_sale_title);
        View priceLayout = (ConstraintLayout) findViewById(ViewIds.cons_price_title);

        saleLayout.setVisibility(showPrice ? View.GONE : View.VISIBLE);
        priceLayout.setVisibility(showPrice ? View.VISIBLE : View.GONE);

        recyclerView.addItemDecoration(new LineItemDecoration(this, ContextCompat.getColor(this, ColorResourceIds.line)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductInfoAdapter(true, showPrice);
        recyclerView.setAdapter(productAdapter);

        // The same managerNo and mode flag read from the intent decide what the presenter loads.
        presenter.loadSaleItems(managerNo, showPrice);
    }

    /**
     * Ignores results that arrive after the activity starts finishing or that are empty. A null
     * parse result also leaves the list as it was.
     */
    public final void setProductList(String datas) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(datas)) {
            return;
        }
        List<ProductInfo> dataList = JSON.parseArray(datas, ProductInfo.class);
        if (dataList != null) {
            productAdapter.setProducts(dataList);
        }
    }
}
