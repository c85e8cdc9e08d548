/*
 * Lists to-do entries in one of two layouts, chosen by the list mode from AppConfigUtils, which is
 * read again on every call. In list mode an extra header row sits at position 0, so the item
 * count, the view type and the data index used in binding all shift by one together. In the other
 * mode, rows map one to one to entries. A row click sends the entry's Android destination path to
 * the listener.
 */
package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.CommonTodoBean;

import java.util.ArrayList;
import java.util.List;

import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.config.AppConfigUtils;

public final class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList todoItems;
    private Context context;
    private OnTodoClickListener listener;

    public TodoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; a null list is ignored and keeps the old ones, while an empty list clears
     * them.
     */
    public final void setData(List<CommonTodoBean> goals) {
        if (goals == null) {
            return;
        }
        if (this.todoItems == null) {
            this.todoItems = new ArrayList(goals.size());
        } else {
            this.todoItems.clear();
        }
        this.todoItems.addAll(goals);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TodoViewHolder todoViewHolder;
        // The header row has nothing to bind.
        if (holder instanceof TodoViewHolder) {
            todoViewHolder = (TodoViewHolder) holder;
        } else {
            return;
        }
        // the header row shifts the data positions by one
        todoViewHolder.position = AppConfigUtils.isTodoListMode() ? position - 1 : position;
        CommonTodoBean commonTodoBean = (CommonTodoBean) todoItems.get(todoViewHolder.position);
        todoViewHolder.titleView.setText(commonTodoBean.todoTitle);
        // List mode shows timeDesc and the other mode shows tipDesc, both in red.
        todoViewHolder.timeView.setText(AppConfigUtils.isTodoListMode() ? commonTodoBean.timeDesc : commonTodoBean.tipDesc);
        todoViewHolder.timeView.setTextColor(context.getResources().getColor(ColorResourceIds.red));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.fragment_to_do_header_padding, parent, false));
        } else {
            return new TodoViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppConfigUtils.isTodoListMode() ? LayoutRes.fragment_to_do_child_item : LayoutRes.item_todo_overdue, parent, false));
        }
    }

    public final void setOnTodoClickListener(OnTodoClickListener todoClickListener) {
        this.listener = todoClickListener;
    }

    @Override
    public final int getItemCount() {
        // With no data yet there is not even a header; a list that is set but empty still gives
        // one header row in list mode.
        if (todoItems == null) {
            return 0;
        }
        return AppConfigUtils.isTodoListMode() ? todoItems.size() + 1 : todoItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is the header, handled in onCreateViewHolder; every other row is type 2.
        if (position == 0 && AppConfigUtils.isTodoListMode()) {
            return 1;
        }
        return 2;
    }

    final class TodoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView timeView;
        int position;

        public TodoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.item_task_name);
            timeView = itemView.findViewById(ViewIds.item_task_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (v == itemView) {
                // A null entry sends nothing.
                if (todoItems.get(position) == null) {
                    return;
                }
                String path = "";
                // Without a goTo, the listener is still called, with an empty path.
                if (((CommonTodoBean) todoItems.get(position)).goTo != null) {
                    path = ((CommonTodoBean) todoItems.get(position)).goTo.android;
                }
                listener.onTodoClick(path);
            }
        }
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTodoClickListener {
        void onTodoClick(String device);
    }
}
