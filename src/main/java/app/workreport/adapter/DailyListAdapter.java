/*
 * Feeds a ListView with one row per daily report entry from a list kept by reference. getView
 * inflates the row layout only when no recycled view is passed in, caches the row's child views in
 * a DailyViewHolder stored as the view's tag, and then fills the row. It sets the time, finished,
 * unfinished and note texts, hands the image list and three image views to
 * CommonUtils.setImagesOrHide, and shows the read flag.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res5.AppResources;

import com.zenvarix.app.workreport.model.DailyItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class DailyListAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so later changes to the caller's list are seen on the next
     * getCount or getView call; a null list makes getCount throw.
     */
    private List<DailyItem> items;

    private Context context;

    public DailyListAdapter(Context context, List<DailyItem> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        DailyViewHolder holder = null;
        DailyItem item = this.items.get(position);
        if(convertView == null) {
            holder = new DailyViewHolder();
            view = LayoutInflater.from(this.context).inflate(AppResources.LayoutRes.daily_list_item, null);
            holder.titleTimeView = view.findViewById(AppResources.ViewIds.tv_title_time);
            holder.readFlagView = view.findViewById(AppResources.ViewIds.tv_isread);
            holder.finishText = view.findViewById(AppResources.ViewIds.tv_finish);
            holder.unfinishText = view.findViewById(AppResources.ViewIds.tv_unfinish);
            holder.noteText = view.findViewById(AppResources.ViewIds.tv_otherremark);
            holder.imageListLayout = view.findViewById(AppResources.ViewIds.lay_imagelist);
            holder.firstImage = view.findViewById(AppResources.ViewIds.drawee_first);
            holder.secondImage = view.findViewById(AppResources.ViewIds.drawee_second);
            holder.thirdImage = view.findViewById(AppResources.ViewIds.drawee_third);
            // The holder rides on the view's tag so a recycled convertView can skip the
            // findViewById lookups.
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (DailyViewHolder) view.getTag();
        }

        // Cleared before binding because a recycled row may still show the flag; only is_read
        // equal to 1 turns it back on below.
        holder.readFlagView.setVisibility(View.GONE);
        holder.titleTimeView.setText(item.time);
        holder.finishText.setText(item.finish);
        holder.unfinishText.setText(item.unfinish);
        holder.noteText.setText(item.note);
        CommonUtils.setImagesOrHide(holder.imageListLayout, item.img, holder.firstImage, holder.secondImage, holder.thirdImage);
        if(item.is_read == 1) {
            holder.readFlagView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Adds the three report texts to the fields inherited from SpreadViewHolder, which getView
     * also fills: title time, read flag, image layout and three images.
     */
    static final class DailyViewHolder extends SpreadViewHolder {
        public TextView finishText;
        public TextView unfinishText;
        public TextView noteText;

        DailyViewHolder() {
            super();
        }
    }

}
