/*
 * Shows customer labels as check boxes and keeps each label's isChecked flag in sync, allowing at
 * most three labels checked at once. Binding restores the stored state with the listener detached
 * and then attaches a LabelCheckedListener. That listener forwards changes to onLabelChecked,
 * which enforces the limit before writing the new state back to the label list.
 */
package app.customer.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.CustomerLabelBean;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.ToastUtils;

import java.util.List;

public final class LabelCheckAdapter extends RecyclerView.Adapter {
    private List<CustomerLabelBean> labels;

    public LabelCheckAdapter(List<CustomerLabelBean> labels) {
        this.labels = labels;
    }

    /**
     * Counts labels already checked before recording the new one. With three already checked, a
     * fourth check is undone, a toast is shown and the list is left unchanged. Unchecking skips
     * the count.
     */
    public static void onLabelChecked(LabelCheckAdapter adapter, LabelViewHolder holder, boolean isChecked) {
        if (isChecked) {
            int checkedCount = 0;
            for (CustomerLabelBean bean : adapter.labels) {
                if (bean.isChecked) checkedCount++;
            }
            if (checkedCount >= 3) {
                // Unchecking the box here fires the listener again with false, which stores false
                // for this label.
                holder.checkBox.setChecked(false);
                ToastUtils.showToastResId(holder.itemView.getContext(), StringResources.max_label_count, false);
                return;
            }
        }
        // Writes by the holder's current position, so the state goes to the label that this row
        // now shows.
        adapter.labels.get(holder.getAdapterPosition()).isChecked = isChecked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LabelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_crm_label_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        labelViewHolder.checkBox.setText(labels.get(position).tagName);
        // 先恢复勾选状态，避免触发数量上限校验
        labelViewHolder.checkBox.setOnCheckedChangeListener(null);
        labelViewHolder.checkBox.setChecked(labels.get(position).isChecked);
        labelViewHolder.checkBox.setOnCheckedChangeListener(new LabelCheckedListener(this, labelViewHolder));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    final static class LabelViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public LabelViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ResourceIds.chk_label);

        }
    }
}
