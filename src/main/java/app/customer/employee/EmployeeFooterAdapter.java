/*
 * Renders a single footer under the indexable employee list, and what it shows depends on the
 * count and mode fixed at construction. With a positive totalCount it shows a formatted total.
 * Otherwise, mode 1 shows an empty-state block whose hint and button text come from the bound
 * StringPair, and whose button runs the listener from setFooterClickListener. Any other mode
 * leaves the footer blank.
 */
package app.customer.employee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.dorlerex.bean.StringPair;

import java.util.List;

import me.yokeyword.indexablerv.IndexableFooterAdapter;

/**
 * 员工管理 员工列表页面的footer
 */
public final class EmployeeFooterAdapter extends IndexableFooterAdapter {
    private View.OnClickListener footerClickListener;
    /**
     * Passed as the format argument of customer_employee_manage_footer_text; a value of 0 or below
     * switches the footer to its empty state.
     */
    private int totalCount;
    /**
     * Only 1 shows the empty-state block; any other value hides it when totalCount is not
     * positive.
     */
    private int footerMode;

    public EmployeeFooterAdapter(List datas, int totalCount, int footerMode) {
        super(datas);
        this.totalCount = totalCount;
        this.footerMode = footerMode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.abroad_employee_manage_index_footer, parent, false);
        return new FooterViewHolder(itemView);
    }

    /**
     * The listener is read during binding, so it must be set before the footer is bound; a later
     * call affects only footers bound after it.
     */
    public final void setFooterClickListener(View.OnClickListener listener) {
        footerClickListener = listener;
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        // The pair's fields are read only in the empty-state branch, but the cast runs on every
        // bind.
        StringPair pair = (StringPair)entity;
        if (totalCount > 0) {
            viewHolder.totalView.setVisibility(View.VISIBLE);
            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.totalView.setText(holder.itemView.getContext().getString(StringResources.customer_employee_manage_footer_text, totalCount));
        } else {
            viewHolder.totalView.setVisibility(View.GONE);
            if (footerMode == 1) {
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                // first supplies the hint text and second the button label.
                viewHolder.emptyHintView.setText(pair.first);
                viewHolder.createView.setText(pair.second);
                viewHolder.createView.setVisibility(View.VISIBLE);
                viewHolder.createView.setOnClickListener(footerClickListener);
            } else {
                viewHolder.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemViewType() {
        // Differs from the 0 returned by the header adapters in this package.
        return 3;
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout emptyLayout;
        TextView totalView;
        TextView emptyHintView;
        TextView createView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(ResourceIds.layout_empty);
            totalView = itemView.findViewById(ResourceIds.tv_total);
            emptyHintView = itemView.findViewById(ResourceIds.tv_empty_hint);
            createView = itemView.findViewById(ResourceIds.tv_create);
        }
    }
}
