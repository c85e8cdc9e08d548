/*
 * Click callback bound to one task of a TaskListAdapter; it passes the task's number to the
 * owner's listener as the selected item.
 */
package app.workreport.adapter2;

import android.view.View;

import com.zenvarix.app.workreport.model.CommonTaskBean;

final class TaskClickListener implements View.OnClickListener {
    final TaskListAdapter owner;
    final int position;
    final CommonTaskBean task;

    TaskClickListener(TaskListAdapter taskListAdapter, int position, CommonTaskBean task) {
        super();
        this.owner = taskListAdapter;
        this.position = position;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The owner's listener is read at click time.
        if (owner.listener != null) {
            owner.listener.onItemSelected(task.taskNo);
        }
    }
}
