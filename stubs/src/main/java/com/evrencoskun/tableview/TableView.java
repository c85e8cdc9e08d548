package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;

import app.tableview.AbstractTableAdapter;

/**
 * Stand-in for the TableView library's TableView (com.evrencoskun.tableview): a frame holding the
 * column headers along the top, the row headers down the left and the rows of cells beside them.
 * The row headers scroll vertically with the rows, and the column headers horizontally with the
 * cells. The adapter fills all three lists.
 */
public class TableView extends FrameLayout implements ITableView {

    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellRecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final CellLayoutManager cellLayoutManager;
    private AbstractTableAdapter adapter;
    private int rowHeaderWidth;
    private final int columnHeaderHeight;
    private boolean syncing;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rowHeaderWidth = (int) (55 * getResources().getDisplayMetrics().density);
        columnHeaderHeight = (int) (40 * getResources().getDisplayMetrics().density);

        columnHeaderRecyclerView = new CellRecyclerView(context);
        columnHeaderLayoutManager = new ColumnHeaderLayoutManager(context);
        columnHeaderRecyclerView.setLayoutManager(columnHeaderLayoutManager);

        rowHeaderRecyclerView = new CellRecyclerView(context);
        rowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        cellRecyclerView = new CellRecyclerView(context);
        cellLayoutManager = new CellLayoutManager(context, columnHeaderLayoutManager);
        cellRecyclerView.setLayoutManager(cellLayoutManager);

        addView(columnHeaderRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, columnHeaderHeight));
        addView(rowHeaderRecyclerView, new LayoutParams(rowHeaderWidth, LayoutParams.WRAP_CONTENT));
        addView(cellRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeLists();

        // Vertical scrolling of the rows and the row headers moves the other list along.
        rowHeaderRecyclerView.addOnScrollListener(new FollowScroll(cellRecyclerView, false));
        cellRecyclerView.addOnScrollListener(new FollowScroll(rowHeaderRecyclerView, false));
    }

    private void placeLists() {
        ((LayoutParams) columnHeaderRecyclerView.getLayoutParams()).leftMargin = rowHeaderWidth;
        ((LayoutParams) rowHeaderRecyclerView.getLayoutParams()).topMargin = columnHeaderHeight;
        rowHeaderRecyclerView.getLayoutParams().width = rowHeaderWidth;
        LayoutParams cellParams = (LayoutParams) cellRecyclerView.getLayoutParams();
        cellParams.leftMargin = rowHeaderWidth;
        cellParams.topMargin = columnHeaderHeight;
        requestLayout();
    }

    public void setRowHeaderWidth(int rowHeaderWidth) {
        this.rowHeaderWidth = rowHeaderWidth;
        placeLists();
    }

    /**
     * Hands the table to the adapter, which creates its three lists, and shows them here.
     */
    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setWidth(rowHeaderWidth);
        adapter.setHeight(columnHeaderHeight);
        adapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderManager());
        rowHeaderRecyclerView.setAdapter(adapter.getRowHeaderManager());
        cellRecyclerView.setAdapter(adapter.getCellLayoutManager());
    }

    /**
     * Called for the list of each row as it is created: its horizontal scrolling moves the column
     * headers and the other rows along.
     */
    public void followHorizontalScroll(CellRecyclerView rowRecyclerView) {
        rowRecyclerView.addOnScrollListener(new FollowScroll(columnHeaderRecyclerView, true));
    }

    @Override
    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    @Override
    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    @Override
    public CellRecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    @Override
    public CellRecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    @Override
    public CellLayoutManager getCellLayoutManager() {
        return cellLayoutManager;
    }

    @Override
    public ColumnHeaderLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    @Override
    public boolean getShowCornerView() {
        return false;
    }

    @Override
    public int getGravity() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? Gravity.TOP | Gravity.RIGHT : Gravity.TOP | Gravity.LEFT;
    }

    /** Scrolls another list by what this one scrolled; while it does, the other one's own follower waits. */
    private final class FollowScroll extends RecyclerView.OnScrollListener {
        private final RecyclerView other;
        private final boolean horizontal;

        FollowScroll(RecyclerView other, boolean horizontal) {
            this.other = other;
            this.horizontal = horizontal;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncing) {
                return;
            }
            syncing = true;
            if (horizontal) {
                other.scrollBy(dx, 0);
                for (int i = 0; i < cellLayoutManager.getChildCount(); i++) {
                    View row = cellLayoutManager.getChildAt(i);
                    if (row != recyclerView && row instanceof RecyclerView) {
                        row.scrollBy(dx, 0);
                    }
                }
            } else {
                other.scrollBy(0, dy);
            }
            syncing = false;
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
    }
}
