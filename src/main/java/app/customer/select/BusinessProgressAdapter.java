/*
 * Shows one row per business record, with a step progress bar, the business name and the current
 * step's name. Row clicks are reported to an optional OnItemClickListener. Each bind attaches a
 * BusinessClickListener that calls dispatchClick, which reads the holder's position only when the
 * click happens.
 */
package app.customer.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.bean.crm.CustomerBusinessBean;
import com.zenvarix.uicomp.widget.HorizontalProgressView;

import app.click.OnItemClickListener;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.List;

public final class BusinessProgressAdapter extends RecyclerView.Adapter{

    private OnItemClickListener listener;
    private List<CustomerBusinessBean> items;
    public BusinessProgressAdapter(List<CustomerBusinessBean> data) {
        this.items = data;
    }

    /**
     * Reads getAdapterPosition at click time, so the result reflects moves since binding. It can
     * be RecyclerView.NO_POSITION (-1) if the holder no longer maps to an item. Without a listener
     * the click is ignored.
     */
    public static void dispatchClick(BusinessProgressAdapter adapter, BusinessViewHolder holder) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BusinessViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_business_progress, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BusinessViewHolder businessViewHolder = (BusinessViewHolder) holder;
        CustomerBusinessBean bean = items.get(position);
        // Passes the current step number first and then the total step count to the progress view.
        businessViewHolder.progressView.setSteps(bean.currentStepNo, bean.totalStepNo);
        businessViewHolder.nameView.setText(bean.businessName);
        businessViewHolder.descView.setText(bean.statusStepName);
        // A new listener is set on every bind, replacing the one left by an earlier bind of a
        // recycled holder.
        holder.itemView.setOnClickListener(new BusinessClickListener(this, businessViewHolder));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    final static class BusinessViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView descView;
        private HorizontalProgressView progressView;

        public BusinessViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.tv_business_name);
            descView = itemView.findViewById(ResourceIds.tv_business_desc);
            progressView = itemView.findViewById(ResourceIds.progress);
        }
    }
}
