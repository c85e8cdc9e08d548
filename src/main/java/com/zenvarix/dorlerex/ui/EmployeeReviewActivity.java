/*
 * Hosts two swipeable tabs of new-employee review lists, one fragment created with isReviewed 0
 * and one with 1, under in-process and completed titles. A CommonNavigator draws the tabs through
 * EmployeeReviewTabAdapter, which receives this activity. ViewPagerHelper keeps the indicator and
 * the pager in step. The fragments and titles are added in the same order, so tab 0 pairs with
 * isReviewed 0 and tab 1 with isReviewed 1.
 */
package com.zenvarix.dorlerex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.customer.employee.EmployeePagerAdapter;
import app.base.ImmersionActivity;
import dorlerex.EmployeeReviewListFragment;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class EmployeeReviewActivity extends ImmersionActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleView;

    ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Package-private. Its order must match reviewFragments: index 0 is in process, index 1 is
     * completed.
     */
    ArrayList<String> tabTitles;
    private ArrayList<EmployeeReviewListFragment> reviewFragments = new ArrayList<>();
    private View redPointView;

    public EmployeeReviewActivity() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_employee_review);

        backButton = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        viewPager = findViewById(ResourceIds.view_pager);
        magicIndicator = findViewById(ResourceIds.indicator);
        redPointView = findViewById(ResourceIds.point_red);

        titleView.setText(getResources().getString(StringResources.str_new_employee));

        backButton.setOnClickListener(this);

        // The progress dialog covers only the synchronous setup below and is dismissed at the end
        // of onCreate.
        showProgressDialog(false);

        tabTitles = new ArrayList<>(Arrays.asList(getResources().getString(StringResources.str_in_process),
                getResources().getString(StringResources.str_completed)));

        commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their natural widths and scroll instead of being
        // stretched to split the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new EmployeeReviewTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Bound after the navigator is set, so pager scrolling and page changes drive the
        // indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        EmployeeReviewListFragment reviewListFragment = new EmployeeReviewListFragment();
        Bundle args = new Bundle();
        // The first fragment receives isReviewed 0 and the second receives 1. The order of the
        // adds decides which tab shows which list.
        args.putInt("isReviewed", 0);
        reviewListFragment.setArguments(args);
        reviewFragments.add(reviewListFragment);

        reviewListFragment = new EmployeeReviewListFragment();
        args = new Bundle();
        args.putInt("isReviewed", 1);
        reviewListFragment.setArguments(args);
        reviewFragments.add(reviewListFragment);

        EmployeePagerAdapter pagerAdapter = new EmployeePagerAdapter(getSupportFragmentManager(), reviewFragments);
        viewPager.setAdapter(pagerAdapter);
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }
}
