/*
 * Fills a ListView with VisitItem rows. Each row shows a title, either one address or a
 * sign-in/sign-out address pair, a time, up to three label/value lines from the item's content
 * list, up to three images and a read flag. Row views are found once and kept in a
 * VisitItemAdapter.VisitViewHolder stored as the view's tag. Each call therefore first resets any
 * visibility a recycled row may have changed, then hides what the current item lacks. formatValue
 * turns material-inventory values from JSON into readable text before they are displayed.
 */
package app.workreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import app.core.CommonUtils;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.MaterailItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.List;

public final class VisitListAdapter2 extends BaseAdapter {

    private List<VisitItem> visits;
    private Context        context;

    /**
     * The list is kept as given, not copied; changes to it show up once the caller notifies the
     * adapter.
     */
    public VisitListAdapter2(Context context, List<VisitItem> spreadItems) {
        this.visits = spreadItems;
        this.context = context;
    }


    @Override
    public int getCount() {
        return visits.size();
    }

    @Override
    public Object getItem(int position) {
        return visits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow position rather than the visit.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitItemAdapter.VisitViewHolder viewHolder;
        VisitItem item = visits.get(position);
        // First use of a row: inflate it and look every view up once; later calls reuse the views
        // through the tag.
        if (convertView == null) {
            viewHolder = new VisitItemAdapter.VisitViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.visitt_list_item, null);
            viewHolder.spreadAddrLayout = convertView.findViewById(ViewIds.line_spread_addr);
            viewHolder.titleTimeView = convertView.findViewById(ViewIds.tv_title_time);
            viewHolder.clockInLayout = convertView.findViewById(ViewIds.line_clock_in);
            viewHolder.clockOutLayout = convertView.findViewById(ViewIds.line_clock_out);
            viewHolder.clockInView = convertView.findViewById(ViewIds.tv_clock_in);
            viewHolder.clockOutView = convertView.findViewById(ViewIds.tv_clock_out);
            viewHolder.readFlagView = convertView.findViewById(ViewIds.tv_isread);
            viewHolder.spreadAddrView = convertView.findViewById(ViewIds.tv_spread_addr);
            viewHolder.spreadTimeView = convertView.findViewById(ViewIds.tv_spread_time);
            viewHolder.labelFirst = convertView.findViewById(ViewIds.tv_label_first);
            viewHolder.valueFirst = convertView.findViewById(ViewIds.tv_value_first);
            viewHolder.labelSecond = convertView.findViewById(ViewIds.tv_label_second);
            viewHolder.valueSecond = convertView.findViewById(ViewIds.tv_value_second);
            viewHolder.labelThird = convertView.findViewById(ViewIds.tv_label_third);
            viewHolder.valueThird = convertView.findViewById(ViewIds.tv_value_third);
            viewHolder.imageListLayout = convertView.findViewById(ViewIds.lay_imagelist);
            viewHolder.firstImage = convertView.findViewById(ViewIds.drawee_first);
            viewHolder.secondImage = convertView.findViewById(ViewIds.drawee_second);
            viewHolder.thirdImage = convertView.findViewById(ViewIds.drawee_third);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VisitItemAdapter.VisitViewHolder) convertView.getTag();
        }
        // Resets every view that the branches below may hide, since a recycled row keeps the
        // previous item's visibility. Without this, a row that once had one content line would
        // still show only one after being reused for an item with three.
        viewHolder.readFlagView.setVisibility(View.GONE);
        viewHolder.labelFirst.setVisibility(View.VISIBLE);
        viewHolder.labelSecond.setVisibility(View.VISIBLE);
        viewHolder.labelThird.setVisibility(View.VISIBLE);
        viewHolder.valueFirst.setVisibility(View.VISIBLE);
        viewHolder.valueSecond.setVisibility(View.VISIBLE);
        viewHolder.valueThird.setVisibility(View.VISIBLE);
        //标题
        viewHolder.titleTimeView.setText(item.title);
        //地址
        if (TextUtils.isEmpty(item.address)) {
            // Each address branch sets all three layouts so that nothing carries over from a
            // recycled row.
            viewHolder.spreadAddrLayout.setVisibility(View.GONE);
            viewHolder.clockInLayout.setVisibility(View.VISIBLE);
            viewHolder.clockOutLayout.setVisibility(View.VISIBLE);
            viewHolder.clockInView.setText(item.signInAddress);
            viewHolder.clockOutView.setText(item.signOutAddress);
        } else {
            viewHolder.clockInLayout.setVisibility(View.GONE);
            viewHolder.clockOutLayout.setVisibility(View.GONE);
            viewHolder.spreadAddrLayout.setVisibility(View.VISIBLE);
            viewHolder.spreadAddrView.setText(item.address);
        }
        //拜访时间
        if (TextUtils.isEmpty(item.time)) {
            // Builds a range when no single time is given; for example, "09:00" and "17:30" give
            // "09:00~17:30".
            viewHolder.spreadTimeView.setText(item.signInTime + "~" + item.signOutTime);
        } else {
            viewHolder.spreadTimeView.setText(item.time);
        }

        // A null content list and an empty one are treated alike.
        if (item.content == null || item.content.size() == 0) {
            //如果内容为空，全部隐藏
            viewHolder.labelFirst.setVisibility(View.GONE);
            viewHolder.valueFirst.setVisibility(View.GONE);
            viewHolder.labelSecond.setVisibility(View.GONE);
            viewHolder.valueSecond.setVisibility(View.GONE);
            viewHolder.labelThird.setVisibility(View.GONE);
            viewHolder.valueThird.setVisibility(View.GONE);
        } else {
            /**
             * 根据数量,显示对应的label和value
             */
            if (item.content.size() == 1) {
                // Only the first three content entries are ever shown; a list of five shows
                // entries 0 to 2 and ignores the rest.
                viewHolder.labelFirst.setText(item.content.get(0).label_title);
                viewHolder.valueFirst.setText(formatValue(item.content.get(0).label_type, item.content.get(0).label_value));
                viewHolder.labelSecond.setVisibility(View.GONE);
                viewHolder.valueSecond.setVisibility(View.GONE);
                viewHolder.labelThird.setVisibility(View.GONE);
                viewHolder.valueThird.setVisibility(View.GONE);
            } else if (item.content.size() == 2) {
                viewHolder.labelFirst.setText(item.content.get(0).label_title);
                viewHolder.valueFirst.setText(formatValue(item.content.get(0).label_type, item.content.get(0).label_value));
                viewHolder.labelSecond.setText(item.content.get(1).label_title);
                viewHolder.valueSecond.setText(formatValue(item.content.get(1).label_type, item.content.get(1).label_value));
                viewHolder.labelThird.setVisibility(View.GONE);
                viewHolder.valueThird.setVisibility(View.GONE);
            } else {
                // Three or more entries: all three lines stay visible from the reset above.
                viewHolder.labelFirst.setText(item.content.get(0).label_title);
                viewHolder.valueFirst.setText(formatValue(item.content.get(0).label_type, item.content.get(0).label_value));
                viewHolder.labelSecond.setText(item.content.get(1).label_title);
                viewHolder.valueSecond.setText(formatValue(item.content.get(1).label_type, item.content.get(1).label_value));
                viewHolder.labelThird.setText(item.content.get(2).label_title);
                viewHolder.valueThird.setText(formatValue(item.content.get(2).label_type, item.content.get(2).label_value));
            }
        }
        //图片展示
        CommonUtils.setImagesOrHide(viewHolder.imageListLayout, item.img, viewHolder.firstImage, viewHolder.secondImage, viewHolder.thirdImage);

        // Shown only when is_read equals 1; any other value leaves the flag hidden by the reset
        // above.
        if (item.is_read == 1) {
            viewHolder.readFlagView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Returns the value unchanged for every type except the material-inventory type. For that
     * type, the value is parsed as a JSON array of MaterailItem, and each item's toString is
     * joined with a full-width comma (U+FF0C). For example, two items printing A and B give "A，B".
     * A null parse result gives an empty string.
     */
    private String formatValue(int type, String value) {
        if (type == SingleTemplateItem.LAYOUT_TYPE_MATERIAL_INVENTORY) {
            List<MaterailItem> materails = JSON.parseArray(value, MaterailItem.class);
            if (materails == null) {
                return "";
            }
            StringBuilder materialBuilder = new StringBuilder();
            for (int i = 0; i < materails.size(); i++) {
                materialBuilder.append(materails.get(i).toString());
                // The separator goes only between items, never after the last one.
                if (i != materails.size() - 1) {
                    materialBuilder.append("\uFF0C");
                }
            }
            return materialBuilder.toString();
        }
        return value;
    }
}
