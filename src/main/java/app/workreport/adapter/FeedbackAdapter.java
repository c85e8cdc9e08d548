/*
 * ListView adapter for a feedback list that mixes header rows and item rows in one list of
 * QuesFeedBackHolder entries. An entry's checked flag picks the row type: 0 is a header showing
 * its remark, and 1 is an item showing its feedback title. getView inflates the matching layout
 * only when no recycled view is passed and caches the found TextView in the view's tag. Otherwise
 * it reads that cached holder back.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.QuesFeedBackHolder;

import java.util.List;

public final class FeedbackAdapter extends BaseAdapter {
    /**
     * The caller's list is used directly; getCount calls size on it, so it must not be null.
     */
    private List<QuesFeedBackHolder> items;
    private Context context;

    public FeedbackAdapter(Context context, List<QuesFeedBackHolder> items) {
        this.items = items;
        this.context = context;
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
        // Two types let ListView keep headers and items in separate recycle pools, so a
        // convertView handed back carries the holder of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        QuesFeedBackHolder viewHolder = items.get(position);
        return viewHolder.checked ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackHeaderHolder headerHolder = null;
        FeedbackItemHolder itemHolder = null;

        View v = convertView;
        QuesFeedBackHolder feedbackItem = items.get(position);

        if (v == null) {
            if (getItemViewType(position) == 0) {
                headerHolder = new FeedbackHeaderHolder();
                // A null root means the XML root's layout attributes are not applied at inflation.
                v = LayoutInflater.from(context).inflate(R.layout.quesfeedback_list_item_header, null);
                headerHolder.title = v.findViewById(R.id.tv_header_title);
                v.setTag(headerHolder);
            } else {
                itemHolder = new FeedbackItemHolder();
                v = LayoutInflater.from(context).inflate(R.layout.quesfeedback_list_item, null);
                itemHolder.time = v.findViewById(R.id.tv_time);
                v.setTag(itemHolder);
            }
        } else {
            if (getItemViewType(position) == 0) {
                headerHolder = (FeedbackHeaderHolder) v.getTag();
            } else {
                itemHolder = (FeedbackItemHolder) v.getTag();
            }
        }
        if (getItemViewType(position) == 0) {
            headerHolder.title.setText(feedbackItem.remark);
        } else {
            // Item rows write the feedback item's title into the view cached as time.
            itemHolder.time.setText(feedbackItem.feedBackItem.title);
        }
        return v;
    }

    final static class FeedbackHeaderHolder {
        public TextView title;
    }

    final static class FeedbackItemHolder {
        public TextView time;
    }
}
