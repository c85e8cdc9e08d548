/*
 * FrameLayout holding one child bar that acts as a scroll indicator for a horizontally scrolling
 * RecyclerView. The constructor reads weights, height, gravity and background from attributes.
 * onMeasure sets the bar width to indicatorWeight/totalWeight of this view's width whenever the
 * measured size changes. After setRecyclerView, each scroll moves the bar's left margin in
 * proportion to the list's offset.
 */
package com.zenvarix.uicomp.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.uicomp.utils.ViewHelper;

import app.resource5.StyleableRes;

public class RecyclerIndicatorView extends FrameLayout {
    private int indicatorHeight;
    private String indicatorGravity;
    private Drawable indicatorBackground;
    private View indicatorView;
    private int totalWeight;
    private int indicatorWeight;
    /**
     * Stores the last nonzero measure sizes so the bar width is recomputed only when the size
     * changes.
     */
    private int lastMeasuredWidth;
    private int lastMeasuredHeight;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() != null && recyclerView.getChildCount() > 0) {
                // Treats the content as ceil(itemCount / 2) columns. For example, 7 items give 4
                // columns.
                int childWidth = (int) Math.ceil((double) recyclerView.getAdapter().getItemCount() / 2.0d);
                // The first child's measured width times the column count estimates the full
                // content width. For example, 4 columns of 200px give 800.
                int totalWidth = recyclerView.getChildAt(0).getMeasuredWidth() * childWidth;
                // Guards the division below against a zero content width.
                if (totalWidth > 0) {
                    int indicatorWidth = RecyclerIndicatorView.this.getMeasuredWidth();
                    // The RecyclerView passes its own State to the layout manager's offset
                    // calculation.
                    int offsetX = recyclerView.computeHorizontalScrollOffset();
                    int left = recyclerView.getPaddingLeft();
                    // For example, a 300px indicator view, offset 200, padding 0 and content width
                    // 800 give a left margin of 300 * 200 / 800 = 75.
                    RecyclerIndicatorView.this.setIndicatorLeftMargin((indicatorWidth * (offsetX + left)) / totalWidth);
                }
            }
        }
    };

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero width or height skips the update, and the cached sizes are left unchanged.
        if (View.MeasureSpec.getSize(widthMeasureSpec) != 0) {
            if (View.MeasureSpec.getSize(heightMeasureSpec) == 0) {
                return;
            }
            if (!(this.lastMeasuredWidth == View.MeasureSpec.getSize(widthMeasureSpec) && this.lastMeasuredHeight == View.MeasureSpec.getSize(heightMeasureSpec))) {
                // Both weights must be positive and indicatorWeight must not exceed totalWeight.
                // Otherwise measuring throws.
                if (this.totalWeight <= 0 || this.indicatorWeight <= 0) {
                    throw new IllegalArgumentException("total_weight or indicator_weight must be greater than zero!");
                }
                if (this.indicatorWeight > this.totalWeight) {
                    throw new IllegalArgumentException("total_weight must be greater than indicator_weight!");
                }
                this.totalWeight = this.totalWeight;
                this.indicatorWeight = this.indicatorWeight;
                FrameLayout.LayoutParams layoutParams = (LayoutParams) this.indicatorView.getLayoutParams();
                // Uses the width measured by super.onMeasure. For example, weights 1 of 4 on a
                // 400px view give a 100px bar.
                layoutParams.width = (this.indicatorWeight * getMeasuredWidth()) / this.totalWeight;
                this.indicatorView.setLayoutParams(layoutParams);
            }
            this.lastMeasuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            this.lastMeasuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    public int getDefaultInputType() {
        return 0;
    }

    public void setIndicatorBackground(Drawable indicatorBackground) {
        View indicatorView = this.indicatorView;
        // The bar may not exist yet, so this setter does nothing in that case.
        if (indicatorView == null) {
            return;
        }
        indicatorView.setBackground(indicatorBackground);
    }

    public void setIndicatorGravity(String indicatorGravity) {
        View indicatorView = this.indicatorView;
        if (indicatorView == null) {
            return;
        }
        // The bar's params are cast to FrameLayout params, which holds because the bar is added to
        // this FrameLayout.
        LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
        // A null or unknown value centers the bar vertically.
        if ("top".equals(indicatorGravity)) {
            layoutParams.gravity = Gravity.TOP;
        } else if ("bottom".equals(indicatorGravity)) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        this.indicatorView.setLayoutParams(layoutParams);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Removing first makes repeated calls with the same RecyclerView register the listener
        // only once.
        recyclerView.removeOnScrollListener(this.scrollListener);
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    private void setIndicatorLeftMargin(int leftMargin) {
        ViewHelper.setLeftMargin(this.indicatorView, leftMargin);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.RecyclerIndicatorView);
        // The defaults of 1 for both weights and -1 for the height apply only through these
        // getters.
        if (typedArrayObtainStyledAttributes != null) {
            this.totalWeight = typedArrayObtainStyledAttributes.getInt(StyleableRes.RecyclerIndicatorView_total_weight, 1);
            this.indicatorWeight = typedArrayObtainStyledAttributes.getInt(StyleableRes.RecyclerIndicatorView_indicator_weight, 1);
            this.indicatorHeight = typedArrayObtainStyledAttributes.getInt(StyleableRes.RecyclerIndicatorView_indicator_height, -1);
            this.indicatorGravity = typedArrayObtainStyledAttributes.getString(StyleableRes.RecyclerIndicatorView_indicator_gravity);
            this.indicatorBackground = typedArrayObtainStyledAttributes.getDrawable(StyleableRes.RecyclerIndicatorView_indicator_background);
            typedArrayObtainStyledAttributes.recycle();
        }
        // The bar is added with zero width until onMeasure sets it. The default height of -1 is
        // MATCH_PARENT for LayoutParams.
        this.indicatorView = new View(context);
        addView(this.indicatorView, new LayoutParams(0, this.indicatorHeight));
        // Gravity and background are applied only now, because both setters return early while
        // indicatorView is null.
        setIndicatorGravity(this.indicatorGravity);
        setIndicatorBackground(this.indicatorBackground);
    }
}
