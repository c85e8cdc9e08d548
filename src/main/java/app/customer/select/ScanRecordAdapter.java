/*
 * Feeds an expandable list with scanned store records: one group per record showing its image,
 * name and piece count, and one child per serial. Every position is mirrored with records.size() -
 * position - 1, so the last record in the list is shown first. getGroupView also stores, under
 * each real record index, how many serials are showing: the full count when the group is expanded
 * and 0 when it is collapsed. getTotalChildCount sums those stored counts, so it reflects only
 * groups whose views have been drawn since their state last changed.
 */
package app.customer.select;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.model.StoreRecord;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class ScanRecordAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<StoreRecord> records;
    /**
     * Maps a real record index to its visible child count; the initial capacity of 4 only sizes
     * the array, which grows as entries are added.
     */
    private SparseIntArray childCounts = new SparseIntArray(4);

    public ScanRecordAdapter(Context context, ArrayList<StoreRecord> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Sums the counts stored by getGroupView; for example, records with 5 and 3 serials where only
     * the first is expanded give 5 + 0 = 5.
     */
    public int getTotalChildCount() {
        int count = 0;
        for (int i = 0; i < childCounts.size(); i++) {
            count += childCounts.valueAt(i);
        }
        return count;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Reverse mapping: with 4 records, groupPosition 0 reads records.get(3) and groupPosition
        // 3 reads records.get(0).
        final int realGroupPosition = records.size() - groupPosition - 1;

        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.out_record_scan_child, null);
            childHolder.serialText = convertView.findViewById(ResourceIds.tv_serial);
            // The holder is kept as the view tag, so recycled convertViews skip the findViewById
            // lookup.
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        String serial = records.get(realGroupPosition).serials.get(childPosition);
        SpannableString spannableString = new SpannableString(serial);
        // Colours the last three characters with C7, so "AB12345" highlights "345"; a serial of
        // three characters or fewer is coloured whole, which also keeps the span start from going
        // negative.
        if (serial.length() > 3) {
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(ColorRes.C7)),
                    serial.length() - 3,
                    serial.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } else {
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(ColorRes.C7)),
                    0,
                    serial.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        childHolder.serialText.setText(spannableString);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return records.get(records.size() - groupPosition - 1).serials.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(records.size() - groupPosition - 1);
    }

    @Override
    public int getGroupCount() {
        return records.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are real record indices, so the first shown group gets id size-1; hasStableIds
        // returns false, so the list does not rely on them across data changes.
        return records.size() - groupPosition - 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final int realGroupPosition = records.size() - groupPosition - 1;
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.out_record_scan_group, null);
            groupHolder.goodImage = convertView.findViewById(ResourceIds.img_good);
            groupHolder.goodName = convertView.findViewById(ResourceIds.tv_goodname);
            groupHolder.goodCount = convertView.findViewById(ResourceIds.tv_goodnumb);
            groupHolder.statusIcon = convertView.findViewById(ResourceIds.img_status);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.goodImage.setImageURI(records.get(realGroupPosition).good_url);
        groupHolder.goodName.setText(records.get(realGroupPosition).good_name);
        groupHolder.goodCount.setText(
                context.getResources().getString(StringResources.str_sub_product_list_pieces,
                        records.get(realGroupPosition).good_num));
        // The arrow icon and the childCounts entry both follow the expanded state passed in at
        // draw time.
        if (isExpanded) {
            groupHolder.statusIcon.setImageResource(DrawableIds.btn_arrow_close);
            childCounts.put(realGroupPosition, records.get(realGroupPosition).serials.size());
        } else {
            groupHolder.statusIcon.setImageResource(DrawableIds.btn_arrow_open);
            childCounts.put(realGroupPosition, 0);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Serial rows cannot be selected, so the list delivers no child clicks.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return records.get(records.size() - groupPosition - 1).serials.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the index inside the group, so they repeat across groups.
        return childPosition;
    }

    static final class ChildHolder {
        TextView serialText;
    }

    static final class GroupHolder {
        SimpleDraweeView goodImage;
        TextView goodName;
        TextView goodCount;
        ImageView statusIcon;
    }
}
