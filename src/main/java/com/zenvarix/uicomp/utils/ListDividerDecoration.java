/*
 * Adds spacing after each RecyclerView item and paints a divider bar under each one. The Builder
 * collects the spacing, last-item spacing, color and divider height, and build() passes it to the
 * constructor, which copies them into final fields. getItemOffsets reserves the gap below each
 * item, and onDraw paints a bar at the bottom of every attached child.
 */
package com.zenvarix.uicomp.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * 用于给RecyclerView Item之间添加分割线
 * 可以配合Builder设置参数
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    /**
     * value: 0 horizontal/ x方向
     * value: 1   vertical/y方向
     */
    private final int orientation;

    /**
     * 最后Item的向后间隔
     */
    private final int lastItemSpacing;

    /**
     * 分隔线高度
     */
    private final int dividerHeight;

    private final Paint paint;

    /**
     * A null builder throws NullPointerException. Orientation is fixed at 1, so getItemOffsets
     * puts each gap below its item.
     */
    ListDividerDecoration(Builder builder) {
        Objects.requireNonNull(builder);
        this.spacing = builder.spacing;
        this.orientation = 1;
        this.lastItemSpacing = builder.lastItemSpacing;
        this.dividerHeight = builder.dividerHeight;
        // 初始化画笔并设置颜色
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(builder.color);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        // 最后Item向后间隔设置
        int end = adapter.getItemCount() - 1;
        // Only the item at position itemCount - 1 gets lastItemSpacing, with a negative value
        // clamped to 0; every other item gets spacing as set. Example: with 5 items, end is 4, so
        // position 4 gets max(lastItemSpacing, 0) and positions 0 to 3 get spacing.
        int after = parent.getChildAdapterPosition(view) == end ?
                Math.max(lastItemSpacing, 0) : spacing;
        if (orientation == 1) {
            outRect.set(0, 0, 0, after);
        } else {
            outRect.set(0, 0, after, 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A dividerHeight of 0, the Builder default, draws nothing and leaves only the gaps.
        if(dividerHeight == 0){
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts at the child's bottom edge plus its bottom margin and spans the
            // parent's width inside its padding. The last visible child gets a bar too.
            int left = 0;
            left = left + parent.getPaddingLeft();
            int top = 0;
            top = top + child.getBottom() + params.bottomMargin;
            int right = parent.getWidth() - parent.getPaddingRight();
            right = right - 0;
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Unset values keep their defaults: spacing 10, lastItemSpacing 0, color 0 (fully transparent)
     * and dividerHeight 0. Each setter returns this, so calls can be chained.
     */
    public static final class Builder {
        // 分割数值
        private int spacing = 10;
        // 最后Item向后方向进行分隔距离数值
        private int lastItemSpacing = 0;
        // 分割线颜色
        private int color;
        // 分隔线高度
        private int dividerHeight;

        public final ListDividerDecoration build() {
            return new ListDividerDecoration(this);
        }

        /**
         * @param color 分割线颜色
         */
        public final Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * @param height 分隔线高度
         */
        public final Builder setDividerHeight(int height) {
            this.dividerHeight = height;
            return this;
        }

        /**
         * 为最后Item设置分隔数值
         */
        public final Builder setLastItemSpacing(int spacing) {
            this.lastItemSpacing = spacing;
            return this;
        }

        /**
         * Item之间设置
         */
        public final Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }
    }
}
