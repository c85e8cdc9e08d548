/*
 * Hosts a two-tab picker for business partners and final users in a ViewPager2. Its pages come
 * from CustomerPagerAdapter, which receives the previously chosen number, and a tab indicator
 * follows the paging. A selection made further down the flow arrives in onActivityResult and is
 * passed straight back to the screen that opened this one.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.calendar.StockWeekPlanCustomerFragment;
import app.clicklistener2.ResultClickDispatcher;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.workreport.adapter.CustomerPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class StockWeekPlanCustomerSelectAct extends BaseActivity implements StockWeekPlanCustomerFragment.SelectActivityHost {
    public static final int defaultValue = 0x0;
    
    private String oldCustomerNo; //选择过的CustomerNo
    private TextView leftTextView;
    private net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    androidx.viewpager2.widget.ViewPager2 viewPager;
    ArrayList<String> tabTitles;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_stock_week_plan_customer_select);
        oldCustomerNo = getIntent().getStringExtra("extra_old_customer_no");

        leftTextView = findViewById(ViewIds.tv_left);
        magicIndicator = findViewById(ViewIds.magic_indicator);
        viewPager = findViewById(ViewIds.view_pager);

        leftTextView.setOnClickListener(new ResultClickDispatcher(this, 7));

        // The list size, 2, is the page count given to the pager adapter, so tabs and pages always
        // match in number.
        tabTitles = new ArrayList(Arrays.asList(new String[]{
                getString(StringIds.stock_week_plan_business_partner),
                getString(StringIds.stock_week_plan_final_user)
        }));

        viewPager.setAdapter(new CustomerPagerAdapter(StockWeekPlanCustomerSelectAct.this, tabTitles.size(), oldCustomerNo));
        //通过反射把touchSlop放大3倍，page切换滑动更顺滑
        try {
            // Reaches the pager's internal RecyclerView and triples its touch slop, for example
            // from 8 px to 24 px, so a drag must travel further before paging starts. Any
            // reflection failure is ignored and the default slop stays.
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 3);
        } catch (Exception ignored) {

        }

        navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);

        navigator.setAdjustMode(true);  //均分title
        navigator.setAdapter(new StockCustomerTabAdapter(this));

        magicIndicator.setNavigator(navigator);

        //page切换监听
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback changeCallback = new IndicatorPageChangeCallback(magicIndicator);
        // The callback passes page changes to the indicator so the selected tab follows swipes.
        viewPager.registerOnPageChangeCallback(changeCallback);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result with request code 16 and non-null data is forwarded. The same
        // Intent goes back unchanged, so callers read the selection extra directly from it.
        if (resultCode == RESULT_OK && requestCode == 16 && data != null) {
            //将选择结果返回给上一页面
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
