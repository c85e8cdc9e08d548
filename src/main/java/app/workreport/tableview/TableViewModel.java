/*
 * Holds the data for the work-report table: column headers, row headers, and one list of cells per
 * row. getCellList assembles a fresh grid from them. Its first row is a corner cell followed by
 * one cell per column header, and each later row is a row header followed by that row's cells. The
 * getters create a missing list on demand, and the setters keep the lists they are given without
 * copying.
 */
package app.workreport.tableview;

import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据模型
 */
public final class TableViewModel {

    /**
     * Starts null, unlike the header lists; it has to be set before getCellList runs with any row
     * headers.
     */
    List<List<Cell>> cellList;//每一行的数据  和rowHeaders一一对应
    private ArrayList<ColumnHeader> columnHeaders = new ArrayList<>();
    private ArrayList<RowHeader> rowHeaders = new ArrayList<>();

    public final List<List<Cell>> getCellList() {

        final List<List<Cell>> list = new ArrayList<>();

        /***
         * Creating Cell List
         * +--------+--------+--------+
         * |Column 1|Column 2|Column 3|
         * +--------+--------+--------+
         * |Cell 1  |Cell 2  |Cell 3  |
         * +--------+--------+--------+
         * |Cell 4  |Cell 5  |Cell 6  |
         * +--------+--------+--------+
         * .
         * .
         * .
         */
        ColumnHeader corner = new ColumnHeader("0", "");
        // The corner cell has id "0" and empty content, so the header row is one longer than the
        // number of column headers.
        ArrayList<Cell> columnList = new ArrayList<>();
        columnList.add(new Cell(corner.getId(), corner.getContentString()));
        for (int j = 0; j < columnHeaders.size(); j++) {
            // Each header becomes a Cell from its id and getContentString(), so the header row has the
            // same shape as a data row.
            columnList.add(new Cell(columnHeaders.get(j).getId(), columnHeaders.get(j).getContentString()));
        }
        list.add(columnList);

        //Creating rows
        for (int i = 0; i < rowHeaders.size(); i++) {

            // Row i pairs rowHeaders[i] with cellList[i]; cellList must have at least as many rows
            // as rowHeaders, or get(i) throws. With 2 columns and 3 rows the result is 4 lists of
            // 3 cells each.
            List<Cell> rowList = new ArrayList<>();

            // Add title
            rowList.add(rowHeaders.get(i));

            // Add Cell
            rowList.addAll(cellList.get(i));
            list.add(rowList);
        }

        return list;
    }

    /**
     * Creates and keeps an empty list when none was set, so callers can fill it in place.
     */
    public final List<List<Cell>> getCells() {
        if (cellList == null) {
            cellList = new ArrayList<>();
        }
        return cellList;
    }

    public final List<ColumnHeader> getColumnHeaders() {
        if (columnHeaders == null) {
            columnHeaders = new ArrayList<>();
        }
        return columnHeaders;
    }

    public final List<RowHeader> getRowHeaders() {
        if (rowHeaders == null) {
            rowHeaders = new ArrayList<>();
        }
        return rowHeaders;
    }

    @Override
    public final String toString() {
        return "TableViewModel{" +
                "list=" + cellList +
                '}';
    }

    public final void setCellList(List<List<Cell>> cellList) {
        this.cellList = cellList;
    }

    public final void setColumnHeaders(ArrayList<ColumnHeader> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public final void setRowHeaders(ArrayList<RowHeader> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }
}
