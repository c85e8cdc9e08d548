package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;

import com.zenvarix.app.workreport.enums.ToDoEnum;
import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.zenvarix.app.workreport.model.ToDoSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办任务列表Adapter
 */
public final class TodoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface TodoActionListener {

        void onTodoClick(String route);
    }

    /**
     * The click listener is attached once here, not at bind time, so a recycled holder never
     * gathers extra listeners.
     */
    final class OverdueViewHolder extends RecyclerView.ViewHolder {

        TextView descView;

        public OverdueViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(AppResources.ViewIds.item_task_desc);
            itemView.setOnClickListener(new OverdueClickListener(this));
        }

        /**
         * Lets OverdueClickListener, a separate class, reach this adapter and its context.
         */
        TodoAdapter2 getAdapter() {
            return TodoAdapter2.this;
        }
    }

    final class TodoItemViewHolder extends RecyclerView.ViewHolder {

        TextView statusView;
        TextView numView;
        LinearLayout container;
        ImageView statusIcon;

        public TodoItemViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(AppResources.ViewIds.item_task_status);
            numView = itemView.findViewById(AppResources.ViewIds.item_task_num);
            container = itemView.findViewById(AppResources.ViewIds.item_lay_container);
            statusIcon = itemView.findViewById(AppResources.ViewIds.item_img_status);
        }
    }

    public static final int ITEM_VIEW_TYPE_FOOTER = 2;
    public static final int ITEM_VIEW_TYPE_MARK = 3;
    /**
     * Package-visible so that OverdueClickListener can start an activity with it.
     */
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    TodoActionListener listener;

    public TodoAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 绑定待办任务的二级内容
     */
    static void bindChildTodos(
        TodoAdapter2 todoAdapter2,
        LinearLayout container,
        List<CommonTodoBean> todos) {
        container.removeAllViews();
        if (todos == null) {
            return;
        }
        for (int i = 0; i < todos.size(); i++) {
            CommonTodoBean todo = todos.get(i);
            View view = todoAdapter2.inflater.inflate(AppResources.LayoutRes.fragment_to_do_child_item, container, false);
            TextView titleView = view.findViewById(AppResources.ViewIds.item_task_name);
            TextView timeView = view.findViewById(AppResources.ViewIds.item_task_time);
            View lineView = view.findViewById(AppResources.ViewIds.line);
            titleView.setText(todo.todoTitle);
            timeView.setText(todo.timeDesc);
            // Children are inflated fresh on every bind, so only the last one needs its divider
            // changed; the others keep the layout's own visibility.
            if (i == todos.size() - 1) {
                // 最后一个item，隐藏分割线
                lineView.setVisibility(View.GONE);
            }
            // i is the index within this slot's child list, not the adapter position.
            view.setOnClickListener(new TodoItemClickListener(todoAdapter2, todo, i));
            container.addView(view);
        }
    }

    public final void addData(List list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clearData() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer and padding holders show no data, so only these two holder types are bound.
        if (viewHolder instanceof TodoItemViewHolder) {
            TodoItemViewHolder todoItemViewHolder = (TodoItemViewHolder) viewHolder;
            // Subtracts one for the header at position 0, so adapter position 1 reads items[0] and
            // position 3 reads items[2].
            ToDoSlot toDoSlot = (ToDoSlot) items.get(i - 1);
            // 状态图标：橙色 | 灰色
            if (toDoSlot.position == ToDoEnum.TODAY.ordinal()) {
                todoItemViewHolder.statusIcon.setImageResource(AppResources.DrawableIds.ic_round_orange);
            } else {
                todoItemViewHolder.statusIcon.setImageResource(AppResources.DrawableIds.ic_round_gray);
            }
            // 状态文字
            if (toDoSlot.position == ToDoEnum.OVERDUE.ordinal()) {
                todoItemViewHolder.statusView.setText(ToDoEnum.OVERDUE.getDesc(context));
                todoItemViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
                todoItemViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
            } else if (toDoSlot.position == ToDoEnum.TODAY.ordinal()) {
                todoItemViewHolder.statusView.setText(ToDoEnum.TODAY.getDesc(context));
                todoItemViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C8));
                todoItemViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C8));
            } else if (toDoSlot.position == ToDoEnum.PENDING.ordinal()) {
                todoItemViewHolder.statusView.setText(ToDoEnum.PENDING.getDesc(context));
                todoItemViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
                todoItemViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
            } else if (toDoSlot.position == ToDoEnum.TOBEGIN.ordinal()) {
                todoItemViewHolder.statusView.setText(ToDoEnum.TOBEGIN.getDesc(context));
                todoItemViewHolder.statusView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
                todoItemViewHolder.numView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
            }
            // 数量
            todoItemViewHolder.numView.setText(toDoSlot.toDo.total + "");
            // bindChildTodos runs on every bind, so a recycled row never keeps another slot's
            // children.
            bindChildTodos(this, todoItemViewHolder.container, toDoSlot.toDo.list);
            return;
        }
        if (viewHolder instanceof OverdueViewHolder) {
            OverdueViewHolder overdueViewHolder = (OverdueViewHolder) viewHolder;
            // The overdue row shows its slot's total through the work_overdue_count format string.
            int total = ((ToDoSlot) items.get(i - 1)).toDo.total;
            overdueViewHolder.descView.setText(context.getString(AppResources.StringIds.work_overdue_count, total));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int parent) {
        // The int named parent is the view type returned by getItemViewType.
        if (parent == ITEM_VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(AppResources.LayoutRes.fragment_to_do_item_footer, viewGroup, false));
        } else if (parent == ITEM_VIEW_TYPE_MARK) {
            return new OverdueViewHolder(inflater.inflate(AppResources.LayoutRes.fragment_overdue_todo_item, viewGroup, false));
        } else if (parent == 4) {
            // 4 is the padding header type that getItemViewType returns for position 0.
            return new PaddingViewHolder(inflater.inflate(AppResources.LayoutRes.fragment_to_do_header_padding, viewGroup, false));
        } else {
            return new TodoItemViewHolder(inflater.inflate(AppResources.LayoutRes.todo_header_item, viewGroup, false));
        }
    }

    public final void setListener(TodoActionListener todoActionListener) {
        this.listener = todoActionListener;
    }

    @Override
    public final int getItemCount() {
        // Adds one row for the header, so three slots give four positions. While items is null the
        // count is zero and not even the header shows; after clearData the count is one.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 4;
        }
        // The slot's status decides the view type, not its position field. The position field only
        // chooses the label, icon and colors of status rows.
        return ((ToDoSlot) items.get(i - 1)).status;
    }

    /**
     * Holds the footer layout only, and onBindViewHolder binds nothing to it.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    static final class PaddingViewHolder extends RecyclerView.ViewHolder {

        public PaddingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
