package com.evrencoskun.tableview.sort;

/**
 * Stand-in for the TableView library's SortState (com.evrencoskun.tableview): the sort state of a
 * column.
 */
public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
