/*
 * Shows task activity entries in a RecyclerView. Each TaskDynamicModel row gets the user, a time
 * built by DateUtils.formatRelativeDay from operTime, the content and a divider. setData clears
 * and refills the adapter's own list, then redraws all rows; before the first call getItemCount is
 * zero. The logged-in user, as returned by SessionManager, is shown as 我 rather than by name.
 */
package app.workreport.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;
import app.util.DateUtils;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.TaskModel;

import java.util.ArrayList;

public final class TaskDynamicAdapter extends RecyclerView.Adapter {

    final class DynamicViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timeView;
        TextView contentView;
        View lineView;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.ViewIds.item_name);
            timeView = itemView.findViewById(AppResources.ViewIds.item_time);
            contentView = itemView.findViewById(AppResources.ViewIds.item_content);
            lineView = itemView.findViewById(AppResources.ViewIds.item_line);
        }
    }

    /**
     * Null until setData first runs, and getItemCount treats that as empty.
     */
    private ArrayList<TaskModel.TaskDynamicModel> items;

    public TaskDynamicAdapter() {
    }

    /**
     * The contents are copied, so later changes to the caller's list do not show until setData is
     * called again. A null argument makes addAll throw.
     */
    public final void setData(ArrayList<TaskModel.TaskDynamicModel> list) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) viewHolder;
        TaskModel.TaskDynamicModel taskDynamicModel = items.get(i);
        dynamicViewHolder.timeView.setText(DateUtils.formatRelativeDay(taskDynamicModel.operTime, false));
        // username must be non-null, because equals is called on it.
        if (taskDynamicModel.username.equals(SessionManager.getInstance().getUsername())) {
            dynamicViewHolder.nameView.setText("我");
        } else {
            dynamicViewHolder.nameView.setText(taskDynamicModel.username);
        }
        dynamicViewHolder.contentView.setText(taskDynamicModel.content);
        // Only the last row hides its divider. INVISIBLE keeps the row height, and VISIBLE
        // is restored on other rows because holders are recycled.
        if (i == items.size() - 1) {
            dynamicViewHolder.lineView.setVisibility(View.INVISIBLE);
        } else {
            dynamicViewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Uses the same row layout as OperateLogAdapter, and the view type argument is ignored.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int parent) {
        return new DynamicViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutRes.task_note_item, viewGroup, false));
    }
}
