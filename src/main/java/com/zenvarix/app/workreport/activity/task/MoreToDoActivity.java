/*
 * Shows two tabs of unfinished tasks for the date passed in "aimDate", each a ViewPager page
 * holding an UnfinishedTaskFragment. onCreate reads the date, builds the shared titles list, and
 * then attaches a page adapter and a tab navigator that both read that list. The titles list must
 * be filled before either adapter is set, because both take their count from its size. The second
 * tab's label names the calendar quarter of the date.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.base.BaseActivity;
import app.calendar.UnfinishedTaskFragment;
import res.AppResources;
import app.ui.StateFragmentPagerAdapter;
import app.util.DensityUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/todo/more/todo")
public class MoreToDoActivity extends BaseActivity implements View.OnClickListener {
    String aimDate;
    MagicIndicator indicator;
    ViewPager viewPager;

    /**
     * Holds the tab labels in page order. The pager adapter and the navigator adapter both read
     * it, so it always has exactly two entries.
     */
    ArrayList titles;

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.ViewIds.tv_left) {
            finish();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.LayoutRes.activity_more_todo);
        // Without extras there is no target date, so the screen closes itself rather than loading
        // lists for a missing date.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        aimDate = getIntent().getExtras().getString("aimDate");
        final View findViewById = findViewById(AppResources.ViewIds.title);
        ((TextView) findViewById.findViewById(AppResources.ViewIds.tv_middle)).setText(AppResources.StringIds.workreport_str_more_todo);
        ((TextView) findViewById.findViewById(AppResources.ViewIds.tv_left)).setOnClickListener(this);
        indicator = findViewById(AppResources.ViewIds.indicator);
        viewPager = findViewById(AppResources.ViewIds.view_pager);
        titles = new ArrayList();
        titles.add(getResources().getString(AppResources.StringIds.workreport_str_next_15days));
        // This stays empty if parsing fails, for example when aimDate is null or not in yyyyMMdd
        // form, so the tab label then has no quarter number in it.
        String str = "";
        try {
            Date parse = new SimpleDateFormat("yyyyMMdd").parse(aimDate);
            Calendar instance = Calendar.getInstance();
            if (parse == null) {
                throw new Exception("date is illegal");
            }
            instance.setTime(parse);
            // Field 2 is Calendar.MONTH, which counts from zero. An August date gives index 7,
            // which falls in the 6 to 8 range and picks "三", making the label read as the third
            // quarter.
            int i3 = instance.get(2);
            if (i3 <= 2) {
                str = "一";
            } else if (i3 <= 5) {
                str = "二";
            } else if (i3 <= 8) {
                str = "三";
            } else {
                str = "四";
            }
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        ArrayList arrayList = titles;
        // The label is built as "第" plus the quarter numeral plus "季度未完成", so it is still added
        // even when the numeral is empty.
        StringBuilder d11 = new StringBuilder("第");
        d11.append(str);
        d11.append("季度未完成");
        arrayList.add(d11.toString());
        viewPager.setAdapter(new StateFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public final Fragment createFragment(int i3) {
                // Page 0 gets list type 3 and every other page gets 4, with both fragments loaded
                // for the same aimDate.
                int i11 = 3;
                UnfinishedTaskFragment unfinishedTaskFragment = new UnfinishedTaskFragment();
                unfinishedTaskFragment.setAimDate(aimDate);
                if (i3 != 0) {
                    i11 = 4;
                }
                unfinishedTaskFragment.setListType(i11);
                return unfinishedTaskFragment;
            }

            @Override
            public final int getCount() {
                // Each title yields one page, so this count has to stay in step with the
                // navigator's count below or the tabs and the pages will disagree.
                return titles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public final int getCount() {
                ArrayList arrayList = titles;
                // This null guard lets the navigator report no tabs instead of crashing if it asks
                // for its count before titles has been set.
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            }

            @Override
            public final IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The indicator line sizes and its offset are given in dp and converted to pixels
                // so they look the same across screen densities.
                linePagerIndicator.setLineWidth(DensityUtil.dpToPx(20.0f));
                linePagerIndicator.setLineHeight(DensityUtil.dpToPx(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(MoreToDoActivity.this, AppResources.ColorResourceIds.C7));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setYOffset(DensityUtil.dpToPx(10.0f));
                return linePagerIndicator;
            }

            @Override
            public final IPagerTitleView getTitleView(Context context, final int i3) {
                if (titles == null) {
                    return null;
                }
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText((CharSequence) titles.get(i3));
                colorTransitionPagerTitleView.setTextSize(16.0f);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MoreToDoActivity.this, AppResources.ColorResourceIds.C_999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MoreToDoActivity.this, AppResources.ColorResourceIds.C7));
                // Each title view gets its own listener, built with the index of its page.
                colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(MoreToDoActivity.this, i3));
                return colorTransitionPagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll and page-selection callbacks to the indicator,
        // so the highlighted tab follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
