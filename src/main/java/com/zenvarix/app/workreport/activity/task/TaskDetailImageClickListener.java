/*
 * Opens the numbered full-screen preview when an image in the task detail list is tapped. It
 * passes the activity's photoPaths and the tapped position, so the adapter's item order must match
 * photoPaths for the right image to show.
 */
package com.zenvarix.app.workreport.activity.task;

import android.view.View;

import com.zenvarix.uicomp.ui.ImagePreviewWithNumActivity;

import app.workreport.adapter2.ImageAdapter;

final class TaskDetailImageClickListener implements ImageAdapter.OnImageClickListener {
    final TaskDetailActivity this$0;

    TaskDetailImageClickListener(TaskDetailActivity taskDetailActivity) {
        this.this$0 = taskDetailActivity;
    }

    @Override // app.workreport.adapter2.ImageAdapter.OnImageClickListener
    public final void onImageClick(View view, int position) {
        TaskDetailActivity taskDetailActivity = this.this$0;
        ImagePreviewWithNumActivity.start(taskDetailActivity, taskDetailActivity.photoPaths, position, false);
    }
}
