/*
 * Backs a ListView of WeeklyItemHolder entries that mixes two row kinds. Entries flagged selected
 * become section headers showing their label, and all others become report rows. Each row kind is
 * inflated once and its views are cached in a holder stored as the view's tag. getItemViewType
 * decides both which layout to inflate and which holder to read back. The listType given at
 * construction picks the styling: types 5 and 6 show read or uncommitted status, with type 5 also
 * showing the content text, while any other type shows plan, assessment or performance status.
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

import app.res5.Colors;
import app.res5.Dimens;
import app.res5.Layout;
import app.res5.Strings;
import app.res5.Views;

import com.zenvarix.app.workreport.model.WeeklyItemHolder;

import java.util.List;

public final class MonthlyListAdapter extends BaseAdapter {

    private List<WeeklyItemHolder> items;
    private Context context;
    /**
     * Fixed for the adapter's life and compared only against 5 and 6.
     */
    private int listType;

    public MonthlyListAdapter(Context context, List<WeeklyItemHolder> items, int listType) {
        this.items = items;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, header (0) and report row (1), so ListView keeps separate recycling pools and
        // never hands a header view to a report row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        WeeklyItemHolder holder = items.get(position);
        // Here selected marks a header entry, not a row the user picked.
        if (holder.selected) {
            return 0;
        }
        return 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthlyItemViewHolder itemHolder = null;
        MonthlyHeaderViewHolder headerHolder = null;
        WeeklyItemHolder item = items.get(position);
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                headerHolder = new MonthlyHeaderViewHolder();
                // Inflating with a null parent means the layout params of the XML root are
                // dropped.
                convertView = LayoutInflater.from(context).inflate(Layout.monthly_list_item_header, null);
                headerHolder.headerTitle = convertView.findViewById(Views.tv_header_title);
                convertView.setTag(headerHolder);
            } else {
                itemHolder = new MonthlyItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(Layout.monthly_list_item, null);
                itemHolder.lineLayout = convertView.findViewById(Views.lay_item);
                itemHolder.numberView = convertView.findViewById(Views.tv_number);
                itemHolder.statusView = convertView.findViewById(Views.tv_status);
                itemHolder.weeklyDetailView = convertView.findViewById(Views.tv_weekly_detail);
                // Text size, colour and detail visibility depend only on listType, which never
                // changes. They are therefore applied once at inflation, and recycled views keep
                // them.
                if (listType == 6 || listType == 5) {
                    itemHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(Dimens.F4));
                    itemHolder.statusView.setTextColor(context.getResources().getColor(Colors.C4));
                    if (listType == 5) {
                        itemHolder.weeklyDetailView.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(Dimens.F5));
                    itemHolder.statusView.setTextColor(context.getResources().getColor(Colors.C3));
                }
                convertView.setTag(itemHolder);
            }
        } else {
            if (getItemViewType(position) == 0) {
                headerHolder = (MonthlyHeaderViewHolder) convertView.getTag();
            } else {
                itemHolder = (MonthlyItemViewHolder) convertView.getTag();
            }
        }

        if (getItemViewType(position) == 0) {
            headerHolder.headerTitle.setText(item.label);
        } else {
            // For types 5 and 6 the status starts hidden on each bind and is shown again only for
            // an uncommitted entry or a read committed one, so a recycled row never keeps an old
            // label.
            if (listType == 6 || listType == 5) {
                itemHolder.statusView.setVisibility(View.GONE);
            }
            itemHolder.numberView.setText(item.item.time);
            if (listType == 6 || listType == 5) {
                // Status 1 counts as committed and gets a white background, with the read label
                // only when is_read is 1. Any other status gets the C6 background and the
                // uncommitted label.
                if (item.item.status == 1) {
                    itemHolder.lineLayout.setBackgroundColor(context.getResources().getColor(Colors.white));
                    if (item.item.is_read == 1) {
                        itemHolder.statusView.setVisibility(View.VISIBLE);
                        itemHolder.statusView.setText(context.getString(Strings.str_work_readed));
                    }
                } else {
                    itemHolder.lineLayout.setBackgroundColor(context.getResources().getColor(Colors.C6));
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    itemHolder.statusView.setText(context.getString(Strings.str_work_uncommit));
                }
                if (listType == 5) {
                    itemHolder.weeklyDetailView.setText(item.item.content);
                }
            } else {
                // Other list types branch on current: 0 shows the plan-uncommitted text on C6, 4
                // shows the assessment-uncommitted text on white, and any other value shows a
                // performance grade taken from status.
                if (item.item.current == 0) {
                    itemHolder.lineLayout.setBackgroundColor(context.getResources().getColor(Colors.C6));
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    itemHolder.statusView.setText(context.getString(Strings.str_work_plan_uncommit));
                } else if (item.item.current == 4) {
                    itemHolder.lineLayout.setBackgroundColor(context.getResources().getColor(Colors.white));
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    itemHolder.statusView.setText(context.getString(Strings.str_work_assess_uncommit));
                } else {
                    itemHolder.lineLayout.setBackgroundColor(context.getResources().getColor(Colors.white));
                    itemHolder.statusView.setVisibility(View.VISIBLE);
                    // Status 1 to 4 indexes the grade array after subtracting one, so status 3
                    // picks str_work_perfor_qualified. Values outside that range blank the text
                    // rather than run past the array.
                    if (item.item.status < 1 || item.item.status > 4) {
                        itemHolder.statusView.setText("");
                    } else {
                        int[] statusStrs = {Strings.str_work_perfor_excellent,
                                Strings.str_work_perfor_good,
                                Strings.str_work_perfor_qualified,
                                Strings.str_work_perfor_bad};
                        itemHolder.statusView.setText(statusStrs[item.item.status - 1]);
                    }
                }
            }
        }

        return convertView;
    }

    static final class MonthlyHeaderViewHolder {
        public TextView headerTitle;
    }

    static final class MonthlyItemViewHolder {
        public LinearLayout lineLayout;
        public TextView numberView;
        public TextView statusView;
        public TextView weeklyDetailView;
    }
}
