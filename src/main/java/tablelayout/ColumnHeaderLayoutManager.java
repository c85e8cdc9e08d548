package tablelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import app.tableview.TableModel;

import java.util.ArrayList;
import java.util.List;

import workreport.table.holder.ColumnHeaderHolder;

/**
 * Feeds the table's column header list: one header view per column, bound by the table adapter.
 */
public final class ColumnHeaderLayoutManager<CH> extends RecyclerView.Adapter<AbstractViewHolder> {

    private final Context context;
    private final TableModel model;
    private List<CH> items;

    public ColumnHeaderLayoutManager(Context context, List<CH> items, TableModel model) {
        this.context = context;
        this.items = items == null ? new ArrayList<CH>() : items;
        this.model = model;
    }

    public void setItems(List<CH> items) {
        this.items = items == null ? new ArrayList<CH>() : items;
        notifyDataSetChanged();
    }

    public CH getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColumnHeaderHolder(LayoutInflater.from(context).inflate(R.layout.table_view_column_header_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        model.bindColumnHeaderViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
