/*
 * Feeds a list of search strings to an AdapterView as one text row each. Row views are reused,
 * with a holder kept in each view's tag.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

import java.util.List;

public final class SearchRecordAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;

    public SearchRecordAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getCount() {
        // items must not be null, because size is called on it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String itemData = items.get(position);
        SearchRecordViewHolder holder = null;
        // A row is inflated only when no view is offered for reuse. The holder stored as its tag
        // avoids calling findViewById again on later binds.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutRes.search_record_item, parent, false);
            holder = new SearchRecordViewHolder();
            holder.title = convertView.findViewById(ViewIds.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (SearchRecordViewHolder) convertView.getTag();
        }

        holder.title.setText(itemData);
        return convertView;
    }

    static final class SearchRecordViewHolder {
        TextView title;
    }
}
