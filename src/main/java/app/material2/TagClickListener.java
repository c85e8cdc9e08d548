/*
 * Bound to one tag cell's position at bind time; a click toggles that position through
 * TagAdapter.toggleTag, which reports to the listener and rebinds all cells.
 */
package app.material2;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final int position;
    public TagClickListener(TagAdapter tagAdapter, int i) {
        adapter = tagAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        TagAdapter.toggleTag(adapter, position);
    }
}
