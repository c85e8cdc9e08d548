/*
 * Callback for a request whose JSON reply is turned into a CommentList and handed to the course
 * detail activity. Both outcomes dismiss the loading dialog. Only success marks the video view as
 * commented, shows its score layout and forwards the result.
 */
package com.zenvarix.course.wedgit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.model.CommentList;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.dialog.LoadingDialog;

final class CommentListCallBack extends OblatixCallBack<JSONObject> {
    final /* synthetic */ LoadingDialog dialog;
    /**
     * Row index supplied by the caller, passed unchanged to updateComment so the activity knows
     * which entry to update.
     */
    final /* synthetic */ int position;
    final /* synthetic */ CourseDetailVideoView view;

    CommentListCallBack(CourseDetailVideoView courseDetailVideoView, LoadingDialog loadingDialog, int i) {
        this.view = courseDetailVideoView;
        this.dialog = loadingDialog;
        this.position = i;
    }

    @Override
    public final void onFail(String str, String str2, JSONObject obj) {
        JSONObject jSONObject = obj;
        this.dialog.dismiss();
    }

    @Override
    public final void onSuccess(JSONObject obj) {
        CommentList commentList;
        JSONObject jSONObject = obj;
        this.dialog.dismiss();
        this.view.setCommented(true);
        this.view.showScoreLayout();
        // A null reply still reaches updateComment, with a null CommentList.
        if (jSONObject != null) {
            commentList = JSON.toJavaObject(jSONObject, CommentList.class);
        } else {
            commentList = null;
        }
        // The callback is cast to ActivityCourseDetail, so any other type set as the view's
        // callback makes this cast fail.
        if (this.view.callback != null) {
            ((ActivityCourseDetail) this.view.callback).updateComment(this.position, commentList);
        }
    }
}
