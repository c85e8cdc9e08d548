/*
 * Draws one step marker made of an upper line, a point and a lower line. The constructor colors
 * the upper line as done and the lower line as undone. setState recolors all three parts for
 * states 0, 1 and 2, while setFirst and setLast hide the end lines, for example at the first or
 * last step of a list. The two color setters store the new color but repaint only one line; other
 * parts pick it up at the next setState call. The size and gap setters change the point's layout
 * params.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

/**
 * 步骤指示器
 */

public class StepIndicatorView extends LinearLayout {

    private View upLine;

    private View downLine;

    private View pointView;

    /**
     * 完成步骤的颜色
     */
    private int stepDoneColor;

    /**
     * 未完成步骤的颜色
     */
    private int stepUndoColor;

    public StepIndicatorView(Context context) {
        this(context, null);
    }

    public StepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.wigdet_step_view, this);
        upLine = findViewById(ResourceIds.view_up);
        downLine = findViewById(ResourceIds.view_down);
        pointView = findViewById(ResourceIds.view_point);
        // Defaults used until the color setters replace them.
        stepDoneColor = Color.parseColor("#f99a55");
        stepUndoColor = Color.parseColor("#d5d5d5");
        upLine.setBackgroundColor(stepDoneColor);
        downLine.setBackgroundColor(stepUndoColor);
    }

    /**
     * 设置上面的线是否要隐藏
     * @param visibility 上面的线的可见性
     */
    public void setFirst(int visibility) {
        // Takes a View visibility constant, so GONE here removes the line's space, unlike the
        // boolean version.
        upLine.setVisibility(visibility);
    }

    /**
     * 设置下面的线是否要隐藏
     * @param visibility 下面的线的可见性
     */
    public void setLast(int visibility) {
        downLine.setVisibility(visibility);
    }

    /**
     * 设置上面的线是否要隐藏
     *
     * @param gone true为隐藏，false为显示
     */
    public void setFirst(boolean gone) {
        // true gives INVISIBLE, not GONE, so the hidden line still takes its space and the point
        // stays in place.
        if (gone) {
            upLine.setVisibility(View.INVISIBLE);
        } else {
            upLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置下面的线是否要隐藏
     *
     * @param gone true为隐藏，false即显示
     */
    public void setLast(boolean gone) {
        if (gone) {
            downLine.setVisibility(View.INVISIBLE);
        } else {
            downLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param state 状态值：未完成（0）、进行中（1）、完成（2）
     */
    public void setState(int state) {
        // For state 1 the upper line is done, the point shows the doing background and the lower
        // line is undone; any value other than 0, 1 or 2 changes nothing.
        if (state == 0) {
            upLine.setBackgroundColor(stepUndoColor);
            pointView.setBackground(getResources().getDrawable(DrawableRes.bg_step_indicator_point_undo));
            downLine.setBackgroundColor(stepUndoColor);
        } else if (state == 1) {
            upLine.setBackgroundColor(stepDoneColor);
            pointView.setBackground(getResources().getDrawable(DrawableRes.bg_step_indicator_point_doing));
            downLine.setBackgroundColor(stepUndoColor);
        } else if (state == 2) {
            upLine.setBackgroundColor(stepDoneColor);
            pointView.setBackground(getResources().getDrawable(DrawableRes.bg_step_indicator_point));
            downLine.setBackgroundColor(stepDoneColor);
        }
    }

    /**
     * 大小尺寸设置
     *
     * @param size 尺寸大小，以px为单位
     */
    public void setPointSize(int size) {
        // Relies on the point having layout params, which it gets when inflated into this layout.
        ViewGroup.LayoutParams layout = pointView.getLayoutParams();
        layout.width = size;
        layout.height = size;
        pointView.setLayoutParams(layout);
    }

    /**
     * 设置完成步骤的颜色
     *
     * @param doneColor 完成步骤的颜色
     */
    public void setStepDoneColor(int doneColor) {
        this.stepDoneColor = doneColor;
        // Only the upper line is repainted now; the lower line and the point take the new color at
        // the next setState call.
        upLine.setBackgroundColor(stepDoneColor);

    }

    /**
     * 设置未完成步骤的颜色
     *
     * @param doingColor 还没有完成的颜色
     */
    public void setStepUndoColor(int doingColor) {
        this.stepUndoColor = doingColor;
        // Only the lower line is repainted now; the upper line takes the new color at the next
        // setState call.
        downLine.setBackgroundColor(stepUndoColor);
    }

    /**
     * 设置上下间隙
     *
     * @param gap 间隙大小 以px为单位
     */
    public void setGap(int gap) {
        // The cast needs the point's parent in the inflated layout to be a LinearLayout; null
        // params leave the margins unchanged.
        LinearLayout.LayoutParams layout = (LayoutParams) pointView.getLayoutParams();
        if (layout != null) {
            layout.topMargin = gap;
            layout.bottomMargin = gap;
            pointView.setLayoutParams(layout);
        }
    }

}
