/*
 * Draws a circular countdown dial by hand: a background disc, a solid or sweep-gradient ring, a
 * pie wedge in the background colour that covers the ring in proportion to how far currentCount is
 * below max, and in the centre either the count or an icon. Attributes come from the CountDownView
 * styleable in the constructor. With autoRun set, attaching starts a one-second ValueAnimator,
 * repeated according to currentCount, whose value scales the number once the count is at or below
 * activeBorderLine; the CountDownAnimatorListener on it is given this view.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;
import app.resource5.StyleableRes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CountDownView extends View {

    private int circleColor;
    private float circleWidth;
    private int innerTextColor;
    private float innerTextSize;
    private float circleBoundary;
    private int max;
    private Drawable innerIcon;
    private int bgColor;
    private ValueAnimator animator;
    private RectF outerRect;
    private RectF innerRect;
    private Paint paint;
    private SweepGradient sweepGradient;
    private int radius;
    private int circleStartColor;
    private int circleEndColor;
    private PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Upper end of the pulse; each cycle the centre number grows from 1x to this factor.
     */
    private float scaleSize = 1.6f;
    private float scaleValue;
    /**
     * Counts at or below this value get the scaling pulse; above it the number is drawn unscaled
     * and animation updates do not redraw.
     */
    private int activeBorderLine = 10;
    private int repeatCount;
    private boolean autoRun = false;

    OnCountChangedListener countListener;
    int currentCount;

    public CountDownView(Context context) {
        this(context,null);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun == false) {
            return;
        }

        // Starts only when no animator is running, so reattaching mid-animation does not restart
        // it; a count of zero or less leaves the dial static.
        if ( animator == null || !animator.isRunning() ) {
            repeatCount = currentCount;

            if (repeatCount <= 0) {
                return;
            }

            if (animator == null) {
                // Created once and reused on later attaches; only its repeat count is refreshed
                // from currentCount.
                animator = ValueAnimator.ofFloat(1f,scaleSize);
                animator.setDuration(1000);
                animator.addUpdateListener(animation -> {
                    scaleValue = (float) animation.getAnimatedValue();
                    if (currentCount <= activeBorderLine) {
                        invalidate();
                    }
                });
                animator.addListener(new CountDownAnimatorListener(this));
            }

            // ValueAnimator plays once plus repeatCount repeats, so a count of 5 gives six
            // one-second cycles.
            animator.setRepeatCount(repeatCount);
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.CountDownView);
        innerTextSize = array.getDimension(StyleableRes.CountDownView_innerTextSize, 20);
        circleWidth = array.getDimension(StyleableRes.CountDownView_circleWidth, 6);
        innerTextColor = array.getColor(StyleableRes.CountDownView_innerTextColor, Color.WHITE);
        circleColor = array.getColor(StyleableRes.CountDownView_circleColor, Color.WHITE);
        circleStartColor = array.getColor(StyleableRes.CountDownView_circleStartColor, 0);
        circleEndColor = array.getColor(StyleableRes.CountDownView_circleEndColor, 0);
        bgColor = array.getColor(StyleableRes.CountDownView_bgColor, Color.WHITE);
        circleBoundary = array.getDimension(StyleableRes.CountDownView_circleBoundary, 5);
        max = array.getInt(StyleableRes.CountDownView_max, 60);
        innerIcon = array.getDrawable(StyleableRes.CountDownView_innerIcon);
        autoRun = array.getBoolean(StyleableRes.CountDownView_autoRun, false);
        array.recycle();

        currentCount = max;

        // Minimum size is DensityUtil.a(50) plus the padding on each axis, so wrap_content still
        // yields a visible dial.
        setMinimumHeight((int) DensityUtil.a(50) + getPaddingBottom() + getPaddingTop());
        setMinimumWidth((int) DensityUtil.a(50) + getPaddingLeft() + getPaddingRight());


        paint = new Paint();
        paint.setAntiAlias(true);

        // A background colour of 0 selects transparent mode, where onDraw erases the wedge with
        // CLEAR; the layer type is chosen only here, so a later setBgColor does not change it.
        if (bgColor == 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, paint);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.translate(getWidth() >> 1,getHeight() >> 1);
        // radius and both rects are computed on the first draw only, from the size and
        // circleBoundary at that moment; later changes to either do not update them.
        if (radius == 0) {
            radius = Math.min(getWidth(),getHeight()) >> 1;
        }

        if (outerRect == null) {
            outerRect = new RectF(-radius, -radius,
                    radius, radius);
        }

        if (innerRect == null) {
            innerRect = new RectF(-radius+circleBoundary, -radius+circleBoundary,
                    radius-circleBoundary, radius-circleBoundary);
        }

        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0,0,radius,paint);

        // 扇形，开始夹角默认是3点钟方向，为了让它从12点钟方向开始，于是旋转-90度
        canvas.save();
        canvas.rotate(-90);

        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        // The gradient replaces circleColor only when both gradient colours are non-zero; white
        // keeps the paint opaque while the shader supplies the colour.
        if (circleStartColor != 0 && circleEndColor != 0) {
            if (sweepGradient == null) {
                sweepGradient = new SweepGradient(0,0,circleStartColor,circleEndColor);

            }
            paint.setColor(Color.WHITE);
            paint.setShader(sweepGradient);
        }
        // The ring is drawn at radius minus circleBoundary: with radius 100 and boundary 5 it sits
        // at 95.
        canvas.drawCircle(0,0,innerRect.height() / 2,paint);
        paint.setShader(null);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        // The wedge below spans the whole outer rect from 12 o'clock clockwise by the sweep angle,
        // hiding that part of the ring; with bgColor 0 it clears those pixels instead of painting.
        if (bgColor == 0) {
            paint.setXfermode(clearXfermode); // 清除xfermode
        }
        // 参数1：RectF oval，扫描区域
        // 参数2：float startAngle，开始扫描的起点，（这里为顺时针360度表盘的角度点）
        // 参数3：float sweepAngle，想要的结果的角度，360则是完整的圆
        // 参数4：boolean useCenter，true扫描区域就是以(oval.width/2,oval.height/2)为圆心的饼状图，false扫描区域就是以(oval.width/2,oval.height/2)为圆周边的一个扇形区域；
        canvas.drawArc(outerRect,0, getSweepAngle(),true,paint);

        paint.setXfermode(null); // 清除xfermode

        // 恢复旋转角度，让文字按照原方向显示
        canvas.restore();;

        // The icon replaces the number only while the count is still at max; once it drops, or
        // with no icon, the number is drawn.
        if (currentCount < max || innerIcon == null) {
            canvas.save();

            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(innerTextColor);
            paint.setTextSize(DensityUtil.a(innerTextSize));
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Baseline that centres the text on y=0: with ascent -30 and descent 8 it is
            // (30+8)/2-8 = 11.
            float baseline = (-fontMetrics.ascent + fontMetrics.descent) / 2 - fontMetrics.descent;

            // Scaling around the centre makes the number pulse in place by the animator's current
            // value.
            if (currentCount <= activeBorderLine) {
                canvas.scale(scaleValue, scaleValue);
            }

            canvas.drawText(currentCount + "",0, baseline,paint);


            canvas.restore();

        } else {
            canvas.save();

            innerIcon.setBounds(
                    -innerIcon.getIntrinsicWidth() >> 1,
                    -innerIcon.getIntrinsicHeight() >> 1,
                    innerIcon.getIntrinsicWidth() >> 1,
                    innerIcon.getIntrinsicHeight() >> 1);

            innerIcon.draw(canvas);

            canvas.restore();
        }

        canvas.restore();

    }

    private float getSweepAngle() {
        // Elapsed fraction of the count times 360: with max 60 and currentCount 45, (60-45)/60*360
        // = 90 degrees.
        return (max - currentCount) * 1.0f / max * 360;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleWidth() {
        return circleWidth;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getMax() {
        return max;
    }

    public int getTextColor() {
        return innerTextColor;
    }

    public float getTextSize() {
        return innerTextSize;
    }

    public void setActiveBorderLine(int activeBorderLine) {
        this.activeBorderLine = activeBorderLine;
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCircleBoundary(float circleBoundary) {
        this.circleBoundary = circleBoundary;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleEndColor(int circleEndColor) {
        this.circleEndColor = circleEndColor;
    }

    public void setCircleStartColor(int circleStartColor) {
        this.circleStartColor = circleStartColor;
    }

    public void setCircleWidth(float circleWidth) {
        this.circleWidth = circleWidth;
    }

    public void setInnerIcon(Drawable innerIcon) {
        this.innerIcon = innerIcon;
    }

    /**
     * Like the other setters, this only stores the value without invalidate, so it shows on the
     * next draw; currentCount is left as it is.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setOnCountChangedListener(OnCountChangedListener countListener) {
        this.countListener = countListener;
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setTextColor(int textColor) {
        this.innerTextColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.innerTextSize = textSize;
    }

    public interface OnCountChangedListener {
        void onCountChanged();
    }
}
