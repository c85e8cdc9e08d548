/*
 * Screen reached through the "/course/comment" route that posts a reply to one course comment. The
 * base activity supplies the input screen and calls the overrides below. Submitting shows a
 * blocking loading dialog, sends the course id, the numeric comment id and the text through the
 * shared Retrofit client, and clears the dialog when the request completes. On success it shows a
 * toast and closes; on failure it stays open so the text can be resent.
 */
package com.zenvarix.course.ui;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import androidx.camera.core.impl.utils.a_2;
import app.base3.CommentBaseActivity;
import app.res8.StringResources;

@Route(path = "/course/comment")
public class CourseCommentAct extends CommentBaseActivity {

    @Override
    public final String getTitleText() {
        return getString(StringResources.str_course_replay);
    }

    @Override
    public final String getHintText() {
        // The hint is whatever the caller put in the "relyName" extra; it is null when that extra
        // is absent.
        return getIntent().getStringExtra("relyName");
    }

    @Override
    public final void onCommentSubmit(String replyComment) {
        // The dialog is shown before the request. The comment id is parsed inside the request
        // call, so a missing or non-numeric "commentId" extra throws NumberFormatException there,
        // and the request is never sent while the dialog stays up.
        showMessageDialog(StringResources.loading, false);
        /* 回复评论 */
        RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                .courseComment(getIntent().getStringExtra("course_id"), Integer.parseInt(getIntent().getStringExtra("commentId")), 0, replyComment).enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject msg) {
                        dismissLoadingDialog();
                        // The callback can arrive after the screen has started closing; this check
                        // skips the toast and the second finish() in that case.
                        if (!isFinishing()) {
                            Context context = CourseCommentAct.this;
                            a_2.showSuccessToast(context, context.getString(StringResources.reply_success), 0);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String failCode, String failMessage, JSONObject jsonMessage) {
                        // Only the dialog is cleared, so the screen and the typed reply remain for
                        // another try.
                        dismissLoadingDialog();
                    }
                });
    }
}
