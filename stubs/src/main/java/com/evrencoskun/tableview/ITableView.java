package com.evrencoskun.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;

import app.tableview.AbstractTableAdapter;

/**
 * Stand-in for the TableView library's ITableView (com.evrencoskun.tableview): the parts of the
 * table that the app's adapter and listeners reach.
 */
public interface ITableView {

    CellRecyclerView getCellRecyclerView();

    CellRecyclerView getColumnHeaderRecyclerView();

    CellRecyclerView getRowHeaderRecyclerView();

    CellLayoutManager getCellLayoutManager();

    ColumnHeaderLayoutManager getColumnHeaderLayoutManager();

    AbstractTableAdapter getAdapter();

    boolean getShowCornerView();

    int getGravity();

    Context getContext();

    void addView(View child, ViewGroup.LayoutParams params);
}
