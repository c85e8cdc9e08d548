/*
 * Reacts to the calendar's month changes. It shows the jump-to-today text only when the new month
 * differs from today's month, then asks the fragment to load that month's data.
 */
package app.calendar;

import android.view.View;

import com.calendarview.CalendarView;

final class MonthChangeListener implements CalendarView.OnMonthChangeListener {

    final ToDoMonthFragment calendarFragment;

    @Override
    public void onMonthChange(int year, int month) {
        // While the layout is collapsed, nothing is updated or loaded.
        if (!calendarFragment.calendarLayout.isExpand())
            return;
        if (year == calendarFragment.today.getYear() && month == calendarFragment.today.getMonth()) {
            calendarFragment.todayText.setVisibility(View.GONE);
        } else {
            calendarFragment.todayText.setVisibility(View.VISIBLE);
        }

        calendarFragment.requestMonthData(year, month);
    }

    MonthChangeListener(ToDoMonthFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }
}
