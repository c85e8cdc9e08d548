package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.CheckBoxTouchListener;
import app.res5.AppResources;

import com.zenvarix.app.workreport.enums.ToDoEnum;
import com.zenvarix.app.workreport.model.CommonTaskBean;
import com.zenvarix.app.workreport.model.IndexedTask;

import java.util.ArrayList;
import java.util.List;

public final class TaskListAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks for selecting a task by its source number and for a checkbox change with the task
     * number.
     */
    public interface TaskActionListener {

        void onItemSelected(String sourceNo);

        void onCheckChanged(CompoundButton checkBox, String taskNo);
    }

    final class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView statusView;
        TextView numView;
        LinearLayout childContainer;

        public TaskViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(AppResources.ViewIds.item_task_status);
            numView = itemView.findViewById(AppResources.ViewIds.item_task_num);
            childContainer = itemView.findViewById(AppResources.ViewIds.item_lay_container);
        }
    }

    private Context context;
    private LayoutInflater inflater2;
    /**
     * Raw list of IndexedTask objects, null until addData first runs.
     */
    private ArrayList items;
    TaskActionListener listener;

    public TaskListAdapter(Context context) {
        this.context = context;
        this.inflater2 = LayoutInflater.from(context);
    }

    /**
     * 绑定任务的二级内容
     */
    static void bindChildTasks(
        TaskListAdapter taskListAdapter,
        LinearLayout container,
        List<CommonTaskBean> tasks) {
        // The container belongs to a recycled holder, so children left from its previous binding
        // are removed first. Null tasks leave the container empty.
        container.removeAllViews();
        if (tasks == null) {
            return;
        }
        // Every child view is inflated anew on each bind, so the cost of a bind grows with the
        // number of child tasks.
        for (int i = 0; i < tasks.size(); i++) {
            CommonTaskBean task = tasks.get(i);
            View view = taskListAdapter.inflater2.inflate(AppResources.LayoutRes.fragment_task_child_item, container, false);
            FrameLayout checkLayer = view.findViewById(AppResources.ViewIds.lay_check_box);
            TextView titleView = view.findViewById(AppResources.ViewIds.item_task_name_first);
            TextView contentView = view.findViewById(AppResources.ViewIds.item_task_name_second);
            TextView timeView = view.findViewById(AppResources.ViewIds.item_task_time);
            CheckBox checkBox = view.findViewById(AppResources.ViewIds.item_check_box);
            // 赋值
            titleView.setText(task.taskContent);
            contentView.setText(task.taskContent);
            timeView.setText(task.formatTime);
            // The box is checked only when taskStatus is 20. It is set before the change listener
            // is attached, so this initial state does not reach TaskCheckListener.
            checkBox.setChecked(task.taskStatus == 20);
            checkBox.setOnCheckedChangeListener(new TaskCheckListener(taskListAdapter, i, task));
            checkLayer.setOnTouchListener(new CheckBoxTouchListener(checkBox, 1));
            view.setOnClickListener(new TaskClickListener(taskListAdapter, i, task));
            container.addView(view);
        }
    }

    /**
     * Appends to what is already shown. Elements must be IndexedTask, or the cast in
     * onBindViewHolder fails.
     */
    public final void addData(List list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does nothing, and sends no notification, if no data was ever added.
     */
    public final void clearData() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
        IndexedTask indexedTask = (IndexedTask) items.get(i);
        int index = indexedTask.index;
        // An index that matches none of the four ordinals leaves the status text and colors as the
        // recycled holder last had them.
        if (index == ToDoEnum.OVERDUE.ordinal()) {
            taskViewHolder.statusView.setText(ToDoEnum.OVERDUE.getDesc(context));
            taskViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
            taskViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
        } else if (index == ToDoEnum.TODAY.ordinal()) {
            taskViewHolder.statusView.setText(ToDoEnum.TODAY.getDesc(context));
            taskViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C8));
            taskViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C8));
        } else if (index == ToDoEnum.PENDING.ordinal()) {
            taskViewHolder.statusView.setText(ToDoEnum.PENDING.getDesc(context));
            taskViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
            taskViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
        } else if (index == ToDoEnum.TOBEGIN.ordinal()) {
            taskViewHolder.statusView.setText(ToDoEnum.TOBEGIN.getDesc(context));
            taskViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
            taskViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
        }
        // Appending an empty string makes a String, so the CharSequence overload of setText runs;
        // passing the int alone would be read as a resource id.
        taskViewHolder.numView.setText(indexedTask.task.total + "");
        bindChildTasks(this, taskViewHolder.childContainer, indexedTask.task.list);
    }

    public final void setListener(TaskActionListener taskActionListener) {
        this.listener = taskActionListener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int parent) {
        // The view type is ignored, because every group row uses the same layout.
        return new TaskViewHolder(inflater2.inflate(AppResources.LayoutRes.fragment_to_do_item, viewGroup, false));
    }
}
