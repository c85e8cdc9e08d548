package app.calendar;

import app.res.AppResources;

import com.calendarview.Calendar;
import com.calendarview.CalendarView;

import java.util.List;

final class ViewChangeListener implements CalendarView.OnViewChangeListener {
    final ToDoMonthFragment owner;

    @Override
    public final void onViewChange(boolean isMonthView) {
        if (isMonthView) {
            owner.arrowIcon.setImageResource(AppResources.DrawableIds.ic_calendar_up);
            List<Calendar> calendars = owner.calendarView.getCurrentMonthCalendars();
            if (calendars != null && !calendars.isEmpty()) {
                // Index size / 2 + 1 lies just past the middle; for example, 42 cells give index
                // 22.
                Calendar calendar = calendars.get((calendars.size() / 2) + 1);
                owner.requestMonthData(calendar.getYear(), calendar.getMonth());
                owner.updateTodayVisibility(calendars);
                return;
            }
            return;
        }
        owner.arrowIcon.setImageResource(AppResources.DrawableIds.ic_calendar_all);
        List<Calendar> weekCalendars = owner.calendarView.getCurrentWeekCalendars();
        if (weekCalendars != null && !weekCalendars.isEmpty()) {
            // In week view the middle day is used; for 7 days that is index 3, whose month holds
            // at least four of the week's days.
            Calendar calendar = weekCalendars.get(weekCalendars.size() / 2);
            owner.requestMonthData(calendar.getYear(), calendar.getMonth());
            owner.updateTodayVisibility(weekCalendars);
        }
    }

    ViewChangeListener(ToDoMonthFragment owner) {
        this.owner = owner;
    }
}
