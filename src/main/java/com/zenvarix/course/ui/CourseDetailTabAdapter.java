/*
 * Builds the tab strip of the course detail screen for a MagicIndicator common navigator. The tab
 * count follows the activity's tabTitles, and each tab is a BadgePagerTitleView wrapping a
 * color-changing title. Tabs 1 and 2 add a smaller count after their label, and tab 3 carries an
 * online-number badge. A tap switches the activity's viewPager to that tab without animation and
 * logs an event for the first three tabs.
 */
package com.zenvarix.course.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterel.dblib.dclog.DCLogHelper;

import java.util.Locale;

import res.ColorRes;
import app.res8.DimenAndFontIds;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.util.DensityUtil;
import app.config.AppConfigUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

final class CourseDetailTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final ActivityCourseDetail activity;

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        // The underline is 3dp high and 30dp wide, converted to pixels for the current screen
        // density.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 3.0f));
        linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 30.0f));
        linePagerIndicator.setMode(2);
        if (AppConfigUtils.isAbroad()) {
            linePagerIndicator.setColors(this.activity.getResources().getColor(ColorRes.C7));
        } else {
            linePagerIndicator.setColors(this.activity.getResources().getColor(ColorRes.C7));
        }
        return linePagerIndicator;
    }

    @Override
    public final int getCount() {
        // With no titles the count is 0, so no tab is built.
        if (this.activity.tabTitles == null) {
            return 0;
        }
        return this.activity.tabTitles.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int i) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule badgeRule;
        // Every tab gets both views. The badge view is what is returned and it wraps the title,
        // even for tabs that never set a badge.
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Tabs 0 and 3 take their label from tabTitles, while tabs 1 and 2 build theirs from
        // string resources. Any index above 3 gets no text, only the shared styling.
        if (i == 0) {
            colorTransitionPagerTitleView.setText(this.activity.tabTitles.get(i));
        } else if (i == 1) {
            String string = this.activity.getString(StringResources.course_attachment);
            // The count is image attachments plus other attachments. With 2 images and 1 other
            // file, course_tab_count is formatted with 3, always using Locale.US digits.
            String format = String.format(Locale.US, this.activity.getString(StringResources.course_tab_count), new Object[]{Integer.valueOf(this.activity.courseDetail.new_attach.image_attach.size() + this.activity.courseDetail.new_attach.other_attach.size())});
            SpannableString spannableString = new SpannableString(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(string, format));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(this.activity.getResources().getDimensionPixelSize(DimenAndFontIds.F4));
            int length = string.length();
            // Only the count part, from the end of the label to the end of the text, is set in the
            // smaller F4 size. Flag 33 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(absoluteSizeSpan, length, spannableString.length(), 33);
            colorTransitionPagerTitleView.setText(spannableString);
        } else if (i == 2) {
            String string2 = this.activity.getString(StringResources.course_tab_comment);
            // Unlike tab 1, this count is formatted by getString with the default locale. The
            // value is the comment count held in courseDetail.dictionary.
            String string3 = this.activity.getString(StringResources.course_tab_count, new Object[]{Integer.valueOf(this.activity.courseDetail.dictionary.count)});
            SpannableString spannableString2 = new SpannableString(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(string2, string3));
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(this.activity.getResources().getDimensionPixelSize(DimenAndFontIds.F4));
            int length2 = string2.length();
            spannableString2.setSpan(absoluteSizeSpan2, length2, spannableString2.length(), 33);
            colorTransitionPagerTitleView.setText(spannableString2);
        } else if (i == 3) {
            colorTransitionPagerTitleView.setText(this.activity.tabTitles.get(i));
            TextView textView = (TextView) LayoutInflater.from(context).inflate(LayoutRes.course_chatroom_onlinenumber, null);
            textView.setText(ActivityCourseDetail.buildOnlineNumberText(this.activity));
            badgePagerTitleView.setBadgeView(textView);
            // Measuring with 0, 0, which is unspecified with no limit, gives the badge its natural
            // width before layout, and the X rule below needs that width.
            textView.measure(0, 0);
            int measuredWidth = textView.getMeasuredWidth();
            // The badge is offset from the right anchor by minus its width minus 5dp. For a 60px
            // badge where 5dp is 15px, that gives -75px.
            net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule badgeRule2 = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.RIGHT, (-com.twitter.sdk.android.core.models.AppHelper.dp2px(context, 5.0d)) - measuredWidth);
            badgePagerTitleView.setXBadgeRule(badgeRule2);
            // Vertically, the badge sits 13dp above the top of the title content.
            badgeRule = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_TOP, -com.twitter.sdk.android.core.models.AppHelper.dp2px(context, 13.0d));
            badgePagerTitleView.setYBadgeRule(badgeRule);
        }
        // This is applied after the per-tab text so that every tab shares size and colors. The
        // unit is pixels, matching getDimensionPixelSize.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.activity.getResources().getDimensionPixelSize(DimenAndFontIds.F6));
        colorTransitionPagerTitleView.setNormalColor(this.activity.getResources().getColor(ColorRes.C4));
        colorTransitionPagerTitleView.setSelectedColor(this.activity.getResources().getColor(ColorRes.C1));
        // The listener captures the tab index i, so each title view switches to its own page.
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passing false switches pages without a smooth scroll.
                CourseDetailTabAdapter.this.activity.viewPager.setCurrentItem(i, false);
                int index = i;
                // Only tabs 0 to 2 log a click event; tab 3 and higher switch pages without
                // logging.
                if (index == 0) {
                    DCLogHelper.eventLog("150010");
                } else if (index == 1) {
                    DCLogHelper.eventLog("150011");
                } else if (index == 2) {
                    DCLogHelper.eventLog("150012");
                }
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
        // With auto-cancel off, the online-number badge stays visible after its tab is selected.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }

    CourseDetailTabAdapter(ActivityCourseDetail activityCourseDetail) {
        this.activity = activityCourseDetail;
    }
}
