/*
 * Supplies the header section of an indexable customer list, inflating one header layout per entry
 * and toggling a red dot on it. The dot is shown only when the entry wraps an ApplyStateBean whose
 * sub_apply_status is 1. The entries are handed to the library base class in the constructor.
 */
package app.customer.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.bean.ApplyStateBean;
import com.zenvarix.customer.bean.CustomeHeaderEntity;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.List;

public final class CustomerHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter {
    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object bean) {
        CustomeHeaderEntity headerBean = (CustomeHeaderEntity) bean;
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // Entries that carry other data types leave the dot's visibility unchanged, whatever it
        // was in the layout or in a recycled holder.
        if (headerBean.data instanceof ApplyStateBean) {
            // Any status other than 1, such as 0 or 2, hides the dot entirely with GONE.
            if (((ApplyStateBean) headerBean.data).sub_apply_status == 1) {
                viewHolder.redPointView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.redPointView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.header_customer_list, parent, false));
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    public CustomerHeaderAdapter(List<CustomeHeaderEntity> list) {
        super(list);
    }

    final static class HeaderViewHolder extends RecyclerView.ViewHolder {
        View redPointView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            redPointView = itemView.findViewById(ResourceIds.point_red);
        }
    }

}
