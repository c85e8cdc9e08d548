package tablelayout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the table's list of rows: each row is a horizontal list of its cells, which the table
 * adapter creates and binds. A cell takes at least the width its column header took.
 */
public final class CellLayoutManager2<C> extends RecyclerView.Adapter<CellLayoutManager2.RowHolder> {

    private final Context context;
    private final ITableView tableView;
    private List<List<C>> items;

    public CellLayoutManager2(Context context, List<List<C>> items, ITableView tableView) {
        this.context = context;
        this.items = items == null ? new ArrayList<List<C>>() : items;
        this.tableView = tableView;
    }

    public void setItems(List<List<C>> items) {
        this.items = items == null ? new ArrayList<List<C>>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CellRecyclerView row = new CellRecyclerView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        if (tableView instanceof TableView) {
            ((TableView) tableView).followHorizontalScroll(row);
        }
        return new RowHolder(row, tableView);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.cells.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RowHolder extends AbstractViewHolder {
        final RowCells cells;

        RowHolder(CellRecyclerView row, ITableView tableView) {
            super(row);
            cells = new RowCells(tableView);
            row.setAdapter(cells);
        }
    }

    /** The cells of one row. */
    static final class RowCells extends RecyclerView.Adapter<AbstractViewHolder> {
        private final ITableView tableView;
        private List<?> cells = new ArrayList<>();
        private int rowPosition;

        RowCells(ITableView tableView) {
            this.tableView = tableView;
        }

        void bind(List<?> cells, int rowPosition) {
            this.cells = cells == null ? new ArrayList<>() : cells;
            this.rowPosition = rowPosition;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return tableView.getAdapter().onCreateCellViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int columnPosition) {
            tableView.getAdapter().bindCellViewHolder(holder, cells.get(columnPosition), columnPosition, rowPosition);
            int width = tableView.getColumnHeaderLayoutManager().getCacheWidth(columnPosition);
            if (width > 0) {
                holder.itemView.setMinimumWidth(width);
            }
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
