/*
 * Shows a list of strings in a RecyclerView, one text view per row; the whole list is replaced
 * through setItems.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res5.Layout;
import app.res5.Views;

import java.util.ArrayList;
import java.util.List;

public final class StringListAdapter extends RecyclerView.Adapter {
    private ArrayList items;

    /**
     * Copies the given strings into the adapter's own list, so later changes to res do not alter
     * what is shown. A null res fails at res.size() or addAll. notifyDataSetChanged then redraws
     * every row, since the whole content may differ.
     */
    public void setItems(List<String> res) {
        if (items == null) {
            items = new ArrayList(res.size());
        } else {
            items.clear();
        }
        items.addAll(res);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;

        String item = (String) items.get(position);
        viewHolder.textView.setText(item);
    }

    @Override
    public int getItemCount() {
        // Empty until setItems is first called.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.adapter_content_item, parent, false));
    }

    final class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(Views.tv_desc);
        }
    }
}
