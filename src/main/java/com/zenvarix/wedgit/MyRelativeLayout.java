/*
 * Relative layout that reports vertical swipes to a ScrollListener and slides itself by animating
 * its top margin. onInterceptTouchEvent records the down position, and once a move passes the
 * thresholds it calls the listener and takes over the gesture. animateOffset starts a
 * SlideAnimation whose CappedInterpolator stores its latest fraction. While the animating flag is
 * set, onDraw reads that fraction and rewrites the margins. The parent must lay this view out with
 * FrameLayout.LayoutParams.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    public interface ScrollListener {

        /**
         * Invoked when the user swipes down
         */
        void onSwipeDown();

        /**
         * Invoked when the user swipes up
         */
        void onSwipeUp();

    }

    private ScrollListener scrollListener;

    /**
     * Params of the FrameLayout parent. animateOffset fills this field, and each animated draw
     * changes it and sets it back on the view.
     */
    private FrameLayout.LayoutParams layoutParams;
    private boolean swipeUpEnabled = true;
    private boolean swipeDownEnabled = true;
    /**
     * Distance from the starting top margin to the target, so that multiplying by the fraction
     * gives the margin change.
     */
    private int animOffset = 0;
    private int originalTopMargin = 0;
    /**
     * Bottom margin reapplied on every animated frame. It is set through setmarginBottom and
     * defaults to 0.
     */
    private int bottomMargin = 0;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float touchStartY;//the y when the touch starts
    private float touchStartX;

    public final void setSwipeDownEnabled(boolean enabled) {
        swipeDownEnabled = enabled;
    }

    public final void setSwipeUpEnabled(boolean enabled) {
        swipeUpEnabled = enabled;
    }

    /**
     * Animates the top margin from its current value towards the given position.
     *
     * @param position target top margin
     */
    public final void animateOffset(int position) {
        // The cast throws ClassCastException unless the parent supplies FrameLayout.LayoutParams.
        layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        originalTopMargin = layoutParams.topMargin;
        // For example, a margin of 200 with position 50 gives animOffset 150, so the margin moves
        // up by 150 over the slide.
        animOffset = originalTopMargin - position;
        SlideAnimation anim = new SlideAnimation();
        // A new interpolator per animation starts lastValue at 0, so onDraw does not see the
        // previous run's final value.
        final CappedInterpolator interpolator = new CappedInterpolator();
        anim.setInterpolator(interpolator);
        anim.setDuration(300);
        anim.setRepeatCount(0);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag lets onDraw start applying margins, and requestLayout makes sure a pass
                // runs right away.
                animating = true;
                requestLayout();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(anim);
    }

    public final static class CappedInterpolator extends LinearInterpolator {
        private float lastValue = 0f;

        @Override
        public final float getInterpolation(final float input) {
            // This will map values from 0 to 0.8f,
            // That way, the animation will end before it reaches 1 and the
            // CappedInterpolator will stay at 1 (the capped value!) until the
            // LinearInterpolator thinks its at 1.
            if (input <= 0.8f) {
                // Input is scaled by 1.25, so input 0.4 gives 0.5 and input 0.8 gives 1.0. With
                // the 300 ms duration, the target is reached at 240 ms.
                lastValue = super.getInterpolation(input * 1.25f);
                return lastValue;
            } else {
                lastValue = 1f;
                return 1f;
            }
        }

        public final float getLastValue() {
            return lastValue;
        }
    }

    private boolean animating = false;

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            Animation animation = getAnimation();
            if (animation != null) {
                Interpolator interpolator = animation.getInterpolator();
                // The instanceof test also rejects null, so margins are only rewritten for
                // animations started by animateOffset.
                if (interpolator != null && interpolator instanceof CappedInterpolator) {
                    float lastValue = ((CappedInterpolator) interpolator).getLastValue();
                    float diff = (float) (animOffset) * lastValue;
                    // Continuing the example: at fraction 0.5, diff is 75 and the top margin
                    // becomes 200 − 75 = 125. At 1.0 it becomes 50. Left and right margins are
                    // forced to 0.
                    layoutParams.setMargins(0, (int) ((float) originalTopMargin - diff), 0, this.bottomMargin);
                    // Setting the params again triggers a new layout, so the moved margin takes
                    // effect on the next frame.
                    setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {

		/*
        TOUCH DOWN
		*/
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
            touchStartX = event.getX();
        }
		/*
        TOUCH MOVE
		*/
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //Scrolling down
            if (event.getY() - touchStartY > 20.0F && (int) Math.abs(event.getX() - touchStartX) < 20 && swipeDownEnabled) {
                // The listener must be set before any swipe reaches this point, because it is
                // called without a null check.
                scrollListener.onSwipeDown();
                // Returning true takes over the gesture from the children. The callback then fires
                // once per intercepted gesture.
                return true;
            }
            //Scrolling up
            else if (event.getY() - touchStartY < -20.0F && (int) Math.abs(event.getX() - touchStartX) < 20 && swipeUpEnabled) {
                scrollListener.onSwipeUp();
                return true;
            }
        }
		/*
        TOUCH UP
		*/
        else if (event.getAction() == MotionEvent.ACTION_UP) {
        }

        return super.onInterceptTouchEvent(event);
    }

    public void setmarginBottom(int margin){
        this.bottomMargin = margin;
    }

    public void setonScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
