/*
 * RecyclerView adapter for the SKU rows of a brand's sell data, showing name, series, sale cost, a
 * combined stock text and a remark icon. setSkus keeps the caller's list itself and redraws every
 * row. Each bind attaches a RemarkClickListener to the icon and a SkuClickListener2 to the row.
 * Both look up the adapter's SkuListener only when tapped, so setListener can come before or after
 * binding.
 */
package app.workreport.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TextJoiner;

import com.zenvarix.app.workreport.model.BrandSellGetModel;

import java.util.List;

public final class BrandSkuAdapter extends RecyclerView.Adapter<BrandSkuAdapter.SkuHolder> {
    /**
     * Held by reference, not copied; changes to the caller's list show only after another setSkus
     * or a notify call.
     */
    private List<BrandSellGetModel.SellItemsBean.SkuInfoBean> skus;
    SkuListener listener;
    /**
     * Fixed at construction; when true, each bind removes the SKU name's compound drawables.
     */
    private boolean editable;

    public BrandSkuAdapter(boolean editable) {
        this.editable = editable;
    }

    public void setListener(SkuListener listener) {
        this.listener = listener;
    }

    public void setSkus(List<BrandSellGetModel.SellItemsBean.SkuInfoBean> list) {
        skus = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SkuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkuHolder holder, int position) {
        final BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfo = holder.adapter.skus.get(position);
        // The icon shows only when the remark has text; TextUtils.isEmpty treats null as empty.
        holder.remarkIcon.setVisibility(TextUtils.isEmpty(skuInfo.remark) ? View.GONE : View.VISIBLE);
        holder.skuName.setText(skuInfo.skuName);
        // Only the editable case clears drawables; otherwise the name keeps the drawables the
        // layout declares.
        if (holder.adapter.editable) {
            holder.skuName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.series.setText(skuInfo.skuSeries);
        holder.saleNum.setText(skuInfo.saleCost);
        // Joins three stock parts with slashes: an empty storageNum becomes "-/" and an empty
        // soNum becomes "-", so with both empty and storeNum 5 the text is 5/-/-.
        StringBuilder builder = new StringBuilder();
        builder.append(skuInfo.storeNum).append("/")
                .append(TextUtils.isEmpty(skuInfo.storageNum) ? "-/" : TextJoiner.join(new StringBuilder(), skuInfo.storageNum, "/"))
                .append(TextUtils.isEmpty(skuInfo.soNum) ? "-" : skuInfo.soNum);
        holder.stockNum.setText(builder.toString());
        // New listeners on each bind capture this row's item, so a recycled holder reports the
        // item from its latest bind.
        holder.remarkIcon.setOnClickListener(new RemarkClickListener(holder, skuInfo));
        holder.container.setOnClickListener(new SkuClickListener2(holder, position, skuInfo));
    }

    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    /**
     * Gets row taps with the bind-time position and item, and remark-icon taps with the remark
     * text.
     */
    public interface SkuListener {
        void onItemClick(int pos, BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfo);

        void onRemarkClick(String remark);
    }

    final class SkuHolder extends RecyclerView.ViewHolder {
        // owning adapter, read by the click listeners
        final BrandSkuAdapter adapter = BrandSkuAdapter.this;
        ConstraintLayout container;
        TextView skuName;
        TextView series;
        TextView saleNum;
        TextView stockNum;
        ImageView remarkIcon;

        public SkuHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.parent_layout);
            skuName = itemView.findViewById(R.id.tv_sku_name);
            series = itemView.findViewById(R.id.tv_sku_series);
            saleNum = itemView.findViewById(R.id.tv_sale_num);
            stockNum = itemView.findViewById(R.id.tv_stock_num);
            remarkIcon = itemView.findViewById(R.id.img_remark);
        }
    }
}
