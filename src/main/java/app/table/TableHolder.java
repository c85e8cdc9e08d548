/*
 * Bare cell holder for the TableView library; it hands the item view to AbstractViewHolder and
 * adds no state or behaviour of its own.
 */
package app.table;

import android.view.View;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.sort.SortState;

public class TableHolder extends AbstractViewHolder {

    public TableHolder(View itemView) {
        super(itemView);

        SortState sortState = SortState.UNSORTED;
    }

}
