/*
 * Shows the replies to a report as rows with an avatar, a name, a time and the content. Rows use
 * ReplyViewHolder, which is created in createBaseViewHolder. Each reply icon is tagged with its
 * row's ReportReplyItem and shares one click listener. That listener passes the tagged item to the
 * ReplyClickListener set through setReplyListener. When a reply names a recipient, a colored reply
 * prefix built from a string resource comes before the content.
 */
package com.zenvarix.app.workreport.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.ReportReplyItem;
import com.zenvarix.uicomp.widget.CharacterImageView;

import app.res5.ColorResourceIds;
import res.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.List;

import app.core.CommonUtils;

public class ReportDetailAdapter extends BaseQuickAdapter {
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still gets
     * clicks. It may stay null.
     */
    private ReplyClickListener replyListener;

    public ReportDetailAdapter(List data) {
        super(LayoutIds.report_appraise_item, data);
    }

    /** The rows' holder: the class is raw here, so the adapter can't read it from a type argument. */
    @Override
    protected final BaseViewHolder createBaseViewHolder(View view) {
        return new ReplyViewHolder(view);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The adapter creates ReplyViewHolder instances (createBaseViewHolder).
        ReplyViewHolder holder = (ReplyViewHolder) baseViewHolder;
        ReportReplyItem item = (ReportReplyItem) o;
        holder.headImage.showAvatar(
                CommonUtils.getPersonAvatarUrl(item.fromUsername, false),item.fromNickname);
        // The tag lets the single shared listener know which reply was tapped. It is reset on
        // every bind, so recycled rows carry their current item.
        holder.replyIcon.setTag(item);
        holder.replyIcon.setOnClickListener(itemClickListener);
        holder.nameText.setText(item.fromNickname);
        holder.timeText.setText(item.time);
        // An empty recipient nickname shows the plain content. Otherwise the formatted reply
        // prefix is followed by the content.
        if (TextUtils.isEmpty(item.toNickname)) {
            holder.contentText.setText(item.content);
        } else {
            String replyText = mContext.getString(StringIds.report_comment_reply, item.toNickname);
            SpannableStringBuilder style = new SpannableStringBuilder(replyText);
            style.append(item.content);
            // The color covers only the prefix, from 0 to its length. With a prefix of length 8,
            // characters 0 to 7 take color C7 and the appended content keeps the default color.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorResourceIds.C7)),
                    0, replyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(style);
        }
    }

    /**
     * One instance serves every row. A tap does nothing until a reply listener is set.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (replyListener != null) {
                ReportReplyItem item = (ReportReplyItem) v.getTag();
                replyListener.onReplyClick(item);
            }
        }
    };

    public final void setReplyListener(ReplyClickListener l) {
        this.replyListener = l;
    }

    public static class ReplyViewHolder extends BaseViewHolder{
        private TextView nameText;
        private TextView timeText;
        private CharacterImageView headImage;
        private ImageView replyIcon;
        private TextView contentText;
        public ReplyViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(ViewIds.image_head);
            nameText = itemView.findViewById(ViewIds.tv_appraise_name);
            replyIcon = itemView.findViewById(ViewIds.iv_reply);
            timeText = itemView.findViewById(ViewIds.tv_time);
            contentText = itemView.findViewById(ViewIds.tv_appraise_content);
        }
    }


    public interface ReplyClickListener {
        void onReplyClick(ReportReplyItem replyItem);
    }
}
