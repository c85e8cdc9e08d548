/*
 * Banner page indicator that draws one rounded rectangle per page, with the current page in the
 * selected color and width. With RTL layout the loop runs from the last index down, so the highest
 * index is drawn leftmost. onMeasure sizes the view to exactly fit the drawn row. With one page or
 * none, neither method adds anything beyond the base class.
 */
package com.zenvarix.uicomp.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenvarix.uicomp.utils.ViewHelper;
import com.youth.banner.indicator.BaseIndicator;

public class CustomRectangleIndicator extends BaseIndicator {
    /**
     * A single rectangle reused for every shape drawn, reset before each draw call.
     */
    RectF bounds;

    public CustomRectangleIndicator(Context context) {
        this(context, null);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = this.config.getIndicatorSize();
        // A single page gets no indicator shapes.
        if (indicatorSize <= 1) {
            return;
        }
        if (ViewHelper.isRtl()) {
            float f2 = 0.0f;
            // For example, with 3 pages the drawing order is 2, 1, 0, so page 0 ends up at the
            // right edge.
            for (int i2 = indicatorSize - 1; i2 >= 0; i2--) {
                this.mPaint.setColor(this.config.getCurrentPosition() == i2 ? this.config.getSelectedColor() : this.config.getNormalColor());
                int normalWidth = this.config.getCurrentPosition() == i2 ? this.config.getSelectedWidth() : this.config.getNormalWidth();
                this.bounds.set(f2, 0.0f, normalWidth + f2, this.config.getHeight());
                // The next shape starts after this one's width plus the gap.
                f2 += this.config.getIndicatorSpace() + normalWidth;
                canvas.drawRoundRect(this.bounds, this.config.getRadius(), this.config.getRadius(), this.mPaint);
            }
            return;
        }
        float f3 = 0.0f;
        for (int i3 = 0; i3 < indicatorSize; i3++) {
            this.mPaint.setColor(this.config.getCurrentPosition() == i3 ? this.config.getSelectedColor() : this.config.getNormalColor());
            int normalWidth2 = this.config.getCurrentPosition() == i3 ? this.config.getSelectedWidth() : this.config.getNormalWidth();
            // For example, with normal width 10, selected width 20, gap 5 and current page 2, the
            // shapes span 0–10, 15–25 and 30–50.
            this.bounds.set(f3, 0.0f, normalWidth2 + f3, this.config.getHeight());
            f3 += this.config.getIndicatorSpace() + normalWidth2;
            canvas.drawRoundRect(this.bounds, this.config.getRadius(), this.config.getRadius(), this.mPaint);
        }
    }

    @Override
    protected final void onMeasure(int i2, int i3) {
        super.onMeasure(i2, i3);
        int indicatorSize = this.config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        // The size is one selected width plus n−1 normal widths and n−1 gaps. For the three pages
        // above, that is 20 + 2 * 10 + 2 * 5 = 50, matching the right edge of the last drawn
        // shape.
        setMeasuredDimension((this.config.getNormalWidth() * (indicatorSize - 1)) + (this.config.getIndicatorSpace() * (indicatorSize - 1)) + this.config.getSelectedWidth(), this.config.getHeight());
    }

    public CustomRectangleIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomRectangleIndicator(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.bounds = new RectF();
    }
}
