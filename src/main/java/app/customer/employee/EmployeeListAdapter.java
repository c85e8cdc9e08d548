/*
 * Fills the main indexable employee list, where the library interleaves index title rows with
 * content rows. Title rows come from onCreateTitleViewHolder and show the index string passed to
 * onBindTitleViewHolder. Content rows come from onCreateContentViewHolder and show an
 * EmployeeBean's avatar, nickname and a status label. The label's text, colors and background
 * depend on accountStatus and reviewStatus, and the colors are resolved through the Context given
 * to the constructor.
 */
package app.customer.employee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 员工管理的员工列表
 */
public final class EmployeeListAdapter extends me.yokeyword.indexablerv.IndexableAdapter {

    /**
     * Used only to resolve colors in onBindContentViewHolder.
     */
    private Context context;

    public EmployeeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexableEntity entity) {
        EmployeeBean bean = (EmployeeBean) entity;
        EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;
        viewHolder.avatar.showInitialsAvatar(CommonUtils.getPersonAvatarUrl(bean.username, false), bean.nickname);
        viewHolder.nameView.setText(bean.nickname);
        // The accountStatus check below overrides this first pass. For a bean with reviewStatus
        // "x" and accountStatus -1, the label ends up showing customer_employee_written_off, not
        // "x".
        if (!TextUtils.isEmpty(bean.reviewStatus)) {
            viewHolder.statusView.setText(bean.reviewStatus);
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        // Each branch resets the name color and the label's background, color and text, because
        // the holder may still carry another bean's styling.
        if (bean.accountStatus == -1) {
            viewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            viewHolder.statusView.setBackgroundResource(DrawableIds.bg_corner_2_cc);
            viewHolder.statusView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            viewHolder.statusView.setText(StringResources.customer_employee_written_off);
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_2C2C2C));
            viewHolder.statusView.setBackgroundResource(DrawableIds.bg_light_green_corner_2dp);
            viewHolder.statusView.setTextColor(context.getResources().getColor(ColorRes.txt_approval_done));
            viewHolder.statusView.setText(StringResources.customer_employee_inactive);
            // For any status other than -1, the label appears only with a non-empty reviewStatus,
            // which replaces the text set just above; with none, the label is hidden.
            if (!TextUtils.isEmpty(bean.reviewStatus)) {
                viewHolder.statusView.setText(bean.reviewStatus);
                viewHolder.statusView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String entity) {
        // The cast assumes the holder came from onCreateTitleViewHolder; entity is the index text
        // for the section that follows.
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        viewHolder.indexView.setText(entity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_employee_manage_content, parent, false);
        return new EmployeeViewHolder(itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use their own layout, separate from the content rows inflated above.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_customer_index, parent, false);
        return new IndexViewHolder(itemView);
    }

    private final class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(ResourceIds.tv_index);
        }
    }

    private final class EmployeeViewHolder extends RecyclerView.ViewHolder {
        CharacterImageView avatar;
        TextView nameView;
        TextView statusView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ResourceIds.civ_avatar);
            nameView = itemView.findViewById(ResourceIds.tv_employee_name);
            statusView = itemView.findViewById(ResourceIds.tv_status);
        }
    }
}
