/*
 * Lists selectable labels, each row showing a name, an optional description and a check icon.
 * markSelected applies single-choice selection by setting isChecked on the shared label beans and
 * then redrawing the whole list. onBindViewHolder reads isChecked back to show or hide the icon.
 */
package app.customer.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.CustomerLabelBean;
import com.zenvarix.course.adapter.AdapterClickListener;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * 标签adapter
 */
public final class CustomerLabelAdapter extends RecyclerView.Adapter {
    /**
     * The beans are changed in place by markSelected, so anyone holding the same list sees the new
     * isChecked values.
     */
    private List<CustomerLabelBean> labels;

    public CustomerLabelAdapter(List<CustomerLabelBean> labels) {
        this.labels = labels;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contextView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_crm_retailer_label, parent, false);
        return new LabelViewHolder(contextView);
    }

    //单选：只勾选被点击的标签
    public static void markSelected(CustomerLabelAdapter adapter, LabelViewHolder holder) {
        // A holder that is being removed reports NO_POSITION. Returning here avoids calling
        // get(-1).
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Labels are compared by reference to the clicked item, so only that object becomes
        // checked. For example, clicking position 1 in A, B, C checks B and unchecks A and C.
        for (CustomerLabelBean label : adapter.labels) {
            if (label == adapter.labels.get(holder.getAdapterPosition())) {
                label.isChecked = true;
                continue;
            }
            label.isChecked = false;
        }
        // A full refresh is used because any row's check state may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        CustomerLabelBean labelBean = labels.get(position);
        labelViewHolder.nameView.setText(labelBean.tagName);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description.
        if (TextUtils.isEmpty(labelBean.tagDesc)) {
            labelViewHolder.descView.setVisibility(View.GONE);
        } else {
            labelViewHolder.descView.setVisibility(View.VISIBLE);
            labelViewHolder.descView.setText(labelBean.tagDesc);
        }
        // Both branches set visibility because recycled holders may still show a previous row's
        // icon.
        if (labelBean.isChecked) {
            labelViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            labelViewHolder.checkIcon.setVisibility(View.GONE);
        }
        // A new listener is created on every bind and holds this adapter and holder.
        labelViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, labelViewHolder, 1));
    }


    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return labels == null ? 0 : labels.size();
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView descView;
        private ImageView checkIcon;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.tv_tag_name);
            descView = itemView.findViewById(ResourceIds.tv_tag_desc);
            checkIcon = itemView.findViewById(ResourceIds.iv_tag);
        }
    }
}
