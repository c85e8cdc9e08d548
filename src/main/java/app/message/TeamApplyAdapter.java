/*
 * Lists IM team join applications, which are system messages, with their applicant, team, reason,
 * time and result. convert parses the message content, joined by ampersands, into the sender, the
 * applicant and the reason, and looks up the team name in a local cache. Accept and reject buttons
 * appear only for pending applications dated at or after a cutoff that the constructor computes.
 * Button clicks pass the data-list index to the registered listener, which is cast to
 * ImApplyMsgAct. That activity performs the actual accept or reject.
 */
package app.message;

import app.chat.util.ChatUtils;
import app.util.DateUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.message.ColorRes;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.activity.ImApplyMsgAct;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Calendar;

// 群申请消息
public final class TeamApplyAdapter extends BaseFetchLoadAdapter {

    /**
     * Epoch milliseconds of local midnight on a fixed day, computed once per adapter in the
     * default time zone; older applications never show buttons or a result.
     */
    private final long cutoffTime;

    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private ApplyActionListener listener;

    /**
     * Declares no methods, so any listener is usable only because the click handlers cast it to
     * ImApplyMsgAct.
     */
    public interface ApplyActionListener {

    }

    public TeamApplyAdapter(RecyclerView recyclerView) {
        // Starts with no data; items are supplied later through the base adapter.
        super(recyclerView, LayoutRes.item_im_apply_msg, null);

        Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.JUNE, 12, 0, 0, 0);
        cutoffTime = calendar.getTimeInMillis();
    }

    public void setListener(ApplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o, int position, boolean b) {
        ApplyViewHolder holder = (ApplyViewHolder) baseViewHolder;
        SystemMessage item = (SystemMessage) o;

        String content = item.getContent();

        String applicant;
        String from = item.getFromAccount();
        String teamName = "";
        String reason = "";
        // Example: content "u1&Ann&please&thanks" splits into four parts, so from is "u1",
        // applicant is "Ann" and the reason is everything after the second ampersand. Content
        // "u1&Ann" gives no reason, and content without an ampersand leaves from as the sender
        // account and applicant empty.
        if (!TextUtils.isEmpty(content)) {
            String[] split = content.split("&");
            if (split.length >= 3) {
                from = split[0];
                applicant = split[1];
                // The offset skips both fields and their two ampersands, so for the example above
                // it is 2 + 3 + 2 = 7, and the reason becomes "please&thanks" with its own
                // ampersands kept.
                reason = content.substring(from.length() + applicant.length() + 2, content.length());
            } else if (split.length == 2) {
                from = split[0];
                applicant = split[1];
            } else {
                applicant = "";
            }
        } else {
            applicant = "";
        }

        holder.tvTime.setText(DateUtils.formatFriendlyTime(item.getTime()).trim());
        holder.tvApplyer.setText(ChatUtils.withPrefix(applicant, from));

        // The name stays empty when the team is not in the local cache.
        Team team = TeamDataCache.getInstance().getTeamById(item.getTargetId());
        if (team != null) {
            teamName = team.getName();
        }
        holder.tvGroupName.setText(teamName);

        holder.tvReason.setText(reason);

        // Everything optional is hidden first so a recycled row does not keep the buttons or
        // result of an earlier item; statuses other than the three handled below leave it all
        // hidden.
        holder.tvResultTitle.setVisibility(View.GONE);
        holder.tvResult.setVisibility(View.GONE);
        holder.line.setVisibility(View.GONE);
        holder.layOperation.setVisibility(View.GONE);


        // 2020-6-12之前的申请不显示操作按钮
        if (item.getTime() >= cutoffTime) {
            if (SystemMessageStatus.init == item.getStatus()) {
                holder.line.setVisibility(View.VISIBLE);
                holder.layOperation.setVisibility(View.VISIBLE);
                // Subtracting the header count turns the adapter position into an index into the
                // data list, which is what the activity's accept and reject methods receive.
                holder.tvReject.setTag(position - getHeaderLayoutCount());
                // The reject button's listener ends in rejectApply and the agree button's in
                // acceptApply, so go by the method each one calls and not by the listener's field
                // name.
                holder.tvReject.setOnClickListener(acceptClickListener);
                holder.tvAgree.setTag(position - getHeaderLayoutCount());
                holder.tvAgree.setOnClickListener(rejectClickListener);
            } else if (SystemMessageStatus.passed == item.getStatus()) {
                holder.tvResultTitle.setVisibility(View.VISIBLE);
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText(MessageStringIds.msg_apply_agreed);
                holder.tvResult.setTextColor(mContext.getResources().getColor(ColorRes.C12));
            } else if (SystemMessageStatus.declined == item.getStatus()) {
                holder.tvResultTitle.setVisibility(View.VISIBLE);
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText(MessageStringIds.im_systemmsg_rejected);
                holder.tvResult.setTextColor(mContext.getResources().getColor(ColorRes.C10));
            }
        }
    }

    /**
     * The tag is the Integer data index set in convert, and the listener must be an ImApplyMsgAct
     * instance for the cast to succeed.
     */
    private View.OnClickListener acceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                ((ImApplyMsgAct) listener).rejectApply((Integer) v.getTag());
            }
        }
    };

    private View.OnClickListener rejectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                ((ImApplyMsgAct) listener).acceptApply((Integer) v.getTag());
            }
        }
    };

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ApplyViewHolder(view);
    }

    /**
     * Holds the row's views, and convert hides or shows them for each item.
     */
    static final class ApplyViewHolder extends BaseViewHolder {

        private TextView tvTime;
        private TextView tvApplyer;
        private TextView tvGroupName;
        private TextView tvReason;
        private TextView tvResultTitle;
        private TextView tvResult;
        private View line;
        private TextView tvReject;
        private TextView tvAgree;
        private View layOperation;


        public ApplyViewHolder(View view) {
            super(view);

            tvTime = view.findViewById(IdRes.tv_time);
            tvApplyer = view.findViewById(IdRes.tv_applyer);
            tvGroupName = view.findViewById(IdRes.tv_groupname);
            tvReason = view.findViewById(IdRes.tv_reason);
            tvResultTitle = view.findViewById(IdRes.tv_result_title);
            tvResult = view.findViewById(IdRes.tv_result);
            line = view.findViewById(IdRes.line);
            tvReject = view.findViewById(IdRes.tv_reject);
            tvAgree = view.findViewById(IdRes.tv_agree);
            layOperation = view.findViewById(IdRes.lay_operation);
        }
    }
}
