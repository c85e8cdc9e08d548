/*
 * Lists products in a RecyclerView in a look fixed at construction. infoMode picks the row layout
 * and hides the adjust labels, and priceMode shows either the sales section or the price section
 * of each row. Rows are filled from a list built by addProduct or setProducts, with numeric fields
 * shortened by formatCount. Tapping either adjust label goes through a click listener back to a
 * static method here, which redraws every row and then hands the row position to the
 * ProductListener, if one was set with setListener.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.ProductInfo;

import app.common.NumberFormatUtil;
import app.res5.AppResources;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class ProductInfoAdapter extends RecyclerView.Adapter {
    private ArrayList<ProductInfo> products;
    /**
     * When true, rows use the info layout and both adjust labels are hidden.
     */
    private boolean infoMode;
    /**
     * When true, only the price section of a row is visible; otherwise only the sales section is.
     */
    private boolean priceMode;
    private ProductInfoAdapter.ProductListener listener;


    /**
     * Holds views from both row sections, so one holder type serves either mode; which section
     * shows is decided at bind time.
     */
    static final class ProductHolder extends RecyclerView.ViewHolder {
        TextView materialText;
        TextView recentSaleText;
        TextView avgPriceText;
        TextView stockText;
        TextView adjustmentText;
        ConstraintLayout saleLayout;
        ConstraintLayout priceLayout;
        TextView materialPriceText;
        TextView costText;
        TextView priceAdjustText;

        public ProductHolder(View itemView) {
            super(itemView);
            this.materialText = itemView.findViewById(AppResources.ViewIds.tv_wuliao);
            this.recentSaleText = itemView.findViewById(AppResources.ViewIds.tv_rencent);
            this.avgPriceText = itemView.findViewById(AppResources.ViewIds.tv_ave_price);
            this.stockText = itemView.findViewById(AppResources.ViewIds.tv_stock);
            this.adjustmentText = itemView.findViewById(AppResources.ViewIds.tv_adjustment);

            this.saleLayout = itemView.findViewById(AppResources.ViewIds.cons_sale);
            this.priceLayout = itemView.findViewById(AppResources.ViewIds.cons_price);
            this.materialPriceText = itemView.findViewById(AppResources.ViewIds.tv_wuliao_price);
            this.costText = itemView.findViewById(AppResources.ViewIds.tv_cost);
            this.priceAdjustText = itemView.findViewById(AppResources.ViewIds.tv_price_adjustment);
        }
    }

    public ProductInfoAdapter(boolean infoMode, boolean priceMode) {
        this.infoMode = infoMode;
        this.priceMode = priceMode;
    }

    /**
     * Creates the list on first use, appends one entry and redraws all rows rather than just the
     * new one.
     */
    public void addProduct(ProductInfo info) {
        if (this.products == null) {
            this.products = new ArrayList();
        }
        this.products.add(info);
        this.notifyDataSetChanged();
    }

    /**
     * The list must be non-null. Its elements are copied into the adapter's own list, which is
     * created on the first call and cleared on later ones.
     */
    public void setProducts(List<ProductInfo> list) {
        if (this.products == null) {
            this.products = new ArrayList<>(list.size());
        } else {
            this.products.clear();
        }
        this.products.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.products == null ? 0 : this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int pos) {
        ProductHolder holder = (ProductHolder) viewHolder;
        // A null entry leaves the holder as it was.
        ProductInfo info = this.products.get(pos);
        if (info != null) {
            // Exactly one of the two sections is visible for each row.
            holder.saleLayout.setVisibility(priceMode ? View.GONE : View.VISIBLE);
            holder.priceLayout.setVisibility(priceMode ? View.VISIBLE : View.GONE);

            holder.materialText.setText(info.skuName);
            holder.recentSaleText.setText(formatCount(info.saleNum));
            holder.avgPriceText.setText(formatCount(info.planCost));
            holder.stockText.setText(formatCount(info.storageNum));

            holder.adjustmentText.setVisibility(infoMode ? View.GONE : View.VISIBLE);
            holder.adjustmentText.setText("调整");
            // The sales-section label reaches refreshFromInfo, and the price-section label below
            // reaches refreshFromCart. Both carry the position this row was bound at.
            holder.adjustmentText.setOnClickListener(new ProductClickListener(this, pos, 0));

            holder.materialPriceText.setText(info.skuName);
            holder.costText.setText(formatCount(info.skuCost));
            holder.priceAdjustText.setVisibility(infoMode ? View.GONE : View.VISIBLE);
            holder.priceAdjustText.setText("调整");
            holder.priceAdjustText.setOnClickListener(new ItemActionClickListener(this, pos, 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return infoMode ? new ProductHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutRes.product_info_adapter, parent, false)) :
                new ProductHolder(LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutRes.product_cart_adapter, parent, false));
    }


    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    /**
     * Null or non-numeric input counts as 0, and anything up to 0 shows "0"; a decimal such as
     * "12.5" keeps its fraction. From 10000 up, the value is divided by 10000 and truncated to
     * one decimal with 万. For example, 12345 gives "1.2万", 19999 gives "1.9万" and 30000 gives
     * "3.0万".
     */
    private String formatCount(String count) {
        BigDecimal count1 = BigDecimal.ZERO;
        try {
            count1 = new BigDecimal(count);
        } catch (NumberFormatException | NullPointerException e) {
            count1 = BigDecimal.ZERO;
            e.printStackTrace();
        }
        if(count1.signum() <= 0){
            return "0";
        }else if(count1.compareTo(BigDecimal.valueOf(10000)) < 0){
            return NumberFormatUtil.format(count1.toPlainString(), "");
        }else {
            // After dividing by 10000, ROUND_DOWN rounds toward zero, which for these positive
            // values cuts off everything past the first decimal. The double's own string form
            // supplies that single decimal, so 10000 gives 1.0万.
            double show = count1.doubleValue() / 10000.0d;
            BigDecimal b = new BigDecimal(show);
            double d = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            return d + "万";
        }
    }

    /**
     * Refreshes all rows, then opens the detail for pos when a listener is set.
     */
    public static void refreshFromInfo(ProductInfoAdapter adapter, int pos) {
        adapter.notifyDataSetChanged();
        if(adapter.listener != null){
            adapter.listener.onProductClick(pos);
        }
    }

    /**
     * Same steps as refreshFromInfo. This one is the target of the price-section adjust label.
     */
    public static void refreshFromCart(ProductInfoAdapter adapter, int pos) {
        adapter.notifyDataSetChanged();
        if(adapter.listener != null){
            adapter.listener.onProductClick(pos);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, and null before any product is added or set.
     */
    public List<ProductInfo> getData() {
        return this.products;
    }


    /**
     * Told which row's detail to open.
     */
    public static interface ProductListener {
        /**
         * position is the adapter position the tapped row had when it was bound.
         */
        void onProductClick(int position);
    }
}
