/*
 * Keeps a table's column header and cell area in step after a layout change. When the watched view
 * is visible and its width changed, whichever side is narrower is switched to wrap its content and
 * laid out again.
 */
package app.table2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;

public final class TableWidthSyncListener implements View.OnLayoutChangeListener {
    private final CellRecyclerView cellRecyclerView;
    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellLayoutManager cellLayoutManager;

    public TableWidthSyncListener(@NonNull ITableView sourceView) {
        cellRecyclerView = sourceView.getCellRecyclerView();
        columnHeaderRecyclerView = sourceView.getColumnHeaderRecyclerView();
        cellLayoutManager = sourceView.getCellLayoutManager();
    }

    @Override
    public final void onLayoutChange(
            View self, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Height-only changes and hidden views are ignored; equal header and cell widths also lead
        // to no change.
        if (self.isShown() && (right - left) != (oldRight - oldLeft)) {
            if (columnHeaderRecyclerView.getWidth() > cellRecyclerView.getWidth()) {
                // Only rows currently attached as children of the cell layout manager are reset;
                // each child is cast to CellRecyclerView, so the cell layout must hold only row
                // lists.
                for (int i = 0; i < cellLayoutManager.getChildCount(); i++) {
                    CellRecyclerView rowRecyclerView = (CellRecyclerView) cellLayoutManager.getChildAt(i);
                    rowRecyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rowRecyclerView.requestLayout();
                }
            } else if (cellRecyclerView.getWidth() > columnHeaderRecyclerView.getWidth()) {
                columnHeaderRecyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                columnHeaderRecyclerView.requestLayout();
            }
        }
    }
}
