/*
 * Generic RecyclerView adapter base that holds one item list and routes binding by an int view
 * type chosen by the subclass. Type 18 rows are bound as clickable items, type 17 rows as plain
 * sub items, and type 20 rows as a footer with no item. Subclasses supply holder creation, the
 * type per position, the three bind methods and the item count, which RecyclerView.Adapter leaves
 * abstract. Item rows bind only after addData has supplied data; until then getData returns null.
 */
package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.CollectionUtil;

public abstract class DataListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Null until the first non-null addData; after that the same list object is reused.
     */
    private ArrayList data;

    public DataListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces rather than appends: a null argument is ignored and keeps the old rows, while an
     * empty list clears them.
     */
    public final void addData(List<T> data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<T>();
        } else {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item);

    protected abstract void bindFooter(RecyclerView.ViewHolder holder);

    protected final List<T> getData() {
        return data;
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 18: clickable item, 17: sub item, 20: footer
        if (getItemType(position) == 18) {
            // Positions past the end of the list are left unbound, as is any position while the
            // list is null or empty.
            if (CollectionUtil.isEmpty(data) || data.size() <= position) {
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    if (null != listener) {
                        listener.onItemClick(data.get(position));
                    }
                }
            });
            bindItem(holder, (T) data.get(position));
        } else if (getItemType(position) == 17) {
            if (CollectionUtil.isEmpty(data) || data.size() <= position) {
                return;
            }
            bindSubItem(holder, (T) data.get(position));
        } else if (getItemType(position) == 20) {
            bindFooter(holder);
        }
    }

    protected abstract void bindSubItem(RecyclerView.ViewHolder holder, T t);

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }
}
