/*
 * Builds a horizontal row of day cells, one for each element of a RatingDayItem list. The
 * two-argument constructor reads sizes, a count, drawables and colors from styled attributes,
 * falling back to defaults. setRatingData rebuilds the row, giving every cell equal width and the
 * same placeholder content: a hidden extra label, a "?" score, no day text, the future drawable
 * and textColor for the text. The getters and setters only read or store fields, so changes reach
 * the screen only when setRatingData next builds cells.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 签到评分显示
 */

public class SignDaysRatingBar extends LinearLayout {

    private float starImageSize;//评分图片大小

    private float starPadding;//评分图片之间的间距

    private int starsNum;//评分个数

    /**
     * Starts at -1, and nothing in this class assigns it, so getTodayIndex returns -1.
     */
    private int todayIndex = -1; //今日下标

    private int textColor;

    private int textPastColor;

    private Drawable ratingFutureDrawable;

    private Drawable ratingPastDrawable;

    private float textSize;//字体大小

    /**
     * Holds a copy of the elements of the last list passed to setRatingData.
     */
    private ArrayList<RatingDayItem> ratingData = new ArrayList<>(); //要展示的数据


    /**
     * Passes null attributes and skips the attribute reads and setOrientation, so the fields keep
     * Java defaults (0 and null), todayIndex stays -1 and the orientation stays LinearLayout's
     * default.
     */
    public SignDaysRatingBar(Context context) {
        super(context, null);
    }

    public SignDaysRatingBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SignDaysRatingBar);
        try {
            // The fallbacks 24, 10 and 12 are raw pixel values used when the attribute is absent;
            // a dimension set in XML is converted to pixels by getDimension.
            starImageSize = typedArray.getDimension(StyleableRes.SignDaysRatingBar_starImageSize, 24);
            starPadding = typedArray.getDimension(StyleableRes.SignDaysRatingBar_starPadding, 10);
            starsNum = typedArray.getInteger(StyleableRes.SignDaysRatingBar_starsNum, 5);
            ratingFutureDrawable = typedArray.getDrawable(StyleableRes.SignDaysRatingBar_ratingFutureDrawable);
            ratingPastDrawable = typedArray.getDrawable(StyleableRes.SignDaysRatingBar_ratingPastDrawable);
            typedArray.getDrawable(StyleableRes.SignDaysRatingBar_ratingSuccessDrawable);
            textSize = typedArray.getDimension(StyleableRes.SignDaysRatingBar_indicatorTextSize, 12);
            textPastColor = typedArray.getColor(StyleableRes.SignDaysRatingBar_textPastColor, Color.parseColor("#999999"));
            textColor = typedArray.getColor(StyleableRes.SignDaysRatingBar_textFutureColor, Color.parseColor("#333333"));
            typedArray.getColor(StyleableRes.SignDaysRatingBar_textTodayColor, Color.parseColor("#FF6E18"));
        } finally {
            // Recycled in finally, so the TypedArray is released even when a read throws.
            typedArray.recycle();
        }

    }

    //设置签到展示数据
    public void setRatingData(List<RatingDayItem> list) {
        // Removing views and data first makes repeated calls replace the cells rather than add to
        // them; a null list throws at addAll after the old cells are already gone.
        removeAllViews();
        ratingData.clear();
        ratingData.addAll(list);
        for (int i = 0; i < ratingData.size(); i++) {
            // Inflating with a null parent drops the root's layout params from XML, which is why
            // explicit params are set next.
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes.item_sign_days_rating, null);
            // Width 0 with weight 1 splits the row evenly: seven items in a 700 px row get 100 px
            // each, before margins.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(layoutParams);

            TextView tvAdditional = view.findViewById(ResourceIds.tv_additional);
            TextView tvScore = view.findViewById(ResourceIds.tv_score);
            ImageView ivIcon = view.findViewById(ResourceIds.iv_icon);
            TextView tvDay = view.findViewById(ResourceIds.tv_day);

            // A null element throws here, after the earlier cells have already been added.
            Objects.requireNonNull(ratingData.get(i));
            tvAdditional.setVisibility(INVISIBLE);
            tvScore.setText("?");
            tvScore.setTextColor(textColor);
            tvDay.setText(null);
            ivIcon.setImageDrawable(ratingFutureDrawable);
            tvDay.setTextColor(textColor);
            addView(view);
        }

    }

    /**
     * Has no members, so only the number of elements in the list changes what setRatingData shows.
     */
    public static final class RatingDayItem {

    }

    public float getStarImageSize() {
        return starImageSize;
    }

    /**
     * Like the other setters below, this only stores the value and leaves existing cells as they
     * are.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public float getStarPadding() {
        return starPadding;
    }

    public void setStarPadding(float starPadding) {
        this.starPadding = starPadding;
    }

    public int getStarsNum() {
        return starsNum;
    }


    public Drawable getRatingPastDrawable() {
        return ratingPastDrawable;
    }

    public void setRatingPastDrawable(Drawable ratingPastDrawable) {
        this.ratingPastDrawable = ratingPastDrawable;
    }

    public Drawable getRatingFutureDrawable() {
        return ratingFutureDrawable;
    }

    public void setRatingFutureDrawable(Drawable ratingFutureDrawable) {
        this.ratingFutureDrawable = ratingFutureDrawable;
    }

    public int getTodayIndex() {
        return todayIndex;
    }


    public int getTextColor() {
        return textColor;
    }

    /**
     * Changes the score and day colors only for cells built by a later setRatingData call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextPastColor() {
        return textPastColor;
    }

    public void setTextPastColor(int textPastColor) {
        this.textPastColor = textPastColor;
    }


    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
