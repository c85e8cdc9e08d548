/*
 * Week view of to-dos inside a ViewPager. Week data is cached by pager position in weekCache, and
 * the week's title is cached by position in weekTitles. loadItems returns the cached week or
 * starts requestWeekList. A response is applied only if its page is still showing. bindWeekData
 * turns the seven day lists into day headers followed by to-do rows, caches them and calls
 * loadPage. refreshData clears both caches and fetches the week of selectedDate.
 */
package app.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseToDoWeekModel;
import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.zenvarix.app.workreport.model.CommonTodoHolder;

import com.zenvarix.network.ApiClient;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DateUtils;
import app.workreport.adapter2.LimitedPagerAdapter;
import app.workreport.adapter2.WeekPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 待办周视图，自定义切换周日日期的部分
 */
public class ToDoWeekFragment extends CalendarFragment {

    private ViewPager weekPager;

    /**
     * A null entry means the week was never loaded. An empty list means it was loaded and had no
     * to-dos.
     */
    private HashMap<Integer, List<CommonTodoHolder>> weekCache = new HashMap<>();

    private HashMap<Integer,String> weekTitles = new HashMap<>();
    @Override
    protected List<CommonTodoHolder> loadItems(int year, int month, int day) {
        List<CommonTodoHolder> list =  weekCache.get(weekPager.getCurrentItem());
        if(list==null) {
            requestWeekList(formatDate(year, month, day));
        }
        return list;
    }

    @Override
    protected Object loadItem(int year, int month, int day) {
        return null;
    }

    @Override
    protected void refreshData() {
        // Both maps are cleared so every page fetches again and retitles.
        weekCache.clear();
        weekTitles.clear();
        requestWeekList(formatDate(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH)+1,selectedDate.get(Calendar.DATE)));
    }

    @Override
    protected void updateDateForPage(int position) {
        // A cached title is shown at once. Otherwise the title stays until a response arrives.
        String weekTitle = weekTitles.get(position);
        if(!TextUtils.isEmpty(weekTitle)) {
            setTitle(weekTitle);
        }
        if(weekPager.getAdapter()==null) {
            return;
        }
        selectedDate.set(Calendar.YEAR,today.getYear());
        selectedDate.set(Calendar.MONTH,today.getMonth()-1);
        // Pages are offsets in weeks from the middle page. With 100 pages, position 52 gives delta
        // 2, so 14 days are added to today. Position 48 subtracts 14 days.
        int delta = position - weekPager.getAdapter().getCount()/2;
        int day = delta*7;
        // The day can go below 1 or past the month's end, and Calendar rolls it into the next or
        // previous month.
        selectedDate.set(Calendar.DATE,today.getDay()+day);
    }

    @Override
    protected ViewPager createViewPager() {
        return weekPager;
    }

    @Override
    protected LimitedPagerAdapter<ToDoWeekViewFragment> createAdapter() {
        return new WeekPagerAdapter(getChildFragmentManager(),getContext());
    }

    /**
     * Month and day are padded to two digits. For example, month 3 and day 7 give year-03-07.
     */
    public String formatDate(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append('-');
        builder.append(String.format(Locale.getDefault(),"%02d",month));
        builder.append('-');
        builder.append(String.format(Locale.getDefault(),"%02d",day));
        return builder.toString();
    }

    /**
     * The date is parsed to milliseconds and sent as seconds. The result is used only if the page
     * current when the request was sent is still shown when the response arrives.
     */
    public void requestWeekList(final String date) {
        final int requestPosition = weekPager.getCurrentItem();
        doNetRequest(ApiClient.getService().getToDoWeeklyList(DateUtils.parseTimeMillis(date)/1000), StringIds.loading, new OblatixCallBack.IRequestResponse<BaseToDoWeekModel>() {
            @Override
            public void onSuccess(BaseToDoWeekModel data) {
                if(data!=null&&requestPosition==weekPager.getCurrentItem()) {
                    // The title is stored under this position, so updateDateForPage can show it
                    // again without a request.
                    weekTitles.put(weekPager.getCurrentItem(),data.dateDesc);
                    setTitle(data.dateDesc);
                    bindWeekData(data.list);
                }
            }

            @Override
            public void onFail(String code, String desc, BaseToDoWeekModel data) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is for the week containing today. It waits until the activity exists
        // and the pager has been set up.
        requestWeekList(formatDate(today.getYear(),today.getMonth(),today.getDay()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_to_do_week, container, false);
        weekPager  = view.findViewById(ViewIds.week_view_pager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        needsUpdate = true;
        setTitle("本周");
    }

    /**
     * A null or empty response returns without caching, so the next loadItems asks again.
     */
    private void bindWeekData(List<List<CommonTodoBean>> list) {
        if(list==null||list.isEmpty()) {
            return;
        }
        int noDataCount = 0;
        List<CommonTodoHolder> items = new ArrayList<>();
        for(int i=0;i<7;i++){
            CommonTodoHolder holder = new CommonTodoHolder();
            // Index 0 marks a day header row and index 1 marks a to-do row.
            holder.index = 0;
            switch (i) {
                case 0:
                    holder.name = getString(StringIds.str_mon);
                    break;
                case 1:
                    holder.name = getString(StringIds.str_tue);
                    break;
                case 2:
                    holder.name = getString(StringIds.str_wed);
                    break;
                case 3:
                    holder.name = getString(StringIds.str_thu);
                    break;
                case 4:
                    holder.name = getString(StringIds.str_fri);
                    break;
                case 5:
                    holder.name = getString(StringIds.str_sat);
                    break;
                case 6:
                    holder.name = getString(StringIds.str_sun);
                    break;
            }
            items.add(holder);
            // Days past the end of the response keep their header but are not counted as empty. A
            // short response therefore never clears the list.
            if(list.size()<=i) {
                continue;
            }
            List<CommonTodoBean> todoList = list.get(i);
            List<CommonTodoHolder> todoHolders = null;
            if(todoList!=null&&!todoList.isEmpty()) {
                todoHolders = new ArrayList<>();
                for(CommonTodoBean bean:todoList) {
                    CommonTodoHolder holderItem = new CommonTodoHolder();
                    holderItem.todo = bean;
                    holderItem.index = 1;
                    todoHolders.add(holderItem);
                }
            }
            if(todoHolders!=null) {
                // selected marks a day header that has at least one to-do under it.
                holder.selected = true;
                items.addAll(todoHolders);
            } else {
                noDataCount++;
            }
        }
        // When all seven days are empty, an empty list is cached. This shows nothing and stops
        // further requests for that week.
        if(noDataCount==7) {
            items.clear();
        }
        // The result is stored under the page showing now. The callback has already checked that
        // this is the page that made the request.
        weekCache.put(weekPager.getCurrentItem(),items);
        loadPage(weekPager.getCurrentItem(),today.getYear(),today.getMonth(),today.getDay());

    }
}
