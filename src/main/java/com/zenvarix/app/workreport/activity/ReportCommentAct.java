/*
 * Posts a reply to a report comment. The base comment screen collects the text, and
 * onCommentSubmit sends it with extra_id and commentId from the launching intent. The hint is the
 * commentName extra, and the title is a fixed string resource.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.api.ApiClientManager;
import app.base3.CommentBaseActivity;
import app.res5.StringIds;

@Route(path = "/report/comment")
public class ReportCommentAct extends CommentBaseActivity {
    @Override
    public final void onCommentSubmit(String content) {
        doNetRequest(ApiClientManager.getService().addReportComment(getIntent().getStringExtra("extra_id"), content, getIntent().getStringExtra("commentId")), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onFail(String code, String message, JSONObject data) {
            }

            // On success it shows the reply-success toast and closes, unless already finishing. On
            // failure nothing happens here and the screen stays open.
            @Override
            public final void onSuccess(JSONObject data) {
                if (!ReportCommentAct.this.isFinishing()) {
                    ReportCommentAct reportCommentAct = ReportCommentAct.this;
                    androidx.camera.core.impl.utils.a_2.showSuccessToast(reportCommentAct, reportCommentAct.getString(StringIds.reply_success), 0);
                    ReportCommentAct.this.finish();
                }
            }
        });
    }

    @Override
    public final String getHintText() {
        return getIntent().getStringExtra("commentName");
    }

    @Override
    public final String getTitleText() {
        return getString(StringIds.str_course_replay);
    }
}
