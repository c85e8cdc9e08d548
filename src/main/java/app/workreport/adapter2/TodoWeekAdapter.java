package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;

import com.zenvarix.app.workreport.model.CommonTodoHolder;

/**
 * The to-do week list: a header row per weekday (holder index 0, its name), then that day's
 * to-dos (index 1), each with its title and time.
 */
public final class TodoWeekAdapter extends DataListAdapter<CommonTodoHolder> {

    final class DayHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerView;

        public DayHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(AppResources.ViewIds.tv_item_header);
        }
    }

    final class TodoRowViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;

        public TodoRowViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources.ViewIds.item_task_name);
            timeView = itemView.findViewById(AppResources.ViewIds.item_task_time);
        }
    }

    public TodoWeekAdapter(Context context) {
        super(context);
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        if (i == 17) {
            return new DayHeaderViewHolder(
                layoutInflater.inflate(AppResources.LayoutRes.fragment_todo_head_view_item, viewGroup, false));
        }
        return new TodoRowViewHolder(
            layoutInflater.inflate(AppResources.LayoutRes.fragment_todo_month_week_item, viewGroup, false));
    }

    @Override
    protected final int getItemType(int position) {
        return getData().get(position).index == 0 ? 17 : 18;
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, CommonTodoHolder holder) {
        if (viewHolder instanceof TodoRowViewHolder && holder.todo != null) {
            ((TodoRowViewHolder) viewHolder).titleView.setText(holder.todo.todoTitle);
            ((TodoRowViewHolder) viewHolder).timeView.setText(holder.todo.timeDesc);
        }
    }

    @Override
    protected final void bindSubItem(RecyclerView.ViewHolder viewHolder, CommonTodoHolder holder) {
        if (viewHolder instanceof DayHeaderViewHolder) {
            ((DayHeaderViewHolder) viewHolder).headerView.setText(holder.name);
        }
    }

    @Override
    protected final void bindFooter(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final int getItemCount() {
        return getData() == null ? 0 : getData().size();
    }
}
