/*
 * Builds the category tabs for a magicindicator CommonNavigator from the hosting NoticeAct. There
 * is one title per entry in classifyItems, each inflated from notice_tab with its own text and
 * indicator line. Selection toggles colour, bold text and the line, and a click moves the
 * activity's pager to that tab's position.
 */
package com.brivirel.message.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivirel.message.ColorRes;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

final class NoticeNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    /**
     * classifyItems and pager are read from the activity on each call rather than copied here.
     */
    final NoticeAct activity;

    NoticeNavigatorAdapter(NoticeAct noticeAct) {
        this.activity = noticeAct;
    }

    @Override
    public final int getCount() {
        // A null category list yields no tabs instead of failing.
        return this.activity.classifyItems == null ? 0 : this.activity.classifyItems.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // No shared indicator is drawn; each title's own indicator_line view marks the selected
        // tab.
        return null;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated without a parent; the title view becomes its parent through setContentView.
        View view = LayoutInflater.from(context).inflate(LayoutRes.notice_tab, null);
        final TextView textView = view.findViewById(IdRes.tv_notice_tab);
        final View view2 = view.findViewById(IdRes.indicator_line);
        // position must lie inside classifyItems, which the count above guarantees while the list
        // is unchanged.
        textView.setText(this.activity.classifyItems.get(position).name);
        commonPagerTitleView.setContentView(view);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // Selected tab: bold black title with the indicator line shown.
            @Override
            public final void onSelected(int titleIndex, int titleCount) {
                textView.setTextColor(NoticeNavigatorAdapter.this.activity.getResources().getColor(ColorRes.default_black));
                textView.getPaint().setFakeBoldText(true);
                view2.setVisibility(View.VISIBLE);
            }

            // Unselected tab: regular grey title with the indicator line hidden.
            @Override
            public final void onDeselected(int titleIndex, int titleCount) {
                textView.setTextColor(NoticeNavigatorAdapter.this.activity.getResources().getColor(ColorRes.C2));
                textView.getPaint().setFakeBoldText(false);
                // The line is INVISIBLE, not GONE, so it keeps its space and the tab width stays
                // the same when selection changes.
                view2.setVisibility(View.INVISIBLE);
            }

            // Swipe progress changes nothing; styles switch only when the selection settles.
            @Override
            public final void onLeave(int titleIndex, int titleCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public final void onEnter(int titleIndex, int titleCount, float enterPercent, boolean leftToRight) {
            }
        });
        // Each tab gets its own listener, which holds that tab's position.
        commonPagerTitleView.setOnClickListener(new TabClickListener(this, position));
        return commonPagerTitleView;
    }
}
