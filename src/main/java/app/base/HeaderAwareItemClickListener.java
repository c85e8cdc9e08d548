/*
 * Item click listener for BaseListActivity's list that turns the clicked position into an index
 * that skips header rows.
 */
package app.base;

import android.view.View;
import android.widget.AdapterView;

final class HeaderAwareItemClickListener implements AdapterView.OnItemClickListener {

    final BaseListActivity parent;

    HeaderAwareItemClickListener(BaseListActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, position 0 is the header and gives -1, which returns early; position 3
        // gives item 2.
        int itemPosition = position - this.parent.contentListView.getHeaderViewsCount();
        if (itemPosition < 0) return;
        this.parent.contentListView.getHeaderViewsCount();
    }
}
