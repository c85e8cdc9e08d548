/*
 * Lists task rows. Each row shows the task text twice, once in a struck-through view, along with
 * its time and a check box that is checked for a status of 20. Rows report clicks and user check
 * changes to one OnTaskActionListener by task number, looking the task up by the position stored
 * in the holder at bind time. Touches on the check box's container reach the check box through
 * TaskTouchListener, and the divider is hidden on the last row.
 */
package app.workreport.adapter2;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.CommonTaskBean;

import java.util.ArrayList;
import java.util.List;

import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public final class TaskAdapter extends RecyclerView.Adapter {
    private ArrayList taskList;
    private OnTaskActionListener listener;

    /**
     * Appends to the current rows; replaceData swaps them out instead.
     */
    public final void addData(List<CommonTaskBean> data) {

        if (this.taskList == null) {
            this.taskList = new ArrayList<CommonTaskBean>();
        }
        this.taskList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list, so an empty argument leaves no rows.
     */
    public final void replaceData(List<CommonTaskBean> data) {

        if (this.taskList == null) {
            this.taskList = new ArrayList<CommonTaskBean>();
        }
        taskList.clear();
        this.taskList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        taskViewHolder.position = position;
        CommonTaskBean taskBean = (CommonTaskBean) taskList.get(position);
        taskViewHolder.nameFirst.setText(taskBean.taskContent);
        taskViewHolder.nameSecond.setText(taskBean.taskContent);
        taskViewHolder.timeView.setText(taskBean.formatTime);
        // setFlags replaces the paint's flags with just strike-through and anti-aliasing.
        taskViewHolder.nameSecond.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // This change made in code also fires onCheckedChanged, where the isPressed test ignores
        // it.
        taskViewHolder.checkBox.setChecked(taskBean.taskStatus == 20);

        // With three tasks, position 2 hides its divider while positions 0 and 1 show theirs; both
        // branches are needed because holders are recycled.
        if (position == taskList.size() - 1) {
            taskViewHolder.divider.setVisibility(View.GONE);
        } else {
            taskViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public final void setOnTaskActionListener(OnTaskActionListener taskActionListener) {
        this.listener = taskActionListener;
    }

    @Override
    public final int getItemCount() {
        if (taskList == null) {
            return 0;
        } else {
            return taskList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.fragment_task_child_item, parent, false));
    }

    public interface OnTaskActionListener {
        void onTaskClick(String taskNo);

        void onTaskChecked(int position, String taskNo);
    }

    final class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        int position;
        TextView nameFirst;
        TextView nameSecond;
        TextView timeView;
        CheckBox checkBox;
        View divider;
        FrameLayout checkBoxContainer;


        public TaskViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ViewIds.item_check_box);
            nameFirst = itemView.findViewById(ViewIds.item_task_name_first);
            nameSecond = itemView.findViewById(ViewIds.item_task_name_second);
            timeView = itemView.findViewById(ViewIds.item_task_time);
            divider = itemView.findViewById(ViewIds.item_line);
            checkBoxContainer = itemView.findViewById(ViewIds.lay_check_box);
            // Both names get the same grey once, at holder creation, not on every bind.
            nameFirst.setTextColor(itemView.getContext().getResources().getColor(ColorResourceIds.C_999999));
            nameSecond.setTextColor(itemView.getContext().getResources().getColor(ColorResourceIds.C_999999));
            checkBox.setOnCheckedChangeListener(this);
            // touches on the container are forwarded to the check box
            checkBoxContainer.setOnTouchListener(new TaskTouchListener(this));
            itemView.setOnClickListener(this);
        }


        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a change made while the user presses the box is reported; setChecked during
            // binding is not.
            if (!buttonView.isPressed()) {
                return;
            }
            if (listener != null) {
                listener.onTaskChecked(position, ((CommonTaskBean) taskList.get(position)).taskNo);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Whole-row clicks report only the task number; check changes also report the
                // position.
                listener.onTaskClick(((CommonTaskBean) taskList.get(position)).taskNo);
            }
        }
    }
}
