/*
 * Animates a MorphingButton from one look to another: the Builder collects start and end values,
 * and play runs six animations together over one duration. Stroke width, stroke color, corner
 * radius and fill color are animated on the button's normal RoundRectDrawable. Height and width
 * are written into the button's layout params on each frame. When the set ends and a callback was
 * given, the callback is cast to MorphHolder and its button gets finalizeMorph with its params, so
 * callers must pass a MorphHolder.
 */
package com.zenvarix.uicomp.widget.progressbtn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import drawable.RoundRectDrawable;

public final class MorphAnimator {

    /**
     * Fields left unset stay 0, so an unset duration runs the set in zero time and an unset range
     * animates from 0 to 0.
     */
    public final static class Builder {

        private MorphingButton button;
        private MorphCallback callback;

        private int duration;

        private int colorFrom;
        private int colorTo;

        private int strokeColorFrom;
        private int strokeColorTo;
        private int strokeWidthFrom;
        private int strokeWidthTo;

        private float cornerRadiusFrom;
        private float cornerRadiusTo;

        private int widthFrom;
        private int widthTo;
        private int heightFrom;
        private int heightTo;

        private Builder(MorphingButton button) {
            this.button = button;
        }

        /**
         * Only the start color is taken; the stroke color always animates to 0.
         */
        public Builder setStrokeColor(int strokeColorFrom) {
            this.strokeColorFrom = strokeColorFrom;
            this.strokeColorTo = 0;
            return this;
        }

        /**
         * Likewise, the stroke width always animates down to 0.
         */
        public Builder setStrokeWidth(int strokeWidthFrom) {
            this.strokeWidthFrom = strokeWidthFrom;
            this.strokeWidthTo = 0;
            return this;
        }

        public Builder setColors(int colorFrom, int colorTo) {
            this.colorFrom = colorFrom;
            this.colorTo = colorTo;
            return this;
        }

        /**
         * The int radii widen to float to match the float cornerRadius animation.
         */
        public Builder setCornerRadius(int from, int to) {
            this.cornerRadiusFrom = from;
            this.cornerRadiusTo = to;

            return this;
        }

        public Builder setHeight(int from, int to) {
            this.heightFrom = from;
            this.heightTo = to;

            return this;
        }

        public Builder setWidth(int from, int to) {
            this.widthFrom = from;
            this.widthTo = to;

            return this;
        }

        public static Builder create(MorphingButton button) {
            return new Builder(button);
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }
        public Builder setCallback(MorphCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private Builder owner;

    public MorphAnimator(Builder builder) {
        this.owner = builder;
    }

    public void play() {

        // The property names resolve to setters on this drawable, for example "cornerRadius" to
        // setCornerRadius(float), so the drawable must offer them with matching types.
        RoundRectDrawable backgroundDrawable = owner.button.getDrawableNormal();

        ObjectAnimator cornerAnimation =
                ObjectAnimator.ofFloat(backgroundDrawable, "cornerRadius", owner.cornerRadiusFrom, owner.cornerRadiusTo);

        ObjectAnimator strokeAnimation =
                ObjectAnimator.ofInt(backgroundDrawable, "strokeWidth", owner.strokeWidthFrom, owner.strokeWidthTo);

        ObjectAnimator strokeColorAnimation =
                ObjectAnimator.ofInt(backgroundDrawable, "strokeColor", owner.strokeColorFrom, owner.strokeColorTo);
        // ArgbEvaluator blends each color channel separately; plain int interpolation of packed
        // colors would pass through unrelated hues.
        strokeColorAnimation.setEvaluator(new ArgbEvaluator());

        ObjectAnimator colorAnimation =
                ObjectAnimator.ofInt(backgroundDrawable, "color", owner.colorFrom, owner.colorTo);
        colorAnimation.setEvaluator(new ArgbEvaluator());

        ValueAnimator heightAnimator = ValueAnimator.ofInt(owner.heightFrom, owner.heightTo);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                // Reassigning the params makes the view lay out again with the new height;
                // getLayoutParams must return params, as it does once the button has been added to
                // a parent.
                ViewGroup.LayoutParams params = owner.button.getLayoutParams();
                params.height = value;
                owner.button.setLayoutParams(params);
            }
        });

        ValueAnimator widthAnimator = ValueAnimator.ofInt(owner.widthFrom, owner.widthTo);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                ViewGroup.LayoutParams params = owner.button.getLayoutParams();
                params.width = value;
                owner.button.setLayoutParams(params);
            }
        });

        AnimatorSet animationSet = new AnimatorSet();
        // One duration applies to all six children, and all of them start together.
        animationSet.setDuration(owner.duration);
        animationSet.playTogether(
                strokeAnimation,
                strokeColorAnimation,
                cornerAnimation,
                colorAnimation,
                heightAnimator,
                widthAnimator
        );
        animationSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without a callback, the morph ends with no finalizeMorph call.
                if (owner.callback != null) {
                    MorphHolder holder = (MorphHolder) owner.callback;
                    holder.button.finalizeMorph(holder.params);
                }
            }
        });

        animationSet.start();
    }

    public interface MorphCallback {}
}
