/*
 * Touch handling for table cells in selection use. A tap or long press on a cell passes the
 * holder, its adapter position and the CellAdapter's column count to the listener's onCellSelected
 * unless ((TableView) tableView).f() is true. It then notifies the table event handler for every
 * hit. Moves notify the handler only while both this list and the table's cell list are idle.
 */
package tableview.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.Objects;

import app.table2.TableEventHandler;
import tableview.adapter.CellAdapter;

public final class SelectionTouchListener extends BaseTouchListener {

    /**
     * The table's own cell list from getCellRecyclerView, kept apart from the list passed to the
     * constructor; onMove checks the scroll state of both.
     */
    private final CellRecyclerView cellRecyclerView;

    public SelectionTouchListener(CellRecyclerView cellRecyclerView, ITableView iTableView) {
        super(cellRecyclerView, iTableView);
        this.cellRecyclerView = iTableView.getCellRecyclerView();
    }

    @Override
    protected final boolean onSingleTap(RecyclerView recyclerView, MotionEvent motionEvent) {
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder == null) {
            return false;
        }
        AbstractViewHolder abstractViewHolder = (AbstractViewHolder) this.recyclerView.getChildViewHolder(findChildViewUnder);
        // The adapter must be a CellAdapter or the cast throws ClassCastException. It supplies the
        // column count, for example 4 for a four-column table.
        CellAdapter cellAdapter = (CellAdapter) this.recyclerView.getAdapter();
        int adapterPosition = abstractViewHolder.getAdapterPosition();
        int columnCount = cellAdapter.getColumnCount();
        if (!((TableView) this.tableView).f()) {
            this.listener.onCellSelected(abstractViewHolder, adapterPosition, columnCount);
        }
        // Notified even when f() suppressed the listener call; a tap on empty space already
        // returned false above.
        getHandler().onSelectCellClicked();
        return true;
    }

    @Override
    protected final boolean onLongPress(MotionEvent motionEvent) {
        // Same flow as onSingleTap, ending in the handler's long-press selection callback.
        View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder == null) {
            return false;
        }
        AbstractViewHolder abstractViewHolder = (AbstractViewHolder) this.recyclerView.getChildViewHolder(findChildViewUnder);
        CellAdapter cellAdapter = (CellAdapter) this.recyclerView.getAdapter();
        int adapterPosition = abstractViewHolder.getAdapterPosition();
        int columnCount = cellAdapter.getColumnCount();
        if (!((TableView) this.tableView).f()) {
            this.listener.onCellSelected(abstractViewHolder, adapterPosition, columnCount);
        }
        getHandler().onSelectCellLongPressed();
        return true;
    }

    @Override
    protected final void onMove(MotionEvent motionEvent) {
        // Only react while neither list is scrolling
        if (this.recyclerView.getScrollState() == 0 && this.cellRecyclerView.getScrollState() == 0) {
            View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (findChildViewUnder != null) {
                RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(findChildViewUnder);
                CellAdapter cellAdapter = (CellAdapter) this.recyclerView.getAdapter();
                TableEventHandler handler = getHandler();
                childViewHolder.getAdapterPosition();
                // Throws NullPointerException if the list has no adapter, before the handler is
                // notified.
                Objects.requireNonNull(cellAdapter);
                handler.onSelectCellMoved();
            }
        }
    }
}
