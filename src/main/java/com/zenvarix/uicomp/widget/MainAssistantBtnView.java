/*
 * Shows two equal-width buttons that together read as one rounded, outlined pill. The constructor
 * builds both buttons and loads default colors, stroke, corner radius, text size and labels into
 * fields. The fluent setters only overwrite those fields. applyStyle then pushes the current field
 * values onto the buttons, so the expected order is: construct, call setters, then call
 * applyStyle. Click handling stays with the caller through the listener setters, and
 * isLeftButton/isRightButton let one shared listener tell the buttons apart by identity.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvarix.uicomp.utils.ViewHelper;

public class MainAssistantBtnView extends LinearLayout {

    private Button leftButton;
    private Button rightButton;

    private int leftTextColor;
    private int rightTextColor;

    private int leftBgColor;
    private int rightBgColor;

    private int leftStrokeColor;
    private int rightStrokeColor;

    private int strokeWidth;
    /**
     * Only the outer corners use this radius. The edge the two buttons share stays square.
     */
    private float cornerRadius;
    private float textSize;

    private String leftText;
    private String rightText;

    public MainAssistantBtnView(Context context) {
        this(context, null);
    }

    public MainAssistantBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainAssistantBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null context the buttons and style fields are left unset. isLeftButton and
        // isRightButton check for null buttons, while applyStyle and the click setters use the
        // buttons directly.
        if (null == context) {
            com.twitter.sdk.android.core.models.AppHelper.logE("MainAssistantBtnView", "context is null");
            return;
        }

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        leftButton = new Button(context);
        leftButton.setGravity(Gravity.CENTER);
        // Both children get weight 1 in a horizontal layout, so the width is split into two equal
        // halves.
        LayoutParams leftPs = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        leftButton.setLayoutParams(leftPs);
        addView(leftButton);

        rightButton = new Button(context);
        rightButton.setGravity(Gravity.CENTER);
        final LayoutParams rightPs = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        rightButton.setLayoutParams(leftPs);
        addView(rightButton);

        // Default scheme: the left button is outlined (C7 text on white) and the right button is
        // filled (white text on C7). Both have a C7 stroke.
        leftTextColor = context.getResources().getColor(app.resource5.ColorResources.C7);

        rightTextColor = context.getResources().getColor(app.resource5.ColorResources.white);

        leftBgColor = context.getResources().getColor(app.resource5.ColorResources.white);

        rightBgColor = context.getResources().getColor(app.resource5.ColorResources.C7);

        leftStrokeColor = context.getResources().getColor(app.resource5.ColorResources.C7);

        rightStrokeColor = context.getResources().getColor(app.resource5.ColorResources.C7);

        strokeWidth = app.util.DensityUtil.dpToPx(context, 1);

        cornerRadius = app.util.DensityUtil.dipToPx(8);

        // This is read as dip, because applyStyle passes COMPLEX_UNIT_DIP.
        textSize = 16;

        leftText = context.getString(app.resource5.StringIds.str_reset);

        rightText = context.getString(app.resource5.StringIds.str_ok);
    }

    /**
     * Each call builds fresh GradientDrawables from the current fields, so it can be re-run after
     * any setter to apply new values.
     */
    public final void applyStyle() {
        GradientDrawable leftGrd = new GradientDrawable();
        leftGrd.setStroke(strokeWidth, leftStrokeColor);
        leftGrd.setColor(leftBgColor);

        GradientDrawable rightGrd = new GradientDrawable();
        rightGrd.setStroke(strokeWidth, rightStrokeColor);
        rightGrd.setColor(rightBgColor);

        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. For example, {r,r,0,0,0,0,r,r} rounds only the left side. In RTL a
        // horizontal LinearLayout places its first child on the right, so the roundings swap to
        // keep the outer corners round.
        if (ViewHelper.isRtl()) {
            leftGrd.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
            leftButton.setBackground(leftGrd);
            leftButton.setTextColor(leftTextColor);

            rightGrd.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
            rightButton.setBackground(rightGrd);
            rightButton.setTextColor(rightTextColor);
        } else {
            leftGrd.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
            leftButton.setBackground(leftGrd);
            leftButton.setTextColor(leftTextColor);

            rightGrd.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
            rightButton.setBackground(rightGrd);
            rightButton.setTextColor(rightTextColor);
        }

        leftButton.setText(leftText);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        rightButton.setText(rightText);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Compares by identity. It returns false for a null view or when the button was never created.
     */
    public final boolean isLeftButton(View v) {
        return null != leftButton && leftButton == v;
    }

    public final boolean isRightButton(View v) {
        return null != rightButton && rightButton == v;
    }

    /**
     * Unlike the color setters, this takes effect immediately and does not need applyStyle.
     */
    public final MainAssistantBtnView setLeftClickListener(OnClickListener l) {
        leftButton.setOnClickListener(l);
        return this;
    }

    public final MainAssistantBtnView setRightClickListener(OnClickListener l) {
        rightButton.setOnClickListener(l);
        return this;
    }

    /**
     * Only stored. The button changes on the next applyStyle call.
     */
    public final MainAssistantBtnView setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        return this;
    }

    public final MainAssistantBtnView setRightBgColor(int rightBgColor) {
        this.rightBgColor = rightBgColor;
        return this;
    }

    public final MainAssistantBtnView setLeftStrokeColor(int leftStrokeColor) {
        this.leftStrokeColor = leftStrokeColor;
        return this;
    }

    public final MainAssistantBtnView setRightStrokeColor(int rightStrokeColor) {
        this.rightStrokeColor = rightStrokeColor;
        return this;
    }

    /**
     * Changes the size from 16 to 14 dip, and only at the next applyStyle call.
     */
    public final MainAssistantBtnView useSmallTextSize() {
        textSize = 14;
        return this;
    }
}
