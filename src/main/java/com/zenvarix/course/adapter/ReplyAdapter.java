/*
 * Binds ReplyItem objects into reply rows: the avatar from user_pic, the replier's name, the time,
 * the reply text, the content being replied to, and a course line.
 */
package com.zenvarix.course.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.ReplyItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

public class ReplyAdapter extends BaseQuickAdapter<ReplyItem, BaseViewHolder> {


    public ReplyAdapter(List<ReplyItem> list) {
        super(LayoutRes.course_appraise_reply_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyItem replyItem) {
        SimpleDraweeView userPic = baseViewHolder.getView(ViewIds.image_head);
        userPic.setImageURI(replyItem.user_pic);
        baseViewHolder.setText(ViewIds.tv_replyer_name, replyItem.user_name);
        baseViewHolder.setText(ViewIds.tv_time, replyItem.create_time);
        baseViewHolder.setText(ViewIds.tv_reply_content, replyItem.content);
        baseViewHolder.setText(ViewIds.tv_appraise_content, replyItem.to_content);
        // The course line fills the reply_course_from format with course_title, or with the
        // course_appraise_reply_none string when the title is null or empty, so the line always
        // has text.
        baseViewHolder.setText(ViewIds.tv_course_name, mContext.getString(StringResources.reply_course_from, TextUtils.isEmpty(replyItem.course_title) ? mContext.getString(StringResources.course_appraise_reply_none) : replyItem.course_title));
    }
}
