/*
 * Collapses the input panel, then opens ReleaseNoticeAct for the current chat room and course.
 */
package com.zenvarix.chat.thirdpart.chatroom.action;

import android.content.Context;
import android.content.Intent;

import com.zenvarix.chat.oblatix.ui.ReleaseNoticeAct;
import com.netease.nim.uikit.session.actions.BaseAction;

import app.res3.DrawableIds;
import app.res3.StringIds;

public class NoticeAction extends BaseAction {
    private String mCourseId;

    public NoticeAction(String courseId) {
        super(DrawableIds.icon_post, StringIds.str_msg_notice);
        this.mCourseId = courseId;
    }

    @Override
    public void onClick() {
        getContainer().proxy.shouldCollapseInputPanel();
        Context activity = getActivity();
        String account = getContainer().account;
        String courseId = mCourseId;
        int requestCode = ReleaseNoticeAct.DEFAULT_CODE;
        Intent intent = new Intent(activity, ReleaseNoticeAct.class);
        // The room id is the container's account, and course_id is the id given to the
        // constructor.
        intent.putExtra("room_id", account);
        intent.putExtra("course_id", courseId);
        activity.startActivity(intent);
    }
}
