/*
 * Base fragment for a paged calendar in which the adapter's middle page stands for today and the
 * default updateDateForPage moves the selected date by one day per page. onViewCreated asks the
 * subclass for a ViewPager and an adapter, sets selectedDate to today's midnight, copies that date
 * into today, opens the middle page and only then starts listening for page changes. Each page
 * selection recomputes selectedDate and calls loadPage, which fetches data from the subclass and
 * delivers it to that page's fragment through an idle handler. A ReportCopyEvent only sets a flag,
 * and refreshData runs later on resume or when the fragment is shown again.
 */
package app.calendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseNetFragment;
import app.ui.StateFragmentPagerAdapter;
import app.workreport.adapter2.LimitedPagerAdapter;

import com.zenvarix.app.workreport.event.ReportCopyEvent;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周视图/月视图日历页面，继承自{@link BaseNetFragment}
 * <p>
 * 子类需要:
 * <ul>
 * <li>提供显示日历的ViewPager</li>
 * <li>提供管理页面的Adapter</li>
 * </ul>
 * 页面切换时更新选中的日期并加载数据
 */
public abstract class CalendarFragment<T extends TaskDataHandler, D> extends BaseNetFragment {
    /**
     * 负责管理日历展示的
     */
    private ViewPager viewPager;

    /**
     * Set only when the attaching Context implements LoadListener, and cleared in onDetach, so
     * every use checks for null.
     */
    private LoadListener host;
    /**
     * 负责管理页面数据的
     */
    LimitedPagerAdapter<T> adapter;
    /**
     * 当前选中的时间
     */
    protected Calendar selectedDate;
    /**
     * 当前实际的时间,用来处理当前日历Bean的
     */
    protected com.calendarview.Calendar today;
    /**
     * 随标题一起传给宿主的标志
     */
    protected boolean needsUpdate = false;

    /**
     * set when a ReportCopyEvent arrives;
     * the data is refreshed once the page becomes visible or resumes
     */
    private boolean pendingRefresh = false;

    /**
     * Added in onViewCreated after setCurrentPage, so the first jump to the middle page does not
     * reach this listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
            // Must run before loadPage, which reads year, month and day from selectedDate;
            // Calendar.MONTH is zero-based, hence the +1.
            updateDateForPage(position);
            loadPage(position, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DATE));
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Last title given to setTitle; while it is empty, onHiddenChanged does not send it to the
     * host.
     */
    private String title = "";


    protected abstract ViewPager createViewPager();

    protected abstract LimitedPagerAdapter<T> createAdapter();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoadListener) {
            host = (LoadListener) context;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置标题并通知宿主
     *
     * @param title the title
     */
    protected final void setTitle(String title) {
        this.title = title;
        if (host != null) {
            // The host receives the current needsUpdate value, so a subclass sets needsUpdate
            // before calling setTitle.
            host.onLoaded(title, needsUpdate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent event) {
        // Runs on the main thread and only marks the data as stale; the refresh itself waits for
        // onResume or onHiddenChanged.
        pendingRefresh = true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, the last title is sent to the host once more, and
            // any pending refresh is consumed.
            if (!TextUtils.isEmpty(title) && host != null) {
                host.onLoaded(title, needsUpdate);
            }
            if (pendingRefresh) {
                pendingRefresh = false;
                refreshData();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The flag is cleared before refreshData, so a later onHiddenChanged does not refresh
            // again for the same event.
            pendingRefresh = false;
            refreshData();
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = createViewPager();
        // If either factory returns null, the fragment stays without a pager, and selectedDate,
        // today and the page listener remain unset.
        if (viewPager != null) {
            adapter = createAdapter();
            if (adapter != null) {
                selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(System.currentTimeMillis());
                // Clearing the time fields leaves selectedDate at midnight of the current day.
                selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                selectedDate.set(Calendar.MINUTE, 0);
                selectedDate.set(Calendar.SECOND, 0);
                selectedDate.set(Calendar.MILLISECOND, 0);
                // today keeps a 1-based month: for 15 March, selectedDate's MONTH is 2, while
                // today's month is 3.
                today = new com.calendarview.Calendar();
                today.setYear(selectedDate.get(Calendar.YEAR));
                today.setDay(selectedDate.get(Calendar.DATE));
                today.setMonth(selectedDate.get(Calendar.MONTH) + 1);
                viewPager.setAdapter(adapter);
                // The middle page is the one that updateDateForPage maps to an offset of zero,
                // that is, today.
                setCurrentPage();
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
        }
    }

    /**
     * Loads the data of the given date and hands it to the page at {@code index}
     * once the main thread is idle. A list from {@link #loadItems} is preferred,
     * otherwise the single item from {@link #loadItem} is used.
     */
    protected final void loadPage(int index, int year, int month, int day) {
        // Without an activity or adapter nothing loads. loadItems takes precedence, and loadItem
        // is asked only when loadItems returns null. Data is fetched synchronously here, but
        // reaches the page fragment only after the current thread's MessageQueue becomes idle.
        // Looper.myQueue needs a Looper on the calling thread, which holds for page callbacks on
        // the main thread.
        if (getActivity() != null && adapter != null) {
            List<D> items = loadItems(year, month, day);
            if (items != null) {
                if (getActivity() != null) {
                    Looper.myQueue().addIdleHandler(new LoadListIdleHandler(this, index, items));
                }
            } else {
                D object = loadItem(year, month, day);
                if (object != null && getActivity() != null) {
                    Looper.myQueue().addIdleHandler(new IdleUpdate(this, index, object));
                }
            }
        }
    }

    /**
     * Passes the payload to the onItemReceived of the fragment that the adapter holds for
     * position. Nothing happens when the adapter is unset or holds no fragment there. The cast
     * requires every page fragment to implement TaskDataHandler.
     */
    public static void notifyItem(CalendarFragment fragment, final int position, Object payload) {
        StateFragmentPagerAdapter pagerAdapter = fragment.adapter;
        if (pagerAdapter != null) {
            TaskDataHandler data = (TaskDataHandler) pagerAdapter.getFragment(position);
            if (data != null) {
                data.onItemReceived(payload);
            }
        }
    }

    /**
     * 根据位置选择日期
     *
     * @param position the position of selected date
     */
    protected void updateDateForPage(int position) {
        // Year and month are reset from today first, so the offset always counts from today rather
        // than adding up. With 1000 pages the middle is 500, and position 502 gives today's day +
        // 2. Calendar is lenient by default, so a day such as 33 rolls over into the next month.
        selectedDate.set(Calendar.YEAR, today.getYear());
        selectedDate.set(Calendar.MONTH, today.getMonth() - 1);
        selectedDate.set(Calendar.DATE, today.getDay() + (position - this.adapter.getCount() / 2));
    }

    /**
     * 刷新当前页面数据
     */
    protected abstract void refreshData();

    protected abstract List<D> loadItems(int year, int month, int day);

    /**
     * Load item item.
     * 不需要则返回null,当返回不为null时会使用该返回值来更新数据
     *
     * @param year  年份
     * @param month 月
     * @param day   日
     * @return the item
     */
    protected abstract D loadItem(int year, int month, int day);

    protected void setCurrentPage() {
        // Middle index is getCount() / 2; for example, 7 pages give index 3.
        viewPager.setCurrentItem(adapter.getCount() / 2);
    }
}
