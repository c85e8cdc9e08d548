/*
 * Opens the action dialog for the tapped reply, looked up by adapter position in the activity's
 * replyItems.
 */
package com.zenvarix.course.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ReplyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyAppraiseReplyAct activity;

    ReplyItemClickListener(MyAppraiseReplyAct myAppraiseReplyAct) {
        this.activity = myAppraiseReplyAct;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MyAppraiseReplyAct myAppraiseReplyAct = this.activity;
        // i must index replyItems, so that list must match the adapter's rows.
        MyAppraiseReplyAct.showActionDialog(myAppraiseReplyAct, myAppraiseReplyAct.replyItems.get(i));
    }
}
