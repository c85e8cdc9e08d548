/*
 * Shows employees in two pages, an inactive list and a refused list, under a tab strip whose tabs
 * use a custom layout. onCreate builds the tab titles and the fragments as two lists in the same
 * order, so index i of one matches page i of the other. It styles the first tab as selected. It
 * then registers a tab-selected listener and a page-change listener, each built with this
 * activity, and attaches a pager adapter that serves fragments from the list.
 */
package com.zenvarix.dorlerex.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dorlerex.EmployeeInactiveListFragment;
import dorlerex.InactiveEmployeeListFragment;
import app.base.ImmersionActivity;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

/**
 * 未激活及已拒绝员工列表
 */

public class EmployeeInactiveListActivity extends ImmersionActivity implements View.OnClickListener {

    private TextView backView;
    private TextView titleView;
    /**
     * Titles and fragments are parallel lists. Adding a page means adding to both at the same
     * index, because the adapter counts pages from fragments alone while the tabs are built from
     * tabTitles.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments ;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public void onClick(View v) {
        if (v == backView) {
            onBackPressed();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_employee_inactive_list);
        backView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        backView.setOnClickListener(this);
        titleView.setText(getResources().getString(StringResources.customer_employee_inactive_list_title));
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(StringResources.customer_employee_inactive));
        tabTitles.add(getString(StringResources.customer_employee_refused));
        fragments = new ArrayList<>();
        fragments.add(new InactiveEmployeeListFragment());
        fragments.add(new EmployeeInactiveListFragment());
        tabLayout = findViewById(ResourceIds.view_tab);
        // Mode 0 is TabLayout.MODE_SCROLLABLE and gravity 0 is TabLayout.GRAVITY_FILL.
        tabLayout.setTabMode(0);
        tabLayout.setTabGravity(0);

        for (int i = 0; i < tabTitles.size(); i ++) {
            // Each tab gets its own inflated view, and every tab starts grey and not bold. Only
            // index 0 is restyled as selected, with blue 20sp bold text and a visible indicator,
            // matching the pager's starting page set below.
            View view = LayoutInflater.from(this).inflate(LayoutRes.tab_employee_inactive_list, null);
            TextView textView = view.findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(getResources().getColor(ColorRes.C_999999));
            textView.setText(tabTitles.get(i));
            Paint tp = textView.getPaint();
            tp.setFakeBoldText(false);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            if (i == 0) {
                textView.setTextColor(getResources().getColor(ColorRes.C_3F75FC));
                textView.setTextSize(20);
                tp.setFakeBoldText(true);
                view.findViewById(ResourceIds.view_indicator).setVisibility(View.VISIBLE);
            }
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new EmployeeTabListener(this));
        viewPager = findViewById(ResourceIds.view_pager);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // With two pages, a limit of 1 keeps the other page's fragment alive while either one is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    private final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm ) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the fragment of the
            // visible page is resumed.
            super(fm, 1);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the instance created in onCreate rather than building a new one, so each
            // page keeps the same fragment object.
            return fragments.get(position);
        }

        @Override
        public final int getCount() { return fragments == null ? 0 : fragments.size(); }

    }
}
