// Stand-in for the (renamed) CalendarView library's CalendarView: a month grid (or one week) of days; a tap selects a
// day, a horizontal swipe turns the month or week, marked ("scheme") days get a dot, and listeners hear of each change.
package com.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Set<Calendar> schemes = new HashSet<>();
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnWeekChangeListener onWeekChangeListener;
    private OnViewChangeListener onViewChangeListener;
    private boolean monthView = true;
    /** The selected day; the grid shows its month (or its week). */
    private java.util.Calendar selected = java.util.Calendar.getInstance();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        markPaint.setColor(Color.parseColor("#FF8F00"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                List<Calendar> days = visibleDays();
                int column = (int) (e.getX() / (getWidth() / 7f));
                int row = (int) (e.getY() / rowHeight());
                int index = row * 7 + Math.max(0, Math.min(6, column));
                if (index >= 0 && index < days.size()) {
                    Calendar day = days.get(index);
                    select(day.getYear(), day.getMonth(), day.getDay(), true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turn(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        onWeekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    /** Days to mark, keyed by any string; the values say which days. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.addAll(schemeDates.values());
        }
        invalidate();
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** The 42 days of the month grid, with the leading and trailing days of the next and previous months. */
    public List<Calendar> getCurrentMonthCalendars() {
        java.util.Calendar first = (java.util.Calendar) selected.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int month = first.get(java.util.Calendar.MONTH);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            days.add(Calendar.of(first, first.get(java.util.Calendar.MONTH) == month));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The seven days (Sunday first) of the selected day's week. */
    public List<Calendar> getCurrentWeekCalendars() {
        java.util.Calendar first = (java.util.Calendar) selected.clone();
        int month = first.get(java.util.Calendar.MONTH);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(Calendar.of(first, first.get(java.util.Calendar.MONTH) == month));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    void setMonthView(boolean monthView) {
        if (this.monthView == monthView) {
            return;
        }
        this.monthView = monthView;
        requestLayout();
        invalidate();
        if (onViewChangeListener != null) {
            onViewChangeListener.onViewChange(monthView);
        }
    }

    private List<Calendar> visibleDays() {
        return monthView ? getCurrentMonthCalendars() : getCurrentWeekCalendars();
    }

    private void turn(int step) {
        java.util.Calendar next = (java.util.Calendar) selected.clone();
        if (monthView) {
            next.set(java.util.Calendar.DAY_OF_MONTH, 1);
            next.add(java.util.Calendar.MONTH, step);
        } else {
            next.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        }
        select(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1,
                next.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        java.util.Calendar old = selected;
        selected = java.util.Calendar.getInstance();
        selected.clear();
        selected.set(year, month - 1, day);
        invalidate();
        boolean monthChanged = old.get(java.util.Calendar.YEAR) != year || old.get(java.util.Calendar.MONTH) != month - 1;
        boolean weekChanged = old.get(java.util.Calendar.YEAR) != selected.get(java.util.Calendar.YEAR)
                || old.get(java.util.Calendar.WEEK_OF_YEAR) != selected.get(java.util.Calendar.WEEK_OF_YEAR);
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(Calendar.of(selected, true), isClick);
        }
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
        if (weekChanged && !monthView && onWeekChangeListener != null) {
            onWeekChangeListener.onWeekChange(getCurrentWeekCalendars());
        }
    }

    private float rowHeight() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = monthView ? 6 : 1;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (rowHeight() * rows), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = visibleDays();
        float cellWidth = getWidth() / 7f;
        float rowHeight = rowHeight();
        Calendar chosen = Calendar.of(selected, true);
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            float cx = (i % 7 + 0.5f) * cellWidth;
            float cy = (i / 7 + 0.5f) * rowHeight;
            if (day.equals(chosen)) {
                markPaint.setAlpha(60);
                canvas.drawCircle(cx, cy, rowHeight * 0.4f, markPaint);
                markPaint.setAlpha(255);
            }
            textPaint.setColor(day.isCurrentMonth() ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + textPaint.getTextSize() / 3, textPaint);
            if (schemes.contains(day)) {
                canvas.drawCircle(cx, cy + rowHeight * 0.3f, 3 * getResources().getDisplayMetrics().density, markPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
