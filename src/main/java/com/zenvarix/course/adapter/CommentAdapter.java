/*
 * Binds a list of CommentItem records to rows of the course_appraise_item layout, each row showing
 * the commenter's picture, name, time and text, an optional quoted reply and up to two tag strips.
 * getView inflates a row only when there is none to recycle, caches its child views in a
 * CommentViewHolder stored in the row's tag, and then rebinds the row from the item at that
 * position on every call. Each tag strip gets a fresh per-row adapter; CommentTagAdapter2 reads
 * this adapter's context to inflate its tag views. The reply icon gets a new
 * CommentReplyClickListener built for the row's item.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import res.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.CommentItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.common.CollectionUtil;

import java.util.List;

public final class CommentAdapter extends BaseAdapter {

    /**
     * Holds a row's child views so that a recycled row is rebound without repeating the
     * findViewById lookups; one instance lives in each row's tag.
     */
    static final class CommentViewHolder {
        public TextView content;
        public SimpleDraweeView head;
        public TextView name;
        public TextView replyContent;
        public ImageView replyIcon;
        public View replyLayout;
        public TextView replyName;
        public TextView replyTime;
        public TextView replyTitle;
        public TextView replyToName;
        public TagFlowLayout replyTags;
        public Space space;
        public TagFlowLayout tags;
        public TextView time;
    }

    /**
     * Package-visible so that CommentTagAdapter2 can inflate its tag views with this context.
     */
    Context context;
    /**
     * getCount and getView read this list directly, so it must be non-null; the adapter keeps the
     * caller's list reference rather than a copy of its own.
     */
    private List<CommentItem> items;
    /**
     * Set through setReplyListener; null until then.
     */
    OnReplyClickListener replyListener;

    public interface OnReplyClickListener {
        void onReply(int i, String str);
    }

    public CommentAdapter(Context context, List<CommentItem> items) {
        this.items = items;
        this.context = context;
    }

    public final void setReplyListener(OnReplyClickListener listener) {
        this.replyListener = listener;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Row ids are simply positions, so an id follows the slot rather than the comment when the
     * list changes.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        View view;
        // A null convertView means there is no row to recycle, so the row is inflated and its
        // children are looked up once here.
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            view = LayoutInflater.from(this.context).inflate(LayoutRes.course_appraise_item, null);
            viewHolder.head = view.findViewById(ViewIds.image_head);
            viewHolder.name = view.findViewById(ViewIds.tv_appraise_name);
            viewHolder.time = view.findViewById(ViewIds.tv_time);
            viewHolder.content = view.findViewById(ViewIds.tv_appraise_content);
            viewHolder.tags = view.findViewById(ViewIds.flowlayout);
            viewHolder.replyLayout = view.findViewById(ViewIds.lay_reply);
            viewHolder.replyIcon = view.findViewById(ViewIds.iv_reply);
            viewHolder.replyTitle = view.findViewById(ViewIds.tv_reply_title);
            viewHolder.replyToName = view.findViewById(ViewIds.tv_reply_to_name);
            viewHolder.replyName = view.findViewById(ViewIds.tv_reply_name);
            viewHolder.replyTime = view.findViewById(ViewIds.tv_reply_time);
            viewHolder.replyContent = view.findViewById(ViewIds.tv_apply_content);
            viewHolder.replyTags = view.findViewById(ViewIds.flowlayout_reply);
            viewHolder.space = view.findViewById(ViewIds.space);
            view.setTag(viewHolder);
        } else {
            // A recycled row carries the holder that was attached when the row was first inflated.
            viewHolder = (CommentViewHolder) convertView.getTag();
            view = convertView;
        }
        CommentItem commentItem = this.items.get(position);
        viewHolder.head.setImageURI(commentItem.user_pic);
        viewHolder.name.setText(commentItem.user_name);
        viewHolder.time.setText(commentItem.create_time);
        viewHolder.content.setText(commentItem.content);
        // The reply block shows only when to_content is present.
        if (commentItem.to_content != null) {
            viewHolder.replyTitle.setVisibility(View.VISIBLE);
            viewHolder.replyToName.setVisibility(View.VISIBLE);
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.replyToName.setText(commentItem.to_content.user_name);
            viewHolder.replyName.setText(commentItem.to_content.user_name);
            viewHolder.replyTime.setText(commentItem.to_content.create_time);
            viewHolder.replyContent.setText(commentItem.to_content.content);
            // The reply tag strip gets a new ReplyTagAdapter on each bind; a list that
            // CollectionUtil judges empty hides the strip instead.
            if (!CollectionUtil.isEmpty(commentItem.to_content.commentTags)) {
                viewHolder.replyTags.setVisibility(View.VISIBLE);
                viewHolder.replyTags.setAdapter(new ReplyTagAdapter(this, commentItem.to_content.commentTags));
            } else {
                viewHolder.replyTags.setVisibility(View.GONE);
            }
        } else {
            // Hiding all three views keeps a recycled row from showing the reply block of the
            // comment it displayed before.
            viewHolder.replyTitle.setVisibility(View.GONE);
            viewHolder.replyToName.setVisibility(View.GONE);
            viewHolder.replyLayout.setVisibility(View.GONE);
        }
        // A new listener is made on every bind, so a click refers to this row's current item and
        // not to the item the recycled view held before.
        viewHolder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, commentItem));
        // The Space appears only when the comment tag strip is hidden, so exactly one of the two
        // fills that slot.
        if (CollectionUtil.isEmpty(commentItem.commentTags)) {
            viewHolder.tags.setVisibility(View.GONE);
            viewHolder.space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tags.setVisibility(View.VISIBLE);
            viewHolder.tags.setAdapter(new CommentTagAdapter2(this, commentItem.commentTags));
            viewHolder.space.setVisibility(View.GONE);
        }
        return view;
    }
}
