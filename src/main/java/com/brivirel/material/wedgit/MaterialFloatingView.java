/*
 * A draggable floating badge that shows a points number and can slide partly off to one side and
 * back. The constructor inflates its layout, finds the points TextView and installs a
 * TouchHandler. The static handleTouch moves a view with the finger and keeps the drag offset in
 * this object's fields. show and hide share the isHidden flag and build their animators once, each
 * fading alpha between 0.5 and 1 while shifting translationX by two thirds of the width. Because
 * show requires isHidden, it does nothing until hide has run.
 */
package com.brivirel.material.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.material.widget.TouchHandler;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;

public class MaterialFloatingView extends FrameLayout {
    private TextView pointsView;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    /**
     * isHidden is true from the moment hide starts until the show animation ends. isAnimating is
     * true only while show runs, and it stops show from restarting mid-slide.
     */
    private boolean isHidden = false;
    private boolean isAnimating = false;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to measure how far the finger has
     * travelled.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The view position minus the touch point at ACTION_DOWN. Adding it to a later raw touch point
     * gives the position that keeps the finger on the same spot of the view.
     */
    private float offsetX;
    private float offsetY;

    public MaterialFloatingView(Context context) {
        this(context, null);
    }

    public MaterialFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), LayoutRes.view_material_floating, this);
        pointsView = findViewById(ResourceIds.tv_points);
        setOnTouchListener(new TouchHandler(this,0));
    }

    public void setData(int points) {
        pointsView.setText(String.valueOf(points));
    }

    /**
     * Returns false only for actions other than down, up and move, leaving those to other
     * handlers. Offsets are stored on FloatingLayout, but positions are read from and written to
     * view.
     */
    public static boolean handleTouch(MaterialFloatingView FloatingLayout, View view, MotionEvent event) {
        boolean handled = true;

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                FloatingLayout.offsetX = view.getX() - event.getRawX();
                FloatingLayout.offsetY = view.getY() - event.getRawY();
                FloatingLayout.downRawX = event.getRawX();
                FloatingLayout.downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(event.getRawX() - FloatingLayout.downRawX);
                float distanceY = Math.abs(event.getRawY() - FloatingLayout.downRawY);

                // The view moves only while the finger is more than 5 px from the down point on
                // either axis.
                if (distanceX > 5 || distanceY > 5) {
                    // Example: a view at x 50 with a down at raw x 120 gives an offset of -70; a
                    // move to raw x 200 then puts the view at x 130.
                    float newX = event.getRawX() + FloatingLayout.offsetX;
                    float newY = event.getRawY() + FloatingLayout.offsetY;

                    if (newX < 0) {
                        newX = 0;
                    }

                    if (newY < 0) {
                        newY = 0;
                    }

                    // Clamps against the root view so the whole view stays inside it. With a root
                    // width of 1080 and a view width of 200, x is held to 0..880.
                    if (newX > view.getRootView().getWidth() - view.getWidth()) {
                        newX = view.getRootView().getWidth() - view.getWidth();
                    }

                    if (newY > view.getRootView().getHeight() - view.getHeight()) {
                        newY = view.getRootView().getHeight() - view.getHeight();
                    }

                    view.setX(newX);
                    view.setY(newY);
                }
                break;

            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Does nothing unless the view is hidden and not already showing. The animator is built on the
     * first call, using the width at that moment, and then reused. Its listener clears both flags
     * when the slide-in ends.
     */
    public final void show() {
        if (isHidden && !isAnimating) {
            isAnimating = true;

            if (showAnimator == null) {
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA,new float[]{0.5f, 1f});
                alphaAnim.setDuration(300L);

                // Starts two thirds of the width to the right and returns to 0; for a 300 px wide
                // view, that start is 200 px.
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float) getWidth() / 3 * 2, 0f});
                translationAnim.setDuration(300L);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alphaAnim,translationAnim);
                showAnimator = animatorSet;
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    public final void onAnimationEnd(Animator animation) {
                        isHidden = false;
                        isAnimating = false;
                    }
                });
            }

            showAnimator.start();
        }
    }

    /**
     * Returns at once if already hidden. isHidden is set before the slide-out starts, so show is
     * allowed as soon as hide has begun; no end listener is attached here.
     */
    public final void hide() {
        if (isHidden) {
            return;
        }

        if (hideAnimator == null) {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this,View.ALPHA,new float[]{1f,0.5f});
            alphaAnim.setDuration(300L);

            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(this, "translationX",new float[]{0f,(float) getWidth() / 3 * 2});
            translationAnim.setDuration(300L);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaAnim, translationAnim);

            hideAnimator = animatorSet;
        }

        isHidden = true;

        hideAnimator.start();
    }

}
