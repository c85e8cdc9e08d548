/*
 * Shows an approval log as a vertical timeline in a RecyclerView. Each LogsBean becomes one row
 * with node name, operator avatar and name, coloured state text, time, an optional remark and a
 * step indicator. The list is held by reference and read on every bind, so callers that change it
 * must notify the adapter. A subclass can override the bind, call this one first, and then fill
 * the holder's appeal container.
 */
package contracts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.util.DensityUtil;

import com.zenvarix.customer.bean.ApprovalInfoBean;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.zenvarix.uicomp.widget.StepIndicatorView;

import java.util.List;

public class ApprovalHistoryAdapter extends RecyclerView.Adapter<ApprovalHistoryAdapter.ApprovalHistoryViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero. Subclasses index into it with the
     * adapter position.
     */
    protected List<ApprovalInfoBean.LogsBean> logs;

    public ApprovalHistoryAdapter(List<ApprovalInfoBean.LogsBean> logs) {
        this.logs = logs;
    }

    @Override
    public final ApprovalHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_approval_deatail_history, parent, false);
        return new ApprovalHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalHistoryViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ApprovalInfoBean.LogsBean logsBean = logs.get(position);
        holder.nodeNameView.setText(logsBean.nodeName);
        holder.avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(logsBean.username,true), logsBean.operatorName);
        holder.contractNameView.setText(logsBean.operatorName);
        holder.stateView.setText(logsBean.workStateDesc);
        if (logsBean.style != null) {
            // fontColor holds hex digits without the '#'; for example "FF8800" becomes "#FF8800".
            // A value Color.parseColor rejects throws IllegalArgumentException. Without a style,
            // the colours captured when the holder was created are restored, so a recycled row
            // does not keep another entry's colour.
            holder.stateView.setTextColor(Color.parseColor("#" + logsBean.style.fontColor));
        } else {
            holder.stateView.setTextColor(holder.stateDefaultColors);
        }
        holder.timeView.setText(logsBean.createTime);
        // A null or empty remark hides the whole remark block, not just the text.
        if (TextUtils.isEmpty(logsBean.remark)) {
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkView.setText(logsBean.remark);
        }
        // The done and undo colours are set to the same line colour, so every step is drawn alike.
        holder.stepIndicator.setStepDoneColor(context.getResources().getColor(ColorRes.line));
        holder.stepIndicator.setStepUndoColor(context.getResources().getColor(ColorRes.line));
        holder.stepIndicator.setGap(DensityUtil.dipToPxInt(context, 5f));
        holder.stepIndicator.setPointSize(DensityUtil.dipToPxInt(context, 12f));
        // The first and last flags mark the ends of the timeline. With 3 logs, position 0 is first
        // and position 2 is last; a single entry is both.
        holder.stepIndicator.setFirst(position == 0);
        holder.stepIndicator.setLast(position == logs.size() - 1);
    }

    @Override
    public final int getItemCount() {
        return logs == null ? 0 : logs.size();
    }

    /**
     * Looks up every child view once when the row is inflated, so binds do no view searches.
     */
    static final class ApprovalHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView nodeNameView;
        TextView contractNameView;
        StepIndicatorView stepIndicator;
        TextView timeView;
        TextView stateView;
        /**
         * Read in the constructor from the layout's state text, before any bind changes it, and
         * used as the fallback when a log has no style.
         */
        ColorStateList stateDefaultColors;
        CharacterImageView avatarView;
        View remarkLayout;
        TextView remarkView;
        /**
         * Left untouched by this adapter's bind; the appeal subclass fills or hides it.
         */
        LinearLayout appealLayout;

        public ApprovalHistoryViewHolder(View itemView) {
            super(itemView);
            stepIndicator = itemView.findViewById(ResourceIds.indicator_view);
            nodeNameView = itemView.findViewById(ResourceIds.tv_node_name);
            timeView = itemView.findViewById(ResourceIds.tv_time);
            avatarView = itemView.findViewById(ResourceIds.img_user);
            contractNameView = itemView.findViewById(ResourceIds.tv_contract_name);
            stateView = itemView.findViewById(ResourceIds.tv_state);
            stateDefaultColors = stateView.getTextColors();
            remarkLayout = itemView.findViewById(ResourceIds.lay_remark);
            remarkView = itemView.findViewById(ResourceIds.tv_remark);
            appealLayout = itemView.findViewById(ResourceIds.layout_appeal_item);
        }
    }
}
