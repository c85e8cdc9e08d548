/*
 * RecyclerView adapter that shows one row per PromotionBean, with its time in the date view and
 * its address in the address view.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.bean.PromotionBean;

import java.util.List;

public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionHolder> {
    /**
     * The caller's list is kept by reference and not copied; getItemCount calls size on it, so it
     * must be non-null, and later changes appear only after the caller notifies the adapter.
     */
    List<PromotionBean> items;

    public PromotionAdapter(List<PromotionBean> list) {
        this.items = list;
    }

    @NonNull
    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workreport_item_rv_promotion, parent, false);
        return new PromotionHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionHolder holder, int position) {
        holder.date.setText(items.get(position).getTime());
        holder.address.setText(items.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PromotionHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView address;

        public PromotionHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
