/*
 * RecyclerView adapter that shows one row per brief sell item, with the brand name and SKU count,
 * and reports a tapped row's item to a registered BrandListener. setBriefItems copies the given
 * list into the adapter's own list and redraws all rows. Each bind attaches a new
 * BrandClickListener, which reads the listener through the holder's adapter reference only at
 * click time, so a listener set after binding still gets clicks.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.BrandSellModel;

import java.util.ArrayList;
import java.util.List;

public final class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandHolder> {
    /**
     * Holds BriefSellItemsBean entries; stays null until the first setBriefItems, and getItemCount
     * reports 0 until then.
     */
    private ArrayList brands;
    BrandListener listener;

    public BrandAdapter() {
    }

    /**
     * After the first call the same list is cleared and refilled, so the caller's list is copied
     * and never kept; a null argument throws on size or addAll.
     */
    public void setBriefItems(List<BrandSellModel.BriefSellItemsBean> briefItems) {
        if (brands == null) {
            brands = new ArrayList(briefItems.size());
        } else {
            brands.clear();
        }
        brands.addAll(briefItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        // The holder is an inner class, so holder.adapter is this same adapter.
        BrandSellModel.BriefSellItemsBean briefSellItemsBean = (BrandSellModel.BriefSellItemsBean) holder.adapter.brands.get(position);
        holder.brandName.setText(briefSellItemsBean.brandName);
        // Concatenating with an empty string makes a String, so the text overload of setText is
        // chosen whatever skuNum's type is.
        holder.skuNum.setText(briefSellItemsBean.skuNum + "");
        // The listener captures the bound item, so a click reports the item shown at the last bind
        // of this holder.
        holder.parent.setOnClickListener(new BrandClickListener(holder, position, briefSellItemsBean));
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    public void setListener(BrandListener listener) {
        this.listener = listener;
    }

    /**
     * Row-tap callback; receives the tapped item itself.
     */
    public interface BrandListener {
        void onBrandClick(BrandSellModel.BriefSellItemsBean bean);
    }

    final class BrandHolder extends RecyclerView.ViewHolder {
        // owning adapter, read by the click listener
        final BrandAdapter adapter = BrandAdapter.this;
        RelativeLayout parent;
        TextView brandName;
        TextView skuNum;

        public BrandHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent_layout);
            brandName = itemView.findViewById(R.id.tv_brand_name);
            skuNum = itemView.findViewById(R.id.tv_sku_num);
        }
    }
}
