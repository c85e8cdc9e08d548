/*
 * Builds a two-page visit list. An appointment MeetingListFragment and a history
 * MeetingListFragment sit in fragments, VisitListPagerAdapter feeds them to the ViewPager, and the
 * TabLayout takes its tabs from that pager. Each tab gets a custom title view. Tab changes flow
 * through TabSelectedListener into updateTabStyle, which gives the selected tab large bold blue
 * text and the others smaller grey text.
 */
package com.zenvarix.app.workreport.activity.task;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.BaseNetActivity;
import app.calendar.MeetingListFragment;
import app.clicklistener2.NavigationClickDispatcher2;
import app.common.NumberFormatUtil;
import res.R;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

@Route(path = "/task/visitlist")
public class VisitListActivity extends BaseNetActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;

    final int[] tabTitles = new int[]{R.string.str_appointment,R.string.str_history};
    private TabLayout tabLayout;
    /**
     * Reassigned for each tab that gets styled, so it only refers to the last title view touched.
     */
    private TextView tabTitleView;
    private ViewPager viewPager;
    private MeetingListFragment appointmentFragment;
    private MeetingListFragment historyFragment;
    /**
     * Raw list filled in onCreate, appointment first and history second; the pager adapter is
     * given this activity.
     */
    ArrayList fragments = new ArrayList();
    private VisitListPagerAdapter pagerAdapter;


    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), R.color.C1, R.color.C1, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);



        appointmentFragment = new MeetingListFragment();
        appointmentFragment.setType(1);
        fragments.add(appointmentFragment);
        historyFragment = new MeetingListFragment();
        historyFragment.setType(2);
        fragments.add(historyFragment);


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new VisitListPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new NoOpPageChangeListener());
        // Custom views are applied after this call because setupWithViewPager rebuilds the tabs
        // from the adapter, which would drop views set earlier.
        tabLayout.setupWithViewPager(viewPager);

        for(int i=0; i< pagerAdapter.getCount(); i++){
            // getTabAt can return null, so missing tabs are skipped rather than styled.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(R.layout.visit_table_item);
                if(tab.getCustomView()!= null) {
                    tabTitleView = tab.getCustomView().findViewById(R.id.tv_item);
                    // Every tab starts in the selected style here; refreshTabStyles resets the
                    // tabs so the first is selected and the rest are not.
                    tabTitleView.setSelected(true);
                    tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_20));
                    tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabTitleView.setTextColor(ContextCompat.getColor(this,R.color.C_3F75FC));
                    ((TextView)tab.getCustomView().findViewById(R.id.tv_item)).setText(pagerAdapter.getPageTitle(i));
                }
            }
        }


        findViewById(R.id.tv_left).setOnClickListener(new NavigationClickDispatcher2(this, 9));
        TextView title = findViewById(R.id.tv_middle);
        title.setText(getString(R.string.str_visit_title));

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));


        new Handler(getMainLooper()).postDelayed(new androidx.core.widget.e_2(this, 3), 100);


    }

    /**
     * Static, taking the activity as its argument. It styles tabs by index rather than by the
     * TabLayout's current selection, so tab 0 looks selected after it runs.
     */
    public static void refreshTabStyles(VisitListActivity activity) {
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            if (tab != null) {
                activity.updateTabStyle(tab, i == 0);
            }
        }
    }


    /**
     * Tabs without a custom view are skipped. Sizes come from getDimension, which already returns
     * pixels, so they are set with COMPLEX_UNIT_PX to avoid scaling them a second time.
     */
    void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            tabTitleView = customView.findViewById(R.id.tv_item);

            if (isSelected) {
                tabTitleView.setSelected(true);
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_20));
                tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTitleView.setTextColor(ContextCompat.getColor(this, R.color.C_3F75FC));
            } else {
                tabTitleView.setSelected(false);
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_16));
                tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTitleView.setTextColor(ContextCompat.getColor(this, R.color.C_999999));
            }
        }
    }



    /**
     * Required by the interface; clicks delivered here have no effect.
     */
    @Override
    public void onClick(View v) {
    }

}
