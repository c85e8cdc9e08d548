/*
 * Shows a list of SKU names with their costs in a RecyclerView, one row per entry. setSkus copies
 * the caller's list into the adapter's own list and redraws everything. The row count stays 0
 * until that first call, and each bound row reads its name and cost by position from that copy.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.ReportConfirmModel;

import app.res5.AppResources;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmPriceAdapter extends RecyclerView.Adapter {
    private ArrayList<ReportConfirmModel.SkuListBean> skus;

    static final class ConfirmPriceHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView costText;

        public ConfirmPriceHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(AppResources.ViewIds.tv_sku_name);
            this.costText = itemView.findViewById(AppResources.ViewIds.tv_sku_cost);
        }
    }

    public void setSkus(List<ReportConfirmModel.SkuListBean> list) {
        // The list must be non-null. The first call sizes the backing list to the input, and later
        // calls clear and reuse it, so the adapter keeps its own copy of the elements rather than
        // the caller's list.
        if (this.skus == null) {
            this.skus = new ArrayList<>(list.size());
        } else {
            this.skus.clear();
        }
        this.skus.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.skus == null ? 0 : this.skus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int pos) {
        ConfirmPriceHolder holder = (ConfirmPriceHolder) viewHolder;
        holder.nameText.setText(this.skus.get(pos).skuName);
        holder.costText.setText(this.skus.get(pos).skuCost);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new ConfirmPriceHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutRes.product_confirm_price_adpter, parent, false));
    }

}
