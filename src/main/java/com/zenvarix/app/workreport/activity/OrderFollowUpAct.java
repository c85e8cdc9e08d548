/*
 * Shows a completion-rate summary for today, the first half of the month and the whole month, each
 * with actual and target amounts, above a list of partners under a collapsing app bar. onCreate
 * binds every view, hides the header and table header, builds the adapter on the shared
 * partnerList, and then sends one network request with a callback built around this activity.
 * bindFollowUpInfo takes a response object and writes it into the views. It then appends the
 * response's partners to the list the adapter already holds and switches between the list and an
 * empty layout.
 */
package com.zenvarix.app.workreport.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvarix.app.workreport.adapter.OrderFollowUpAdapter;
import com.zenvarix.app.workreport.model.OrderFollowUpInfo;
import com.zenvarix.uicomp.widget.CircleProgressView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DensityUtil;

/**
 * Registered with ARouter under this path, so callers can open the screen by the path string.
 */
@Route(path = "/workreport/followup")
public class OrderFollowUpAct extends BaseActivity implements View.OnClickListener{

    private TextView backButton;
    private TextView titleText;

    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private AppBarLayout appBarLayout;

    private TextView remindText;
    private TextView dateText;

    private CircleProgressView completeRateView;
    private TextView todayRateText;
    private TextView todayActualText;
    private TextView todayAimText;

    private TextView firstHalfRateText;
    private TextView firstHalfActualText;
    private TextView firstHalfAimText;

    private TextView thisMonthRateText;
    private TextView thisMonthActualText;
    private TextView thisMonthAimText;

    private ConstraintLayout collapseLayout;
    private LinearLayout emptyLayout;
    private ConstraintLayout tableTopLayout;

