/*
 * Runs on the UI thread after fillSchemes has built the day marks in the background. It closes the
 * loading dialog, hands the marks to the calendar view, and then reloads the ViewPager's current
 * page so that page reads the newly cached data.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Map;

final class ApplySchemeRunnable implements Runnable {
    final ToDoMonthFragment fragment;
    final Map schemes;

    public void run() {
        this.fragment.dismissLoadingDialog();
        this.fragment.calendarView.setSchemeDate(this.schemes);
        // Calendar.MONTH counts from zero, so the + 1 gives the one-based month that loadPage and
        // loadItems expect.
        this.fragment.loadPage(this.fragment.viewPager2.getCurrentItem(), this.fragment.selectedDate.get(Calendar.YEAR), this.fragment.selectedDate.get(Calendar.MONTH) + 1, this.fragment.selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    ApplySchemeRunnable(ToDoMonthFragment fragment, Map map) {
        this.fragment = fragment;
        this.schemes = map;
    }
}
