package tablelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.zenvarix.app.workreport.view.tableview.model.Cell;

import app.tableview.TableModel;

import java.util.ArrayList;
import java.util.List;

import workreport.table.holder.RowHeaderHolder;

/**
 * Feeds the table's row header list: one header per row, showing the row's title at the height
 * its cells take.
 */
public final class RowHeaderLayoutManager<RH> extends RecyclerView.Adapter<RowHeaderHolder> {

    private final Context context;
    private final TableModel model;
    private List<RH> items;

    public RowHeaderLayoutManager(Context context, List<RH> items, TableModel model) {
        this.context = context;
        this.items = items == null ? new ArrayList<RH>() : items;
        this.model = model;
    }

    public void setItems(List<RH> items) {
        this.items = items == null ? new ArrayList<RH>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHeaderHolder(LayoutInflater.from(context).inflate(R.layout.table_view_row_header_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHeaderHolder holder, int position) {
        RH item = items.get(position);
        String title = item instanceof Cell ? ((Cell) item).getContentString() : String.valueOf(item);
        holder.textView.setText(title);
        holder.bindData(title, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
