/*
 * When the shown week changes, passes its dates to updateTodayVisibility and asks for the month of
 * the middle day (index 3 of 7).
 */
package app.calendar;

import com.calendarview.Calendar;
import com.calendarview.CalendarView;

import java.util.List;

final class WeekChangeListener implements CalendarView.OnWeekChangeListener {
    final ToDoMonthFragment owner;

    @Override
    public final void onWeekChange(List<Calendar> calendars) {
        if (calendars == null) {
            return;
        }
        // Visibility is updated even for an empty list; only the month request needs an element.
        owner.updateTodayVisibility(calendars);
        if (!calendars.isEmpty()) {
            Calendar calendar = calendars.get(calendars.size() / 2);
            owner.requestMonthData(calendar.getYear(), calendar.getMonth());
        }
    }

    WeekChangeListener(ToDoMonthFragment owner) {
        this.owner = owner;
    }
}
