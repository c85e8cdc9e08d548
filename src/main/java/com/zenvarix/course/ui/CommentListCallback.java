/*
 * Applies a fresh comment list to a CourseAppraiseFragment once the server replies. A nonzero
 * position first records the user's own score and commented state. A parsed list then replaces
 * courseDetail.dictionary, redraws the comments, updates the host's comment count and is posted on
 * EventBus.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.model.CommentList;

import app.model.wrappers.CommentListHolder;
import org.greenrobot.eventbus.EventBus;

final class CommentListCallback implements OblatixCallBack.IRequestResponse {
    final CourseAppraiseFragment owner;
    final int position;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Position 0 leaves self_status and self_score untouched. For example, position 4 sets
        // self_score to 4 even if the list below fails to parse.
        if (this.position != 0) {
            this.owner.courseDetail.self_status = 1;
            this.owner.courseDetail.self_score = this.position;
            this.owner.setCommentedState();
        }
        if (jSONObject != null) {
            CommentList commentList = JSON.toJavaObject(jSONObject, CommentList.class);
            if (commentList != null) {
                // The dictionary is replaced before the refresh, the count update and the event,
                // since all three read it from courseDetail.
                this.owner.courseDetail.dictionary = commentList;
                CourseAppraiseFragment.refreshComments(this.owner);
                if (this.owner.hostActivity != null) {
                    this.owner.hostActivity.setCommentCount(this.owner.courseDetail.dictionary.count);
                }
                EventBus.getDefault().post(new CommentListHolder(this.owner.courseDetail.dictionary));
            }
        }
    }

    CommentListCallback(CourseAppraiseFragment courseAppraiseFragment, int i) {
        this.owner = courseAppraiseFragment;
        this.position = i;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
