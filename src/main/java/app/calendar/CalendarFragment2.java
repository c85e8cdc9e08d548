/*
 * Shows a collapsible calendar above a ViewPager with one page per day, covering last year, this
 * year and next year, and marks the days that have to-do items. A page index is the number of
 * whole days since startDate, so calendar taps, page changes and the pager's page count all
 * convert through that one anchor. On activity creation or refresh it requests the daily lists for
 * the same three-year window. A pool thread indexes the response into dailyListMap, and the UI
 * thread then applies the calendar marks and reloads the current page. Static helpers take the
 * fragment explicitly and update the year/month title and the arrow icon as the calendar scrolls,
 * expands or collapses.
 */
package app.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.flutter.bridge.ListenerForwarder;
import app.res5.AppResources;
import app.workreport.adapter2.LimitedPagerAdapter;
import app.executor.ThreadPool;
import com.calendarview.CalendarLayout;
import com.calendarview.CalendarView;
import com.sydetro.flutter.plugins.RoutedHandler;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.bean.ToDoDailyList;
import com.zenvarix.app.workreport.service.WorkService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.callback.CallbackObserver;

/**
 * Acts as its own date-select and click listener; month, week and view changes are delivered to
 * separate helper objects built with this fragment.
 */
public class CalendarFragment2 extends CalendarFragment implements
        CalendarView.OnCalendarSelectListener,
        View.OnClickListener {

    private CalendarLayout calendarLayout;
    private CalendarView calendarView;
    private LinearLayout arrowLayout;
    private ImageView arrowImage;
    /**
     * Pager with one page per day; position 0 is startDate.
     */
    private ViewPager viewPager3;

    /**
     * Midnight of January 1 of last year, set once in onCreateView; every page index is measured
     * in whole days from it.
     */
    private Calendar startDate;
    private HashMap dailyListMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_todo_home, container, false);
        calendarLayout = view.findViewById(AppResources.ViewIds.lay_calendar);
        calendarView = view.findViewById(AppResources.ViewIds.v_calendar);
        arrowLayout = view.findViewById(AppResources.ViewIds.ll_arrow);
        arrowImage = view.findViewById(AppResources.ViewIds.iv_arrow);
        viewPager3 = view.findViewById(AppResources.ViewIds.view_pager);
        // ViewPager keeps three pages alive on each side of the current one, so nearby days are
        // not rebuilt on every swipe.
        viewPager3.setOffscreenPageLimit(3);

        // 起始日期为去年的1月1日零点
        startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        // Zeroing the time fields makes the millisecond difference to any other midnight an exact
        // multiple of 86400000.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);

        dailyListMap = new HashMap();

        // Each helper listener is built with this fragment and a fixed integer.
        calendarView.setOnMonthChangeListener(new RoutedHandler(this, 3));
        calendarView.setOnWeekChangeListener(new CallbackObserver(this, 3));
        calendarView.setOnViewChangeListener(new ListenerForwarder(this, 7));
        calendarView.setOnCalendarSelectListener(this);
        arrowLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the same three-year window the pager covers, from the start of last year to the
        // end of next year, as built by yearRange.
        requestDailyList(yearRange(today.getYear(), -1), yearRange(today.getYear(), 1));
    }

    /**
     * Picks outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        // 如果时间发生变化，说明点击了CalendarView点击引起的变化
        if (isClick) {
            int day = calendar.getDay();
            // calendarview months are 1-based and java.util.Calendar months are 0-based, hence
            // month - 1.
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, month - 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);

            // A tapped day jumps the pager to its page without animation. For example, January 3
            // of last year is 2 days of milliseconds past startDate, which gives index 2. Integer
            // division drops any time of day left in selectedDate, so every moment of a day maps
            // to that day's page.
            int index = (int) ((selectedDate.getTime().getTime() - startDate.getTime().getTime()) / 86400000L);
            viewPager3.setCurrentItem(index, false);
            return;
        }

        // 不展开时月份滚动过来。需要根据中间周的日期，展示中间周的月份信息
        List<com.calendarview.Calendar> calendars;
        // 展开时取当月的日历，否则取当前周的日历
        if (calendarLayout.isExpand()) {
            calendars = calendarView.getCurrentMonthCalendars();
        } else {
            calendars = calendarView.getCurrentWeekCalendars();
        }
        if (calendars != null) {
            // Picks the entry just past the middle of the list; for example, 7 week days give
            // index 4. A list with one entry or none yields an index at or past the end, so the
            // method returns early.
            int currentPage = calendars.size() / 2 + 1;
            if (currentPage >= calendars.size()) return;
            com.calendarview.Calendar entity = calendars.get(currentPage);
            showYearMonthTitle(entity.getYear(), entity.getMonth());
        }
    }

    /**
     * Builds the title as year, localized year suffix, month, localized month suffix; the month is
     * 1-based, as calendarview reports it.
     */
    private void showYearMonthTitle(int year, int month) {
        setTitle(year + getString(AppResources.StringIds.pickerview_year) + month + getString(AppResources.StringIds.pickerview_month));
    }

    @Override
    public void onClick(View v) {
        if (v == arrowLayout){
            // The arrow toggles between the expanded month view and the collapsed week view.
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
            }else {
                calendarLayout.expand();
            }
        }
    }

    /**
     * Fetches to-do data for the given range with a loading message. Both callbacks act only while
     * the fragment is attached and its activity is not finishing.
     */
    private void requestDailyList(String startDate, String endDate) {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                WorkService.class)
                .getToDoDailyList(startDate, endDate), AppResources.StringIds.loading,
                new OblatixCallBack.IRequestResponse<ToDoDailyList>() {

                    @Override
                    public void onFail(String code, String msg, ToDoDailyList todoDailyList) {
                        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                            showToastText(msg, false);
                        }
                    }

                    @Override
                    public void onSuccess(ToDoDailyList data) {
                        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                            // A null body or an empty list leaves the calendar marks and
                            // dailyListMap as they are.
                            if (data == null) return;

                            List<ToDoDailyList.DailyList> dailyLists = data.list;
                            if (dailyLists != null && !dailyLists.isEmpty()) {
                                // Parsing and indexing run off the UI thread; type 0 makes
                                // DispatchRunnable call markDatesWithTodos with this fragment and
                                // the list.
                                ThreadPool.getInstance().execute(new DispatchRunnable(CalendarFragment2.this, dailyLists, 0));
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the pool thread. Every daily list is stored in dailyListMap under its raw date
     * string. Only days with a non-empty ongoing or finished list also get a calendar mark, keyed
     * the same way.
     */
    public static void markDatesWithTodos(CalendarFragment2 f, List<ToDoDailyList.DailyList> dailyLists){
        DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        HashMap<String, com.calendarview.Calendar> map = new HashMap<>();
        for (ToDoDailyList.DailyList dailyList : dailyLists) {
            synchronized (f.dailyListMap) {
                f.dailyListMap.put(dailyList.date, dailyList);
            }
            if ((dailyList.ongoingList != null && !dailyList.ongoingList.isEmpty()) || (dailyList.finishedList != null && !dailyList.finishedList.isEmpty())) {
                try {
                    // The date must parse as yyyyMMdd. An unparsable date is logged and gets no
                    // mark, but it stays in dailyListMap.
                    Date date = format.parse(dailyList.date);
                    String key = dailyList.date;
                    @SuppressWarnings("deprecation")
                    int year = date.getYear() + 1900;
                    @SuppressWarnings("deprecation")
                    int month = date.getMonth() + 1;
                    @SuppressWarnings("deprecation")
                    int day = date.getDate();
                    com.calendarview.Calendar calendar = new com.calendarview.Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(day);
                    map.put(key, calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Calendar and pager views may be touched only on the UI thread. If the fragment no longer
        // has an activity, the marks are dropped.
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(() -> applySchemeDates(f, map));
        }
    }

    /**
     * Runs on the UI thread. It hides the loading dialog, replaces the calendar's marks with m,
     * then reloads the current page from selectedDate (month shifted to 1-based), so the page can
     * pick up the newly indexed daily list.
     */
    public static void applySchemeDates(CalendarFragment2 fragment, Map m){
        fragment.dismissLoadingDialog();
        fragment.calendarView.setSchemeDate(m);
        fragment.loadPage(fragment.viewPager3.getCurrentItem(), fragment.selectedDate.get(Calendar.YEAR),
                fragment.selectedDate.get(Calendar.MONTH) + 1,
                fragment.selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Titles the calendar with the month of the list's middle entry, for example index 3 of 7; a
     * null or empty list leaves the title unchanged.
     */
    public static void scrollToMiddleMonth(CalendarFragment2 fragment, List<com.calendarview.Calendar> calendars) {
        if (calendars == null || calendars.isEmpty()) return;
        int index = calendars.size() / 2;
        com.calendarview.Calendar entity = calendars.get(index);
        fragment.showYearMonthTitle(entity.getYear(), entity.getMonth());
    }

    /**
     * Sets the arrow icon for the new state, then retitles from the visible list: index size / 2 +
     * 1 of the month list when expanded, or size / 2 of the week list when collapsed.
     */
    public static void updateArrowAndScroll(CalendarFragment2 fragment, boolean isExpand) {
        if (isExpand) {
            fragment.arrowImage.setImageResource(AppResources.DrawableIds.icon_put);
            List<com.calendarview.Calendar> calendars = fragment.calendarView.getCurrentMonthCalendars();
            if (calendars == null || calendars.isEmpty()) return;
            com.calendarview.Calendar entity = calendars.get(calendars.size() / 2 + 1);
            fragment.showYearMonthTitle(entity.getYear(), entity.getMonth());
        } else {
            fragment.arrowImage.setImageResource(AppResources.DrawableIds.icon_unfold);
            List<com.calendarview.Calendar> calendars = fragment.calendarView.getCurrentWeekCalendars();
            if (calendars == null || calendars.isEmpty()) return;
            int index = calendars.size() / 2;
            com.calendarview.Calendar entity = calendars.get(index);
            fragment.showYearMonthTitle(entity.getYear(), entity.getMonth());
        }
    }

    /**
     * Month changes retitle only while the calendar is expanded; when collapsed, onCalendarSelect
     * titles from the week list.
     */
    public static void scrollToMonthIfExpanded(CalendarFragment2 fragment, int year, int month) {
        if (fragment.calendarLayout.isExpand()) {
            fragment.showYearMonthTitle(year, month);
        }
    }

    /**
     * Returns a timestamp string for year + delta. A negative delta gives the first second of
     * January 1; zero or a positive delta gives the last second of December 31. For example,
     * deltas -1 and 1 around year Y span from the start of Y-1 to the end of Y+1.
     */
    private String yearRange(int zeroOrCurrentYear, int delta) {
        StringBuilder sb = new StringBuilder();
        sb.append(zeroOrCurrentYear + delta);
        sb.append("-");
        if (delta < 0) {
            sb.append("01-01 00:00:00");
        } else {
            sb.append("12-31 23:59:59");
        }
        return sb.toString();
    }

    @Override
    protected void refreshData() {
        synchronized (dailyListMap) {
            dailyListMap.clear();
        }
        requestDailyList(yearRange(today.getYear(), -1), yearRange(today.getYear(), 1));
    }

    @Override
    protected void setCurrentPage() {
        // Moves the pager to selectedDate's day index; here the move is animated, unlike the tap
        // path in onCalendarSelect.
        int index = (int) ((selectedDate.getTime().getTime() - startDate.getTime().getTime()) / 86400000L);
        viewPager3.setCurrentItem(index);
    }

    @Override
    protected void updateDateForPage(int index) {
        // Maps a page index back to a date by adding it to startDate's day. Calendar is lenient by
        // default, so the overflow rolls forward: index 31 gives day 32 of January, which becomes
        // February 1. The calendar view then scrolls there with a 1-based month.
        selectedDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
        selectedDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + index);
        calendarView.scrollToCalendar(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected ViewPager createViewPager() {
        return viewPager3;
    }

    @Override
    protected List<ToDoDailyList.DailyList> loadItems(int year, int month, int day) {
        return null;
    }

    @Override
    protected Object loadItem(int year, int month, int day) {
        // Builds the same yyyyMMdd form as the daily lists' date strings, for example month 3 and
        // day 7 append "0307"; Locale.US keeps the digits ASCII.
        String key = year + String.format(Locale.US, "%02d", month) + String.format(Locale.US, "%02d", day);
        synchronized (dailyListMap) {
            return dailyListMap.get(key);
        }
    }

    @Override
    protected LimitedPagerAdapter<ToDoMonthFragment2> createAdapter() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);  // 下一年
        c.set(Calendar.MONTH, 11);  // 12月
        c.set(Calendar.DAY_OF_MONTH, 31);  // 当月的最后一天
        // The end anchor is midnight, like startDate, so the millisecond difference divides into
        // whole days.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The page count is whole days from startDate through December 31 of the next year, e.g.
        // 1095 when none of the three years is a leap year.
        int index = (int) ((c.getTime().getTime() - startDate.getTime().getTime()) / 86400000L) + 1;
        return new CalendarPagerAdapter(getChildFragmentManager(), getContext(), index);
    }

    private static final class CalendarPagerAdapter extends LimitedPagerAdapter {

        public CalendarPagerAdapter(FragmentManager fragmentManager, Context context, int totalDays) {
            super(fragmentManager, totalDays);
        }

        @Override
        protected ToDoMonthFragment2 createFragment() {
            return new ToDoMonthFragment2();
        }
    }
}
