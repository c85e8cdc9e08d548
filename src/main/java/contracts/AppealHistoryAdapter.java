/*
 * Adds an appeal section to each approval-history row. The base class binds the common fields
 * first. Then each log entry with extra appeal items gets a title line and one inflated row per
 * item, showing the reason, an optional return amount and a coloured verdict. Entries without
 * items hide the section, so a recycled row does not keep views from an earlier entry.
 */
package contracts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.customer.bean.ApprovalInfoBean;

import java.util.List;

public final class AppealHistoryAdapter extends ApprovalHistoryAdapter {

    public AppealHistoryAdapter(List<ApprovalInfoBean.LogsBean> logs) {
        super(logs);
    }

    @Override
    public final void onBindViewHolder(ApprovalHistoryViewHolder holder, int position) {
        // The base binding must run first because it fills the node name, operator, state, time,
        // remark and step indicator that plain approval rows also show.
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        ApprovalInfoBean.LogsBean logsBean = logs.get(position);
        if (logsBean.extra == null || logsBean.extra.items == null || logsBean.extra.items.isEmpty()) {
            //复用holder 设置gone
            holder.appealLayout.setVisibility(View.GONE);
            return;
        }
        //复用holder 设置visible
        holder.appealLayout.setVisibility(View.VISIBLE);
        // The holder may be reused, so the container is cleared here; otherwise appeal rows from a
        // previously bound entry would stack up under the new ones.
        holder.appealLayout.removeAllViews();
        TextView textTitle = new TextView(context);
        textTitle.setTextSize(16);
        textTitle.setTextColor(context.getResources().getColor(ColorRes.color_black_ff666666));
        textTitle.setText(StringResources.appeal_detail);
        holder.appealLayout.addView(textTitle);

        for (ApprovalInfoBean.ItemsBean item : logsBean.extra.items) {
            // attachToRoot is false because the view is added explicitly below, after the title
            // line.
            View appealItemView = LayoutInflater.from(context).inflate(LayoutRes.item_appeal_history, holder.appealLayout, false);
            TextView tvReason = appealItemView.findViewById(ResourceIds.tv_reason);
            TextView tvOpinion = appealItemView.findViewById(ResourceIds.tv_opinion);
            TextView tvReturnAmount = appealItemView.findViewById(ResourceIds.tv_return_amount);
            tvReason.setText(item.title);
            // An amount counts as zero when its absolute value is under 0.000001, so "0" or
            // "-0.00" hides the field. A non-empty value must parse as a float. INVISIBLE keeps
            // the field's space, so the other cells do not shift.
            if (TextUtils.isEmpty(item.returnAmount) || Math.abs(Float.parseFloat(item.returnAmount)) < 0.000001) {
                tvReturnAmount.setVisibility(View.INVISIBLE);
            } else {
                tvReturnAmount.setVisibility(View.VISIBLE);
                tvReturnAmount.setText(context.getString(StringResources.appeal_return_amount, item.returnAmount));
            }
            // Statuses 1, 2 and 3 show verify, agree and reject text, and 1 and 2 share the pass
            // colour. Any other value leaves the text and colour the inflated layout starts with.
            if (1 == item.appealStatus) {
                tvOpinion.setText(StringResources.str_verify);
                tvOpinion.setTextColor(context.getResources().getColor(ColorRes.txt_approval_pass));
            } else if (2 == item.appealStatus) {
                tvOpinion.setText(StringResources.appeal_agree);
                tvOpinion.setTextColor(context.getResources().getColor(ColorRes.txt_approval_pass));
            } else if (3 == item.appealStatus) {
                tvOpinion.setText(StringResources.appeal_reject);
                tvOpinion.setTextColor(context.getResources().getColor(ColorRes.txt_approval_refuse));
            }
            holder.appealLayout.addView(appealItemView);
        }
    }
}
