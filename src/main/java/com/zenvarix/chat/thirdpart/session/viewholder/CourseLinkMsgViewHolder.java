/*
 * Course link message row. It reuses LinkMsgViewHolder's layout and binding, and on tap routes to
 * the course detail page with the attachment's id, a fixed source-page label and the new-task
 * flag.
 */
package com.zenvarix.chat.thirdpart.session.viewholder;

import android.content.Intent;

import com.zenvarix.chat.oblatix.imattach.CourseLinkAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.router.RouterManager;

/**
 * 课程的LINK的message
 */

public class CourseLinkMsgViewHolder extends LinkMsgViewHolder {

    private static final String COURSE_DETAIL_PATH = "/course/detail";

    public CourseLinkMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    protected void getMyCourseDetail(String id) {
        RouterManager.getInstance().build(COURSE_DETAIL_PATH)
                .withString("intent_course_id", id)
                .withString("course_from_page", "群聊界面")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The attachment must be a CourseLinkAttachment, or this cast throws.
        CourseLinkAttachment linkAttachment = (CourseLinkAttachment) message.getAttachment();
        getMyCourseDetail(linkAttachment.getId());
    }
}
