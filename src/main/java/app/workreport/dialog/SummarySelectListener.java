/*
 * Runs when the date wheel of a TimePickerDialog settles on a new day. The zone hint is recomputed
 * for that date, then the selection is validated against the reference time.
 */
package app.workreport.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

final class SummarySelectListener implements OnItemSelectedListener {
    final TimePickerDialog dialog;

    @Override // app.wheel.OnItemSelectListener
    public final void onItemSelected(int index) {
        this.dialog.updateZoneHint();
        TimePickerDialog.revalidate(this.dialog);
    }

    SummarySelectListener(TimePickerDialog timePickerDialog) {
        this.dialog = timePickerDialog;
    }
}
