/*
 * Shows section titles above the indexable employee list. Each EmployeeManageHeaderEntity in the
 * constructor's list becomes a row inflated from header_employee_manage, whose single text view
 * shows the entity's title.
 */
package app.customer.employee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.dorlerex.bean.EmployeeManageHeaderEntity;

import java.util.List;

/**
 * 员工管理页面的header
 */
public final class EmployeeHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter {

    public EmployeeHeaderAdapter(List datas) {
        super(datas);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.header_employee_manage, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        // The casts assume the list holds EmployeeManageHeaderEntity items and the holder came
        // from onCreateContentViewHolder.
        EmployeeManageHeaderEntity bean = (EmployeeManageHeaderEntity) entity;
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.titleView.setText(bean.title);
    }

    @Override
    public final int getItemViewType() {
        // AdministratorAdapter returns the same type value.
        return 0;
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_header);
        }
    }

}
