package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calendarview.CalendarLayout;
import com.calendarview.CalendarView;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseToDoMonthModel;
import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.zenvarix.app.workreport.model.ToDoMonthBean;

import com.zenvarix.network.ApiClient;
import app.executor.ThreadPool;
import app.res5.AppResources;
import app.util.DateUtils;
import app.workreport.adapter2.LimitedPagerAdapter;
import app.workreport.adapter2.SimplePagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ToDoMonthFragment extends CalendarFragment implements CalendarView.OnCalendarSelectListener, View.OnClickListener {
    /**
     * Parses the yyyyMMdd day keys. It is used from pool threads and SimpleDateFormat is not
     * thread-safe, so fillSchemes locks on it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final int ZERO = 0;
    /**
     * Set by the today button so that the selection which follows moves the pager even though it
     * is not a click.
     */
    private boolean pendingScrollToday = false;
    CalendarView calendarView;
    TextView todayText;
    ViewPager viewPager2;
    ImageView arrowIcon;
    private LinearLayout arrowLayout;
    CalendarLayout calendarLayout;

    /**
     * Midnight on the date of page 0; set lazily by setStartYear.
     */
    private Calendar startDate;
    /**
     * Day entries keyed by their yyyyMMdd date string; written on a pool thread and read on the UI
     * thread, so every access locks on the map.
     */
    private HashMap<String, ToDoMonthBean> todoByDate = new HashMap<>();

    @Override
    protected List<CommonTodoBean> loadItems(int itemYear, int itemMonth, int itemDay) {
        List<CommonTodoBean> result = new ArrayList<>();
        // Builds the same yyyyMMdd key as the server's day.date; for example month 3 and day 5
        // become "03" and "05".
        String dateKey = itemYear + String.format(Locale.US, "%02d", itemMonth) + String.format(Locale.US, "%02d", itemDay);
        ToDoMonthBean monthBean;
        synchronized (todoByDate) {
            monthBean = todoByDate.get(dateKey);
        }
        if (monthBean != null) {
            // The first row is a header bean that carries only the day's description; the day's
            // to-dos follow it. A day with no cached entry gives an empty list.
            CommonTodoBean word1 = new CommonTodoBean();
            word1.timeDesc = monthBean.dateDesc;
            result.add(word1);
            if (monthBean.list != null && !monthBean.list.isEmpty()) {
                result.addAll(monthBean.list);
            }
        }
        return result;
    }

    @Override
    protected LimitedPagerAdapter<ToDoMonthFragment2> createAdapter() {
        // The page count covers startDate up to December 31 of next year. For example, in 2024
        // this is 2023-01-01 to 2025-12-31: 365 + 366 + 365 = 1096 days.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int currentYear = now.get(Calendar.YEAR);

        // startDate may already have been set by setCurrentPage; both places use the year before
        // the current one.
        if (startDate == null) {
            setStartYear(currentYear - 1);
        }

        now.set(Calendar.YEAR, currentYear + 1);
        now.set(Calendar.MONTH, 11);
        now.set(Calendar.DAY_OF_MONTH, 31);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        long diffMillis = now.getTime().getTime() - startDate.getTime().getTime();
        // Truncating division gives the number of whole days between the two ends, and + 1 counts
        // both the first and the last day as pages.
        int totalDays = (int) (diffMillis / (1000 * 60 * 60 * 24)) + 1;

        return new SimplePagerAdapter(getChildFragmentManager(), getContext(), totalDays);
    }
    private void setStartYear(int startYear) {
        startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, startYear);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected ViewPager createViewPager() {
        return viewPager2;
    }

    /**
     * Hides the "today" button when today is among the visible cells of the current month, and
     * shows it otherwise so the user can jump back.
     */
    void updateTodayVisibility(List<com.calendarview.Calendar> calendars) {
        boolean containsToday = false;
        for (com.calendarview.Calendar calendar : calendars) {
            if (calendar.isCurrentMonth() && calendar.equals(today)) {
                containsToday = true;
                break;
            }
        }
        todayText.setVisibility(containsToday ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void setCurrentPage() {
        if (startDate == null) {
            setStartYear(today.getYear() - 1);
        }
        long selectedMillis = selectedDate.getTime().getTime();
        long startMillis = startDate.getTime().getTime();

        long diffMillis = selectedMillis - startMillis;
        // Truncating division gives the number of whole days since startDate; a date 40 days after
        // startDate opens page 40.
        int page = (int) (diffMillis / (1000 * 60 * 60 * 24));

        viewPager2.setCurrentItem(page);
    }

    @Override
    protected void updateDateForPage(int page) {
        selectedDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
        // The lenient Calendar rolls an oversized day forward, so page 40 from January 1 sets day
        // 41 of January, which becomes February 10.
        selectedDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + page);
        // The calendar library counts months from 1, unlike java.util.Calendar.
        calendarView.scrollToCalendar(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void refreshData() {
        // Clears the cache first so no stale days remain; requestTodoMonth refills it.
        synchronized (todoByDate) {
            todoByDate.clear();
        }
        requestTodoMonth(buildDateRange(today.getYear(), -1), buildDateRange(today.getYear(), 1));
    }

    /**
     * For year Y, offset -1 gives "(Y-1)-01-01 00:00:00" and offset 1 gives "(Y+1)-12-31
     * 23:59:59", so together they span three whole years.
     */
    private String buildDateRange(int year, int offset) {
        StringBuilder range = new StringBuilder();
        range.append(year + offset);
        range.append("-");
        if (offset < 0) {
            range.append("01-01 00:00:00");
        } else {
            range.append("12-31 23:59:59");
        }
        return range.toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestTodoMonth(buildDateRange(today.getYear(), -1), buildDateRange(today.getYear(), 1));
    }

    void requestMonthData(int year, int month) {
        // Only the title changes here; year Y and month 3 give the title "Y/3".
        setTitle(year + "/" + month);
    }

    @Override
    public void onCalendarOutOfRange(com.calendarview.Calendar calendar) {
    }

    // ====================== 日历选择逻辑 ======================
    @Override
    public void onCalendarSelect(com.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        // A click, or the selection that follows the today button, moves the pager to the chosen
        // day without animation; the flag is cleared so that later scroll-driven selections leave
        // the pager alone.
        if (isClick || pendingScrollToday) {
            if (pendingScrollToday) {
                pendingScrollToday = false;
            }
            int day = calendar.getDay();
            selectedDate.set(Calendar.YEAR, year);
            // The library's month starts at 1 and Calendar.MONTH at 0.
            selectedDate.set(Calendar.MONTH, month - 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);
            long diffMillis = selectedDate.getTime().getTime() - startDate.getTime().getTime();
            int page = (int) (diffMillis / (1000 * 60 * 60 * 24));
            viewPager2.setCurrentItem(page, false);
        }
        // When the calendar scrolled rather than being clicked, the today button and the title
        // follow the visible range.
        if (!isClick) {
            // 根据展开状态获取需要显示的日期列表
            List<com.calendarview.Calendar> calendars;
            if (calendarLayout.isExpand()) {
                calendars = calendarView.getCurrentMonthCalendars();
            } else {
                calendars = calendarView.getCurrentWeekCalendars();
            }
            updateTodayVisibility(calendars);
            // 取中间的日期
            com.calendarview.Calendar centerDate = calendars.get(calendars.size() / 2 + 1);
            requestMonthData(centerDate.getYear(), centerDate.getMonth());
        }
    }

    // ====================== 接口请求 ======================
    private void requestTodoMonth(String dateMin, String dateMax) {
        // The dialog is closed in onFail, on a null body or an empty list, or by ApplySchemeRunnable
        // once the marks are applied.
        showLoadingDialog(false);
        // Turns the range strings into epoch seconds for the request.
        long startSeconds = DateUtils.parseTimeMillis(dateMin) / 1000;
        long endSeconds = DateUtils.parseTimeMillis(dateMax) / 1000;
        doNetRequest(
                ApiClient.getService().getToDoDailyList(startSeconds, endSeconds),
                ZERO,
                new OblatixCallBack.IRequestResponse<BaseToDoMonthModel>() {
                    @Override
                    public void onFail(String errorCode, String errorMessage, BaseToDoMonthModel baseToDoMonthModel) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseToDoMonthModel baseToDoMonthModel) {
                        // A response that arrives after the fragment has lost its activity is
                        // ignored.
                        if (getActivity() == null || isDetached()) {
                            return;
                        }
                        if (baseToDoMonthModel != null) {
                            List<ToDoMonthBean> list = baseToDoMonthModel.list;
                            if (list != null && !list.isEmpty()) {
                                // Parsing and caching run on the thread pool; fillSchemes posts
                                // the UI update back when it finishes.
                                ThreadPool.getInstance().execute(() -> fillSchemes(ToDoMonthFragment.this, list));
                            } else {
                                dismissLoadingDialog();
                            }
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                }
        );
    }

    // ====================== 数据填充 ======================
    public static void fillSchemes(ToDoMonthFragment fragment, List<ToDoMonthBean> monthDays) {
        HashMap<String, com.calendarview.Calendar> schemeMap = new HashMap<>();
        for (ToDoMonthBean day : monthDays) {
            // Every returned day is cached, including days with no to-dos, so loadItems can still
            // show their header.
            synchronized (fragment.todoByDate) {
                fragment.todoByDate.put(day.date, day);
            }
            // Only days that have to-dos get a mark on the calendar.
            if (day.list == null || day.list.isEmpty()) {
                continue;
            }
            try {
                Date date;
                synchronized (fragment.dateFormat) {
                    date = fragment.dateFormat.parse(day.date);
                }
                // java.util.Date counts years from 1900 and months from 0; the fields are
                // converted to the library's calendar numbering.
                int year = date.getYear() + 1900;
                int month = date.getMonth() + 1;
                int dayOfMonth = date.getDate();

                com.calendarview.Calendar scheme = new com.calendarview.Calendar();
                scheme.setYear(year);
                scheme.setMonth(month);
                scheme.setDay(dayOfMonth);

                schemeMap.put(day.date, scheme);
            } catch (ParseException e) {
                // ignore
            }
        }
        // The marks are posted to the UI thread only while the fragment still has an activity.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ApplySchemeRunnable(fragment, schemeMap));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.LayoutRes.fragment_to_do_month, container, false);
        calendarView = root.findViewById(AppResources.ViewIds.calendarView);
        todayText = root.findViewById(AppResources.ViewIds.tv_today);
        viewPager2 = root.findViewById(AppResources.ViewIds.view_pager);
        arrowIcon = root.findViewById(AppResources.ViewIds.iv_arrow);
        arrowLayout = root.findViewById(AppResources.ViewIds.lay_arrow);
        calendarLayout = root.findViewById(AppResources.ViewIds.calendarLayout);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arrowLayout.setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        calendarView.setOnWeekChangeListener(new WeekChangeListener(this));
        calendarView.setOnViewChangeListener(new ViewChangeListener(this));
        todayText.setOnClickListener(this);
        // Sets the first title from today before any calendar callback has run.
        requestMonthData(today.getYear(), today.getMonth());
        // Hidden at first because the first view shown contains today.
        todayText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == todayText) {
            if (calendarView != null) {
                pendingScrollToday = true;
                // The pager moves in onCalendarSelect, which sees pendingScrollToday.
                calendarView.scrollToCurrent();
                todayText.setVisibility(View.GONE);
            }
        } else if (v == arrowLayout) {
            // The arrow switches the calendar between the expanded month view and the collapsed
            // week view.
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
            } else {
                calendarLayout.expand();
            }
        }
    }

    @Override
    protected Object loadItem(int year, int month, int day) {
        // This fragment supplies each day through loadItems; the single-item path gives null.
        return null;
    }
}
