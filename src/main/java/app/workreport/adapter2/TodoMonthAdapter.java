package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;
import app.util.DensityUtil;

import com.zenvarix.app.workreport.model.CommonTodoBean;

public final class TodoMonthAdapter extends DataListAdapter {

    final class MonthFooterViewHolder extends RecyclerView.ViewHolder {

        public MonthFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    final class MonthHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerView;

        public MonthHeaderViewHolder(View itemView) {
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

    /**
     * Kept for color lookups and for creating the footer Space.
     */
    private Context context;

    public TodoMonthAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(LayoutInflater
    layoutInflater, ViewGroup viewGroup, int i) {
        // These type numbers must match getItemType, because any other type gets a null holder.
        if (i == 18) {
            return new TodoRowViewHolder(
                layoutInflater.inflate(AppResources.LayoutRes.fragment_todo_month_week_item, viewGroup, false));
        } else if (i == 17) {
            return new MonthHeaderViewHolder(
                layoutInflater.inflate(AppResources.LayoutRes.fragment_todo_head_view_item, viewGroup, false));
        } else if (i == 20) {
            // A 200dp Space serves as the footer. A view can have only one parent, so each footer
            // holder gets its own Space instance.
            Space footerSpace = new Space(context);
            // dip2px turns 200dp into pixels for the screen's density. RecyclerView.LayoutParams
            // is used because the Space is a direct child of the RecyclerView.
            footerSpace.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 200.0f)));
            return new MonthFooterViewHolder(footerSpace);
        } else {
            return null;
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
        // The cast runs before the holder check, so obj must be a CommonTodoBean whichever holder
        // is passed.
        CommonTodoBean commonTodoBean = (CommonTodoBean) obj;
        if (viewHolder instanceof TodoRowViewHolder) {
            TodoRowViewHolder todoRowViewHolder = (TodoRowViewHolder) viewHolder;
            todoRowViewHolder.titleView.setText(commonTodoBean.todoTitle);
            todoRowViewHolder.timeView.setText(commonTodoBean.timeDesc);
            // Statuses 1, 2 and 3 each set both colors and the strike bit. Any other status leaves
            // the recycled holder's colors and flags as they were.
            if (commonTodoBean.todoStatus == 1) {
                todoRowViewHolder.titleView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_333333));
                todoRowViewHolder.timeView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_999999));
                // -17 equals ~16, so this clears only the 16 bit that status 2 sets. It leaves the
                // 1 bit, which the | 17 also sets.
                todoRowViewHolder.titleView.setPaintFlags(todoRowViewHolder.titleView.getPaintFlags() & -17);
                todoRowViewHolder.timeView.setPaintFlags(todoRowViewHolder.timeView.getPaintFlags() & -17);
            } else if (commonTodoBean.todoStatus == 2) {
                todoRowViewHolder.titleView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_999999));
                todoRowViewHolder.timeView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C_999999));
                // 删除线
                todoRowViewHolder.titleView.setPaintFlags(todoRowViewHolder.titleView.getPaintFlags() | 17);
                todoRowViewHolder.timeView.setPaintFlags(todoRowViewHolder.timeView.getPaintFlags() | 17);
            } else if (commonTodoBean.todoStatus == 3) {
                todoRowViewHolder.titleView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
                todoRowViewHolder.timeView.setTextColor(context.getResources().getColor(AppResources.ColorResourceIds.C10));
                todoRowViewHolder.titleView.setPaintFlags(todoRowViewHolder.titleView.getPaintFlags() & -17);
                todoRowViewHolder.timeView.setPaintFlags(todoRowViewHolder.timeView.getPaintFlags() & -17);
            }
        }
    }

    @Override
    protected final void bindSubItem(RecyclerView.ViewHolder viewHolder, Object obj) {
        CommonTodoBean commonTodoBean = (CommonTodoBean) obj;
        if (viewHolder instanceof MonthHeaderViewHolder) {
            MonthHeaderViewHolder monthHeaderViewHolder = (MonthHeaderViewHolder) viewHolder;
            monthHeaderViewHolder.headerView.setText(commonTodoBean.timeDesc);
        }
    }

    @Override
    protected final int getItemType(int i) {
        // Position 0 is tested first, so when there is only one position it is the header, not the
        // footer.
        if (i == 0) {
            return 17;
        } else if (i == getItemCount() - 1) {
            return 20;
        } else {
            return 18;
        }
    }

    @Override
    protected final void bindFooter(RecyclerView.ViewHolder viewHolder) {
        boolean isFooter = viewHolder instanceof MonthFooterViewHolder;
    }

    @Override
    public final int getItemCount() {
        // One more than the data size, to make room for the footer; zero while getData returns
        // null.
        return getData() == null ? 0 : getData().size() + 1;
    }
}
