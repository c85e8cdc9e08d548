/*
 * Shows four tabbed work-record lists (visits, daily, weekly, monthly) in a ViewPager, either for
 * everyone or for one named user. start passes a source type and a user name. onCreate builds
 * custom tab views, picks the user, and gives each fragment that type and user name as arguments.
 * Tab selection and page changes go to WorkReportTabSelectedListener and
 * WorkReportPageChangeListener, which receive this activity. The screen stays registered on
 * EventBus from onCreate to onDestroy and closes itself when a ReportSubmitEvent arrives.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import com.zenvarix.app.workreport.event.ReportSubmitEvent;
import com.zenvarix.basic.SessionManager;
import com.google.android.material.tabs.TabLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.calendar.DailyListFragment;
import app.calendar.MonthlyListFragment;
import app.calendar.PeriodicListFragment;
import app.calendar.VisitListFragment;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作记录概要(拜访+日报+周报+月报)
 */

public class WorkReportSummaryActivity extends BaseActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleView;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Raw lists: fragments holds Fragment and tabTitles holds String, so every read casts. Both
     * are filled once in onCreate, and index i of each must describe the same page.
     */
    private ArrayList fragments = new ArrayList();
    private ArrayList tabTitles = new ArrayList();
    /**
     * The session user by default, or the name from the intent when the type is 18. It is passed
     * to every fragment and to PersonActivity.
     */
    private String userName;

    /**
     * Type 18 selects the single-user view and uses username. Any other type shows everyone, and
     * username is then ignored.
     */
    public static void start(Context context, int type, String username) {
        Intent intent = new Intent(context, WorkReportSummaryActivity.class);
        intent.putExtra("extra_work_from_type", type);
        intent.putExtra("extra_work_user_name", username);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == titleView) {
            // A title tap opens PersonActivity with the current userName, which is the session
            // user unless the type was 18.
            Intent intent = new Intent(this, PersonActivity.class);
            intent.putExtra("extra_work_user_name", userName);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_work_report_summary);
        // Registering here pairs with the unregister in onDestroy, so events are received for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        titleView = findViewById(ViewIds.tv_middle);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        tabTitles.add(getResources().getString(StringIds.str_work_visit_short));
        tabTitles.add(getResources().getString(StringIds.str_work_daily));
        tabTitles.add(getResources().getString(StringIds.str_work_weekly));
        tabTitles.add(getResources().getString(StringIds.str_work_monthly));
        // Only the first tab starts styled as selected (dark text, bold, indicator visible), which
        // matches the pager's initial page 0.
        for (int i = 0; i < tabTitles.size(); i++) {
            View view = LayoutInflater.from(this)
                .inflate(LayoutRes.tab_work_report_summary, null);
            TextView textView =
                (TextView) view.findViewById(ViewIds.tv_notice_tab);
            View line =
                view.findViewById(ViewIds.view_indicator);
            textView.setText((CharSequence) tabTitles.get(i));
            if (i == 0) {
                textView.setTextColor(getResources().getColor(ColorResourceIds.C_333333));
                textView.getPaint().setFakeBoldText(true);
                line.setVisibility(View.VISIBLE);
            }
            TabLayout.Tab newTab = tabLayout.newTab().setCustomView(view);
            tabLayout.addTab(newTab);
        }
        tabLayout.addOnTabSelectedListener(new WorkReportTabSelectedListener(this));
        // The type defaults to 17 when absent. Only 18 takes the passed name and shows it as the
        // title; any other value shows the all-people title and keeps the session user.
        int type = getIntent().getIntExtra("extra_work_from_type"
            , 17);
        userName = SessionManager.getInstance().getUsername();
        if (type == 18) {
            userName = getIntent().getStringExtra("extra_work_user_name");
            titleView.setText(userName);
        } else {
            titleView.setText(StringIds.all_people);
        }
        // Each fragment gets the same two arguments, and the fragments are added in the same order
        // as tabTitles.
        Fragment visitFragment = new VisitListFragment();
        Bundle visitArgs = new Bundle();
        visitArgs.putInt("extra_work_from_type", type);
        visitArgs.putString("extra_work_user_name", userName);
        visitFragment.setArguments(visitArgs);
        fragments.add(visitFragment);
        Fragment dailyFragment = new DailyListFragment();
        Bundle dailyArgs = new Bundle();
        dailyArgs.putInt("extra_work_from_type", type);
        dailyArgs.putString("extra_work_user_name", userName);
        dailyFragment.setArguments(dailyArgs);
        fragments.add(dailyFragment);
        Fragment periodicFragment = new PeriodicListFragment();
        Bundle periodicArgs = new Bundle();
        periodicArgs.putInt("extra_work_from_type", type);
        periodicArgs.putString("extra_work_user_name", userName);
        periodicFragment.setArguments(periodicArgs);
        fragments.add(periodicFragment);
        Fragment monthlyFragment = new MonthlyListFragment();
        Bundle monthlyArgs = new Bundle();
        monthlyArgs.putInt("extra_work_from_type", type);
        monthlyArgs.putString("extra_work_user_name", userName);
        monthlyFragment.setArguments(monthlyArgs);
        fragments.add(monthlyFragment);
        // An offscreen limit of size minus one (3 here) keeps all four pages alive once created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new WorkReportPageChangeListener(this));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, under which the non-current fragments
            // are also resumed and told their visibility through setUserVisibleHint.
            super(fm, 0);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in onCreate. FragmentPagerAdapter asks for it only when
            // the FragmentManager holds no fragment yet for that position.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * A submitted report closes this summary, and the event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportSubmitEvent event) {
        finish();
    }
}
