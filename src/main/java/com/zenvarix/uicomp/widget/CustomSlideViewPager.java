/*
 * A ViewPager whose swipe paging is off until setScrollable(true); while off, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches and children or parents
 * receive them.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// 支持viewpager是否支持滑动
public class CustomSlideViewPager extends ViewPager {
    /**
     * Starts false, so a pager that never calls setScrollable cannot be swiped.
     */
    private boolean scrollable=false;
    public CustomSlideViewPager(Context context) {
        super(context);
    }

    public CustomSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        //如果为不可滑动则直接返回false，这样事件就会给子控件
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return scrollable ? super.onTouchEvent(ev) : false;
    }
}
