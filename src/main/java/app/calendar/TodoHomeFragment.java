/*
 * Drives the to-do home page. A daily item delivered to onItemReceived fills the overdue banner
 * and the ongoing and finished task lists, stores its date in aimDate, and starts loadStatistics.
 * That request fetches week, month and count statistics, and its result is cached so later calls
 * skip the network. onSuccess passes the response to updateWeekList, updateMonthList and
 * updateCounts. A ReportCopyEvent only sets needRefresh; the next onResume clears the cache and
 * reloads without the loading animation. The static open and touch helpers take the fragment as an
 * argument and act on its cached state.
 */
package app.calendar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.activity.task.TaskWeeklyOrMonthlyActivity;
import com.zenvarix.app.workreport.bean.ToDoDailyList;
import com.zenvarix.app.workreport.bean.ToDoWeeklyMonthlyStatisticsList;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.app.workreport.view.TaskListView;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;

import app.common.NumberFormatUtil;
import app.util.DensityUtil;
import app.res5.AppResources;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.FlowClickListener;
import app.material.widget.TouchHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 待办首页：展示当日逾期、待完成、已完成任务以及本周、本月统计
*/

public class TodoHomeFragment extends TaskDataHandler {

    public static final int DEFAULT_VALUE = 0;

    //总览控件
    private View loadingView;
    private TextView next15DaysTitle;
    private TextView quarterlyTitle;
    private View quarterlyLayout;
    private TextView next15DaysTasksText;
    private TextView quarterlyTasksText;
    private ImageView loadingLogo1,loadingLogo2,loadingLogo3,loadingLogo4;
    private Animation rotateAnim;
    private Animation move1Anim;
    private Animation move2Anim;
    private Animation move3Anim;
    private Animation move4Anim;
    private LinearLayout thisWeekLayout;
    private TextView thisWeekTitle;
    private TextView thisWeekEmpty;
    private RecyclerView thisWeekRecycler;
    private LinearLayout thisMonthLayout;
    private TextView thisMonthTitle;
    private TextView thisMonthEmpty;
    private RecyclerView thisMonthRecycler;
    private LinearLayout overdueLayout;
    private TextView overdueText;
    private TextView noDataText;
    private TaskListView toCompleteList;
    private View divideView;
    private TaskListView completedList;

    private View quarterlyDivider;

    /**
     * Last daily item received; null when the page has no daily data.
     */
    private ToDoDailyList.DailyList dailyList;
    /**
     * Date of the current daily item. formatMonthCn and quarterText parse it as yyyyMMdd, and it
     * is sent as the statistics request parameter.
     */
    private String aimDate;
    /**
     * Cached statistics response. While it is non-null, loadStatistics returns without requesting,
     * so it acts as a load-once guard until onResume clears it.
     */
    private ToDoWeeklyMonthlyStatisticsList weeklyMonthlyStatistics;

