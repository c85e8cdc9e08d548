/*
 * Binds visit-report items to list rows, reusing row views through a VisitViewHolder kept in each
 * view's tag. Each bind makes every label/value slot visible and hides both read markers, then
 * sets title, address, visit time, user and creation time. It fills up to three label/value slots
 * from the item's content list and hides the rest. The mode passed at construction then decides
 * the container's visibility and which read marker an unread item shows.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.VisitItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.core.CommonUtils;

public final class VisitAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; the caller must call notifyDataSetChanged after changing it.
     */
    private List<VisitItem> items;
    private Context context;
    private int mode;

    public VisitAdapter(Context context, List<VisitItem> visitItems, int mode) {
        this.items = visitItems;
        this.context = context;
        this.mode = mode;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across list changes.
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        VisitItem item = this.items.get(position);
        VisitViewHolder viewHolder;
        View rowView;
        if (convertView == null) {
            viewHolder = new VisitViewHolder();
            // Inflated with a null parent, so the layout root's layout_ attributes are not
            // applied.
            View view = LayoutInflater.from(this.context).inflate(LayoutRes.abroad_visit_list_item, (ViewGroup)null);

            viewHolder.titleTimeView = view.findViewById(ViewIds.tv_title_time);
            viewHolder.readFlagView = view.findViewById(ViewIds.tv_isread);
            viewHolder.userNameText = view.findViewById(ViewIds.tv_user_name);
            viewHolder.createTimeText = view.findViewById(ViewIds.tv_report_create_time);
            viewHolder.spreadAddrView = view.findViewById(ViewIds.tv_spread_addr);
            viewHolder.spreadTimeView = view.findViewById(ViewIds.tv_spread_time);
            viewHolder.label1Text = view.findViewById(ViewIds.tv_label_first);
            viewHolder.value1Text = view.findViewById(ViewIds.tv_value_first);
            viewHolder.label2Text = view.findViewById(ViewIds.tv_label_second);
            viewHolder.value2Text = view.findViewById(ViewIds.tv_value_second);
            viewHolder.label3Text = view.findViewById(ViewIds.tv_label_third);
            viewHolder.value3Text = view.findViewById(ViewIds.tv_value_third);
            viewHolder.imageListLayout = view.findViewById(ViewIds.lay_imagelist);
            viewHolder.firstImage = view.findViewById(ViewIds.drawee_first);
            viewHolder.secondImage = view.findViewById(ViewIds.drawee_second);
            viewHolder.thirdImage = view.findViewById(ViewIds.drawee_third);
            viewHolder.unreadCustomerText = view.findViewById(ViewIds.tv_isread_in_customer);
            viewHolder.itemContainer = view.findViewById(ViewIds.item_container);

            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            view.setTag(viewHolder);
            rowView = view;
        } else {
            // Assumes convertView was created above and tagged with a VisitViewHolder.
            viewHolder = (VisitViewHolder)convertView.getTag();
            rowView = convertView;
        }

        // Every slot is made visible again first because a recycled row keeps what its last item
        // hid: a row once bound to a one-entry item and reused for a three-entry item would
        // otherwise leave slots two and three gone.
        viewHolder.readFlagView.setVisibility(View.GONE);
        viewHolder.label1Text.setVisibility(View.VISIBLE);
        viewHolder.label2Text.setVisibility(View.VISIBLE);
        viewHolder.label3Text.setVisibility(View.VISIBLE);
        viewHolder.value1Text.setVisibility(View.VISIBLE);
        viewHolder.value2Text.setVisibility(View.VISIBLE);
        viewHolder.value3Text.setVisibility(View.VISIBLE);
        viewHolder.unreadCustomerText.setVisibility(View.GONE);


        viewHolder.titleTimeView.setText(item.title);
        viewHolder.spreadAddrView.setText(item.address);
        viewHolder.spreadTimeView.setText(item.time);
        viewHolder.userNameText.setText(item.user_name);
        viewHolder.createTimeText.setText(item.create_time);
        // Null or empty content hides all three label/value pairs.
        if (item.content == null || item.content.size() == 0) {
            viewHolder.label1Text.setVisibility(View.GONE);
            viewHolder.value1Text.setVisibility(View.GONE);
            viewHolder.label2Text.setVisibility(View.GONE);
            viewHolder.value2Text.setVisibility(View.GONE);
            viewHolder.label3Text.setVisibility(View.GONE);
            viewHolder.value3Text.setVisibility(View.GONE);
        } else if (item.content.size() == 1) {
            // With one entry only the first pair is filled; the second and third stay hidden.
            viewHolder.label1Text.setText(item.content.get(0).label_title);
            viewHolder.value1Text.setText(item.content.get(0).label_value);
            viewHolder.label2Text.setVisibility(View.GONE);
            viewHolder.value2Text.setVisibility(View.GONE);
            viewHolder.label3Text.setVisibility(View.GONE);
            viewHolder.value3Text.setVisibility(View.GONE);
        } else if (item.content.size() == 2) {
            // Two entries fill slots one and two and hide the third.
            viewHolder.label1Text.setText(item.content.get(0).label_title);
            viewHolder.value1Text.setText(item.content.get(0).label_value);
            viewHolder.label2Text.setText(item.content.get(1).label_title);
            viewHolder.value2Text.setText(item.content.get(1).label_value);
            viewHolder.label3Text.setVisibility(View.GONE);
            viewHolder.value3Text.setVisibility(View.GONE);
        } else {
            // Three or more entries: only the first three show, so a five-entry list drops entries
            // 3 and 4 (0-based).
            viewHolder.label1Text.setText(item.content.get(0).label_title);
            viewHolder.value1Text.setText(item.content.get(0).label_value);
            viewHolder.label2Text.setText(item.content.get(1).label_title);
            viewHolder.value2Text.setText(item.content.get(1).label_value);
            viewHolder.label3Text.setText(item.content.get(2).label_title);
            viewHolder.value3Text.setText(item.content.get(2).label_value);
        }
        // Image display, including hiding when there are none, is left to
        // CommonUtils.setImagesOrHide.
        CommonUtils.setImagesOrHide(viewHolder.imageListLayout,item.img,viewHolder.firstImage,viewHolder.secondImage,viewHolder.thirdImage);
        // Mode 17 shows the container, keeps unreadCustomerText hidden and uses readFlagView as
        // the unread marker; other modes hide the container and use unreadCustomerText.
        if(mode == 17){
            viewHolder.itemContainer.setVisibility(View.VISIBLE);
            viewHolder.unreadCustomerText.setVisibility(View.GONE);
            // Only is_read == 1 counts as read; 0 or any other value shows the marker.
            if (item.is_read == 1){
                viewHolder.readFlagView.setVisibility(View.GONE);
            }else{
                viewHolder.readFlagView.setVisibility(View.VISIBLE);
            }
        }else{
            viewHolder.itemContainer.setVisibility(View.GONE);
            if (item.is_read == 1){
                viewHolder.unreadCustomerText.setVisibility(View.GONE);
            }else{
                viewHolder.unreadCustomerText.setVisibility(View.VISIBLE);
            }
        }
        return rowView;
    }
    /**
     * spreadAddrView, spreadTimeView, titleTimeView, readFlagView, imageListLayout and the image
     * views used above are inherited from SpreadViewHolder.
     */
    final static class VisitViewHolder extends SpreadViewHolder {
        public TextView label1Text;
        public TextView value1Text;
        public TextView label2Text;
        public TextView value2Text;
        public TextView label3Text;
        public TextView value3Text;
        public TextView userNameText;
        public TextView createTimeText;
        public TextView unreadCustomerText;
        public LinearLayout itemContainer;

    }
}
