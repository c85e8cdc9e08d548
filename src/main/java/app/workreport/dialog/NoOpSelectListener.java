/*
 * Wheel selection listener that ignores every change; WeightPickerDialog installs it on its wheel.
 */
package app.workreport.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

final class NoOpSelectListener implements OnItemSelectedListener {

    @Override
    public final void onItemSelected(int index) {

    }
}
