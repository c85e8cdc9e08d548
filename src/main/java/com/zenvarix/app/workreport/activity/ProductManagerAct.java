/*
 * Shows a two-pane product picker with a cart panel, in one of three scenes chosen by the
 * launching intent: editing a sale list, editing a price list, or choosing a SKU to add. onCreate
 * wires the views and asks the presenter for data. The presenter answers through setOperationList,
 * which fills the group list and a flattened SKU list, and through setProductList, which fills the
 * cart. Tapping a SKU, a cart row or the search field opens another screen for a result. The
 * static handle methods take the returned intent and apply it to the shared adapters, the cart
 * count and the finish button. In the picking scene the screen ends by returning the updated SKU
 * info list instead of saving.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.integral.widget.ActivityResultRouter;
import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.app.workreport.model.OperationListBean;
import com.zenvarix.app.workreport.model.ProductInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.workreport.adapter.ProductAdapter;
import app.workreport.adapter.ProductInfoAdapter;
import app.workreport.adapter.ProductTypeAdapter;
import app.base.BaseActivity;
import app.callback.ProductManagerView;
import app.clicklistener2.NavigationClickDispatcher2;
import decoration.LineItemDecoration;
import app.invoice.PictureResultListener;
import app.invoice.ProductManagerResultListener;
import app.invoice.ProductResultListener;
import app.workreport.presenter.ProductManagerPresenter;
import app.res5.AnimResources;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.result.ActivityResultHelper;
import app.util.DensityUtil;
import app.util.ToastUtils;

/**
 * Acts as the click listener for the cart bar, the close area, the finish button and the search
 * field, all dispatched through one onClick.
 */
public class ProductManagerAct extends BaseActivity implements ProductManagerView, View.OnClickListener {
    /**
     * Scene used when the launching intent has no extra_show_scene, so a plain launch opens the
     * sale list.
     */
    public static final int DEFAULT_SHOW_SCENE = 0;

    // 0: sale list, 1: price list, 2: picking a SKU to add
    private int showScene;
    /**
     * Identifies the record being edited and is passed to the cost, device-list and save calls.
     * When it is empty, an empty cart cannot be finished.
     */
    private String managerNo;
    private TextView leftText;
    private LinearLayout topLayout;
    private TextView noServiceText;
    RecyclerView firstRecyclerView;
    private RecyclerView secondRecyclerView;

    private TextView searchText;
    private RecyclerView dataRecyclerView;

    private TextView cartNumText;
    private LinearLayout cartLayout;
    private LinearLayout bottomCartLayout;
    private View closeView;

    private Button finishButton;

    ProductTypeAdapter firstAdapter;
    private ProductAdapter secondAdapter;
    private ProductInfoAdapter dataAdapter;

    /**
     * Raw list of OperationListBean groups from the last non-empty setOperationList. It is sent
     * whole to the search screen in scene 2 and scanned to find which group owns a tapped SKU.
     */
    private final ArrayList operationList = new ArrayList();
    /**
     * Index of the highlighted group, given to the first adapter. scrollToGroup updates it even
     * when the index turns out to be out of range.
     */
    private int selectedGroup = 0;
    // start position of each group inside the second list
    final ArrayList groupPositions = new ArrayList();
    /**
     * True only while scrollToGroup is moving the second list.
     */
    boolean scrolling = false;

    private ProductManagerPresenter presenter;
    /**
     * SKUs chosen so far in scene 2. It starts from the launching intent, grows through
     * handleSkuSelected or is replaced by handleCarListResult, and is returned as the activity
     * result.
     */
    private ArrayList<BrandSellGetModel.SellItemsBean.SkuInfoBean> skuInfoList;

