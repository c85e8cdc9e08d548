/*
 * Opens NoticeEditActivity for the activity's group, passing its id in the "groupID" extra.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.view.View;

final class NoticeEditClickListener implements View.OnClickListener {
    final GroupNoticeAct activity;

    NoticeEditClickListener(GroupNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String groupId = activity.groupId;
        int initialValue = NoticeEditActivity.INITIAL_VALUE;
        Intent intent = new Intent(activity, NoticeEditActivity.class);
        intent.putExtra("groupID", groupId);
        // Started for a result under request code 21, so the editor's result returns to this
        // activity with that code.
        activity.startActivityForResult(intent, 21);
    }
}
