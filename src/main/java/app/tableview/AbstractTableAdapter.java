/*
 * Keeps the column headers, row headers and cell rows of a table and pushes them into three layout
 * managers built for an ITableView. setTableView has to run first, since it creates those
 * managers, which setAllItems calls on along with the table view. setAllItems replaces only the
 * lists passed non-null, notifies registered TableListeners of row-header and cell changes, and
 * creates, shows or hides a corner view.
 */
package app.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrencoskun.tableview.ITableView;

import app.res5.AppResources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import tablelayout.CellLayoutManager2;
import tablelayout.ColumnHeaderLayoutManager;
import tablelayout.RowHeaderLayoutManager;

public abstract class AbstractTableAdapter<CH, RH, C> implements TableModel<CH, RH, C> {

    /**
     * These stay null until setAllItems supplies them; setTableView hands whatever they hold at
     * that moment to the new managers.
     */
    protected List<CH> columnHeaders;
    protected List<RH> rowHeaders;
    protected List<List<C>> cellItems;

    //私有字段包括：width、height、tableView、columnHeaderManager、rowHeaderManager、cellLayoutManager：这些字段用于存储表格相关的信息和布局管理器。
    private ColumnHeaderLayoutManager<CH> columnHeaderManager;
    private RowHeaderLayoutManager<RH> rowHeaderManager;
    private CellLayoutManager2 cellLayoutManager;

    private ITableView tableView;
    private View cornerView;
    private int width;
    private int height;

    /**
     * Created on the first addListener; the same listener added twice is notified twice.
     */
    private ArrayList<TableListener> listeners;

    /**
     * 添加监听器
     * @param listener
     */
    public final void addListener(TableListener<CH, RH, C> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * 设置全部信息
     * @param columnHeaders
     * @param rowHeaders
     * @param cellItems
     */
    public final void setAllItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cellItems) {
        if (columnHeaders != null) {
            this.columnHeaders = columnHeaders;
            // Widths are cleared on the manager the table view returns, while the items go to the
            // manager made in setTableView.
            tableView.getColumnHeaderLayoutManager().clearCachedWidths();
            columnHeaderManager.setItems(this.columnHeaders);
        }
        if (rowHeaders != null) {
            this.rowHeaders = rowHeaders;
            rowHeaderManager.setItems(this.rowHeaders);
            if (listeners != null) {
                // Only row-header and cell changes are reported; new column headers notify nobody.
                for (TableListener listener : listeners) {
                    listener.onRowHeadersChanged(this.rowHeaders);
                }
            }
        }
        if (cellItems != null) {
            this.cellItems = cellItems;
            tableView.getCellLayoutManager().clearCachedWidths();
            cellLayoutManager.setItems(this.cellItems);
            if (listeners != null) {
                for (TableListener listener : listeners) {
                    listener.onCellItemsChanged(this.cellItems);
                }
            }
        }

        // The corner view is created at most once, on the first call whose own arguments hold
        // non-empty column headers and either the table's show-corner flag or non-empty row
        // headers and cells, sized from width and height as they stand then. Example:
        // setAllItems(null, rows, cells) never creates it, even after headers were set earlier.
        if (cornerView == null) {
            if (columnHeaders == null || columnHeaders.isEmpty() || tableView == null) {
                return;
            }
            if (tableView.getShowCornerView() || (rowHeaders != null && !rowHeaders.isEmpty() && cellItems != null && !cellItems.isEmpty())) {
                ViewGroup mAttachedRootView = (ViewGroup) tableView;
                LayoutInflater layoutInflater = LayoutInflater.from(mAttachedRootView.getContext());
                cornerView = layoutInflater.inflate(LayoutRes.table_view_corner_layout, mAttachedRootView, false);
                tableView.addView(cornerView, new FrameLayout.LayoutParams(width, height, tableView.getGravity()));
                return;
            }
            return;
        }

        // Tests the argument, not the field: a later call with null row headers hides the corner
        // even though earlier rows stay in the managers.
        if (rowHeaders == null || rowHeaders.isEmpty()) {
            cornerView.setVisibility(View.GONE);
        } else {
            cornerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  是一个用于设置 cornerView 的宽度的方法
     */
    public final void setWidth(int width) {
        this.width = width;
        if (cornerView != null) {
            cornerView.getLayoutParams().width = width;
        }
    }

    public final void setHeight(int height) {
        // Only read when the corner view is first added; unlike setWidth it does not resize an
        // existing corner.
        this.height = height;
    }

    /**
     * 设置tableView
     * @param tableView
     */
    public final void setTableView(ITableView tableView) {
        this.tableView = tableView;
        Context context = this.tableView.getContext();
        // The header managers receive this adapter, while the cell manager receives the table
        // view.
        columnHeaderManager = new ColumnHeaderLayoutManager<>(context, this.columnHeaders, this);
        rowHeaderManager = new RowHeaderLayoutManager<>(context, this.rowHeaders, this);
        //传入 cellItems
        cellLayoutManager = new CellLayoutManager2<>(context, this.cellItems, this.tableView);
    }

    public final ITableView getTableView() {
        return tableView;
    }

    public final ColumnHeaderLayoutManager getColumnHeaderManager() {
        return columnHeaderManager;
    }
    public final RowHeaderLayoutManager getRowHeaderManager() {
        return rowHeaderManager;
    }

    public final CellLayoutManager2 getCellLayoutManager() {
        return cellLayoutManager;
    }
}