    /**
     * Each animation is loaded on first use and then reused on later toggles.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;

    @Override
    public void onClick(View view) {
        // Toggles the cart panel. A visible panel slides out; a hidden one is made visible first
        // and then slides in, and fill-after keeps it at its final position.
        if (view == bottomCartLayout) {
            if (cartLayout.getVisibility() == View.VISIBLE) {
                hideCartLayout();
            } else {
                cartLayout.setVisibility(View.VISIBLE);
                if (enterAnimation == null) {
                    enterAnimation = AnimationUtils.loadAnimation(this, AnimResources.enter_bottom);
                }
                enterAnimation.setFillAfter(true);
                cartLayout.startAnimation(enterAnimation);
            }
        } else if (view == closeView) {
            hideCartLayout();
        } else if (view == finishButton) {
            // Scene 2 saves nothing here. Scene 1 saves costs and scene 0 saves the sale
            // operation, both from the cart adapter's current list.
            if (this.dataAdapter != null) {
                List<ProductInfo> datas = this.dataAdapter.getData();
                if (showScene == 1) {
                    presenter.saveCost(managerNo, datas);
                } else if (showScene == 0) {
                    presenter.saveOperation(managerNo, datas);
                }
            }
        } else if (view == searchText) {
            if (this.dataAdapter == null) {
                return;
            }
            // Flattens the SKUs of every group so the search screen gets them all in one list.
            // Groups holding 3 and 2 SKUs give 5 entries.
            ArrayList<OperationListBean.SkusBean> skus = new ArrayList<>();
            for (OperationListBean operationListBean : (ArrayList<OperationListBean>) operationList) {
                skus.addAll(operationListBean.skus);
            }
            Intent intent = new Intent(this, ProductSearchAct.class);
            intent.putExtra("extra_show_scene", showScene);
            // Only the picking scene sends the group list itself; the cart list, the flattened
            // SKUs and the SKU info list are sent in every scene.
            if (showScene == 2) {
                intent.putParcelableArrayListExtra("extra_data_series_list", operationList);
            }
            intent.putParcelableArrayListExtra("extra_car_list", (ArrayList) this.dataAdapter.getData());
            intent.putParcelableArrayListExtra("extra_data_list", skus);
            intent.putParcelableArrayListExtra("extra_sku_info", skuInfoList);
            // Request code 17 is used for every screen this activity opens. The listener object
            // passed with each call tells the results apart.
            ActivityResultHelper.with(this).startForResult(intent, 17, new ActivityResultRouter(this, 1));

        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Restyles only the picking scene: a dark back arrow on a white top bar, a lighter search
        // field, and 45dp of bottom padding on both lists. It sets the same values on every
        // resume, so repeated resumes change nothing.
        if (showScene == 2) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColor(ColorResourceIds.C11);
            immersionBar.init();
            leftText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_back_black_left, 0, 0, 0);
            topLayout.setBackgroundColor(ContextCompat.getColor(this, ColorResourceIds.white));

            searchText.setBackground(ContextCompat.getDrawable(this, DrawableIds.bg_corner_8_f8));
            searchText.setTextColor(ContextCompat.getColor(this, ColorResourceIds.C_CCCCCC));

            firstRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 45.0F));
            secondRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 45.0F));
        }
    }

    /**
     * Slides the cart panel out. Only when the animation ends is the panel set to GONE and its
     * animation cleared, so the fill-after transform does not stay on the hidden view. The
     * listener is replaced on each call, not added.
     */
    private void hideCartLayout() {
        if (exitAnimation == null) {
            exitAnimation = AnimationUtils.loadAnimation(this, AnimResources.exit_bottom);
        }
        exitAnimation.setFillAfter(true);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cartLayout.setVisibility(View.GONE);
                cartLayout.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cartLayout.startAnimation(exitAnimation);
    }

