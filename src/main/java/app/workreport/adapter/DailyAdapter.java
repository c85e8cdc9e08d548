/*
 * List adapter for daily work-report rows, caching each row's views in a DailyViewHolder stored as
 * the view's tag. Binding fills the text fields and hands the images to
 * CommonUtils.setImagesOrHide. It then uses the mode fixed at construction to pick one of two
 * unread markers and to decide whether the item container shows.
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

import com.zenvarix.app.workreport.model.DailyItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.core.CommonUtils;

public final class DailyAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; after changing it the caller must call notifyDataSetChanged
     * for rows to update.
     */
    private List<DailyItem> items;
    private Context context;
    private int mode;

    public DailyAdapter(Context context, List<DailyItem> dailyItems, int mode) {
        this.items = dailyItems;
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
        // The row id is just the position, so ids do not follow items when the list changes.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DailyItem item = this.items.get(position);
        DailyViewHolder holder;
        View rowView;
        if (convertView == null) {
            holder = new DailyViewHolder();
            // Inflated without a parent, so the root's layout_ attributes in the layout file are
            // not applied.
            View view = LayoutInflater.from(this.context).inflate(LayoutRes.abroad_daily_list_item, (ViewGroup)null);

            holder.userNameText = view.findViewById(ViewIds.tv_user_name);
            holder.createTimeText = view.findViewById(ViewIds.tv_report_create_time);
            holder.titleTimeView = view.findViewById(ViewIds.tv_title_time);
            holder.readFlagView = view.findViewById(ViewIds.tv_isread);
            holder.finishText = view.findViewById(ViewIds.tv_finish);
            holder.unfinishText = view.findViewById(ViewIds.tv_unfinish);
            holder.otherRemarkText = view.findViewById(ViewIds.tv_otherremark);
            holder.imageListLayout = view.findViewById(ViewIds.lay_imagelist);
            holder.firstImage = view.findViewById(ViewIds.drawee_first);
            holder.secondImage = view.findViewById(ViewIds.drawee_second);
            holder.thirdImage = view.findViewById(ViewIds.drawee_third);
            holder.unreadCustomerText = view.findViewById(ViewIds.tv_isread_in_customer);
            holder.itemContainer = view.findViewById(ViewIds.item_container);

            view.setTag(holder);
            rowView = view;
        } else {
            // Assumes every recycled view came from this adapter and carries a DailyViewHolder
            // tag.
            holder = (DailyViewHolder)convertView.getTag();
            rowView = convertView;
        }

        // Both markers are reset first because a recycled row keeps the visibility left by its
        // previous item.
        holder.readFlagView.setVisibility(View.GONE);
        holder.unreadCustomerText.setVisibility(View.GONE);
        holder.titleTimeView.setText(item.time);
        holder.finishText.setText(item.finish);
        holder.unfinishText.setText(item.unfinish);
        holder.otherRemarkText.setText(item.note);




        holder.createTimeText.setText(item.create_time);
        holder.userNameText.setText(item.user_name);

        CommonUtils.setImagesOrHide(holder.imageListLayout,item.img,holder.firstImage,holder.secondImage,holder.thirdImage);

        // Mode 17 shows the container, hides unreadCustomerText and shows readFlagView for unread
        // items; any other mode hides the container and shows unreadCustomerText for unread items.
        if(mode == 17){
            holder.itemContainer.setVisibility(View.VISIBLE);
            holder.unreadCustomerText.setVisibility(View.GONE);
            // Only is_read == 1 counts as read; 0 or any other value shows the marker.
            if (item.is_read == 1){
                holder.readFlagView.setVisibility(View.GONE);
            }else{
                holder.readFlagView.setVisibility(View.VISIBLE);
            }
        }else{
            holder.itemContainer.setVisibility(View.GONE);
            if (item.is_read == 1){
                holder.unreadCustomerText.setVisibility(View.GONE);
            }else{
                holder.unreadCustomerText.setVisibility(View.VISIBLE);
            }
        }
        return rowView;
    }

    /**
     * titleTimeView, readFlagView, imageListLayout and the three image views used in getView are
     * inherited from SpreadViewHolder.
     */
    final static  class DailyViewHolder extends SpreadViewHolder {
        public TextView finishText;
        public TextView unfinishText;
        public TextView otherRemarkText;
        public TextView userNameText;
        public TextView createTimeText;

        public TextView unreadCustomerText;
        public LinearLayout itemContainer;
    }

}
