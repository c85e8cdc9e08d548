/*
 * Feeds a ListView with one row per visit record. getView reuses a cached VisitViewHolder from the
 * view's tag and resets the parts that later branches hide. It then fills the title, the address
 * or clock-in and clock-out lines, up to three content label and value pairs, up to three images
 * and the read flag. The title is a weekday, date and time built from the record's timestamp when
 * AppConfigUtils.showWeekdayTitle is on, and otherwise the record's own title; pickDisplayText
 * chooses what each content value shows.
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

import app.config.AppConfigUtils;
import app.core.ImageUtils;
import app.res5.AppResources.DimenIds;
import app.res5.AppResources.LayoutRes;
import app.res5.AppResources.StringIds;
import app.res5.AppResources.ViewIds;
import app.util.DateFormats;

import com.zenvarix.app.workreport.model.VisitItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class VisitListAdapter extends BaseAdapter {
    /**
     * Kept by reference; a null list makes getCount throw.
     */
    private List<VisitItem> visitItems;

    private Context context;

    public VisitListAdapter(Context context, List<VisitItem> list) {
        this.visitItems = list;
        this.context = context;
    }

    /**
     * Adds to the fields inherited from SpreadViewHolder three label, value and line views for
     * content entries, plus the address, clock-in and clock-out lines. getView also fills the
     * inherited title, read flag, spread address and time, image layout and three images.
     */
    static final class VisitViewHolder extends SpreadViewHolder {
        public TextView firstLabel;
        public TextView secondLabel;
        public TextView thirdLabel;
        public TextView firstValue;
        public TextView secondValue;
        public TextView thirdValue;
        public LinearLayout firstLine;
        public LinearLayout secondLine;
        public LinearLayout thirdLine;
        public LinearLayout addressLine;
        public LinearLayout clockInLine;
        public LinearLayout clockOutLine;
        public TextView clockInText;
        public TextView clockOutText;

        VisitViewHolder() {
            super();
        }
    }

    @Override
    public int getCount() {
        return this.visitItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.visitItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows change.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        VisitViewHolder holder = null;
        VisitItem item = this.visitItems.get(position);
        if(convertView == null) {
            holder = new VisitViewHolder();
            // Inflated with no parent, so the row root's layout attributes from XML are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(LayoutRes.draft_list_item, null);
            holder.titleTimeView = view.findViewById(ViewIds.tv_title_time);
            holder.readFlagView = view.findViewById(ViewIds.tv_isread);
            holder.spreadAddrView = view.findViewById(ViewIds.tv_spread_addr);
            holder.spreadTimeView = view.findViewById(ViewIds.tv_spread_time);
            holder.firstLabel = view.findViewById(ViewIds.tv_label_first);
            holder.firstValue = view.findViewById(ViewIds.tv_value_first);
            holder.secondLabel = view.findViewById(ViewIds.tv_label_second);
            holder.secondValue = view.findViewById(ViewIds.tv_value_second);
            holder.thirdLabel = view.findViewById(ViewIds.tv_label_third);
            holder.thirdValue = view.findViewById(ViewIds.tv_value_third);
            holder.imageListLayout = view.findViewById(ViewIds.lay_imagelist);
            holder.firstImage = view.findViewById(ViewIds.drawee_first);
            holder.secondImage = view.findViewById(ViewIds.drawee_second);
            holder.thirdImage = view.findViewById(ViewIds.drawee_third);
            holder.firstLine = view.findViewById(ViewIds.line_first);
            holder.secondLine = view.findViewById(ViewIds.line_second);
            holder.thirdLine = view.findViewById(ViewIds.line_third);
            holder.addressLine = view.findViewById(ViewIds.line_address);
            holder.clockInLine = view.findViewById(ViewIds.line_clock_in);
            holder.clockOutLine = view.findViewById(ViewIds.line_clock_out);
            holder.clockInText = view.findViewById(ViewIds.tv_clock_in);
            holder.clockOutText = view.findViewById(ViewIds.tv_clock_out);
            // Stored on the tag so a recycled convertView reuses these lookups.
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (VisitViewHolder) view.getTag();
        }

        // Rows are recycled and the branches below only hide parts. Everything is reset first: the
        // read flag to GONE, and the label and value views and lines to VISIBLE.
        holder.readFlagView.setVisibility(View.GONE);
        holder.firstLabel.setVisibility(View.VISIBLE);
        holder.secondLabel.setVisibility(View.VISIBLE);
        holder.thirdLabel.setVisibility(View.VISIBLE);
        holder.firstValue.setVisibility(View.VISIBLE);
        holder.secondValue.setVisibility(View.VISIBLE);
        holder.thirdValue.setVisibility(View.VISIBLE);
        holder.firstLine.setVisibility(View.VISIBLE);
        holder.secondLine.setVisibility(View.VISIBLE);
        holder.thirdLine.setVisibility(View.VISIBLE);
        // Checked on every bind, so a change to the setting applies to rows drawn afterwards.
        if(AppConfigUtils.showWeekdayTitle()) {
            // Sunday comes first to match Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is
            // 7, so DAY_OF_WEEK - 1 indexes this array.
            String[] weekDays = new String[]{this.context.getString(StringIds.common_sunday), this.context.getString(StringIds.common_monday), this.context.getString(StringIds.common_tuesday), this.context.getString(StringIds.common_wednesday), this.context.getString(StringIds.common_thursday), this.context.getString(StringIds.common_friday), this.context.getString(StringIds.common_saturday)};
            String timeStamp = item.timeStamp;
            SimpleDateFormat format = DateFormats.minuteFormat;

            String text;
            try {
                // timeStamp holds seconds, hence the * 1000. Formatting and parsing back through
                // minuteFormat keeps only what that pattern holds. A null or non-numeric
                // timeStamp, or a parse failure, lands in the catch below.
                Date date = DateFormats.minuteFormat.parse(DateFormats.minuteFormat.format(new Date(Long.parseLong(timeStamp) * 1000)));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH counts from 0, hence the + 1, and each part is padded to two
                // digits. MONTH 2, DAY_OF_MONTH 5, HOUR_OF_DAY 9 and MINUTE 7 yield "03-05 09:07"
                // after the weekday and a space.
                text = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + String.format(Locale.getDefault(), "%02d", Integer.valueOf(calendar.get(Calendar.MONTH) + 1)) + "-" + String.format(Locale.getDefault(), "%02d", Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))) + " " + String.format(Locale.getDefault(), "%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY))) + ":" + String.format(Locale.getDefault(), "%02d", Integer.valueOf(calendar.get(Calendar.MINUTE)));
            }
            catch(Exception e) {
                text = "";
            }

            // When parsing fails the text is empty, and the title view is cleared so a recycled
            // row does not keep what it showed before.
            if(!TextUtils.isEmpty(text)) {
                holder.titleTimeView.setText(text);
            }
            else {
                holder.titleTimeView.setText("");
            }
        }
        else {
            // Without the weekday setting the record's title is shown as is.
            holder.titleTimeView.setText(item.title);
        }

        // An empty address switches the row to separate clock-in and clock-out address lines;
        // otherwise a single address line shows. Both branches set all three lines because rows
        // are recycled.
        if(TextUtils.isEmpty(item.address)) {
            holder.addressLine.setVisibility(View.GONE);
            holder.clockInLine.setVisibility(View.VISIBLE);
            holder.clockOutLine.setVisibility(View.VISIBLE);
            holder.clockInText.setText(item.signInAddress);
            holder.clockOutText.setText(item.signOutAddress);
        }
        else {
            holder.addressLine.setVisibility(View.VISIBLE);
            holder.clockInLine.setVisibility(View.GONE);
            holder.clockOutLine.setVisibility(View.GONE);
            holder.spreadAddrView.setText(item.address);
        }

        holder.spreadTimeView.setText(item.time);
        // The number of content entries decides how many of the three lines stay: one keeps the
        // first, two keep two, and three or more fill all three and ignore the rest. A null or
        // empty list hides all three.
        if(item.content != null && item.content.size() != 0) {
            if(item.content.size() == 1) {
                // Every occurrence of the str_work_option_fill string is removed from the label; a
                // null label_title would throw here.
                holder.firstLabel.setText(item.content.get(0).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.firstValue.setText(this.pickDisplayText(item.content.get(0).label_draft, item.content.get(0).label_value));
                holder.secondLine.setVisibility(View.GONE);
                holder.thirdLine.setVisibility(View.GONE);
            }
            else if(item.content.size() == 2) {
                holder.firstLabel.setText(item.content.get(0).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.firstValue.setText(this.pickDisplayText(item.content.get(0).label_draft, item.content.get(0).label_value));
                holder.secondLabel.setText(item.content.get(1).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.secondValue.setText(this.pickDisplayText(item.content.get(1).label_draft, item.content.get(1).label_value));
                holder.thirdLine.setVisibility(View.GONE);
            }
            else {
                holder.firstLabel.setText(item.content.get(0).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.firstValue.setText(this.pickDisplayText(item.content.get(0).label_draft, item.content.get(0).label_value));
                holder.secondLabel.setText(item.content.get(1).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.secondValue.setText(this.pickDisplayText(item.content.get(1).label_draft, item.content.get(1).label_value));
                holder.thirdLabel.setText(item.content.get(2).label_title.replace(this.context.getString(StringIds.str_work_option_fill), ""));
                holder.thirdValue.setText(this.pickDisplayText(item.content.get(2).label_draft, item.content.get(2).label_value));
            }
        }
        else {
            holder.firstLine.setVisibility(View.GONE);
            holder.secondLine.setVisibility(View.GONE);
            holder.thirdLine.setVisibility(View.GONE);
        }

        // All image groups in visitImageItems are flattened into one list in the map's iteration
        // order; only the first three are shown below.
        ArrayList<ImageItem> imgList = new ArrayList<ImageItem>();
        if(item.visitImageItems != null && item.visitImageItems.size() > 0) {
            Iterator<String> keys = item.visitImageItems.keySet().iterator();
            while(keys.hasNext()) {
                String key = keys.next();
                imgList.addAll(item.visitImageItems.get(key));
            }
        }

        FrameLayout imageLayout = holder.imageListLayout;
        SimpleDraweeView firstImage = holder.firstImage;
        SimpleDraweeView secondImage = holder.secondImage;
        SimpleDraweeView thirdImage = holder.thirdImage;
        // Both dimensions read list_item_image_height, so each image loads as a square of that
        // size.
        int width = this.context.getResources().getDimensionPixelOffset(DimenIds.list_item_image_height);
        int height = this.context.getResources().getDimensionPixelOffset(DimenIds.list_item_image_height);
        // No images hides the whole image layout. Otherwise each image view's visibility is set in
        // every case because rows are recycled, and a list longer than three shows its first
        // three.
        if(imgList.size() == 0) {
            imageLayout.setVisibility(View.GONE);
        }
        else {
            imageLayout.setVisibility(View.VISIBLE);
            if(imgList.size() == 1) {
                firstImage.setVisibility(View.VISIBLE);
                // Each image loads from its ImageItem path at the square size computed above.
                ImageUtils.loadImage(firstImage, imgList.get(0).path, width, height);
                secondImage.setVisibility(View.GONE);
                thirdImage.setVisibility(View.GONE);
            }
            else if(imgList.size() == 2) {
                firstImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(firstImage, imgList.get(0).path, width, height);
                secondImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(secondImage, imgList.get(1).path, width, height);
                thirdImage.setVisibility(View.GONE);
            }
            else {
                firstImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(firstImage, imgList.get(0).path, width, height);
                secondImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(secondImage, imgList.get(1).path, width, height);
                thirdImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(thirdImage, imgList.get(2).path, width, height);
            }
        }

        // The flag was hidden at the start of binding, so only is_read equal to 1 shows it.
        if(item.is_read == 1) {
            holder.readFlagView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Prefers a non-empty draft, then a non-empty value, and otherwise returns an empty string, so
     * the text view never gets null.
     */
    private String pickDisplayText(String draft, String value) {
        String text = null;
        if(!TextUtils.isEmpty(draft)) {
            text = draft;
        }
        else if(!TextUtils.isEmpty(value)) {
            // a value made of three "&"-separated parts shows its middle part
            String[] parts = value.split("&");
            // String.split drops trailing empty parts, so "a&b&" gives two parts and shows whole,
            // while "a&&c" gives three and shows an empty middle.
            if(parts.length == 3) {
                text = parts[1];
            }
            else {
                text = value;
            }
        }

        return text == null ? "" : text;
    }
}
