/*
 * Renders visit records in a ListView. Each row shows a title and then either one address line or
 * separate clock-in and clock-out addresses. It also shows a time or time range, up to three
 * label/value pairs from the item's content, up to three images through
 * CommonUtils.setImagesOrHide, and a read flag. Because rows are recycled, getView first resets
 * the read flag and all six label and value views to their default visibility, then hides what the
 * current item does not need.
 */
package app.workreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res5.Layout;
import app.res5.Views;

import com.zenvarix.app.workreport.model.VisitItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class VisitItemAdapter extends BaseAdapter {

    private List<VisitItem> items;
    private Context context;

    public VisitItemAdapter(Context context, List<VisitItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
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
        VisitViewHolder holder = null;
        VisitItem item = items.get(position);
        if (convertView == null) {
            holder = new VisitViewHolder();
            // Inflated without a parent view, so the layout params of the root from XML are
            // dropped.
            convertView = LayoutInflater.from(context).inflate(Layout.visitt_list_item, null);
            holder.spreadAddrLayout = convertView.findViewById(Views.line_spread_addr);
            holder.titleTimeView = convertView.findViewById(Views.tv_title_time);
            holder.clockInLayout = convertView.findViewById(Views.line_clock_in);
            holder.clockOutLayout = convertView.findViewById(Views.line_clock_out);
            holder.clockInView = convertView.findViewById(Views.tv_clock_in);
            holder.clockOutView = convertView.findViewById(Views.tv_clock_out);
            holder.readFlagView = convertView.findViewById(Views.tv_isread);
            holder.spreadAddrView = convertView.findViewById(Views.tv_spread_addr);
            holder.spreadTimeView = convertView.findViewById(Views.tv_spread_time);
            // These six fields belong to VisitViewHolder; the rest come from SpreadViewHolder.
            holder.labelFirst = convertView.findViewById(Views.tv_label_first);
            holder.valueFirst = convertView.findViewById(Views.tv_value_first);
            holder.labelSecond = convertView.findViewById(Views.tv_label_second);
            holder.valueSecond = convertView.findViewById(Views.tv_value_second);
            holder.labelThird = convertView.findViewById(Views.tv_label_third);
            holder.valueThird = convertView.findViewById(Views.tv_value_third);
            holder.imageListLayout = convertView.findViewById(Views.lay_imagelist);
            holder.firstImage = convertView.findViewById(Views.drawee_first);
            holder.secondImage = convertView.findViewById(Views.drawee_second);
            holder.thirdImage = convertView.findViewById(Views.drawee_third);
            convertView.setTag(holder);
        } else {
            holder = (VisitViewHolder) convertView.getTag();
        }

        // Reset before branching: a recycled row may have hidden a label or shown the read flag
        // for its previous item. The branches below only hide views, so without this reset those
        // views would stay hidden.
        holder.readFlagView.setVisibility(View.GONE);
        holder.labelFirst.setVisibility(View.VISIBLE);
        holder.labelSecond.setVisibility(View.VISIBLE);
        holder.labelThird.setVisibility(View.VISIBLE);
        holder.valueFirst.setVisibility(View.VISIBLE);
        holder.valueSecond.setVisibility(View.VISIBLE);
        holder.valueThird.setVisibility(View.VISIBLE);
        holder.titleTimeView.setText(item.title);
        // An empty or null address selects the clock-in and clock-out lines with the sign-in and
        // sign-out addresses; otherwise only the single address line shows.
        if (TextUtils.isEmpty(item.address)) {
            holder.spreadAddrLayout.setVisibility(View.GONE);
            holder.clockInLayout.setVisibility(View.VISIBLE);
            holder.clockOutLayout.setVisibility(View.VISIBLE);
            holder.clockInView.setText(item.signInAddress);
            holder.clockOutView.setText(item.signOutAddress);
        } else {
            holder.clockInLayout.setVisibility(View.GONE);
            holder.clockOutLayout.setVisibility(View.GONE);
            holder.spreadAddrLayout.setVisibility(View.VISIBLE);
            holder.spreadAddrView.setText(item.address);
        }
        // With no time string, the range is built from the sign-in and sign-out times, so "09:00"
        // and "17:30" give "09:00~17:30"; a null part appears as the text null.
        if (TextUtils.isEmpty(item.time)) {
            holder.spreadTimeView.setText(item.signInTime + "~" + item.signOutTime);
        } else {
            holder.spreadTimeView.setText(item.time);
        }
        // Null or empty content hides all three pairs. One or two entries fill that many pairs and
        // hide the rest. Three or more fill all three pairs and ignore any extra entries.
        if (item.content == null || item.content.size() == 0) {
            holder.labelFirst.setVisibility(View.GONE);
            holder.valueFirst.setVisibility(View.GONE);
            holder.labelSecond.setVisibility(View.GONE);
            holder.valueSecond.setVisibility(View.GONE);
            holder.labelThird.setVisibility(View.GONE);
            holder.valueThird.setVisibility(View.GONE);
        } else if (item.content.size() == 1) {
            holder.labelFirst.setText(item.content.get(0).label_title);
            holder.valueFirst.setText(item.content.get(0).label_value);
            holder.labelSecond.setVisibility(View.GONE);
            holder.valueSecond.setVisibility(View.GONE);
            holder.labelThird.setVisibility(View.GONE);
            holder.valueThird.setVisibility(View.GONE);
        } else if (item.content.size() == 2) {
            holder.labelFirst.setText(item.content.get(0).label_title);
            holder.valueFirst.setText(item.content.get(0).label_value);
            holder.labelSecond.setText(item.content.get(1).label_title);
            holder.valueSecond.setText(item.content.get(1).label_value);
            holder.labelThird.setVisibility(View.GONE);
            holder.valueThird.setVisibility(View.GONE);
        } else {
            holder.labelFirst.setText(item.content.get(0).label_title);
            holder.valueFirst.setText(item.content.get(0).label_value);
            holder.labelSecond.setText(item.content.get(1).label_title);
            holder.valueSecond.setText(item.content.get(1).label_value);
            holder.labelThird.setText(item.content.get(2).label_title);
            holder.valueThird.setText(item.content.get(2).label_value);
        }
        // Image visibility is handed to CommonUtils.setImagesOrHide, together with the layout and
        // all three image views.
        CommonUtils.setImagesOrHide(holder.imageListLayout, item.img, holder.firstImage, holder.secondImage, holder.thirdImage);
        // Only is_read equal to 1 shows the flag; it was hidden at the top, so other values leave
        // it hidden.
        if (item.is_read == 1) {
            holder.readFlagView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Adds three label/value text pairs to the shared visit row fields.
     */
    static final class VisitViewHolder extends SpreadViewHolder {
        public TextView labelFirst;
        public TextView valueFirst;
        public TextView labelSecond;
        public TextView valueSecond;
        public TextView labelThird;
        public TextView valueThird;
    }
}
