/*
 * Shows group notices as rows with a title, time and description. A "history" heading row is
 * visible only at position 1, which sets the first notice apart from the rest. setNotices replaces
 * the list, and a ViewHolder kept as each row's tag avoids repeated lookups.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvarix.model.GroupNoticeItem;

import java.util.List;

import app.res3.IdRes;
import app.res3.LayoutRes;

public final class GroupNoticeAdapter extends ArrayAdapter<GroupNoticeItem> {
    Context context;

    static final class ViewHolder {
        public TextView contentView;
        public TextView historyTitleView;
        public TextView timeView;
        public TextView titleView;

        ViewHolder() {
        }
    }

    /**
     * Resource id 0 is passed because getView inflates group_notice_item itself.
     */
    public GroupNoticeAdapter(Context c) {
        super(c, 0);
        context = c;
    }

    /**
     * Clears first, so a null list leaves the adapter empty.
     */
    public final void setNotices(List<GroupNoticeItem> items) {
        clear();
        if (items != null) {
            for (GroupNoticeItem item : items) {
                add(item);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, LayoutRes.group_notice_item, null);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(IdRes.tv_title);
            holder.contentView = convertView.findViewById(IdRes.tv_content);
            holder.timeView = convertView.findViewById(IdRes.tv_time);
            holder.historyTitleView = convertView.findViewById(IdRes.tv_history_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both visibility states are set because a recycled row may have shown the heading at
        // another position.
        if (position == 1) {
            holder.historyTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.historyTitleView.setVisibility(View.GONE);
        }
        // Unlike the other adapters, the item is used without a null check.
        GroupNoticeItem item = getItem(position);
        holder.titleView.setText(item.title);
        holder.timeView.setText(item.time);
        holder.contentView.setText(item.desc);
        return convertView;
    }
}
