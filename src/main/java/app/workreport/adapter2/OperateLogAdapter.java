/*
 * Shows operation log entries in a RecyclerView, one row per TaskOperateLogsBean with the
 * operator, the formatted creation time, the content and a divider. setData copies the given
 * entries into the adapter's own list and redraws every row. Until setData is first called the
 * list is null and getItemCount reports zero, so no row is bound. A row whose operator equals the
 * username held by SessionManager shows the fixed label 我 instead of the name.
 */
package app.workreport.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;

import com.zenvarix.app.workreport.model.TaskOperateLogsBean;
import com.zenvarix.basic.SessionManager;

import java.util.ArrayList;
import java.util.List;

public final class OperateLogAdapter extends RecyclerView.Adapter {

    /**
     * Looks up the four child views once when the row is created, so binding only has to set
     * values.
     */
    final class LogViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timeView;
        TextView contentView;
        View lineView;

        public LogViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.ViewIds.item_name);
            timeView = itemView.findViewById(AppResources.ViewIds.item_time);
            contentView = itemView.findViewById(AppResources.ViewIds.item_content);
            lineView = itemView.findViewById(AppResources.ViewIds.item_line);
        }
    }

    private ArrayList items;

    public OperateLogAdapter() {
    }

    /**
     * Replaces the shown entries rather than appending to them, because the old ones are cleared
     * first. The argument must not be null, since addAll would throw.
     */
    public final void setData(List<TaskOperateLogsBean> list) {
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
        LogViewHolder LogViewHolder2 = (LogViewHolder) viewHolder;
        TaskOperateLogsBean taskOperateLogsBean = (TaskOperateLogsBean) items.get(i);
        LogViewHolder2.timeView.setText(taskOperateLogsBean.formatCreatedAt);
        // operator must be non-null, because equals is called on it.
        if (taskOperateLogsBean.operator.equals(SessionManager.getInstance().getUsername())) {
            LogViewHolder2.nameView.setText("我");
        } else {
            LogViewHolder2.nameView.setText(taskOperateLogsBean.operator);
        }
        LogViewHolder2.contentView.setText(taskOperateLogsBean.operatorContent);
        // Only the last row hides its divider. INVISIBLE keeps the row height unchanged, and
        // VISIBLE is set again on the other rows because holders are recycled.
        if (i == items.size() - 1) {
            LogViewHolder2.lineView.setVisibility(View.INVISIBLE);
        } else {
            LogViewHolder2.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The int argument is the view type, and it is ignored because every row uses one layout.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int parent) {
        return new LogViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutRes.task_note_item, viewGroup, false));
    }
}
