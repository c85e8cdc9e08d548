/*
 * A FrameLayout that ties its height to its width times rate, or its width to its height, and
 * hands drawing and sizing to a RoundCornerHelper for corners and stroke. The code-only
 * constructor keeps rate at 1 and sets up the helper without attributes. The XML constructors
 * start rate at -1 and read it, along with the helper, in initAttrs. draw wraps all content
 * between the helper's beginDraw and draw, onSizeChanged passes it the new size, and the public
 * setters forward to it.
 */
package com.zenvarix.uicomp.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvarix.uicomp.utils.RoundCornerHelper;

import app.resource5.StyleableRes;

/**
 * Description:按照一定的比例自动调整高度
 * 宽度由协议文件指定
 */
public class EzpRateLayout extends FrameLayout {

    protected float rate = 1f;

    private RoundCornerHelper roundHelper;

    public EzpRateLayout(Context context) {
        super(context);
        roundHelper = new RoundCornerHelper();
        roundHelper.init(context, null, this);
    }

    public EzpRateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is the fallback when the XML sets no rate, and it leaves measuring to FrameLayout.
        rate = -1f;
        initAttrs(context, attrs);
    }

    public EzpRateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rate = -1f;

        initAttrs(context, attrs);
    }

    protected final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.EzpRateLayout);
        // Passing the current rate as the default keeps -1 when the attribute is absent.
        rate = array.getFloat(StyleableRes.EzpRateLayout_ezp_rate_value, rate);
        array.recycle();

        // The XML constructors reach this point before any helper exists, so the helper is created
        // here; a later call reuses it.
        if (roundHelper == null) {
            roundHelper = new RoundCornerHelper();
        }
        roundHelper.init(context, attrs, this);
    }

    /**
     * The helper's calls bracket the whole draw: beginDraw runs before the background and
     * children, and draw runs after them.
     */
    @Override
    public final void draw(Canvas canvas) {
        //start
        roundHelper.beginDraw(canvas);

        super.draw(canvas);

        //end
        roundHelper.draw(canvas);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A zero or negative rate measures normally.
        if (rate <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width > 0) {
                // Children are measured with the derived height, and then the view's own size is
                // set to match; for example, width 400 and rate 0.5 give height 200.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(width * rate), MeasureSpec.EXACTLY));
                this.setMeasuredDimension(width, Math.round(width * rate));
            } else {
                // With no width to go on, the width comes from the height; for example, height 300
                // and rate 1.5 give width 200.
                int height = MeasureSpec.getSize(heightMeasureSpec);
                if (height > 0) {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(Math.round(height / rate), MeasureSpec.EXACTLY), heightMeasureSpec);
                    this.setMeasuredDimension(Math.round(height / rate), height);
                } else {
                    // When both sizes are 0, measuring is left to FrameLayout.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }

    }

    @Override protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        roundHelper.setSize(w, h);
    }

    /**
     * {@link RoundCornerHelper#setUniformRadius(float)}
     */
    public void setRadiusPx(float radius) {
        // Each setter below only forwards to the helper and calls neither invalidate nor
        // requestLayout here.
        roundHelper.setUniformRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setRadius(float)}
     */
    public void setRadius(float radius) {

        roundHelper.setRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setTopLeftRadius(float)} }
     */
    public void setRadiusTopLeft(float radius) {

        roundHelper.setTopLeftRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setTopRightRadius(float)} }
     */
    public void setRadiusTopRight(float radius) {

        roundHelper.setTopRightRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setBottomLeftRadius(float)} }
     */
    public void setRadiusBottomLeft(float radius) {

        roundHelper.setBottomLeftRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setBottomRightRadius(float)} }
     */
    public void setRadiusBottomRight(float radius) {

        roundHelper.setBottomRightRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setTopRadius(float)} }
     */
    public void setRadiusTop(float radius) {

        roundHelper.setTopRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setLeftRadius(float)} }
     */
    public void setRadiusLeft(float radius) {

        roundHelper.setLeftRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setRightRadius(float)} }
     */
    public void setRadiusRight(float radius) {
        roundHelper.setRightRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setBottomRadius(float)} }
     */
    public void setRadiusBottom(float radius) {

        roundHelper.setBottomRadius(radius);
    }

    /**
     * {@link RoundCornerHelper#setStrokeColor(int)}
     */
    public void setStrokeColor(int color) {
        roundHelper.setStrokeColor(color);
    }

    /**
     * {@link RoundCornerHelper#setStrokeWidth(float)}
     */
    public void setStrokeWidth(float width) {
        roundHelper.setStrokeWidth(width);
    }
}
