package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the TableView library's ColumnHeaderLayoutManager (com.evrencoskun.tableview):
 * lays the column headers out side by side and keeps the width each column takes, so that the
 * cells of every row can take the same width.
 */
public class ColumnHeaderLayoutManager extends LinearLayoutManager {

    private final SparseIntArray widths = new SparseIntArray();

    public ColumnHeaderLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        int column = getPosition(child);
        int width = Math.max(widths.get(column), child.getMeasuredWidth());
        widths.put(column, width);
    }

    /** Width of the column as its header measured, 0 before the header was laid out. */
    public int getCacheWidth(int column) {
        return widths.get(column);
    }

    public void clearCachedWidths() {
        widths.clear();
        requestLayout();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }
}
