package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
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

    public TodoWeekAdapter(Context context) {
        super(context);
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        int layout = i == 17 ? AppResources.LayoutRes.fragment_todo_head_view_item : AppResources.LayoutRes.fragment_todo_month_week_item;
        return new RecyclerView.ViewHolder(layoutInflater.inflate(layout, viewGroup, false)) {
        };
    }

    @Override
    protected final int getItemType(int position) {
        return getData().get(position).index == 0 ? 17 : 18;
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, CommonTodoHolder holder) {
        if (holder.todo != null) {
            ((TextView) viewHolder.itemView.findViewById(AppResources.ViewIds.item_task_name)).setText(holder.todo.todoTitle);
            ((TextView) viewHolder.itemView.findViewById(AppResources.ViewIds.item_task_time)).setText(holder.todo.timeDesc);
        }
    }

    @Override
    protected final void bindSubItem(RecyclerView.ViewHolder viewHolder, CommonTodoHolder holder) {
        ((TextView) viewHolder.itemView.findViewById(AppResources.ViewIds.tv_item_header)).setText(holder.name);
    }

    @Override
    protected final void bindFooter(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final int getItemCount() {
        return getData() == null ? 0 : getData().size();
    }
}
