/*
 * Connects TaskAdapter row actions to TaskCompleteFragment. A row tap opens TaskDetailActivity
 * with the task number. Ticking a row stores its number and position on the fragment, then shows
 * the reopen dialog.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;

import com.zenvarix.app.workreport.activity.task.TaskDetailActivity;

import app.workreport.adapter2.TaskAdapter;

final class TaskItemListener implements TaskAdapter.OnTaskActionListener {
    private final TaskCompleteFragment fragment;

    TaskItemListener(TaskCompleteFragment taskCompleteFragment) {
        this.fragment = taskCompleteFragment;
    }

    @Override // app.workreport.adapter2.TaskAdapter.OnTaskActionListener
    public final void onTaskClick(String str) {
        Context activity = this.fragment.getActivity();
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        intent.putExtra("taskNo", str);
        activity.startActivity(intent);
    }

    @Override // app.workreport.adapter2.TaskAdapter.OnTaskActionListener
    public final void onTaskChecked(int i, String str) {
        // These must be set before showReopenDialog, because the dialog's listener reads them on
        // confirm or cancel.
        this.fragment.taskNo = str;
        this.fragment.position = i;
        TaskCompleteFragment.showReopenDialog(this.fragment);
    }
}
