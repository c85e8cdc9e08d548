/*
 * Check-box callback bound to one task of a TaskListAdapter; it hands the checked button and the
 * task's number to the owner's listener.
 */
package app.workreport.adapter2;

import android.widget.CompoundButton;

import com.zenvarix.app.workreport.model.CommonTaskBean;

final class TaskCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TaskListAdapter owner;
    final int position;
    final CommonTaskBean task;

    TaskCheckListener(TaskListAdapter taskListAdapter, int position, CommonTaskBean task) {
        super();
        this.owner = taskListAdapter;
        this.position = position;
        this.task = task;
    }

    @Override
    public final void onCheckedChanged(CompoundButton rBtn, boolean check) {
        // Reports only changes made while the button is pressed, so changes set from code are
        // dropped.
        if (!rBtn.isPressed()) {
            return;
        }
        if (owner.listener != null) {
            owner.listener.onCheckChanged(rBtn, task.taskNo);
        }
    }
}