    private OrderFollowUpAdapter adapter;
    /**
     * Starts as an empty object and is replaced by the response in bindFollowUpInfo; the views are
     * filled only from that replacement.
     */
    private OrderFollowUpInfo followUpInfo = new OrderFollowUpInfo();
    /**
     * This is the same list instance the adapter was built with, so it must be changed in place
     * (addAll), not reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<OrderFollowUpInfo.PartnerInfo> partnerList = new ArrayList<>();

    /**
     * Views are looked up after setContentView. The request is sent last, so every field a
     * response is written into is already bound and the adapter is already attached.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_order_follow_up);

        backButton = findViewById(ViewIds.tv_left);
        titleText = findViewById(ViewIds.tv_middle);

        refreshLayout = findViewById(ViewIds.bga_refresh_layout);
        recyclerView = findViewById(ViewIds.recycler_view);

        appBarLayout = findViewById(ViewIds.app_bar_layout);

        remindText = findViewById(ViewIds.tv_remind_to_upload);
        dateText = findViewById(ViewIds.tv_today_date);

        completeRateView = findViewById(ViewIds.cpv_today_complete_rate);
        todayRateText = findViewById(ViewIds.tv_today_complete_rate);
        todayActualText = findViewById(ViewIds.tv_today_actual_amount);
        todayAimText = findViewById(ViewIds.tv_today_aim_amount);

        firstHalfRateText = findViewById(ViewIds.tv_first_half_month_complete_rate);
        firstHalfActualText = findViewById(ViewIds.tv_first_half_month_actual_amount);
        firstHalfAimText = findViewById(ViewIds.tv_first_half_month_aim_amount);
        thisMonthRateText = findViewById(ViewIds.tv_this_month_complete_rate);
        thisMonthActualText = findViewById(ViewIds.tv_this_month_actual_amount);
        thisMonthAimText = findViewById(ViewIds.tv_this_month_aim_amount);

        collapseLayout = findViewById(ViewIds.layout_collapse);
        emptyLayout = findViewById(ViewIds.layout_empty);
        tableTopLayout = findViewById(ViewIds.layout_table_top);

        titleText.setText(StringIds.order_follow_up_title);
        backButton.setOnClickListener(this);

        // The header and table header stay hidden until a response with at least one partner
        // arrives; in the empty case they stay hidden.
        collapseLayout.setVisibility(View.GONE);
        tableTopLayout.setVisibility(View.GONE);

        // The adapter reads partnerList directly. The list is empty here and is filled by
        // bindFollowUpInfo.
        adapter = new OrderFollowUpAdapter(partnerList);
        adapter.setOnItemClickListener(new PartnerClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        doNetRequest(ApiClientManager.getService().getOrderFollowUpData(), StringIds.loading, new OrderFollowUpCallback(this));
    }

    @Override
    public void onClick(View view) {

        // Only backButton is registered with this listener in onCreate.
        if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * Static and given the activity explicitly, so any code in the package that holds the activity
     * can apply a response. The steps run in a fixed order: replace followUpInfo, fill the
     * reminder and date, fill the three rate blocks (each skipped when its block is null), update
     * the partner list, and notify the adapter last.
     */
    static void bindFollowUpInfo(OrderFollowUpAct activity, OrderFollowUpInfo entity) {

        activity.followUpInfo = entity;
        // An empty or null reminder hides the row instead of showing blank text, and a non-empty
        // one makes it visible again, so each call sets the visibility both ways.
        if (!TextUtils.isEmpty(activity.followUpInfo.promptContent)) {
            activity.remindText.setText(activity.followUpInfo.promptContent);
            activity.remindText.setVisibility(View.VISIBLE);
        } else {
            activity.remindText.setVisibility(View.GONE);
        }

        // An empty titleTime leaves whatever date text the layout already shows.
        if (!TextUtils.isEmpty(activity.followUpInfo.titleTime)) {
            activity.dateText.setText(activity.followUpInfo.titleTime);
        }


        OrderFollowUpInfo.DayInfo dayInfo = activity.followUpInfo.dayInfo;
        if (dayInfo != null) {

            String schedule = activity.followUpInfo.dayInfo.schedule;
            if (!TextUtils.isEmpty(schedule)) {
                SpannableString scheduleSpan = new SpannableString(schedule);
                scheduleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The rate is the integer before the first '%'. For example, "85%" gives 85 for
                // the progress ring, and "-5%" gives -5, which is clamped to 0.
                int rate = Integer.parseInt(schedule.substring(0, schedule.indexOf("%")));
                if (rate < 0) {
                    rate = 0;
                }
                activity.completeRateView.setProgress(rate);
                int size = DensityUtil.dp2px(activity, 12.0F);
                // The whole string is bold, and the part from the '%' to the end is drawn at 12dp
                // converted to pixels, because AbsoluteSizeSpan here takes pixels; for "85%" that
                // part is only the '%' itself.
                scheduleSpan.setSpan(new AbsoluteSizeSpan(size), schedule.indexOf("%"), schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.todayRateText.setText(scheduleSpan);
            }

            // Bold only the part before the first CJK character
            String actual = activity.followUpInfo.dayInfo.actual;
            // -1 means no character fell in the range, so the whole string is bold. For example,
            // four digits followed by a CJK unit give charIndex 4, so only the digits are bold.
            // The test is strict, so the two boundary characters themselves do not count.
            int charIndex = -1;
            for (int i = 0; i < actual.length(); i++) {
                // Each char is compared as a one-character String, and String.compareTo orders
                // single chars by their UTF-16 code unit.
                String sub = actual.substring(i, i + 1);
                if (sub.compareTo("一") > 0 && sub.compareTo("龥") < 0) {
                    charIndex = i;
                    break;
                }
            }
            SpannableString actualAmount = new SpannableString(activity.followUpInfo.dayInfo.actual);
            if (charIndex == -1) {
                actualAmount.setSpan(new StyleSpan(Typeface.BOLD), 0, actualAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                actualAmount.setSpan(new StyleSpan(Typeface.BOLD), 0, charIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.todayActualText.setText(actualAmount);
            activity.todayAimText.setText(activity.followUpInfo.dayInfo.target);
        }

        OrderFollowUpInfo.MonthInfo halfMonthInfo = activity.followUpInfo.halfMonthInfo;
        if (halfMonthInfo != null) {

            // The half-month and month blocks style the rate text the same way, but they do not
            // parse the number and have no progress ring.
            String schedule = activity.followUpInfo.halfMonthInfo.schedule;
            if (!TextUtils.isEmpty(schedule)) {
                SpannableString scheduleSpan = new SpannableString(schedule);
                scheduleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int size = DensityUtil.dp2px(activity, 12.0F);
                scheduleSpan.setSpan(new AbsoluteSizeSpan(size), schedule.indexOf("%"), schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.firstHalfRateText.setText(scheduleSpan);
            }
            // Actual and target are passed into format string resources here, unlike the day
            // block, which shows them raw.
            activity.firstHalfActualText.setText(activity.getString(StringIds.order_follow_up_actual_amount, activity.followUpInfo.halfMonthInfo.actual));
            activity.firstHalfAimText.setText(activity.getString(StringIds.order_follow_up_aim_amount, activity.followUpInfo.halfMonthInfo.target));
        }

        OrderFollowUpInfo.MonthInfo monthInfo = activity.followUpInfo.monthInfo;
        if (monthInfo != null) {

            String schedule = activity.followUpInfo.monthInfo.schedule;
            if (!TextUtils.isEmpty(schedule)) {
                SpannableString scheduleSpan = new SpannableString(schedule);
                scheduleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int size = DensityUtil.dp2px(activity, 12.0F);
                scheduleSpan.setSpan(new AbsoluteSizeSpan(size), schedule.indexOf("%"), schedule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.thisMonthRateText.setText(scheduleSpan);
            }
            activity.thisMonthActualText.setText(activity.getString(StringIds.order_follow_up_actual_amount, activity.followUpInfo.monthInfo.actual));
            activity.thisMonthAimText.setText(activity.getString(StringIds.order_follow_up_aim_amount, activity.followUpInfo.monthInfo.target));
        }


        // Appends rather than replaces, so each call adds its partners after any already in the
        // list.
        activity.partnerList.addAll(activity.followUpInfo.partnerInfo);
        if (activity.partnerList.size() > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.collapseLayout.setVisibility(View.VISIBLE);
            activity.tableTopLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // With no partners, the app bar's behavior gets an AppBarNoDragCallback and only the
            // empty layout stays visible. The cast expects the app bar's layout params to be
            // CoordinatorLayout ones, and getBehavior can return null, hence the check.
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams()).getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarNoDragCallback());
            }
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.collapseLayout.setVisibility(View.GONE);
            activity.tableTopLayout.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.GONE);
        }

        // Must run after partnerList has changed, so the RecyclerView redraws from the new
        // contents.
        activity.adapter.notifyDataSetChanged();
    }
}
