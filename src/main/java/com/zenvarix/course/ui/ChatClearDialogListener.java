/*
 * Button handler for a two-button dialog on the course detail screen. Confirming clears the chat
 * messages when the chat room page is showing.
 */
package com.zenvarix.course.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ChatClearDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ActivityCourseDetail activity;
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        // Other pages are left alone, but the dialog is still dismissed. Cancel runs no code here,
        // not even a dismiss.
        if (this.activity.currentFragment() instanceof ChatRoomMessageFragment) {
            ((ChatRoomMessageFragment) this.activity.currentFragment()).clearMessages();
        }
        this.dialog.dismiss();
    }

    ChatClearDialogListener(ActivityCourseDetail activityCourseDetail, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.activity = activityCourseDetail;
        this.dialog = commonTwoButtonDialog;
    }
}