    /**
     * Fills the cart from the presenter's JSON string. Empty input, a finishing activity, or a
     * parse failure (which shows a data-error toast) leaves the cart as it was.
     */
    public final void setProductList(String datas) {
        if (TextUtils.isEmpty(datas)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        List<ProductInfo> dataList = null;
        try {
            dataList = JSON.parseArray(datas, ProductInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToastResource(StringIds.common_data_error, true);
        }
        if (dataList != null) {
            // Both adapters get the same parsed list, and the cart count shows its size.
            secondAdapter.setProducts(dataList);
            dataAdapter.setProducts(dataList);

            cartNumText.setText(dataList.size() + "");

            // The finish button is disabled only for a new record (empty managerNo) with an empty
            // cart. An existing record may still be saved with no products.
            if (dataList.size() == 0 && TextUtils.isEmpty(managerNo)) {
                finishButton.setEnabled(false);
                finishButton.setBackground(ContextCompat.getDrawable(this, DrawableIds.bg_product_right_disable));
            } else {
                finishButton.setEnabled(true);
                finishButton.setBackground(ContextCompat.getDrawable(this, DrawableIds.bg_product_right));
            }
        }
    }

    /**
     * Builds the two picker lists from the presenter's JSON group list. Empty input, a parse
     * failure or an empty array returns before anything is cleared, so the previous groups stay
     * shown.
     */
    public final void setOperationList(String datas) {
        if (TextUtils.isEmpty(datas)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        ArrayList<OperationListBean> dataList = null;
        try {
            dataList = (ArrayList) JSON.parseArray(datas, OperationListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToastResource(StringIds.common_data_error, true);
        }
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        operationList.clear();
        operationList.addAll(dataList);
        firstAdapter.setItems(operationList, selectedGroup);
        if (operationList.size() == 0) {
            secondRecyclerView.setVisibility(View.GONE);
            noServiceText.setVisibility(View.VISIBLE);
        } else {
            int position = 0;
            groupPositions.clear();
            secondRecyclerView.setVisibility(View.VISIBLE);
            noServiceText.setVisibility(View.GONE);
            ArrayList<OperationListBean.SkusBean> allList = new ArrayList<>();
            // Each group becomes a header row whose skuName is the group name, followed by its
            // SKUs, and groupPositions records each header's index. Groups of 3 and 2 SKUs give
            // headers at 0 and 4 in a 7-row list.
            for (OperationListBean operationListBean : (ArrayList<OperationListBean>) operationList) {
                groupPositions.add(position);
                OperationListBean.SkusBean skusBean = new OperationListBean.SkusBean();
                skusBean.skuName = operationListBean.deviceGroupName;
                allList.add(skusBean);
                allList.addAll(operationListBean.skus);
                position = position + operationListBean.skus.size() + 1;
            }
            secondAdapter.setSkus(allList);
            secondRecyclerView.addOnScrollListener(new ProductManagerScrollListener(this));
        }
    }

    /**
     * Returns managerNo and saleOutNum with RESULT_OK. With an empty managerNo it only finishes
     * and sets no result here.
     */
    public final void finishWithManagerNo(String managerNo, int saleOutNum) {
        if (!TextUtils.isEmpty(managerNo)) {
            Intent intent = new Intent();
            intent.putExtra("extra_manager_no", managerNo);
            intent.putExtra("extra_num", saleOutNum);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // In scene 2, Back is how the chosen SKU list goes back to the caller, so skuInfoList is
        // set as a RESULT_OK result before finishing. Other scenes finish without setting a result
        // here.
        if (showScene == 2) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_sku_info", skuInfoList);
            setResult(RESULT_OK, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_product_manager);
        // Scene, managerNo and skuInfoList are read before any view is set up, because nearly
        // every later step branches on showScene.
        skuInfoList = getIntent().getParcelableArrayListExtra("extra_sku_info");
        showScene = getIntent().getIntExtra("extra_show_scene", DEFAULT_SHOW_SCENE);
        managerNo = getIntent().getStringExtra("extra_manager_no");
        presenter = new ProductManagerPresenter(this, this);
        leftText = findViewById(ViewIds.tv_left);
        leftText.setOnClickListener(new NavigationClickDispatcher2(this, 4));
        // topLayout is restyled in onResume. The two title rows below show only in scene 0 (sale)
        // and scene 1 (price), and neither shows in scene 2.
        topLayout = findViewById(ViewIds.line_top);
        ((ConstraintLayout) findViewById(ViewIds.cons_sale_title)).setVisibility(showScene == 0 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) findViewById(ViewIds.cons_price_title)).setVisibility(showScene == 1 ? View.VISIBLE : View.GONE);
        noServiceText = findViewById(ViewIds.tv_no_service);
        firstRecyclerView = findViewById(ViewIds.first_rv_view);
        secondRecyclerView = findViewById(ViewIds.second_rv_view);


        finishButton = findViewById(ViewIds.btn_finish);
        finishButton.setOnClickListener(this);

        cartNumText = findViewById(ViewIds.tv_cart_num);
        cartLayout = findViewById(ViewIds.line_cart);
        closeView = findViewById(ViewIds.view_close);
        closeView.setOnClickListener(this);

        bottomCartLayout = findViewById(ViewIds.bottom_cart);
        bottomCartLayout.setOnClickListener(this);

        dataRecyclerView = findViewById(ViewIds.rv_data);
        searchText = findViewById(ViewIds.tv_search);
        searchText.setOnClickListener(this);
        ((ConstraintLayout) findViewById(ViewIds.cons_car)).setVisibility(showScene == 2 ? View.GONE : View.VISIBLE);

        // The cart bar above is hidden in scene 2, and this info text is emptied and shrunk to a
        // 5dp spacer there.
        TextView topFillText = findViewById(ViewIds.tv_info);
        if (showScene == 2) {
            topFillText.setText("");
            ViewGroup.LayoutParams layoutParams = topFillText.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 5.0F);
            topFillText.setLayoutParams(layoutParams);
        }

        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new ProductTypeAdapter(this, showScene);
        firstRecyclerView.setAdapter(firstAdapter);
        // Tapping a group scrolls the second list to that group's header row.
        firstAdapter.setCallback(position -> scrollToGroup(this, position));
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondAdapter = new ProductAdapter(this, showScene);
        secondRecyclerView.setAdapter(secondAdapter);
        // Tapping a SKU row goes to handleSkuClick, which adds a SKU in scene 2 or opens a new
        // product detail in the other scenes.
        secondAdapter.setListener(entity -> handleSkuClick(this, entity));
        dataRecyclerView.addItemDecoration(new LineItemDecoration(this, ContextCompat.getColor(this, ColorResourceIds.line)));
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is true only in the price scene. ProductSaleInfoActivity passes its
        // showPrice flag in the same place.
        dataAdapter = new ProductInfoAdapter(false, showScene == 1);
        dataRecyclerView.setAdapter(dataAdapter);
        dataAdapter.setListener(position -> openProductDetail(this, position));
        // Scene 1 loads costs, scene 2 builds groups from the passed SKU list, and scene 0 or any
        // other value loads the device list.
        if (showScene == 1) {
            presenter.loadCostList(managerNo);
        } else if (showScene == 2) {
            presenter.loadDeviceGroups(skuInfoList);
        } else {
            presenter.loadDeviceList(managerNo);
        }
    }

    /**
     * In scene 2 it builds a SkuInfoBean for the tapped SKU and opens the add-SKU screen, and
     * refuses with a toast once 20 SKUs are already chosen. In other scenes it opens
     * ProductDetailActivity to add the SKU as a new cart product.
     */
    public static void handleSkuClick(ProductManagerAct act, OperationListBean.SkusBean entity) {
        if (entity == null) {
            return;
        }
        if (act.showScene == 2) {
            if (act.skuInfoList.size() < 20) {
                BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean = new BrandSellGetModel.SellItemsBean.SkuInfoBean();
                skuInfoBean.skuName = entity.skuName;
                skuInfoBean.skuNo = entity.skuNo;
                OperationListBean operationListBean = null;
                // Finds the first group holding a SKU with the same number and name, and the
                // labelled break leaves both loops at once. With no match the bean gets no series
                // fields.
                search:
                for (OperationListBean item : (ArrayList<OperationListBean>) act.operationList) {
                    for (OperationListBean.SkusBean sku : item.skus) {
                        if (sku.skuNo.equals(entity.skuNo) && sku.skuName.equals(entity.skuName)) {
                            operationListBean = item;
                            break search;
                        }
                    }
                }
                if (operationListBean != null) {
                    skuInfoBean.seriesNo = operationListBean.deviceGroupId;
                    skuInfoBean.skuSeries = operationListBean.deviceGroupName;
                }

                Intent intent = new Intent(act, EzBrandAddSkuActivity.class);
                intent.putExtra("extra_operation", 0);
                intent.putExtra("extra_skuinfo_bean", skuInfoBean);
                ActivityResultHelper.with(act).startForResult(intent, 17, new PictureResultListener(act, 0));
            } else {
                ToastUtils.showToast(act, act.getString(StringIds.str_add_sku_max_num), false);
            }
        } else {
            // extra_change false marks a new product. extra_price is true only in the price scene.
            ProductInfo product = new ProductInfo(entity.skuNo, entity.skuName);
            Intent intent = new Intent(act, ProductDetailActivity.class);
            intent.putExtra("extra_change", false);
            intent.putExtra("extra_price", act.showScene == 1);
            intent.putExtra("extra_product", product);
            ActivityResultHelper.with(act).startForResult(intent, 17, new ProductResultListener(act, 0));
        }
    }

    /**
     * Adds the SKU returned by the add-SKU screen and leaves at once through onBackPressed, which
     * returns the grown list in scene 2.
     */
    public static void handleSkuSelected(ProductManagerAct act, Intent data) {
        if (data == null) {
            return;
        }
        BrandSellGetModel.SellItemsBean.SkuInfoBean sku = data.getParcelableExtra("extra_sku");
        if (sku != null) {
            act.skuInfoList.add(sku);
            act.onBackPressed();
        }
    }

    public static void scrollToGroup(ProductManagerAct act, int groupIndex) {
        // selectedGroup is stored before the checks, so an out-of-range index still becomes the
        // selection but causes no scroll.
        act.selectedGroup = groupIndex;
        if (act.selectedGroup >= act.operationList.size()) {
            return;
        }
        if (act.selectedGroup < 0) {
            return;
        }
        if (act.selectedGroup >= act.groupPositions.size()) {
            return;
        }
        final int itemPosition = (Integer) act.groupPositions.get(act.selectedGroup);
        // scrolling is set and cleared around these synchronous calls, so it reads true only while
        // they run.
        act.scrolling = true;
        act.secondRecyclerView.scrollToPosition(itemPosition);
        LinearLayoutManager layoutManager = (LinearLayoutManager) act.secondRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            // scrollToPosition alone only brings the header into view. The offset of 0 then pins
            // it to the top edge of the list.
            layoutManager.scrollToPositionWithOffset(itemPosition, 0);
        }
        act.scrolling = false;
    }

    /**
     * Applies a product returned from the new-product detail screen to both adapters. It then
     * refreshes the cart count and the finish button using the same empty-and-new rule as
     * setProductList.
     */
    public static void handleProductAdded(ProductManagerAct act, Intent data) {
        if (data == null) {
            return;
        }
        ProductInfo product = data.getParcelableExtra("extra_product");
        if (product != null) {
            act.secondAdapter.addProduct(product);
            act.dataAdapter.addProduct(product);

            act.cartNumText.setText(act.dataAdapter.getItemCount() + "");

            if (act.dataAdapter.getItemCount() == 0 && TextUtils.isEmpty(act.managerNo)) {
                act.finishButton.setEnabled(false);
                act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right_disable));
            } else {
                act.finishButton.setEnabled(true);
                act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right));
            }
        }
    }

    /**
     * products is the cart list captured by openProductDetail, and position is its row at that
     * time. A delete result removes the row and re-sends the list to the second adapter; an edit
     * result replaces the row in place. A result with neither still refreshes the count and the
     * button.
     */
    public static void handleProductEdited(ProductManagerAct act, List<ProductInfo> products, int position, Intent data) {
        if (data == null) {
            return;
        }
        if (data.getBooleanExtra("extra_delete", false)) {
            products.remove(position);
            act.secondAdapter.setProducts(products);
            act.dataAdapter.notifyDataSetChanged();
        } else {
            ProductInfo productInfo = data.getParcelableExtra("extra_product");
            if (productInfo != null) {
                products.set(position, productInfo);
                act.dataAdapter.notifyDataSetChanged();
            }
        }

        act.cartNumText.setText(act.dataAdapter.getItemCount() + "");

        if (act.dataAdapter.getItemCount() == 0 && TextUtils.isEmpty(act.managerNo)) {
            act.finishButton.setEnabled(false);
            act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right_disable));
        } else {
            act.finishButton.setEnabled(true);
            act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right));
        }
    }

    /**
     * A returned SKU info list replaces skuInfoList, and in scene 2 the screen closes at once to
     * pass it on. Otherwise a returned cart list replaces both adapters' data, then the count and
     * the button are refreshed.
     */
    public static void handleCarListResult(ProductManagerAct act, Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<BrandSellGetModel.SellItemsBean.SkuInfoBean> skuInfoBeans = data.getParcelableArrayListExtra("extra_sku_info");
        if (skuInfoBeans != null) {
            act.skuInfoList = skuInfoBeans;
            if (act.showScene == 2) {
                act.onBackPressed();
                return;
            }
        }

        List<ProductInfo> dataList = data.getParcelableArrayListExtra("extra_car_list");
        if (dataList != null) {
            act.dataAdapter.setProducts(dataList);
            act.secondAdapter.setProducts(dataList);
        }

        act.cartNumText.setText(act.dataAdapter.getItemCount() + "");

        if (act.dataAdapter.getItemCount() == 0 && TextUtils.isEmpty(act.managerNo)) {
            act.finishButton.setEnabled(false);
            act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right_disable));
        } else {
            act.finishButton.setEnabled(true);
            act.finishButton.setBackground(ContextCompat.getDrawable(act, DrawableIds.bg_product_right));
        }
    }

    /**
     * Opens the cart row at position in change mode; an out-of-range position or missing data does
     * nothing. The list and position go to the result listener so the edit can be written back to
     * the same row.
     */
    public static void openProductDetail(ProductManagerAct act, int position) {
        List<ProductInfo> products = act.dataAdapter.getData();
        if (products == null || position >= products.size() || position < 0) {
            return;
        }
        List<ProductInfo> products2 = act.dataAdapter.getData();
        if (products2 == null || position >= products2.size() || position < 0) {
            return;
        }
        Intent intent = new Intent(act, ProductDetailActivity.class);
        intent.putExtra("extra_change", true);
        intent.putExtra("extra_price", act.showScene == 1);
        intent.putExtra("extra_product", products2.get(position));
        ActivityResultHelper.with(act).startForResult(intent, 17, new ProductManagerResultListener(act, products2, position));
    }

    /**
     * Uses the same result rule as onBackPressed, but finishes without the default back handling.
     */
    public static void finishWithResult(ProductManagerAct act) {
        if (act.showScene == 2) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_sku_info", act.skuInfoList);
            act.setResult(RESULT_OK, intent);
        }
        act.finish();
    }
}
