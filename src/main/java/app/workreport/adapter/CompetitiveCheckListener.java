/*
 * Forwards each check-box toggle to CompetitiveSelectionAdapter.updateCheckState, together with
 * the row position captured when the listener was built, so the adapter's option list matches what
 * the user ticked.
 */
package app.workreport.adapter;

import android.widget.CompoundButton;

public final class CompetitiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CompetitiveSelectionAdapter adapter;
    public final int position;

    public CompetitiveCheckListener(CompetitiveSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        CompetitiveSelectionAdapter.updateCheckState(adapter, position, b);
    }
}
