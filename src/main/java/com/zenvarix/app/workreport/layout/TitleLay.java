/*
 * Draws the title bar of the report form: a back text on the left that finishes the hosting
 * Activity, a centred single-line title capped at 210dp, and on the right a loading icon and a
 * status text. It fills the FormItem contract with empty setters and null getters, so it gives the
 * form no value, while getTitle returns the title text. showSaving spins the icon; when the
 * rotation ends, the animation listener calls showSaved, which hides the icon and shows the time
 * of saving in one of two styles chosen by AppConfigUtils' flag.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.AnimResources;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.StringIds;
import app.config.AppConfigUtils;
import app.util.DateFormats;
import app.util.DensityUtil;

import com.brarofen.abroad.R;
import com.zenvarix.app.workreport.model.RelyItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

public class TitleLay extends FrameLayout implements FormItem, View.OnClickListener {
    /**
     * Kept to read resources and to finish the Activity on back, so it must be an Activity for the
     * back tap to work.
     */
    private Context context;
    public TextView backView;
    public TextView titleView;
    /**
     * Set INVISIBLE rather than GONE, so it keeps its space and the status text does not shift
     * when the icon appears.
     */
    private ImageView loadingIcon;
    public TextView leftTextView;
    /**
     * Loaded once in the constructor with a linear interpolator, so the spin runs at constant
     * speed; its end triggers showSaved.
     */
    private Animation rotateAnimation;

    public TitleLay(Context context) {
        super(context);
        this.context = context;
        // Full width, with the height taken from the title_height dimension.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenIds.title_height)));
        setBackgroundColor(getResources().getColor(ColorResourceIds.C1));
        backView = new TextView(context);
        backView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titlebar_font_size));
        backView.setTextColor(getResources().getColor(ColorResourceIds.title_textcolor));
        Drawable drawable = getResources().getDrawable(DrawableIds.icon_arrow_left);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        backView.setCompoundDrawables(drawable, null, null, null);
        backView.setText(R.string.tap_back);

        backView.setPadding(getResources().getDimensionPixelOffset(DimenIds.default_margin), 0,
                getResources().getDimensionPixelOffset(DimenIds.default_margin), 0);
        backView.setOnClickListener(this);
        addView(backView);
        titleView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        /* 设置标题最大宽度.*/
        titleView.setMaxWidth((int) DensityUtil.dpToPx(context, 210));
        // Single line with an end ellipsis, so a title wider than 210dp is cut short instead of
        // wrapping.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLayoutParams(layoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titlebar_font_size));
        titleView.setTextColor(getResources().getColor(ColorResourceIds.title_textcolor));
        titleView.setOnClickListener(this);
        addView(titleView);

        LinearLayout linearLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // RIGHT with CENTER_VERTICAL pins the icon and status text group to the bar's right end.
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        loadingIcon = new ImageView(context);
        // The icon is square, its side the F4 dimension, the same value used as the status text
        // size, so the two line up.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(DimenIds.F4),
                getResources().getDimensionPixelSize(DimenIds.F4));
        imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageLayoutParams.rightMargin = getResources().getDimensionPixelOffset(DimenIds.default_margin);
        loadingIcon.setLayoutParams(imageLayoutParams);
        loadingIcon.setImageResource(DrawableIds.xsearch_loading);
        loadingIcon.setVisibility(View.INVISIBLE);
        linearLayout.addView(loadingIcon);
        leftTextView = new TextView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setLayoutParams(layoutParams);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F4));
        // The status text is white regardless of title_textcolor.
        leftTextView.setTextColor(Color.WHITE);
        leftTextView.setPadding(DensityUtil.dpInt(this.context, 5), 0,
                getResources().getDimensionPixelOffset(DimenIds.default_margin), 0);
        linearLayout.addView(leftTextView);
        addView(linearLayout);
        // Touches on the bar's own background stop at the bar, as in the other form rows.
        setOnTouchListener(new ConsumeTouchListener());

        rotateAnimation = AnimationUtils.loadAnimation(this.context, AnimResources.anim_round_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        // Field initialisers run before the constructor body, so animationListener is already
        // non-null here.
        rotateAnimation.setAnimationListener(animationListener);
    }


    @Override
    public ViewGroup getViewGroup() {
        return this;
    }

    /**
     * Empty because the title bar holds no form data; the value getters below return null for the
     * same reason.
     */
    @Override
    public void setValue(String val) {

    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getDraftValue() {
        return null;
    }

    @Override
    public String getDraft() {
        return null;
    }

    @Override
    public String getErrorToastStr() {
        return null;
    }

    /**
     * A null title keeps the current text; an empty string clears it.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setHint(String hint) {
    }

    @Override
    public void setRely(ArrayList<RelyItem> relyItems) {

    }

    @Override
    public final void update(Observable observable, Object o) {

    }

    @Override
    public final void showError() {

    }

    @Override
    public String getUnit() {
        return null;
    }

    public void setUnit(String unit) {

    }

    public void setUserVisibleType(String userVisibleType){

    }

    /**
     * Only onAnimationEnd acts, turning every finished spin into showSaved.
     */
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            showSaved();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Sets the status text directly; a later showSaving or showSaved overwrites it.
     */
    public void setTv_left(String s) {
        leftTextView.setText(s);
    }

    /**
     * The icon starts spinning and is made visible. With the flag on, the status text is hidden
     * and its drawable cleared, so only the icon shows; with it off, the text reads the saving
     * string beside the icon.
     */
    public final void showSaving() {
        if (rotateAnimation != null) {
            loadingIcon.startAnimation(rotateAnimation);
        }
        loadingIcon.setVisibility(View.VISIBLE);
        if (AppConfigUtils.isFlagOn()) {
            leftTextView.setVisibility(GONE);
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            leftTextView.setText(StringIds.str_operation_saving);
        }
    }

    /**
     * Hides the icon and shows the time as hours and minutes. With the flag on, the text is only
     * the time, with a saved icon drawn to its left and the text made visible again; with it off,
     * the saved string is followed directly by the time.
     */
    public final void showSaved() {
        loadingIcon.setVisibility(View.INVISIBLE);
        if(AppConfigUtils.isFlagOn()) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(DateFormats.hourMinuteFormat.format(new Date()));
            Drawable drawable = getContext().getResources().getDrawable(DrawableIds.ic_bars_preservation);
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The 10 is pixels, not dp, so the gap does not scale with screen density.
            leftTextView.setCompoundDrawablePadding(10);
        } else {
            leftTextView.setText(context.getResources().getString(StringIds.str_operation_saved) + DateFormats.hourMinuteFormat.format(new Date()));
        }
    }

    /**
     * The cast needs an Activity context; a bar built with another context throws
     * ClassCastException on back.
     */
    @Override
    public void onClick(View v) {
        if (v == backView) {
            ((Activity)context).finish();
        }
    }
}
