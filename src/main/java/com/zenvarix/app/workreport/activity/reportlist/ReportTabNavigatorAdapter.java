/*
 * Feeds a MagicIndicator CommonNavigator with one title view per entry in titles and a single line
 * indicator for the report pager. Titles fade between C_666666 and C_333333 as pages scroll, each
 * is a quarter of the screen wide, and a click selects its page through PageTitleClickListener.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import app.util.DensityUtil;

import androidx.core.content.ContextCompat;

import res.Colors;
import res.Dimens;

import android.content.Context;
import android.util.TypedValue;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

final class ReportTabNavigatorAdapter extends CommonNavigatorAdapter {
    final WorkReportPagerAct act;
    /**
     * Raw list whose entries are cast to CharSequence for the titles; its size is the tab count.
     */
    final ArrayList titles;

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(act, Colors.C_666666));
        titleView.setSelectedColor(ContextCompat.getColor(act, Colors.C_333333));
        titleView.setText((CharSequence) titles.get(position));
        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, act.getResources().getDimensionPixelSize(Dimens.FONT_16));
        titleView.setOnClickListener(new PageTitleClickListener(this, position));
        // Takes 90/360 of the screen width, so on a 1080 px wide screen each title is 1080 * 90 /
        // 360 = 270 px; multiplying before dividing avoids losing the fraction early.
        titleView.setWidth((DensityUtil.getScreenWidth() * 90) / 360);
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is the library's exact mode, so the line is drawn at the fixed 30 dp width set
        // next rather than following the title width.
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtil.dip2px(30));
        indicator.setLineHeight(DensityUtil.dip2px(3));
        indicator.setColors(ContextCompat.getColor(act, Colors.C7));
        indicator.setRoundRadius(0);
        return indicator;
    }

    ReportTabNavigatorAdapter(WorkReportPagerAct act, ArrayList list) {
        super();
        this.act = act;
        this.titles = list;
    }
}
