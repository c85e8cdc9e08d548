/*
 * Supplies the MagicIndicator navigator for the course home screen: one title view per entry in
 * the title list and a single line indicator under the selected tab. Each title view restyles
 * itself on selection and deselection, and a click moves the activity's pager to that tab and logs
 * an event id, one for the first tab and another for every other tab.
 */
package com.zenvarix.course.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterel.dblib.dclog.DCLogHelper;

import app.res8.ColorRes;
import courseres.LayoutRes;
import app.res8.ViewIds;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util.DensityUtil;

final class CourseHomeTabAdapter extends CommonNavigatorAdapter {
    final ActivityCourseHome courseHome;
    /**
     * Raw list; each entry is cast to CharSequence in getTitleView, so entries must be text.
     */
    final List tabTitles;

    @Override
    public final int getCount() {
        // The click handler uses the same index for the pager, so title i maps to page i.
        return tabTitles.size();
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 3.0f));
        linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 30.0f));
        linePagerIndicator.setMode(2);
        linePagerIndicator.setColors(courseHome.getResources().getColor(ColorRes.C7));
        return linePagerIndicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // A fresh layout per tab; the listeners below close over this tab's textView and index i.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.coursehome_tab, null);
        final TextView textView = inflate.findViewById(ViewIds.tv_notice_tab);
        textView.setText((CharSequence) tabTitles.get(i));
        commonPagerTitleView.setContentView(inflate);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // Nothing changes mid-swipe; the style switches only in onSelected and onDeselected.
            @Override
            public final void onLeave(int titleIndex, int titleCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public final void onEnter(int titleIndex, int titleCount, float enterPercent, boolean leftToRight) {
            }

            // onDeselected and onSelected must set the same three properties: colour, size and bold. Otherwise a
            // tab keeps a size or weight left over from the other state.
            @Override
            public final void onDeselected(int titleIndex, int titleCount) {
                textView.setTextColor(courseHome.getResources().getColor(ColorRes.C_666666));
                // The 16 here and the 18 below are in dp
                // and are not scaled by the user's font size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                textView.getPaint().setFakeBoldText(false);
            }

            @Override
            public final void onSelected(int titleIndex, int titleCount) {
                textView.setTextColor(courseHome.getResources().getColor(ColorRes.C_333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                textView.getPaint().setFakeBoldText(true);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseHome.pager.setCurrentItem(i);
                // Index 0 logs one fixed event id and every other index logs the other.
                if (i == 0) {
                    DCLogHelper.eventLog("150005");
                } else {
                    DCLogHelper.eventLog("150006");
                }
            }
        });
        return commonPagerTitleView;
    }

    CourseHomeTabAdapter(ActivityCourseHome activityCourseHome, List list) {
        this.courseHome = activityCourseHome;
        this.tabTitles = list;
    }
}
