/*
 * Lists stores in a RecyclerView by name and tax number and reports a tapped row's StoreBean to an
 * OnStoreClickListener. The backing list is created on the first setStores call and then reused.
 * Later setStores calls clear and refill it, and clear empties it; both are followed by a full
 * refresh. Each row's click target carries its bean as a tag, so a click reports the bean bound
 * last, not a position.
 */
package app.workreport.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.StoreBean;

import java.util.ArrayList;
import java.util.List;

public final class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {
    private OnStoreClickListener listener;
    private ArrayList stores;

    public final void setStores(List<StoreBean> stores) {
        // The stores argument must not be null, since it is passed straight to addAll.
        if (this.stores == null) {
            this.stores = new ArrayList();
        } else {
            this.stores.clear();
        }

        this.stores.addAll(stores);
        this.notifyDataSetChanged();
    }

    public final void clear() {
        // Before any setStores call the list is null; clear still notifies, so the view shows
        // nothing.
        if (this.stores != null) {
            this.stores.clear();
        }

        this.notifyDataSetChanged();
    }

    public final void onBindViewHolder(@NonNull StoreListAdapter.StoreViewHolder holder, int position) {
        StoreBean item = (StoreBean)this.stores.get(position);
        holder.contentLayout.setTag(item);
        String name = item.storeName;
        // A null name or tax number clears the text, since the view may be recycled.
        if (name != null) {
            holder.nameView.setText(name);
        } else {
            holder.nameView.setText("");
        }

        name = item.taxNo;
        if (name != null) {
            holder.taxIdView.setText(name);
        } else {
            holder.taxIdView.setText("");
        }

        // The last row hides its left-margin line, and INVISIBLE keeps its space; every other row
        // sets VISIBLE to undo a recycled last row.
        if (position == this.getItemCount() - 1) {
            holder.leftMarginView.setVisibility(View.INVISIBLE);
        } else {
            holder.leftMarginView.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    public final StoreListAdapter.StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), LayoutRes.enterprise_invoice_search_item, (ViewGroup)null);
        return new StoreViewHolder(view);
    }

    public final void setOnStoreClickListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    public final int getItemCount() {
        // The list is null before the first setStores call, which gives a count of 0.
        return this.stores == null ? 0 : this.stores.size();
    }

    public interface OnStoreClickListener {
        void onStoreClick(StoreBean bean);
    }

    /**
     * An inner class, not a static one, so its click handler can read the adapter's current
     * listener.
     */
    final class StoreViewHolder extends RecyclerView.ViewHolder {
        private View leftMarginView;
        public TextView nameView;
        public TextView taxIdView;
        private RelativeLayout contentLayout;

        public StoreViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(ViewIds.item_enterprise_name);
            this.taxIdView = itemView.findViewById(ViewIds.item_tax_id);
            this.leftMarginView = itemView.findViewById(ViewIds.item_line_left_margin);
            this.contentLayout = itemView.findViewById(ViewIds.item_content);
            // The listener is read at click time, so a listener set after the rows are created
            // still receives clicks.
            this.contentLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStoreClick((StoreBean)v.getTag());
                    }

                }
            });
        }


    }
}
