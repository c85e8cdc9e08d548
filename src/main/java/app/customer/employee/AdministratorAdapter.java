/*
 * Binds employee records into rows of a header section of the indexable list, one row per
 * EmployeeBean in the list given to the constructor. onCreateContentViewHolder inflates the row
 * and caches its three views in AdministratorViewHolder. onBindContentViewHolder then fills that
 * holder from a bean, greying the name and showing the status label when accountStatus is -1.
 */
package app.customer.employee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

/**
 * 员工管理页面的行政
 */
public final class AdministratorAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter {

    public AdministratorAdapter(List datas) {
        super(datas);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_employee_manage_administrator, parent, false);
        return new AdministratorViewHolder(itemView);
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        // Both casts assume the data list holds EmployeeBean items and the holder came from
        // onCreateContentViewHolder; anything else throws ClassCastException.
        EmployeeBean bean = (EmployeeBean) entity;
        AdministratorViewHolder viewHolder = (AdministratorViewHolder) holder;
        viewHolder.adminAvatar.showInitialsAvatar(CommonUtils.getPersonAvatarUrl(bean.username, false), bean.nickname);
        viewHolder.adminNameView.setText(bean.nickname);
        // Both branches set the color and the visibility because a recycled holder keeps whatever
        // the previous bean left. Without the else branch, a bean with another status bound after
        // one with -1 would stay in ColorRes.C_999999 with its label showing.
        if (bean.accountStatus == -1) {
            viewHolder.adminNameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), ColorRes.C_999999));
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adminNameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), ColorRes.C_2C2C2C));
            viewHolder.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemViewType() {
        // EmployeeHeaderAdapter returns the same type value, and EmployeeFooterAdapter returns 3.
        return 0;
    }

    static final class AdministratorViewHolder extends RecyclerView.ViewHolder {
        CharacterImageView adminAvatar;
        TextView adminNameView;
        TextView statusView;

        public AdministratorViewHolder(View itemView) {
            super(itemView);
            adminAvatar = itemView.findViewById(ResourceIds.civ_admin_avatar);
            adminNameView = itemView.findViewById(ResourceIds.tv_admin_name);
            statusView = itemView.findViewById(ResourceIds.tv_status);
        }
    }

}
