/*
 * Handles the action menu for one reply: the first entry opens a comment dialog addressed to the
 * reply's id and user name, the second opens that reply's course detail, and any other entry does
 * nothing.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.model.ReplyItem;

final class ReplyMenuClickListener implements SelectDialog.OnItemSelectListener {
    final MyAppraiseReplyAct activity;
    final ReplyItem replyItem;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (i == 0) {
            MyAppraiseReplyAct myAppraiseReplyAct = this.activity;
            // courseId is set before the dialog opens, so it is in place while the comment is
            // written.
            myAppraiseReplyAct.courseId = this.replyItem.course_id;
            MyAppraiseReplyAct.showCommentDialog(myAppraiseReplyAct, this.replyItem.id, this.replyItem.user_name);
            return;
        }
        if (i != 1) {
            return;
        }
        MyAppraiseReplyAct myAppraiseReplyAct2 = this.activity;
        // The course id is turned into a string by concatenation, and a fixed source label goes
        // along.
        ActivityCourseDetail.start(myAppraiseReplyAct2, "" + this.replyItem.course_id, "评论回复消息界面");
    }

    ReplyMenuClickListener(MyAppraiseReplyAct myAppraiseReplyAct, ReplyItem replyItem) {
        this.activity = myAppraiseReplyAct;
        this.replyItem = replyItem;
    }
}
