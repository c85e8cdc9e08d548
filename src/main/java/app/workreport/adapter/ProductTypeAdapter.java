/*
 * RecyclerView adapter for a single-choice list of product type names. The selected row has a
 * visible indicator, a white background and highlight text; the other rows have a hidden indicator
 * on a C6 background. The type given at construction picks the highlight color: 2 uses C_3F75FC,
 * and anything else uses C7. A row tap goes through PositionClickListener to selectPosition, which
 * stores the index, marks all rows changed and then notifies the ProductTypeCallback.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.OperationListBean;

import java.util.ArrayList;
import java.util.List;


public final class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.ProductTypeHolder> {
    private final Context context;
    private ArrayList<OperationListBean> items;
    /**
     * Index of the highlighted row, 0 by default; it is not checked against the item count, so a
     * value outside 0..count-1 highlights no row.
     */
    private int selected = 0;
    private ProductTypeCallback callback;
    private int type;

    public ProductTypeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Static so PositionClickListener can call it; the selection is stored before the callback
     * runs, so getSelected already returns the new index inside onTypeSelected.
     */
    public static void selectPosition(ProductTypeAdapter adapter, int position) {
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        ProductTypeCallback callback = adapter.callback;
        if (callback != null) {
            callback.onTypeSelected(position);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Changes the highlight without calling the callback, unlike a tap.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list and sets the selection in one refresh; a
     * null list throws on size or addAll.
     */
    public void setItems(List<OperationListBean> items, int selected) {
        if (this.items == null) {
            this.items = new ArrayList<>(items.size());
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setCallback(ProductTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ProductTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_manager_type_adpter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductTypeHolder holder, int position) {
        // The indicator color depends only on type but is set on every bind, so every holder
        // matches it.
        if (type == 2) {
            holder.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.C_3F75FC));
        }else {
            holder.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.C7));
        }
        // With selected 2, only position 2 shows the indicator; every other row is reset to GONE
        // with plain colors, which also clears highlights left on recycled holders.
        if (selected == position) {
            holder.indicator.setVisibility(View.VISIBLE);
            if (type == 2) {
                holder.typeName.setTextColor(ContextCompat.getColor(context, R.color.C_3F75FC));
            }else {
                holder.typeName.setTextColor(ContextCompat.getColor(context, R.color.C7));
            }
            holder.typeName.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.indicator.setVisibility(View.GONE);
            holder.typeName.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
            holder.typeName.setBackgroundColor(ContextCompat.getColor(context, R.color.C6));
        }
        holder.typeName.setText(items.get(position).deviceGroupName);
        // Kind 0 sends the click to selectPosition with the position from bind time.
        holder.itemView.setOnClickListener(new PositionClickListener(this,position,0));
    }

    static final class ProductTypeHolder extends RecyclerView.ViewHolder {
        View indicator;
        TextView typeName;

        public ProductTypeHolder(View itemview) {
            super(itemview);
            indicator = itemview.findViewById(R.id.view_indicator);
            typeName = itemview.findViewById(R.id.tv_type_name);
        }
    }

    public interface ProductTypeCallback {
        void onTypeSelected(int position);
    }
}
