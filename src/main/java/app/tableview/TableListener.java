/*
 * Empty default callbacks, so a subclass overrides only the change it needs.
 */
package app.tableview;

import java.util.List;

public abstract class TableListener<CH, RH, C> {
    public void onRowHeadersChanged(List<RH> rowHeaders) {

    }

    public void onCellItemsChanged(List<List<C>> cellItems) {
        
    }
}
