/*
 * RecyclerView adapter listing SKUs, one row each, whose add button sends the row's SKU to an
 * OnItemClickListener through SkuClickListener. The row count comes only from skus, while products
 * holds ProductInfo entries already chosen. A row whose skuNo matches one of them gets the
 * disabled icon and an unclickable button. mode 2 selects the blue add icons and a different
 * highlight colour, and keyword, when set, highlights matching text in names.
 */
package app.workreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.OperationListBean;
import com.zenvarix.app.workreport.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.core.CommonUtils;

/**
 * 已经在list中的时候更改为勾选
 */
public final class ProductAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Raw list of OperationListBean.SkusBean; onBindViewHolder casts each entry, and its size is
     * the row count.
     */
    private ArrayList skus;
    private final int mode;
    OnItemClickListener listener;
    private String keyword;
    /**
     * Chosen ProductInfo entries, public and created lazily; binding compares their skuNo against
     * each row to mark SKUs already added.
     */
    public ArrayList products;

    public ProductAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * 新增商品
     */
    public void addProduct(ProductInfo bean) {
        // Created on first add; unlike setProducts it keeps existing entries, and duplicates are
        // not checked.
        if (products == null)
            products = new ArrayList();
        products.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list; a null argument throws.
     */
    public void setSkus(List<OperationListBean.SkusBean> newSkus) {
        if (skus == null) {
            skus = new ArrayList(newSkus.size());
        } else {
            skus.clear();
        }
        skus.addAll(newSkus);
        notifyDataSetChanged();
    }

    public void setProducts(List<ProductInfo> newProducts) {
        if (products == null) {
            products = new ArrayList(newProducts.size());
        } else {
            products.clear();
        }
        products.addAll(newProducts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkuViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.adapter_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        // holder.adapter is this adapter, since SkuViewHolder is an inner class.
        final OperationListBean.SkusBean bean = (OperationListBean.SkusBean) holder.adapter.skus.get(position);
        // An empty skuNo marks a heading row with 16dp text, a visible divider and a hidden add
        // button; item rows get 14dp text.
        if (TextUtils.isEmpty(bean.skuNo)) {
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        holder.divider.setVisibility(TextUtils.isEmpty(bean.skuNo) ? View.VISIBLE : View.GONE);

        // The first row's divider is transparent so the list does not open with a line.
        if (position == 0) {
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.adapter.context, ColorResourceIds.transparent));
        } else {
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.adapter.context, ColorResourceIds.line));
        }

        holder.addButton.setVisibility(TextUtils.isEmpty(bean.skuNo) ? View.GONE : View.VISIBLE);
        // Without a keyword the name is set plainly; with one, matches are highlighted in a colour
        // chosen by mode.
        if (TextUtils.isEmpty(holder.adapter.keyword)) {
            holder.nameText.setText(bean.skuName);
        } else {
            if (holder.adapter.mode == 2) {
                CommonUtils.highlightText(holder.nameText, ContextCompat.getColor(holder.adapter.context, ColorResourceIds.C_3F75FC), bean.skuName, holder.adapter.keyword, false);
            } else {
                CommonUtils.highlightText(holder.nameText, ContextCompat.getColor(holder.adapter.context, ColorResourceIds.C7), bean.skuName, holder.adapter.keyword, false);
            }
        }


        // A new listener per bind captures this row's bean, so a recycled holder reports the SKU
        // it now shows.
        holder.addButton.setOnClickListener(new SkuClickListener(holder, bean));
        if (holder.adapter.mode == 2) {
            holder.addButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, DrawableIds.ic_add_blue));
        } else {
            holder.addButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, DrawableIds.icon_checkbox_normal));
        }
        // Icon and clickability are reset before matching because a recycled holder may still be
        // disabled from an earlier row.
        holder.addButton.setClickable(true);

        if (holder.adapter.products != null) {
            for (Object obj : holder.adapter.products) {
                ProductInfo item = (ProductInfo) obj;
                // Each product's skuNo must be non-null; the first match disables the button and
                // ends the scan.
                if (item.skuNo.equals(bean.skuNo)) {
                    if (holder.adapter.mode == 2) {
                        holder.addButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, DrawableIds.ic_add_blue_put));
                    } else {
                        holder.addButton.setImageDrawable(ContextCompat.getDrawable(holder.adapter.context, DrawableIds.icon_checkbox_disable));
                    }
                    holder.addButton.setClickable(false);
                    break;
                }
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh the list; the new keyword applies only to rows bound after the caller's
     * next notify.
     */
    public void setKeyword(String newKeyword) {
        keyword = newKeyword;
    }

    final class SkuViewHolder extends RecyclerView.ViewHolder {

        // 创建该 ViewHolder 的 adapter
        final ProductAdapter adapter = ProductAdapter.this;
        TextView nameText;
        ImageView addButton;
        View divider;

        public SkuViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ViewIds.tv_desc);
            addButton = itemView.findViewById(ViewIds.img_add);
            divider = itemView.findViewById(ViewIds.view_line);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the SkusBean of the row whose add button was tapped.
         */
        void onItemClick(OperationListBean.SkusBean bean);
    }
}
