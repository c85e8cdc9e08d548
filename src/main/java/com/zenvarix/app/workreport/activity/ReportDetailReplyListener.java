package com.zenvarix.app.workreport.activity;

import com.zenvarix.app.workreport.adapter.ReportDetailAdapter;
import com.zenvarix.app.workreport.model.ReportReplyItem;

/**
 * Opens the reply box aimed at the tapped reply.
 */
final class ReportDetailReplyListener implements ReportDetailAdapter.ReplyClickListener{

    final ReportDetailActivity activity;

    ReportDetailReplyListener(ReportDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onReplyClick(ReportReplyItem replyItem) {
        // The input is shown first, and then given the reply it answers.
        ReportDetailActivity.showReplyInput(activity);
        this.activity.replyInputView.setReplyItem(replyItem);
    }
}
