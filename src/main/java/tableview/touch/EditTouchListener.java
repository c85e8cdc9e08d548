/*
 * Touch handling for table cells in editing use. A single tap or long press on a cell reports the
 * holder and its adapter position to the listener's onCellEdited unless ((TableView)
 * tableView).f() is true, then notifies the handler's edit callback for every hit. A move over a
 * cell while the list is idle notifies only the handler.
 */
package tableview.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import app.table2.TableEventHandler;

public final class EditTouchListener extends BaseTouchListener {
    @Override
    protected final boolean onSingleTap(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Empty space returns false with no callbacks; any hit returns true.
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder == null) {
            return false;
        }
        AbstractViewHolder abstractViewHolder = (AbstractViewHolder) this.recyclerView.getChildViewHolder(findChildViewUnder);
        int adapterPosition = abstractViewHolder.getAdapterPosition();
        if (!((TableView) this.tableView).f()) {
            this.listener.onCellEdited(abstractViewHolder, adapterPosition);
        }
        // Runs whether or not f() suppressed the listener call.
        getHandler().onEditCellClicked();
        return true;
    }

    @Override
    protected final boolean onLongPress(MotionEvent motionEvent) {
        // Mirrors onSingleTap with the handler's long-press edit callback; the listener still
        // receives onCellEdited.
        View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder == null) {
            return false;
        }
        AbstractViewHolder abstractViewHolder = (AbstractViewHolder) this.recyclerView.getChildViewHolder(findChildViewUnder);
        int adapterPosition = abstractViewHolder.getAdapterPosition();
        if (!((TableView) this.tableView).f()) {
            this.listener.onCellEdited(abstractViewHolder, adapterPosition);
        }
        getHandler().onEditCellLongPressed();
        return true;
    }

    @Override
    protected final void onMove(MotionEvent motionEvent) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so moves during scrolling or flinging are
        // dropped.
        if (this.recyclerView.getScrollState() != 0) {
            return;
        }
        View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null) {
            RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(findChildViewUnder);
            TableEventHandler handler = getHandler();
            childViewHolder.getAdapterPosition();
            // Only the handler is told; the listener gets no move callback.
            handler.onEditCellMoved();
        }
    }

    public EditTouchListener(CellRecyclerView cellRecyclerView, ITableView iTableView) {
        super(cellRecyclerView, iTableView);
    }
}
