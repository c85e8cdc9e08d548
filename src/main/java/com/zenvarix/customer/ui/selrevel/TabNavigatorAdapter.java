/*
 * Supplies a MagicIndicator CommonNavigator with one ColorTransitionPagerTitleView per entry in
 * titles and a single LinePagerIndicator. getCount tells the navigator how many titles to request.
 * Every size and color is read from the activity's resources or converted from dp. Each title's
 * click listener captures its own index to drive the activity's viewPager.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import app.res9.ColorRes;
import app.res9.DimenIds;
import app.util.DensityUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Builds the tab titles and underline indicator for SelvoliaMaterialDetailAct. Tapping a title
 * switches its viewPager to that page.
 */
final class TabNavigatorAdapter extends CommonNavigatorAdapter {

    final SelvoliaMaterialDetailAct activity;
    /**
     * Raw list whose elements are cast to CharSequence in getTitleView, so an element of any other
     * type throws ClassCastException there.
     */
    final List titles;

    @Override
    public final IPagerIndicator getIndicator(final Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Both sizes are converted from dp, giving an underline 3 dp high and 30 dp wide in pixels
        // on any screen density.
        indicator.setLineHeight(DensityUtil.dip2px(context, 3.0F));
        indicator.setLineWidth(DensityUtil.dip2px(context, 30.0F));
        indicator.setMode(2);
        // Only one color is given, so the underline has the same color under every tab.
        indicator.setColors(this.activity.getResources().getColor(ColorRes.C7));
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        // index runs from 0 to getCount() - 1, so every call maps to an existing entry of titles.
        title.setText((CharSequence)this.titles.get(index));
        // COMPLEX_UNIT_PX matches the pixel size read from the dimension.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimensionPixelSize(DimenIds.FONT_16));
        // Unselected titles use C_666666 and the selected one C_333333;
        // ColorTransitionPagerTitleView blends between the two while the pager scrolls.
        title.setNormalColor(this.activity.getResources().getColor(ColorRes.C_666666));
        title.setSelectedColor(this.activity.getResources().getColor(ColorRes.C_333333));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title moves viewPager to the page at the same position, so the page order
                // must match the order of titles.
                TabNavigatorAdapter.this.activity.viewPager.setCurrentItem(index);
            }
        });
        return title;
    }

    @Override
    public final int getCount() {
        // This count decides how many title views the navigator builds.
        return this.titles.size();
    }

    TabNavigatorAdapter(SelvoliaMaterialDetailAct activity, List list) {
        this.activity = activity;
        this.titles = list;
    }
}
