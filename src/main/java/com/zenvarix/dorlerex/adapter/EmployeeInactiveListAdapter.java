/*
 * Lists employees with an avatar and nickname, showing an operate action only in mode 2. Rows use
 * EmployeeViewHolder, which looks up its child views once when it is created. convert casts the
 * holder to read those cached views.
 */
package com.zenvarix.dorlerex.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.ArrayList;

import app.core.CommonUtils;
import app.clicklistener2.ResultClickDispatcher;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class EmployeeInactiveListAdapter extends BaseQuickAdapter<EmployeeBean, BaseViewHolder> {
    private int mode;
    public EmployeeInactiveListAdapter(ArrayList<EmployeeBean> data, int mode) {
        super(LayoutRes.item_employee_manage_content, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmployeeBean employeeBean) {
        EmployeeViewHolder holder = (EmployeeViewHolder)baseViewHolder;
        holder.avatarView.showInitialsAvatar(CommonUtils.getPersonAvatarUrl(employeeBean.username, false), employeeBean.nickname);
        holder.nameView.setText(employeeBean.nickname);
        // Visibility is set in both branches so a recycled row never keeps another mode's state.
        // In mode 2, clicks go to a ResultClickDispatcher that carries this employee and the value
        // 2.
        if (mode == 2) {
            holder.operateView.setVisibility(View.VISIBLE);
            holder.operateView.setOnClickListener(new ResultClickDispatcher(employeeBean, 2));
        } else {
            holder.operateView.setVisibility(View.GONE);
        }

    }

    /** The rows' holders are EmployeeViewHolders, which convert reads. */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new EmployeeViewHolder(view);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Finds the avatar, name, status and operate views once per holder, so binding does not repeat
     * the lookups.
     */
    public static class EmployeeViewHolder extends BaseViewHolder {
        CharacterImageView avatarView;
        TextView nameView;
        TextView statusView;
        TextView operateView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ResourceIds.civ_avatar);
            nameView = itemView.findViewById(ResourceIds.tv_employee_name);
            statusView = itemView.findViewById(ResourceIds.tv_status);
            operateView = itemView.findViewById(ResourceIds.tv_operate);
        }
    }
}
