/*
 * Supplies the tab strip of SelectPeopleFragment: one title per entry of the fragment's
 * selectItems, an underline indicator, and a click on a title moves the fragment's ViewPager to
 * that page. It reads the owner's list and pager directly, so both must be set before the
 * navigator asks for views.
 */
package app.workreport.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.util.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

final class PeopleTabAdapter extends CommonNavigatorAdapter {
    final SelectPeopleFragment owner;

    PeopleTabAdapter(SelectPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        // A null list, as when no arguments were given, yields zero tabs.
        return this.owner.selectItems == null ? 0 : this.owner.selectItems.size();
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineHeight(DensityUtil.dpToPx(context, 2.5f));
        // With a single tab the underline is 0 dp wide, so no line shows; otherwise it is 30 dp.
        if (getCount() == 1) {
            indicator.setLineWidth(DensityUtil.dpToPx(context, 0.0f));
        } else {
            indicator.setLineWidth(DensityUtil.dpToPx(context, 30.0f));
        }
        indicator.setMode(2);
        indicator.setColors(this.owner.getResources().getColor(ColorResourceIds.C7));
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // index comes from the navigator and lies in 0..getCount()-1.
        titleView.setText(this.owner.selectItems.get(index).value);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.owner.getResources().getDimensionPixelSize(DimenIds.FONT_16));
        titleView.setNormalColor(this.owner.getResources().getColor(ColorResourceIds.C3));
        titleView.setSelectedColor(this.owner.getResources().getColor(ColorResourceIds.C1));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index equals pager position; both adapters read selectItems in the same
                // order.
                owner.viewPager.setCurrentItem(index);
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(titleView);
        // Badges stay visible when their tab is selected.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }
}
