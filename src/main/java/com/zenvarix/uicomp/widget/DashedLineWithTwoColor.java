/*
 * Draws a horizontal band of slanted dashes alternating pink and blue. Two passes stroke the same
 * centre line at full view height with the same dash pattern, the blue pass shifted by its phase
 * so its dashes fall in the pink gaps.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineWithTwoColor extends View {
    public DashedLineWithTwoColor(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shear x' = x - y: each point moves left by its y, so the rectangular dashes become
        // parallelograms leaning one way.
        canvas.skew(-1, 0);

        // Dash 26 units, gap 26 + 2*7 = 40, so the pattern repeats every 66; both passes use these
        // DensityUtil.a values.
        float valueUnit = DensityUtil.a(26);
        float valueUnitGap = DensityUtil.a(7);

        // 画虚线
        {
            Paint paint = new Paint();
            //设置线条样式,STROKE表示线框
            paint.setStyle(Paint.Style.STROKE);
            //线条颜色
            paint.setColor(Color.parseColor("#ff92ac"));
            //线条宽度
            paint.setStrokeWidth(getHeight());
            //实例化路径
            Path path = new Path();
            //路径开始的坐标
            path.moveTo(0, getHeight() / 2f);
            //路径结束的坐标
            path.lineTo(getWidth(), getHeight() / 2f);
            //重点：（第一个参数：实线的长度；第二个参数虚线的长度；第三个参数：实线开始的坐标位置）
            PathEffect effect = new DashPathEffect(new float[]{valueUnit, valueUnit+valueUnitGap*2, }, 0);
            paint.setPathEffect(effect);
            //绘制路径
            canvas.drawPath(path, paint);
        }

        // 蓝色虚线
        {
            Paint paint = new Paint();
            //设置线条样式,STROKE表示线框
            paint.setStyle(Paint.Style.STROKE);
            //线条颜色
            paint.setColor(Color.parseColor("#70d8ff"));
            //线条宽度
            paint.setStrokeWidth(getHeight());
            //实例化路径
            Path path = new Path();
            //路径开始的坐标
            path.moveTo(0, getHeight() / 2f);
            //路径结束的坐标
            path.lineTo(getWidth(), getHeight() / 2f);
            //重点：（第一个参数：实线的长度；第二个参数虚线的长度；第三个参数：实线开始的坐标位置）
            PathEffect effect = new DashPathEffect(new float[]{valueUnit, valueUnit+valueUnitGap*2,}, valueUnit+valueUnitGap );
            // Phase 33 starts the pattern 7 units into the gap, so blue covers 33..59 and 99..125
            // while pink covers 0..26 and 66..92, leaving 7-unit gaps between colours.
            paint.setPathEffect(effect);
            //绘制路径
            canvas.drawPath(path, paint);
        }

    }
}
