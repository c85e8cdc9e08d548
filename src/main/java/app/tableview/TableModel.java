package app.tableview;

import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * What the table's layout managers ask of the adapter: a holder for a cell, and the binding of a
 * cell and of a column header to their items.
 */
public interface TableModel<CH, RH, C> {

    AbstractViewHolder onCreateCellViewHolder(ViewGroup parent);

    void bindCellViewHolder(AbstractViewHolder viewHolder, Object cellItemModel, int columnPosition, int rowPosition);

    void bindColumnHeaderViewHolder(AbstractViewHolder viewHolder, Object columnHeaderItemModel);
}
