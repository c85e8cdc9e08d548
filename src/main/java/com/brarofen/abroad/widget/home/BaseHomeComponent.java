/*
 * Abstract FrameLayout base for home cards that each bind one data object of type T. Construction
 * calls the subclass initView. Card pixel size follows from getComponentSize: the width is the
 * screen width minus a side margin, halved for quarter and half sizes, and the height is a fixed
 * multiple of that width.
 */
package com.brarofen.abroad.widget.home;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;

public abstract class BaseHomeComponent<T> extends FrameLayout {
    //外边距
    public final static float halfSideMargin = DensityUtil.dpToPx(32.f);
    /**
     * Both margins are converted from dp to px once, when the class is initialised.
     */
    public final static float fullSideMargin = DensityUtil.dpToPx(24.f);
    /**
     * Subclasses set this in bindData. Their getComponentSize may read it, so it must be assigned
     * before computeWidth or computeHeight is called.
     */
    protected T homeOperation;

    public BaseHomeComponent(@NonNull Context context) {
        this(context, null);
    }

    protected abstract void initView();

    protected abstract HomeComponentSize getComponentSize();

    /**
     * 计算宽度
     */
    public final int computeWidth() {
        if (this.getComponentSize() == HomeComponentSize.ONE_QUARTER || this.getComponentSize() == HomeComponentSize.ONE_HALF) {
            // Example: a 1080 px screen at 3x density gives a 96 px margin, so the width is (1080
            // - 96) / 2 = 492.
            return (int) ((DensityUtil.getScreenWidth() - halfSideMargin) / 2.f);
        } else if (this.getComponentSize() == HomeComponentSize.ONE_FULL) {
            return (int) (DensityUtil.getScreenWidth() - fullSideMargin);
        }
        // Any size other than the three handled above yields 0.
        return 0;
    }

    /**
     * 计算高度
     */
    public final int computeHeight() {
        if (this.getComponentSize() == HomeComponentSize.ONE_QUARTER) {
            // With width 492 at 3x density, 8 dp is 24 px, so the height is (1.3296089 * 492 - 24)
            // / 2 = 315. That is half the half-size height minus 8 dp.
            return (int) ((1.3296089f * this.computeWidth() - DensityUtil.dpToPx(8.f)) / 2.f);
        } else if (this.getComponentSize() == HomeComponentSize.ONE_HALF) {
            return (int) (1.3296089f * this.computeWidth());
        } else if (this.getComponentSize() == HomeComponentSize.ONE_FULL) {
            // Example: a 1080 px screen gives a full width of 1080 - 72 = 1008 and a height of
            // 0.31420764 * 1008 = 316.
            return (int) (0.31420764f * this.computeWidth());
        }
        return 0;
    }

    /**
     * initView runs inside this superclass constructor, before subclass field initializers
     * execute. A subclass field that has an initializer is therefore set again after initView has
     * run.
     */
    public BaseHomeComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    /**
     * 默认占位
     */
    public int getDefaultIcon(){
        return R.drawable.pic_default_picture_43;
    }

    /**
     * 绑定在recyclerView上
     */
    public void setRecyclerView(RecyclerView recyclerView){

    }
}
