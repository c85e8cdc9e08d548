/*
 * Backs a searchable list of key/value entries through ArrayAdapter, showing each entry's value.
 * setItems loads three lists: the ArrayAdapter's own items, allItems as the fixed source for
 * searches, and filteredItems as the last result. A search runs SearchFilter, whose
 * performFiltering matches values against the query off the main thread. publishResults then swaps
 * the shown items and tells the result listener, which must be an AbroadSearchSelectAct, whether
 * anything matched.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.activity.AbroadSearchSelectAct;

import java.util.ArrayList;
import java.util.Map;

public final class SearchSelectAdapter extends ArrayAdapter<Map.Entry<String, String>> {
    private OnSearchResultListener listener;
    Context context;
    private SearchFilter filter;
    private ArrayList<Map.Entry<String, String>> allItems = new ArrayList<>();
    private ArrayList<Map.Entry<String, String>> filteredItems = new ArrayList<>();

    public final void setItems(Map<String,String> items) {
        // ArrayAdapter's clear and addAll notify the list by default, so no explicit refresh
        // follows.
        this.clear();
        this.allItems.clear();
        this.filteredItems.clear();
        // A null map leaves all three lists empty.
        if (items != null) {
            this.addAll(items.entrySet());
            this.allItems.addAll(items.entrySet());
            this.filteredItems.addAll(items.entrySet());
        }
    }

    public SearchSelectAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }


    @Override
    public final Filter getFilter() {
        // Created once and reused, so every call returns the same filter.
        if (this.filter == null) {
            this.filter = new SearchFilter();
        }

        return this.filter;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchSelectAdapter.SearchItemViewHolder viewHolder;
        // Reuses a row only if it carries a holder tag; otherwise it inflates a new row and tags
        // it.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (SearchSelectAdapter.SearchItemViewHolder)convertView.getTag();
        } else {
            convertView = View.inflate(this.context, LayoutRes.search_select_item, (ViewGroup)null);
            viewHolder = new SearchSelectAdapter.SearchItemViewHolder();
            viewHolder.contentView = convertView.findViewById(ViewIds.tv_content);
            convertView.setTag(viewHolder);
        }
        Map.Entry<String, String> item = getItem(position);
        if (item != null) {
            viewHolder.contentView.setText(item.getValue());
        }
        return convertView;
    }

    public final ArrayList<Map.Entry<String, String>> getFilteredItems() {
        return this.filteredItems;
    }

    private final class SearchFilter extends Filter {
        SearchFilter() {
        }

        @Override
        protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test on the value only; for example, the
            // query "Ber" keeps entries valued "Berlin" and "Alberta" but not an entry whose key
            // alone contains it.
            if (constraint != null && constraint.length() != 0) {
                String filterString = constraint.toString().toLowerCase();
                // Works on a copy of allItems, so filtering never changes the source list.
                ArrayList<Map.Entry<String, String>> nValues = new ArrayList<>(allItems);

                ArrayList<Map.Entry<String, String>> newValues = new ArrayList<>();
                int count = nValues.size();
                for(int i = 0; i < count; ++i) {
                    Map.Entry<String, String> value = nValues.get(i);
                    String valueText = value.getValue().toLowerCase();
                    if (valueText.contains(filterString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                ArrayList<Map.Entry<String, String>> resultList = new ArrayList<>(allItems);
                results.values = resultList;
                results.count = resultList.size();
            }

            return results;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            // filteredItems is replaced by the result list rather than refilled, so
            // getFilteredItems returns a new list after each search.
            SearchSelectAdapter.this.filteredItems = (ArrayList<Map.Entry<String, String>>) results.values;
            SearchSelectAdapter.this.clear();
            int count = filteredItems.size();
            for(int i = 0; i < count; ++i) {
                Map.Entry<String, String> item = filteredItems.get(i);
                SearchSelectAdapter.this.add(item);

            }

            // A non-empty result passes true to updateEmptyState; an empty one invalidates the
            // list and passes false.
            if (filteredItems.size() > 0) {
                notifyDataSetChanged();
                if (listener != null) {
                    ((AbroadSearchSelectAct)listener).updateEmptyState(true);
                }
            } else {
                SearchSelectAdapter.this.notifyDataSetInvalidated();
                if (listener != null) {
                    ((AbroadSearchSelectAct)listener).updateEmptyState(false);
                }
            }
        }
    }

    static final class SearchItemViewHolder {
        public TextView contentView;
    }

    public final void setResultListener(OnSearchResultListener resultListener) {
        this.listener = resultListener;
    }

    public interface OnSearchResultListener {
    }
}
