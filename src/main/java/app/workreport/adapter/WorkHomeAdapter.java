/*
 * Backs an AdapterView of work entry tiles, each showing an icon and title taken from resource
 * ids, plus a red dot when the item's count is exactly 1. Views are inflated once per row and
 * cached in a holder stored as the view's tag. Each bind hides both badges first, so recycled
 * tiles don't keep a previous item's badge.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res5.Layout;
import app.res5.Views;

import com.zenvarix.app.workreport.activity.ActivityWorkHome.WorkItem;

import java.util.List;

public final class WorkHomeAdapter extends BaseAdapter {

    private List<WorkItem> items;
    private Context context;

    public WorkHomeAdapter(Context context, List<WorkItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; size() is called without a guard.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkViewHolder holder = null;
        WorkItem item = items.get(position);
        if (convertView == null) {
            holder = new WorkViewHolder();
            // No parent is passed, so the layout params of the root from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(Layout.work_item, null);
            holder.iconView = convertView.findViewById(Views.iv_workitem);
            holder.redDotView = convertView.findViewById(Views.iv_reddot);
            holder.titleView = convertView.findViewById(Views.tv_work_title);
            holder.redCountView = convertView.findViewById(Views.tv_red_count);
            convertView.setTag(holder);
        } else {
            holder = (WorkViewHolder) convertView.getTag();
        }

        // The count view is hidden on every bind and never shown here, so only the dot can appear.
        holder.redDotView.setVisibility(View.GONE);
        holder.redCountView.setVisibility(View.GONE);
        holder.titleView.setText(item.titleResId);
        holder.iconView.setImageResource(item.iconResId);
        // Only a count of exactly 1 shows the dot; 0, 2 or higher leave it hidden.
        if (item.count == 1) {
            holder.redDotView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static final class WorkViewHolder {
        public ImageView iconView;
        public ImageView redDotView;
        public TextView titleView;
        public TextView redCountView;
    }
}
