/*
 * Lets the user filter SKUs by name and pick one, then returns the picked products and SKUs to the
 * caller. onCreate reads these inputs from intent extras and wires the search field and the
 * adapter: the SKU pool, the series list, the current cart, the SKU list and a scene code.
 * runSearch filters the pool; triggerSearch is its static entry. handleSkuSelect takes a chosen
 * SKU and opens either the add-SKU screen (scene 2) or the product detail screen. onSkuResult and
 * onProductResult append what comes back to carList, and skuInfoList for SKUs. Back and the cancel
 * text both finish with RESULT_OK and carry both lists.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.app.workreport.model.OperationListBean;
import com.zenvarix.app.workreport.model.ProductInfo;
import com.zenvarix.dialog.widget.InputEditText;
import app.workreport.adapter.ProductAdapter;
import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.invoice.ProductSearchResultListener;
import app.invoice.SearchResultListener;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.result.ActivityResultHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import app.callback.CallbackObserver;
import action.IndexedActionListener;

public class ProductSearchAct extends BaseActivity implements View.OnClickListener {
    private ProductAdapter adapter;
    /**
     * Products picked so far. It starts as the caller's extra_car_list, or empty when that extra
     * is absent. The adapter is seeded with it, both result handlers append to it, and it is
     * returned on finish.
     */
    public ArrayList<ProductInfo> carList;
    private RecyclerView recyclerView;
    private InputEditText searchEdit;
    /**
     * Raw list of OperationListBean.SkusBean that runSearch scans. onCreate replaces a missing
     * extra with an empty list, so the search loop never iterates null.
     */
    private ArrayList dataList;
    /**
     * Scene code from extra_show_scene, default 0. Value 2 picks the add-SKU flow and the restyled
     * search bar. Value 1 makes extra_price true for the detail screen. Any other value opens the
     * detail screen with extra_price false.
     */
    private int showScene;
    /**
     * Series entries, each owning a skus list. It is read only in scene 2, to find which series a
     * selected SKU belongs to.
     */
    private ArrayList seriesList;
    /**
     * SKUs added in scene 2. It is taken from extra_sku_info and returned under the same key, and
     * its size caps further additions at 20.
     */
    private ArrayList<BrandSellGetModel.SellItemsBean.SkuInfoBean> skuInfoList;
    private TextView cancelText;
    /**
     * Looked up with the same view id as searchEdit, so both fields point at the same view.
     * onResume sets its background.
     */
    private InputEditText searchBackgroundEdit;
    private LinearLayout searchBar;
    private ConstraintLayout noDataLayout;
    private ImageView emptyImage;

    /**
     * Opens the next screen for a chosen SKU; a null SKU does nothing. In scene 2 with fewer than
     * 20 SKUs added, it copies skuNo and skuName into a new SkuInfoBean and fills seriesNo and
     * skuSeries from the first series holding a matching SKU. It then starts EzBrandAddSkuActivity
     * with request code 17. At 20 or more it only shows the max-count toast. For example, 19 added
     * opens the screen, while 20 shows the toast.
     */
    public static void handleSkuSelect(ProductSearchAct productSearchAct, OperationListBean.SkusBean skusBean) {
        if (skusBean != null) {
            if (productSearchAct.showScene == 2) {
                if (productSearchAct.skuInfoList.size() < 20) {
                    BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean = new BrandSellGetModel.SellItemsBean.SkuInfoBean();
                    skuInfoBean.skuName = skusBean.skuName;
                    skuInfoBean.skuNo = skusBean.skuNo;
                    // find the series that contains the selected sku
                    Iterator seriesIterator = productSearchAct.seriesList.iterator();
                    // Stays null when no series holds the SKU. The bean is then sent with seriesNo
                    // and skuSeries left at the bean's defaults.
                    OperationListBean operationListBean = null;
                    while (true) {
                        if (!seriesIterator.hasNext()) {
                            break;
                        }
                        OperationListBean seriesBean = (OperationListBean) seriesIterator.next();
                        Iterator<OperationListBean.SkusBean> skuIterator = seriesBean.skus.iterator();
                        while (skuIterator.hasNext()) {
                            OperationListBean.SkusBean sku = skuIterator.next();
                            // Both the number and the name must match; a match on skuNo alone does
                            // not count.
                            if (sku.skuNo.equals(skusBean.skuNo) && sku.skuName.equals(skusBean.skuName)) {
                                operationListBean = seriesBean;
                                // This break leaves only the inner sku loop. The null check below
                                // is what ends the outer series loop.
                                break;
                            }
                        }
                        if (operationListBean != null) {
                            skuInfoBean.seriesNo = operationListBean.deviceGroupId;
                            skuInfoBean.skuSeries = operationListBean.deviceGroupName;
                            break;
                        }
                    }
                    Intent intent = new Intent(productSearchAct, EzBrandAddSkuActivity.class);
                    intent.putExtra("extra_operation", 0);
                    intent.putExtra("extra_skuinfo_bean", skuInfoBean);
                    ActivityResultHelper.with(productSearchAct).startForResult(intent, 17, new ProductSearchResultListener(productSearchAct));
                    return;
                }
                ToastUtils.showToast(productSearchAct, productSearchAct.getString(StringIds.str_add_sku_max_num), false);
                return;
            }
            // Outside scene 2 there is no count limit. The SKU is wrapped as a ProductInfo of
            // number and name and sent to the detail screen under the same request code 17.
            ProductInfo productInfo = new ProductInfo(skusBean.skuNo, skusBean.skuName);
            Intent detailIntent = new Intent(productSearchAct, ProductDetailActivity.class);
            detailIntent.putExtra("extra_change", false);
            detailIntent.putExtra("extra_price", productSearchAct.showScene == 1);
            detailIntent.putExtra("extra_product", productInfo);
            ActivityResultHelper.with(productSearchAct).startForResult(detailIntent, 17, new SearchResultListener(productSearchAct, 0));
        }
    }

    /**
     * Appends the ProductInfo returned under extra_product to carList and to the adapter. A null
     * intent or a missing extra changes nothing, and the screen stays open so more products can be
     * picked.
     */
    public static void onProductResult(ProductSearchAct productSearchAct, Intent intent) {
        ProductInfo productInfo;
        Objects.requireNonNull(productSearchAct);
        if (intent != null && (productInfo = (ProductInfo) intent.getParcelableExtra("extra_product")) != null) {
            productSearchAct.carList.add(productInfo);
            productSearchAct.adapter.addProduct(productInfo);
        }
    }

    /**
     * Handles the SKU returned under extra_sku. It records the SKU in skuInfoList and mirrors it
     * into carList and the adapter as a ProductInfo of its number and name, then closes. A null
     * intent or a missing extra leaves both lists untouched and keeps the screen open.
     */
    public static void onSkuResult(ProductSearchAct productSearchAct, Intent intent) {
        BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean;
        Objects.requireNonNull(productSearchAct);
        if (intent != null && (skuInfoBean = (BrandSellGetModel.SellItemsBean.SkuInfoBean) intent.getParcelableExtra("extra_sku")) != null) {
            productSearchAct.skuInfoList.add(skuInfoBean);
            ProductInfo productInfo = new ProductInfo(skuInfoBean.skuNo, skuInfoBean.skuName);
            productSearchAct.carList.add(productInfo);
            productSearchAct.adapter.addProduct(productInfo);
            // onBackPressed sets RESULT_OK with both lists before finishing, so the newly added
            // SKU reaches the caller at once.
            productSearchAct.onBackPressed();
        }
    }

    /**
     * Matches the current text case-insensitively as a substring of each skuName and skips entries
     * whose name is null or empty. The matches and the keyword go to the adapter. For example,
     * keyword "ab" matches "Cable" and "ABC" but not "A-B". Empty text gives the adapter an empty
     * list and returns before the visibility switch.
     */
    final void runSearch() {
        String keyword = this.searchEdit.getEditableText().toString();
        if (TextUtils.isEmpty(keyword)) {
            this.adapter.setSkus(new ArrayList());
            return;
        }
        ArrayList<OperationListBean.SkusBean> matches = new ArrayList<>();
        Iterator iterator = this.dataList.iterator();
        while (iterator.hasNext()) {
            OperationListBean.SkusBean skusBean = (OperationListBean.SkusBean) iterator.next();
            if (!TextUtils.isEmpty(skusBean.skuName) && skusBean.skuName.toLowerCase().contains(keyword.toLowerCase())) {
                matches.add(skusBean);
            }
        }
        // Exactly one of the list and the no-data layout is shown.
        this.recyclerView.setVisibility(matches.size() == 0 ? View.GONE : View.VISIBLE);
        // With zero matches the no-data layout is VISIBLE; with one or more it is GONE, the
        // opposite of the RecyclerView above.
        ConstraintLayout constraintLayout = this.noDataLayout;
        int visibility = View.VISIBLE;
        if (matches.size() != 0) {
            visibility = View.GONE;
        }
        constraintLayout.setVisibility(visibility);
        this.adapter.setKeyword(keyword);
        this.adapter.setSkus(matches);
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    /**
     * The result is always RESULT_OK with the current lists, so to the caller, backing out
     * never counts as a cancel.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_car_list", this.carList);
        intent.putParcelableArrayListExtra("extra_sku_info", this.skuInfoList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Only cancelText is registered with this listener. It builds the same RESULT_OK intent as
     * back, so cancelling still delivers the picked lists.
     */
    @Override
    public void onClick(View view) {
        if (view == this.cancelText) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_car_list", this.carList);
            intent.putParcelableArrayListExtra("extra_sku_info", this.skuInfoList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reads every input from the launching intent before building views, because the adapter is
     * created with showScene and seeded with carList. dataList and carList get empty defaults;
     * skuInfoList and seriesList are kept exactly as passed.
     */
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_search_product);
        this.skuInfoList = getIntent().getParcelableArrayListExtra("extra_sku_info");
        this.showScene = getIntent().getIntExtra("extra_show_scene", 0);
        this.dataList = getIntent().getParcelableArrayListExtra("extra_data_list");
        this.seriesList = getIntent().getParcelableArrayListExtra("extra_data_series_list");
        this.carList = getIntent().getParcelableArrayListExtra("extra_car_list");
        if (this.dataList == null) {
            this.dataList = new ArrayList();
        }
        if (this.carList == null) {
            this.carList = new ArrayList<>();
        }
        InputEditText inputEditText = findViewById(ViewIds.et_search);
        this.searchEdit = inputEditText;
        inputEditText.setHint(getString(StringIds.str_can_search_sku));
        this.searchEdit.setMaxLines(32);
        this.searchEdit.addTextChangedListener(new ProductSearchTextWatcher(this));
        this.searchEdit.setOnSearchListener(new IndexedActionListener(this, 6));
        TextView textView = findViewById(ViewIds.tv_search_cancel);
        this.cancelText = textView;
        textView.setOnClickListener(this);
        this.noDataLayout = findViewById(ViewIds.cons_no_data);
        this.recyclerView = findViewById(ViewIds.rv_data);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProductAdapter productAdapter = new ProductAdapter(this, this.showScene);
        this.adapter = productAdapter;
        this.recyclerView.setAdapter(productAdapter);
        this.adapter.setListener(new CallbackObserver(this, 1));
        // Seeds the adapter with the current cart. Each later pick is added both to carList and to
        // the adapter by the result handlers.
        this.adapter.setProducts(this.carList);
        this.searchBackgroundEdit = findViewById(ViewIds.et_search);
        this.searchBar = findViewById(ViewIds.view_search);
        this.emptyImage = findViewById(ViewIds.iv);
    }

    /**
     * Scene 2 restyles the screen on every resume: the status bar colour, a white search bar and a
     * rounded field background. It also sets an accent cancel colour, a clear icon on the field's
     * right and a different empty-state image. Other scenes keep the layout's own styling.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        if (this.showScene == 2) {
            ImmersionBar.with(this).statusBarColor(ColorResourceIds.C11).init();
            this.searchBar.setBackgroundColor(ContextCompat.getColor(this, ColorResourceIds.white));
            this.searchBackgroundEdit.setBackground(ContextCompat.getDrawable(this, DrawableIds.bg_corner_8_f8));
            this.cancelText.setTextColor(ContextCompat.getColor(this, ColorResourceIds.C_3F75FC));
            this.searchEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_clear, 0);
            this.emptyImage.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.pic_empty_state));
        }
    }

    /**
     * Static access to runSearch for callers that hold only the activity reference.
     */
    public static void triggerSearch(ProductSearchAct productSearchAct) {
        productSearchAct.runSearch();
    }
}
