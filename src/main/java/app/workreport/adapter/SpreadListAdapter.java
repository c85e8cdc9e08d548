/*
 * Fills a ListView with SpreadItem rows. Each row shows a title, either one address or a
 * sign-in/sign-out address pair, a time, a read flag and up to three images. Rows are reused
 * through a SpreadViewHolder stored as the view's tag, so every part that varies between items is
 * set or reset on each call. The list given to the constructor is held directly, and getCount and
 * getItem read it by position.
 */
package app.workreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.SpreadItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class SpreadListAdapter extends BaseAdapter {
    private List<SpreadItem> spreadItems;
    private Context context;

    public SpreadListAdapter(Context context, List<SpreadItem> spreadItems) {
        this.spreadItems = spreadItems;
        this.context = context;
    }

    public final int getCount() {
            return this.spreadItems.size();
    }

    public final Object getItem(int position) {
            return this.spreadItems.get(position);
    }

    public final long getItemId(int position) {
            // The position doubles as the id, so ids follow position rather than the item.
            return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        SpreadViewHolder viewHolder;
        SpreadItem item = this.spreadItems.get(position);
        // Views are looked up once per inflated row and kept in the holder tag; a recycled row
        // reuses them.
        if (convertView == null) {
            viewHolder = new SpreadViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.spread_list_item, (ViewGroup)null);
            viewHolder.spreadAddrLayout = convertView.findViewById(ViewIds.line_spread_addr);
            viewHolder.titleTimeView = convertView.findViewById(ViewIds.tv_title_time);
            viewHolder.clockInLayout = convertView.findViewById(ViewIds.line_clock_in);
            viewHolder.clockOutLayout = convertView.findViewById(ViewIds.line_clock_out);
            viewHolder.clockInView = convertView.findViewById(ViewIds.tv_clock_in);
            viewHolder.clockOutView = convertView.findViewById(ViewIds.tv_clock_out);
            viewHolder.readFlagView = convertView.findViewById(ViewIds.tv_isread);
            viewHolder.spreadAddrView = convertView.findViewById(ViewIds.tv_spread_addr);
            viewHolder.spreadTimeView = convertView.findViewById(ViewIds.tv_spread_time);
            viewHolder.imageListLayout = convertView.findViewById(ViewIds.lay_imagelist);
            viewHolder.firstImage = convertView.findViewById(ViewIds.drawee_first);
            viewHolder.secondImage = convertView.findViewById(ViewIds.drawee_second);
            viewHolder.thirdImage = convertView.findViewById(ViewIds.drawee_third);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpreadViewHolder) convertView.getTag();
        }
        // Hidden first because a recycled row may still show the flag; it is shown again below
        // only when is_read is 1.
        viewHolder.readFlagView.setVisibility(View.GONE);
        viewHolder.titleTimeView.setText(item.title);
        // An item with no address shows the separate sign-in and sign-out addresses instead of a
        // single address row; each branch sets all three layouts so none keeps its state from a
        // recycled row.
        if (TextUtils.isEmpty(item.address)) {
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
        // Without a single time, the range is built from the sign-in and sign-out times; for
        // example, "09:00" and "17:30" give "09:00~17:30".
        if (TextUtils.isEmpty(item.time)) {
            viewHolder.spreadTimeView.setText(item.signInTime + "~" + item.signOutTime);
        } else {
            viewHolder.spreadTimeView.setText(item.time);
        }
        if (item.is_read == 1) {
            viewHolder.readFlagView.setVisibility(View.VISIBLE);
        }
        // The item's img value goes to CommonUtils.setImagesOrHide along with the image container
        // and its three image views.
        CommonUtils.setImagesOrHide(viewHolder.imageListLayout, item.img, viewHolder.firstImage, viewHolder.secondImage, viewHolder.thirdImage);
        return convertView;
    }

}
