package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos: a pinch on a PhotoView page can leave the pager with a pointer
 * index it no longer knows, and ViewPager then throws IllegalArgumentException. Such a touch is
 * dropped instead of closing the screen.
 */
public class ViewPagerFixedPhotoView extends ViewPager {

    public ViewPagerFixedPhotoView(Context context) {
        super(context);
    }

    public ViewPagerFixedPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
