package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the TableView library's CellRecyclerView (com.evrencoskun.tableview): one list of
 * the table (the column headers, the row headers, the rows, or the cells of one row).
 */
public class CellRecyclerView extends RecyclerView {

    public CellRecyclerView(@NonNull Context context) {
        super(context);
        setHasFixedSize(false);
        setNestedScrollingEnabled(false);
    }
}
