package app.workreport.dialog;

import app.wheel.OnItemSelectListener;

/**
 * Placeholder listener, because WeightPickerDialog reads the selection only when confirm is
 * pressed.
 */
final class NoOpSelectListener implements OnItemSelectListener {

    @Override
    public final void onItemSelected(int index) {

    }
}
