/*
 * Button whose background is a state list of three rounded rectangles for pressed, enabled and
 * disabled, colored from styled attributes. The setters recolor or reshape those same drawables in
 * place. When round is set, each measure pass resets the corner radius to half the measured
 * height, which gives pill-shaped ends.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.resource5.StyleableRes;

public class RadiusCornerButton extends AppCompatButton
{


	/**
	 * A negative attribute id matches when that state is off, so disabledStateSet matches any
	 * button that is not enabled.
	 */
	private int[] enabledStateSet = new int[]{android.R.attr.state_enabled};
	private int[] disabledStateSet = new int[]{-android.R.attr.state_enabled};
	/**
	 * Lists enabled together with pressed so this entry applies only to an enabled button being
	 * pressed.
	 */
	private int[] pressedStateSet = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

	private float radius = 0;
	private int normalBackgroundColor = 0;
	private int pressedBackgroundColor = 0;
	private int unableBackgroundColor = 0;

	private GradientDrawable normalDrawable;
	private GradientDrawable pressedDrawable;
	private GradientDrawable unableDrawable;

	/**
	 * When true, onMeasure replaces any radius with half the height.
	 */
	private boolean round = false;
	StateListDrawable stateDrawable;

	public RadiusCornerButton(Context context) {
		this(context, null);
	}

	public RadiusCornerButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadiusCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// An existing state-list background is reused and the new states are appended to it; since
		// the first matching entry wins, its own states take precedence.
		Drawable back = getBackground();
		if (back instanceof StateListDrawable) {
			stateDrawable = (StateListDrawable) back;
		} else {
			stateDrawable = new StateListDrawable();
		}
		normalDrawable = new GradientDrawable();
		pressedDrawable = new GradientDrawable();
		unableDrawable = new GradientDrawable();

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.RadiusCornerButton);
		normalBackgroundColor = typedArray.getColor(StyleableRes.RadiusCornerButton_rcb_normalBackgroundColor, 0);
		pressedBackgroundColor = typedArray.getColor(StyleableRes.RadiusCornerButton_rcb_pressedBackgroundColor, 0);
		unableBackgroundColor = typedArray.getColor(StyleableRes.RadiusCornerButton_rcb_unableBackgroundColor, 0);
		// A color of 0 counts as unset, so a missing pressed or disabled color copies the normal
		// one; an explicit fully transparent color is treated the same way.
		if (pressedBackgroundColor == 0) {
			pressedBackgroundColor = normalBackgroundColor;
		}
		if (unableBackgroundColor == 0) {
			unableBackgroundColor = normalBackgroundColor;
		}

		normalDrawable.setColor(normalBackgroundColor);
		pressedDrawable.setColor(pressedBackgroundColor);
		unableDrawable.setColor(unableBackgroundColor);


		// The fallback of 4 is in pixels, because getDimension returns pixel values and the
		// default is not converted.
		radius = typedArray.getDimension(StyleableRes.RadiusCornerButton_rcb_radius, 4);
		round = typedArray.getBoolean(StyleableRes.RadiusCornerButton_rcb_round, false);
		setRadius(radius);

		// Order matters because the first matching entry wins: pressed must come before enabled,
		// or an enabled pressed button would show the normal drawable.
		stateDrawable.addState(pressedStateSet, pressedDrawable);
		stateDrawable.addState(enabledStateSet, normalDrawable);
		stateDrawable.addState(disabledStateSet, unableDrawable);

		setBackground(stateDrawable);
		// Returns the array to the pool, so no reads from it may follow.
		typedArray.recycle();

	}

	/**
	 * Recomputes the radius after each measure so round mode follows size changes; for example, a
	 * button 48px tall gets radius 24.
	 */
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setRound(round);
	}

	public void setNormalBackgroundColor(int normalBackgroundColor) {
		this.normalBackgroundColor = normalBackgroundColor;
		normalDrawable.setColor(this.normalBackgroundColor);
	}

	public void setPressedBackgroundColor(int pressedBackgroundColor) {
		this.pressedBackgroundColor = pressedBackgroundColor;
		pressedDrawable.setColor(this.pressedBackgroundColor);
	}

	public void setRadius(float radius) {
		this.radius = radius;
		// mutate keeps the shape and radius changes from touching drawable state shared with other
		// instances.
		normalDrawable.mutate();
		normalDrawable.setShape(GradientDrawable.RECTANGLE);
		normalDrawable.setCornerRadius(this.radius);

		pressedDrawable.mutate();
		pressedDrawable.setShape(GradientDrawable.RECTANGLE);
		pressedDrawable.setCornerRadius(this.radius);

		unableDrawable.mutate();
		unableDrawable.setShape(GradientDrawable.RECTANGLE);
		unableDrawable.setCornerRadius(this.radius);
	}

	public void setStateBackgroundColor(int color) {
		this.normalBackgroundColor = color;
		this.pressedBackgroundColor = color;
		this.unableBackgroundColor = color;
		this.normalDrawable.setColor(normalBackgroundColor);
		this.pressedDrawable.setColor(pressedBackgroundColor);
		this.unableDrawable.setColor(unableBackgroundColor);
	}

	/**
	 * Sets each corner separately with GradientDrawable's eight-value x/y radius array. A round
	 * button overwrites this on its next measure.
	 */
	public void setRadius(float[] radii) {
		this.normalDrawable.setCornerRadii(radii);
		this.pressedDrawable.setCornerRadii(radii);
		this.unableDrawable.setCornerRadii(radii);
	}

	/**
	 * Before the first measure the height is 0, so the radius stays 0 until onMeasure runs again.
	 * Turning round off leaves the last radius in place.
	 */
	public void setRound(boolean round) {
		this.round = round;
		int height = getMeasuredHeight();
		if (this.round) {
			setRadius((float) height / 2);
		}
	}

	public void setUnableBackgroundColor(int unableBackgroundColor) {
		this.unableBackgroundColor = unableBackgroundColor;
		this.unableDrawable.setColor(unableBackgroundColor);
	}
}
