/*
 * Forwards touches from a task row's check-box container to the check box itself, so the larger
 * area toggles it.
 */
package app.workreport.adapter2;

import android.view.MotionEvent;
import android.view.View;

public final class TaskTouchListener implements View.OnTouchListener {
    public final TaskAdapter.TaskViewHolder holder;

    public TaskTouchListener(TaskAdapter.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return holder.checkBox.onTouchEvent(event);
    }
}
