package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for the TableView library's CellLayoutManager (com.evrencoskun.tableview): lays the
 * table's rows out one under the other and forgets the column widths it measured when the cells
 * change.
 */
public class CellLayoutManager extends LinearLayoutManager {

    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;

    public CellLayoutManager(Context context, ColumnHeaderLayoutManager columnHeaderLayoutManager) {
        super(context, VERTICAL, false);
        this.columnHeaderLayoutManager = columnHeaderLayoutManager;
    }

    public void clearCachedWidths() {
        columnHeaderLayoutManager.clearCachedWidths();
        requestLayout();
    }
}
