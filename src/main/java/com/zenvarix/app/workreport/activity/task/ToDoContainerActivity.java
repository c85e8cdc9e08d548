/*
 * Hosts a single CalendarFragment2 in fl_container and keeps the title bar in step with the dates
 * it reports. onCreate adds the fragment once, and onLoaded, the LoadListener callback, sets the
 * title text and, for month views, shrinks its size by binary search until the text fits the
 * screen width less 130dp.
 */
package com.zenvarix.app.workreport.activity.task;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.calendar.CalendarFragment2;
import app.calendar.LoadListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import app.res5.DimenIds;
import resources.LayoutIds;
import app.res5.ViewIds;

public class ToDoContainerActivity extends BaseActivity implements View.OnClickListener, LoadListener {

    private TextView backButton;
    private TextView titleView;

    private CalendarFragment2 containerFragment;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_todo_container);

        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);
        titleView = findViewById(ViewIds.tv_middle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The fragment is reused when the fragment manager already holds it, and otherwise added
        // under its simple class name as the tag.
        containerFragment = (CalendarFragment2) fragmentManager.findFragmentByTag(CalendarFragment2.class.getSimpleName());
        if (containerFragment == null) {
            containerFragment = new CalendarFragment2();
            transaction.add(ViewIds.fl_container, containerFragment, CalendarFragment2.class.getSimpleName());
        }
        // show is called for a reused fragment too, so one the FragmentManager holds hidden is
        // made visible.
        transaction.show(containerFragment);
        transaction.commit();

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onLoaded(String dateStr, boolean isMonth) {
        titleView.setText(dateStr);
        // Non-month dates get the standard titlebar_font_size, which also undoes shrinking left by
        // an earlier month title.
        if (!isMonth) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titlebar_font_size));
            return;
        }

        final int canUseWidth = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(130);
        Paint textViewPaint = titleView.getPaint();
        float titleTextSize = getResources().getDimension(DimenIds.titlebar_font_size);
        textViewPaint.setTextSize(titleTextSize);
        float measureText = textViewPaint.measureText(dateStr);
        float siz12p = (float) ScreenUtil.sp2px(12);
        if (measureText > (float) canUseWidth) {
            // Binary search for the largest text size that still fits the available width
            float moreTitle = titleTextSize;
            // The lower bound starts at 12sp and only moves up to probed sizes narrower than
            // canUseWidth, so lessTitle ends as the largest tested size that fits, or 12sp if none
            // does.
            float lessTitle = siz12p;
            // Halving stops once the range is 0.5px or less; from 36..54px the width goes 18, 9,
            // 4.5, 2.25, 1.125, 0.5625, 0.28, which is six probes.
            while (moreTitle - lessTitle > 0.5f) {
                float middleSize = lessTitle + (moreTitle - lessTitle) / 2;
                textViewPaint.setTextSize(middleSize);
                measureText = textViewPaint.measureText(dateStr);
                if (measureText >= (float) canUseWidth) {
                    moreTitle = middleSize;
                } else {
                    lessTitle = middleSize;
                }
            }
            // 这个拟合值用上面刚计算到的
            float finalSize = lessTitle;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalSize);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
    }
}