    /**
     * Set by ReportCopyEvent and consumed on the next onResume, so the reload waits until the page
     * resumes.
     */
    private boolean needRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_todo_home_pager, container, false);
        // The isRegistered check stops a recreated view from registering twice. Unregistering
        // happens in onDestroy, so the subscription spans view recreations.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        overdueLayout = view.findViewById(AppResources.ViewIds.ll_overdue_remind);
        overdueText = view.findViewById(AppResources.ViewIds.tv_overdue_remind);
        noDataText = view.findViewById(AppResources.ViewIds.tv_no_data);
        toCompleteList = view.findViewById(AppResources.ViewIds.v_to_complete);
        completedList = view.findViewById(AppResources.ViewIds.v_completed);
        thisWeekLayout = view.findViewById(AppResources.ViewIds.ll_this_week);
        thisWeekTitle = view.findViewById(AppResources.ViewIds.tv_this_week_title);
        thisWeekEmpty = view.findViewById(AppResources.ViewIds.tv_this_week_empty);
        thisWeekRecycler = view.findViewById(AppResources.ViewIds.rv_this_week);
        // The week and month grids both use three columns with 5dp spacing between cells.
        thisWeekRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        thisWeekRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this.getContext(),5.0F)));
        divideView = view.findViewById(AppResources.ViewIds.v_divide);
        thisMonthLayout = view.findViewById(AppResources.ViewIds.ll_this_month);
        thisMonthTitle = view.findViewById(AppResources.ViewIds.tv_this_month_title);
        thisMonthEmpty = view.findViewById(AppResources.ViewIds.tv_this_month_empty);
        thisMonthRecycler = view.findViewById(AppResources.ViewIds.rv_this_month);
        thisMonthRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        thisMonthRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this.getContext(),5.0F)));
        loadingView = view.findViewById(AppResources.ViewIds.v_loading);
        loadingLogo1 = view.findViewById(AppResources.ViewIds.logo_loading_1);
        loadingLogo2 = view.findViewById(AppResources.ViewIds.logo_loading_2);
        loadingLogo3 = view.findViewById(AppResources.ViewIds.logo_loading_3);
        loadingLogo4 = view.findViewById(AppResources.ViewIds.logo_loading_4);

        quarterlyLayout = view.findViewById(AppResources.ViewIds.ll_quarterly);
        quarterlyDivider = view.findViewById(AppResources.ViewIds.v_line);
        next15DaysTasksText = view.findViewById(AppResources.ViewIds.tv_next15days_tasks);
        quarterlyTasksText = view.findViewById(AppResources.ViewIds.tv_quarterly_tasks);
        next15DaysTitle = view.findViewById(AppResources.ViewIds.tv_next15days_title);
        quarterlyTitle = view.findViewById(AppResources.ViewIds.tv_quarterly_title);

        overdueLayout.setOnClickListener(new ActivityClickListener(this, 15));
        thisWeekLayout.setOnClickListener(new GeneralClickDispatcher(this, 9));
        thisWeekRecycler.setOnTouchListener(new TouchForwarder(this));
        thisMonthLayout.setOnClickListener(new NavigationClickDispatcher2(this, 10));
        thisMonthRecycler.setOnTouchListener(new TouchHandler(this, 1));

        quarterlyLayout.setOnClickListener(new FlowClickListener(this, 11));
        return view;
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is reset before loading, so several resumes after one event trigger only one
        // reload.
        if (needRefresh) {
            needRefresh = false;
            //刷新本周和本月统计
            weeklyMonthlyStatistics = null;
            // The cache is cleared first because loadStatistics returns early while it is set.
            // showLoading is false, so this refresh skips the loading animation.
            loadStatistics(aimDate, false);
        }
    }

    @Override
    public final <D> void onItemReceived(D item) {
        dailyList = (ToDoDailyList.DailyList) item;
        if (dailyList == null) {
            overdueLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            toCompleteList.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
            completedList.setVisibility(View.GONE);
        } else {
            List<CommonTodoBean> toCompleteTaskList = dailyList.ongoingList;

            List<CommonTodoBean> completedTaskList = dailyList.finishedList;

            // The empty state depends only on the ongoing and finished lists. When only overdue
            // tasks exist, the no-data text still shows alongside the overdue banner.
            boolean noData = (toCompleteTaskList == null || toCompleteTaskList.isEmpty()) && (completedTaskList == null || completedTaskList.isEmpty());


            if (!noData) {
                noDataText.setVisibility(View.GONE);
            } else {
                noDataText.setVisibility(View.VISIBLE);
            }

            List<CommonTodoBean> overdueTaskList = dailyList.overdueList;
            if (overdueTaskList == null || overdueTaskList.isEmpty()) {
                overdueLayout.setVisibility(View.GONE);
            } else {
                overdueLayout.setVisibility(View.VISIBLE);
                // The overdue count is inserted as a string into the localized tip; for example,
                // three overdue tasks fill the tip with "3".
                overdueText.setText(String.format(getString(AppResources.StringIds.str_task_overdue_tips), String.valueOf(overdueTaskList.size())));
            }

            if (toCompleteTaskList == null || toCompleteTaskList.isEmpty()) {
                toCompleteList.setVisibility(View.GONE);
            } else {
                toCompleteList.setVisibility(View.VISIBLE);
                toCompleteList.setToCompleteTasks(toCompleteTaskList);
            }

            // The divider appears only together with the finished list, so it is hidden whenever
            // that list is empty or null.
            if (completedTaskList == null || completedTaskList.isEmpty()) {
                divideView.setVisibility(View.GONE);
                completedList.setVisibility(View.GONE);
            } else {
                divideView.setVisibility(View.VISIBLE);
                completedList.setVisibility(View.VISIBLE);
                completedList.setCompletedTasks(completedTaskList);
            }
        }
        // Statistics load only when a daily item exists, and the loading animation is shown. If
        // statistics are already cached, the call does nothing, even when the new date differs.
        if (dailyList != null) {
            aimDate = dailyList.date;
            loadStatistics(aimDate, true);
        }
    }

    //该页面不使用列表数据
    @Override
    public final <D> void onListReceived(List<D> list) {}

    //加载本周和本月计划
    private void loadStatistics(String aimDate, final boolean showLoading) {

        // With no date there is nothing to query, and a cached result means the statistics are
        // already displayed.
        if (TextUtils.isEmpty(aimDate))
            return;

        if (weeklyMonthlyStatistics != null)
            return;

        if (showLoading) {
            // hideLoading clears any running animations first, so restarting them begins from a
            // reset state.
            hideLoading();
            loadingView.setVisibility(View.VISIBLE);
            // Animations are loaded once and reused. The rotation gets a linear interpolator so
            // its speed stays constant through each turn.
            if(rotateAnim==null) {
                rotateAnim = AnimationUtils.loadAnimation(getActivity(), AppResources.AnimResources.load_rote);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnim.setInterpolator(lin);
            }
            loadingView.startAnimation(rotateAnim);

            if(move1Anim==null) move1Anim = AnimationUtils.loadAnimation(getActivity(), AppResources.AnimResources.load_move1);
            loadingLogo1.startAnimation(move1Anim);
            if(move2Anim==null) move2Anim = AnimationUtils.loadAnimation(getActivity(), AppResources.AnimResources.load_move2);
            loadingLogo2.startAnimation(move2Anim);
            if(move3Anim==null) move3Anim = AnimationUtils.loadAnimation(getActivity(), AppResources.AnimResources.load_move3);
            loadingLogo3.startAnimation(move3Anim);
            if(move4Anim==null) move4Anim = AnimationUtils.loadAnimation(getActivity(), AppResources.AnimResources.load_move4);
            loadingLogo4.startAnimation(move4Anim);
        }

        // Requests statistics for aimDate. Both callbacks check detachment and activity state
        // before touching views, because the response can arrive after the page is gone.
        doNetRequest(
                RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                        WorkService.class).getToDoWeeklyMonthlyStatisticsList(aimDate),
                DEFAULT_VALUE, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onFail(String errorCode, String errorMsg, Object dataObj) {
                        if (TodoHomeFragment.this.isDetached() || getActivity() == null || getActivity().isFinishing())
                            return;
                        // Failure leaves the cache null, so a later loadStatistics call with a
                        // date requests again.
                        hideLoading();
                        TodoHomeFragment.this.showToastText(errorMsg, false);
                    }

                    @Override
                    public void onSuccess(Object dataObj) {
                        if (TodoHomeFragment.this.isDetached() || getActivity() == null || getActivity().isFinishing())
                            return;
                        hideLoading();
                        JSONObject jsonObject = (JSONObject) dataObj;
                        // A null body also leaves the cache null, so a later load can retry.
                        if (jsonObject == null)
                            return;

                        // Once this assignment is non-null, every further loadStatistics call
                        // returns early until onResume clears it.
                        weeklyMonthlyStatistics = JSON.toJavaObject(jsonObject, ToDoWeeklyMonthlyStatisticsList.class);

                        // A response that converts to null gets the same empty week and month
                        // states as empty lists, with only the left icons and no arrows.
                        if (weeklyMonthlyStatistics == null) {
                            thisWeekTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.DrawableIds.icon_week), null, null, null);
                            thisWeekEmpty.setVisibility(View.VISIBLE);
                            thisWeekRecycler.setVisibility(View.GONE);

                            thisMonthTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.DrawableIds.icon_month), null, null, null);
                            thisMonthTitle.setText(formatMonthCn(TodoHomeFragment.this.aimDate));
                            thisMonthEmpty.setVisibility(View.VISIBLE);
                            thisMonthRecycler.setVisibility(View.GONE);
                        } else {
                            updateWeekList(weeklyMonthlyStatistics.weeklyList);
                            updateMonthList(weeklyMonthlyStatistics.monthlyList);
                            // recentInitCount feeds the next-15-days half of the count row, and
                            // quarterInitCount feeds the quarter half.
                            updateCounts(weeklyMonthlyStatistics.recentInitCount, weeklyMonthlyStatistics.quarterInitCount);
                        }
                    }
                });
    }



    /**
     * Hides the spinner container and stops the rotation and all four logo animations.
     */
    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.clearAnimation();
        loadingLogo1.clearAnimation();
        loadingLogo2.clearAnimation();
        loadingLogo3.clearAnimation();
        loadingLogo4.clearAnimation();
    }



    /**
     * A null or empty list shows the empty text and only the week icon. A non-empty list adds the
     * open arrow and a new adapter for the three-column grid.
     */
    private void updateWeekList(List<ToDoWeeklyMonthlyStatisticsList.StatisticsItem> weekList) {
        if (weekList == null || weekList.isEmpty()) {
            thisWeekTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.DrawableIds.icon_week), null, null, null);
            thisWeekEmpty.setVisibility(View.VISIBLE);
            thisWeekRecycler.setVisibility(View.GONE);
        } else {
            Drawable leftDrawable = getResources().getDrawable(AppResources.DrawableIds.icon_week);
            Drawable rightdrawable = getResources().getDrawable(AppResources.DrawableIds.ic_arrows_open22);
            thisWeekTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightdrawable, null);
            thisWeekEmpty.setVisibility(View.GONE);
            thisWeekRecycler.setVisibility(View.VISIBLE);
            thisWeekRecycler.setAdapter(new TodoStatisticsAdapter(weekList));
        }
    }

    /**
     * Mirrors updateWeekList, but the title text is rewritten with aimDate's month in both
     * branches; for example, "20240315" gives 三月.
     */
    private void updateMonthList(List<ToDoWeeklyMonthlyStatisticsList.StatisticsItem> monthList) {
        if (monthList == null || monthList.isEmpty()) {
            thisMonthTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.DrawableIds.icon_month), null, null, null);
            thisMonthTitle.setText(formatMonthCn(aimDate));
            thisMonthEmpty.setVisibility(View.VISIBLE);
            thisMonthRecycler.setVisibility(View.GONE);
        } else {
            Drawable leftDrawable = getResources().getDrawable(AppResources.DrawableIds.icon_month);
            Drawable rightdrawable = getResources().getDrawable(AppResources.DrawableIds.ic_arrows_open22);
            thisMonthTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightdrawable, null);
            thisMonthTitle.setText(formatMonthCn(aimDate));
            thisMonthEmpty.setVisibility(View.GONE);
            thisMonthRecycler.setVisibility(View.VISIBLE);
            thisMonthRecycler.setAdapter(new TodoStatisticsAdapter(monthList));
        }
    }

    /**
     * Routes to the more-to-do screen with aimDate as an extra. Before any daily item arrives,
     * that extra is null.
     */
    public static void openMoreTodo(TodoHomeFragment fragment) {
        ARouter.getInstance().build("/todo/more/todo").withString("aimDate", fragment.aimDate).navigation();
    }

    public static void openWeeklyDetail(TodoHomeFragment fragment) {
        // Opens the detail only when statistics are loaded and the weekly list is non-empty, the
        // same case in which the week card shows an arrow. The last argument is 1 here and 2 in
        // openMonthlyDetail.
        if (fragment.weeklyMonthlyStatistics != null
                && fragment.weeklyMonthlyStatistics.weeklyList != null
                && !fragment.weeklyMonthlyStatistics.weeklyList.isEmpty()) {
            TaskWeeklyOrMonthlyActivity.start(fragment.getActivity(), fragment.aimDate, 1);
        }
    }

    public static void openMonthlyDetail(TodoHomeFragment fragment) {

        // Same guard as openWeeklyDetail, applied to the monthly list.
        if (fragment.weeklyMonthlyStatistics != null
                && fragment.weeklyMonthlyStatistics.monthlyList != null
                && !fragment.weeklyMonthlyStatistics.monthlyList.isEmpty()) {
            TaskWeeklyOrMonthlyActivity.start(fragment.getActivity(), fragment.aimDate, 2);
        }
    }

    public static void onWeekTouch(TodoHomeFragment fragment, MotionEvent event) {
        // Only ACTION_UP triggers the card's click, so one tap inside the grid fires the click
        // once, not on every down or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.thisWeekLayout.performClick();
        }
    }

    public static void onMonthTouch(TodoHomeFragment fragment, MotionEvent event) {
        // Monthly counterpart of onWeekTouch, forwarding the release to the month card.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.thisMonthLayout.performClick();
        }
    }

    /**
     * Parses yyyyMMdd with SimpleDateFormat's default lenient parsing, then turns the zero-based
     * Calendar month into a Chinese numeral plus 月. For example, "20241105" gives NOVEMBER and so
     * 十一月.
     */
    final String formatMonthCn(String input) {
        // Null or empty input returns an empty title without attempting a parse.
        if (TextUtils.isEmpty(input)) return "";
        String monthCn = "";
        try {
            SimpleDateFormat dt1 = new SimpleDateFormat("yyyyMMdd");
            Date date = dt1.parse(input);
            Calendar calendar = Calendar.getInstance();
            if (date == null) throw new Exception("date is illegal");
            calendar.setTime(date);

            switch (calendar.get(Calendar.MONTH)) {
                case Calendar.JANUARY:
                    monthCn = "一";
                    break;
                case Calendar.FEBRUARY:
                    monthCn = "二";
                    break;
                case Calendar.MARCH:
                    monthCn = "三";
                    break;
                case Calendar.APRIL:
                    monthCn = "四";
                    break;
                case Calendar.MAY:
                    monthCn = "五";
                    break;
                case Calendar.JUNE:
                    monthCn = "六";
                    break;
                case Calendar.JULY:
                    monthCn = "七";
                    break;
                case Calendar.AUGUST:
                    monthCn = "八";
                    break;
                case Calendar.SEPTEMBER:
                    monthCn = "九";
                    break;
                case Calendar.OCTOBER:
                    monthCn = "十";
                    break;
                case Calendar.NOVEMBER:
                    monthCn = "十一";
                    break;
                case Calendar.DECEMBER:
                    monthCn = "十二";
                    break;
                default:
                    monthCn = "";
            }
            // Reached only after a successful parse. When parsing throws, the method returns the
            // empty string without the suffix.
            monthCn += "月";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthCn;
    }


    /**
     * Maps aimDate's zero-based month to a quarter numeral. For example, "20240815" gives month 7,
     * which falls in the month <= 8 branch and yields the third-quarter label.
     */
    final String quarterText() {
        String quarterCn = "";
        try {
            SimpleDateFormat dt1 = new SimpleDateFormat("yyyyMMdd");
            Date date = dt1.parse(aimDate);
            Calendar calendar = Calendar.getInstance();
            if (date == null) throw new Exception("date is illegal");
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH);

            if (month <= 2) {
                quarterCn = "一";
            } else if (month <= 5) {
                quarterCn = "二";
            } else if (month <= 8) {
                quarterCn = "三";
            } else {
                quarterCn = "四";
            }

        } catch (Exception e) {
            // On failure quarterCn stays empty, and the label is still built around it.
            e.printStackTrace();
        }
        return NumberFormatUtil.concat("第", quarterCn, "季度未完成:");
    }

    /**
     * When both counts are zero, the whole row and its divider are hidden. Otherwise a zero count
     * hides only its own title and value.
     */
    private void updateCounts(int recentCount, int quarterCount) {
        if (recentCount == 0 && quarterCount == 0) {
            quarterlyLayout.setVisibility(View.GONE);
            quarterlyDivider.setVisibility(View.GONE);
        } else {
            if (recentCount == 0) {
                quarterlyLayout.setVisibility(View.VISIBLE);
                quarterlyDivider.setVisibility(View.VISIBLE);
                // Each branch hides the zero half and shows the other.
                next15DaysTitle.setVisibility(View.GONE);
                next15DaysTasksText.setVisibility(View.GONE);
                quarterlyTitle.setVisibility(View.VISIBLE);
                quarterlyTasksText.setVisibility(View.VISIBLE);
                quarterlyTitle.setText(quarterText());
                // Values up to and including 1000 go through NumberFormatUtil.format; 1001 and
                // above show "999+".
                if (quarterCount <= 1000) {
                    quarterlyTasksText.setText(NumberFormatUtil.format(quarterCount, ""));
                } else {
                    quarterlyTasksText.setText("999+");
                }
            } else if (quarterCount == 0) {
                quarterlyLayout.setVisibility(View.VISIBLE);
                quarterlyDivider.setVisibility(View.VISIBLE);
                quarterlyTitle.setVisibility(View.GONE);
                quarterlyTasksText.setVisibility(View.GONE);
                next15DaysTitle.setVisibility(View.VISIBLE);
                next15DaysTasksText.setVisibility(View.VISIBLE);
                // The localized next-15-days label gets a colon appended, matching the colon that
                // ends the quarter label.
                next15DaysTitle.setText(getString(AppResources.StringIds.workreport_str_next_15days) + ":");
                if (recentCount <= 1000) {
                    next15DaysTasksText.setText(NumberFormatUtil.format(recentCount, ""));
                } else {
                    next15DaysTasksText.setText("999+");
                }
            } else {
                // When both counts are nonzero, both halves are shown and both titles rewritten,
                // because an earlier call may have hidden one half.
                quarterlyLayout.setVisibility(View.VISIBLE);
                quarterlyDivider.setVisibility(View.VISIBLE);
                quarterlyTitle.setText(quarterText());
                next15DaysTitle.setText(getString(AppResources.StringIds.workreport_str_next_15days) + ":");
                next15DaysTitle.setVisibility(View.VISIBLE);
                next15DaysTasksText.setVisibility(View.VISIBLE);
                quarterlyTitle.setVisibility(View.VISIBLE);
                quarterlyTasksText.setVisibility(View.VISIBLE);

                // Same 1000 threshold as the single-count branches, written with the comparison
                // inverted.
                if (recentCount > 1000) {
                    next15DaysTasksText.setText("999+");
                } else {
                    next15DaysTasksText.setText(NumberFormatUtil.format(recentCount, ""));
                }

                if (quarterCount <= 1000) {
                    quarterlyTasksText.setText(NumberFormatUtil.format(quarterCount, ""));
                } else {
                    quarterlyTasksText.setText("999+");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCopyEvent event) {
        // Only flags the refresh; the reload runs in the next onResume.
        needRefresh = true;
    }


    /**
     * Grid adapter for one statistics list. It binds each item's description and a now/aim pair
     * into the item layout.
     */
    private static final class TodoStatisticsAdapter extends BaseQuickAdapter {

        public TodoStatisticsAdapter(List<ToDoWeeklyMonthlyStatisticsList.StatisticsItem> sourceList) {
            super(AppResources.LayoutRes.item_todo_home_pager_statistics, sourceList);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object data) {
            // Items arrive as Object because the adapter is raw-typed; the constructor only
            // accepts StatisticsItem lists, so the cast matches.
            ToDoWeeklyMonthlyStatisticsList.StatisticsItem item = (ToDoWeeklyMonthlyStatisticsList.StatisticsItem) data;
            helper.setText(AppResources.ViewIds.tv_desc, item.sourceDesc);
            // Each side is capped on its own above 999. For example, nowNum 1200 and aimNum 50
            // show "999+/50".
            helper.setText(AppResources.ViewIds.tv_num,
                    (item.nowNum > 999 ? "999+" : String.valueOf(item.nowNum)) + "/" + (item.aimNum > 999 ? "999+" : String.valueOf(item.aimNum)));
        }
    }
}
