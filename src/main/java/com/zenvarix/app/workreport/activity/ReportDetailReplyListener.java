/*
 * When a reply in ReportDetailActivity is tapped, calls initCommentDialog before using the
 * activity's commentDialog.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.app.workreport.adapter.ReportDetailAdapter;
import com.zenvarix.app.workreport.model.ReportReplyItem;

final class ReportDetailReplyListener implements ReportDetailAdapter.ReplyClickListener{

    final ReportDetailActivity activity;

    ReportDetailReplyListener(ReportDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onReplyClick(ReportReplyItem replyItem) {
        // The comment dialog opens in reply mode for the reply it answers.
        ReportDetailActivity.initCommentDialog(activity);
        this.activity.commentDialog.showReplyMode(replyItem);
    }
}
