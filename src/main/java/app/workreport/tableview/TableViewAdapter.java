/*
 * Binds a TableViewModel to a table view. A flag chosen at construction selects editable or
 * read-only cells, and cell holders are both created and bound according to it. Column headers are
 * bound with the index of the sorted column. Cell holders receive the model plus row and column
 * indexes, and fetch their own data from it.
 */
package app.workreport.tableview;

import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res5.LayoutRes;
import app.tableview.AbstractTableAdapter;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import workreport.table.holder.ColumnHeaderHolder;
import workreport.table.holder.EditableCellHolder;
import workreport.table.holder.TextCellHolder;

/**
 * Adapter
 */

public final class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private final TableViewModel model;
    /**
     * Fixed at construction; onCreateCellViewHolder and bindCellViewHolder must agree on it, since
     * each casts the holder to the type the flag selects.
     */
    private final boolean showTextWatcher;
    private int scrollMode;
    /**
     * Starts at -2; header holders receive whatever index is set here on their next bind.
     */
    private int sortedColumn = -2;

    public TableViewAdapter(TableViewModel tableViewModel, int scrollMode, boolean showTextWatcher) {
        this.model = tableViewModel;
        this.showTextWatcher = showTextWatcher;
        this.scrollMode = scrollMode;
    }

    @Override
    public final void bindCellViewHolder(AbstractViewHolder viewHolder, Object cellItemModel, int
            columnPosition, int rowPosition) {
        Cell cellItem = (Cell) cellItemModel;
        if (!showTextWatcher) {
            TextCellHolder textViewHolder = (TextCellHolder) viewHolder;
            textViewHolder.bindData(model, columnPosition, rowPosition);
        } else {
            EditableCellHolder editableCellHolder = (EditableCellHolder) viewHolder;
            // A recycled holder keeps the TextWatcher stored in its edit text's tag; it is removed
            // before rebinding, so edits are not reported for the cell the holder showed before.
            if (editableCellHolder.editText.getTag() instanceof TextWatcher) {
                editableCellHolder.editText.removeTextChangedListener((TextWatcher) editableCellHolder.editText.getTag());
            }

            editableCellHolder.bindData(model, columnPosition, rowPosition);
        }
    }

    @Override
    public final void bindColumnHeaderViewHolder(AbstractViewHolder viewHolder, Object columnHeaderItemModel) {
        ColumnHeader headerItem = (ColumnHeader) columnHeaderItemModel;
        ColumnHeaderHolder holder = (ColumnHeaderHolder) viewHolder;
        holder.bindData(headerItem, sortedColumn);
    }

    @Override
    public final AbstractViewHolder onCreateCellViewHolder(ViewGroup parent) {

        Log.e("a", " onCreateCellViewHolder has been called");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (showTextWatcher) {
            // Editable cells also get the scroll mode given at construction.
            View layout = inflater.inflate(LayoutRes.table_view_cell_layout, parent, false);
            return new EditableCellHolder(layout, scrollMode);
        } else {
            View layout = inflater.inflate(LayoutRes.table_view_cell_tv_layout, parent, false);
            return new TextCellHolder(layout);

        }
    }

    /**
     * Only stores the index; headers pick it up when they are bound again.
     */
    public final void setSortedColumn(int index) {
        this.sortedColumn = index;
    }
}
