/*
 * Shared singleton DateListener whose callback does nothing; DateRangePicker passes it to
 * FilterBuilder.
 */
package app.workreport.dialog;

import listeners.DateListener;

import java.util.Date;

/**
 * Date listener that ignores every selection.
 */
public final class EmptyDateListener implements DateListener {
    public static final EmptyDateListener INSTANCE = new EmptyDateListener();

    private EmptyDateListener() {
    }

    @Override
    public final void onDateSelected(Date dateOfCurrentlyShownMonth) {
    }
}
