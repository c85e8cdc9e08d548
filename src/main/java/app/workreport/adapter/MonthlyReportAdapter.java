/*
 * ListView adapter for report lists that mix header rows and report rows; each WeeklyItemHolder's
 * selected flag picks the type, 0 for a header label and 1 for a report row. listType and
 * sourceType are fixed at construction and decide how report rows look. For listType 5 or 6, the
 * status text and read marker depend on the item's status, is_read and sourceType, and listType 5
 * also shows the content text. Any other listType shows a status line chosen from current and
 * status. Views are inflated once per recycled row, with their children cached in a tag holder.
 */
package app.workreport.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.WeeklyItemHolder;

import java.util.List;

public final class MonthlyReportAdapter extends BaseAdapter {
    private List<WeeklyItemHolder> items;
    private Context context;
    /**
     * Only compared with 5 and 6 here; every other value takes the current/status branch.
     */
    private int listType;
    /**
     * Only compared with 17; it decides whether the container and read marker or the status text
     * are shown.
     */
    private int sourceType;

    public MonthlyReportAdapter(Context context, List<WeeklyItemHolder> items, int listType, int sourceType) {
        this.items = items;
        this.context = context;
        this.listType = listType;
        this.sourceType = sourceType;
    }

    @Override
    public int getCount() {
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        WeeklyItemHolder viewHolder = items.get(position);
        // selected true marks a header row, and only its label is read for that row.
        return viewHolder.selected ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthlyHeaderHolder headerHolder = null;
        MonthlyItemHolder itemHolder = null;

        View v = convertView;
        WeeklyItemHolder monthlyItem = items.get(position);

        if (v == null) {
            if (getItemViewType(position) == 0) {
                headerHolder = new MonthlyHeaderHolder();
                v = LayoutInflater.from(context).inflate(R.layout.monthly_list_item_header, null);
                headerHolder.title = v.findViewById(R.id.tv_header_title);
                v.setTag(headerHolder);
            } else {
                itemHolder = new MonthlyItemHolder();
                // The size, color and detail visibility set below depend only on listType, which
                // never changes, so they are done once per inflated view and not on every bind.
                v = LayoutInflater.from(context).inflate(R.layout.abroad_monthly_list_item, null);
                itemHolder.layout = v.findViewById(R.id.lay_item);
                itemHolder.time = v.findViewById(R.id.tv_number);
                itemHolder.status = v.findViewById(R.id.tv_status);
                itemHolder.detail = v.findViewById(R.id.tv_weekly_detail);
                itemHolder.container = v.findViewById(R.id.item_container);
                itemHolder.userName = v.findViewById(R.id.tv_user_name);
                itemHolder.createTime = v.findViewById(R.id.tv_report_create_time);
                itemHolder.isRead = v.findViewById(R.id.tv_isread);
                // Keeps the status text the layout was inflated with, so later binds can restore
                // it after status has shown other strings.
                itemHolder.statusText = itemHolder.status.getText();
                if (listType == 6 || listType == 5) {
                    // getDimensionPixelSize already returns pixels, so the size is given in
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    itemHolder.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.F4));
                    itemHolder.status.setTextColor(context.getResources().getColor(R.color.C4));
                    if (listType == 5) {
                        itemHolder.detail.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.F5));
                    itemHolder.status.setTextColor(context.getResources().getColor(R.color.C3));
                }
                v.setTag(itemHolder);
            }
        } else {
            if (getItemViewType(position) == 0) {
                headerHolder = (MonthlyHeaderHolder) v.getTag();
            } else {
                itemHolder = (MonthlyItemHolder) v.getTag();
            }
        }
        if (getItemViewType(position) == 0) {
            headerHolder.title.setText(monthlyItem.label);
        } else {
            // listType 5/6 rows start with status and read marker hidden, and the branches below
            // show whichever applies; this matters because a recycled view may carry the previous
            // row's visibility.
            if (listType == 6 || listType == 5) {
                itemHolder.status.setVisibility(View.GONE);
                itemHolder.isRead.setVisibility(View.GONE);
            }
            itemHolder.time.setText(monthlyItem.item.time);
            itemHolder.createTime.setText(monthlyItem.item.create_time);
            itemHolder.userName.setText(monthlyItem.item.user_name);

            // The container's default visibility for listType 5/6 comes from sourceType; the
            // unread status 1 case below may set it again.
            if (listType == 6 || listType == 5) {
                if (sourceType == 17) {
                    itemHolder.container.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.container.setVisibility(View.GONE);
                }
                // Status 1 gives a white row; if it is also unread (is_read not 1), sourceType 17
                // shows the container and read marker, and any other sourceType hides the
                // container and restores the original status text. A read status 1 row keeps both
                // hidden. Any other status gives a C6 row with the str_work_uncommit text.
                if (monthlyItem.item.status == 1) {
                    itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    if (monthlyItem.item.is_read != 1) {
                        if (sourceType == 17) {
                            itemHolder.container.setVisibility(View.VISIBLE);
                            itemHolder.isRead.setVisibility(View.VISIBLE);
                        }else{
                        itemHolder.container.setVisibility(View.GONE);
                        itemHolder.status.setVisibility(View.VISIBLE);
                        itemHolder.status.setText(itemHolder.statusText);
                    }
                    }
                } else {
                    itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.C6));
                    itemHolder.status.setVisibility(View.VISIBLE);
                    itemHolder.status.setText(context.getString(R.string.str_work_uncommit));
                }
                // Only listType 5 fills detail, matching the detail view made visible at
                // inflation.
                if (listType == 5) {
                    itemHolder.detail.setText(monthlyItem.item.content);
                }
            } else {
                // Outside listType 5/6, current 0 and 4 pick fixed texts and backgrounds before
                // status is looked at; for example, current 0 gives the C6 background and
                // str_work_plan_uncommit even when status is 2.
                if (monthlyItem.item.current == 0) {
                    itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.C6));
                    itemHolder.status.setVisibility(View.VISIBLE);
                    itemHolder.status.setText(context.getString(R.string.str_work_plan_uncommit));
                } else if (monthlyItem.item.current == 4) {
                    itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    itemHolder.status.setVisibility(View.VISIBLE);
                    itemHolder.status.setText(context.getString(R.string.str_work_assess_uncommit));
                } else {
                    itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    itemHolder.status.setVisibility(View.VISIBLE);
                    // A status outside 1..4 clears the text so a recycled row does not keep the
                    // previous row's grade; 1 to 4 map in order to the four str_work_perfor
                    // strings.
                    if (monthlyItem.item.status < 1 || monthlyItem.item.status > 4) {
                        itemHolder.status.setText("");
                    } else {
                        switch (monthlyItem.item.status) {
                            case 1:
                                itemHolder.status.setText(R.string.str_work_perfor_excellent);
                                break;
                            case 2:
                                itemHolder.status.setText(R.string.str_work_perfor_good);
                                break;
                            case 3:
                                itemHolder.status.setText(R.string.str_work_perfor_qualified);
                                break;
                            case 4:
                                itemHolder.status.setText(R.string.str_work_perfor_bad);
                                break;
                        }
                    }
                }
            }
        }
        return v;
    }

    final static class MonthlyHeaderHolder {
        public TextView title;
    }

    final static class MonthlyItemHolder {
        public TextView time;
        public TextView status;
        public TextView detail;
        public LinearLayout container;
        public TextView userName;
        public TextView createTime;
        public TextView isRead;
        public LinearLayout layout;
        /**
         * The status text captured at inflation, kept per holder.
         */
        public CharSequence statusText;
    }
}
