/*
 * Lets the user drag one child view, the photo view found by id, anywhere inside this layout, and
 * reports a dismiss or animates the view back when it is released. A ViewDragHelper is created
 * when the layout is attached, and both touch entry points feed it. onLayout records the photo
 * view's resting left and top. The drag callback uses that resting position both to scale the view
 * while it is dragged and as the target when it settles back. computeScroll keeps the settle
 * animation running frame by frame, and a DragListener receives onDismiss.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import resources.IdRes;

public class ViewDragHelperLayout extends FrameLayout {

    private Point originalPosition;

    private DragListener dragListener;

    private View photoView;

    private boolean dismissPending;

    private ViewDragHelper dragHelper;

    public ViewDragHelperLayout(Context context) {
        this(context, null);
    }

    public ViewDragHelperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewDragHelperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a settle started in onViewReleased is still moving,
        // so another frame is requested until the view reaches its resting point. dragHelper
        // exists only after attach, so this runs only on an attached layout.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(ViewDragHelperLayout.this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passing a sensitivity of 0.08 to ViewDragHelper scales the touch slop by 1/0.08, which
        // is 12.5 times. A finger must therefore move well past the normal slop before a drag is
        // intercepted.
        dragHelper = ViewDragHelper.create(this, 0.08f, new DragCallback());
        originalPosition = new Point();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view must be a direct child of this layout, because ViewDragHelper only offers
        // direct children to tryCaptureView.
        photoView = this.findViewById(IdRes.photeView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // On up or cancel, the helper is reset so that no half-started drag carries into the next
        // gesture. The event is then passed on to the children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The resting position is re-read on every layout pass, so later layouts move the
        // snap-back target and the scale origin.
        originalPosition.x = photoView.getLeft();
        originalPosition.y = photoView.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events of the gesture coming here after the
        // intercept.
        return true;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // No clamping is applied, so the view follows the finger on both axes without limit.
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            // Scaling starts only once the absolute top passes the resting top.
            if (Math.abs(top) > originalPosition.y) {
                // The extra distance is divided by the room left below the resting top. With a
                // height of 1000, a resting top of 100 and a top of 300, this gives 200/900 ≈
                // 0.22, and the view shrinks to about 0.78.
                float scale = (Math.abs(top) - originalPosition.y) / (float) (ViewDragHelperLayout.this.getMeasuredHeight() - originalPosition.y);
                photoView.setScaleX(1 - scale);
                photoView.setScaleY(1 - scale);

                // The threshold is a fifth of the height, using integer division. With a height of
                // 1000 it is 200, so a top of 300 (extra 200) does not arm a dismiss and a top of
                // 301 does.
                if(Math.abs(top)-originalPosition.y>getMeasuredHeight()/5){
                    dismissPending = true;
                }else {
                    dismissPending = false;
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == photoView) {
                // A vertical fling faster than 6666 pixels per second dismisses even when the
                // distance threshold was not reached. On dismiss, the view is left where it was
                // dropped.
                if (dismissPending || Math.abs(yvel) > 6666) {
                    if (dragListener != null) {
                        dragListener.onDismiss();
                    }
                    dismissPending = false;
                } else {
                    // The view settles back to the position recorded in onLayout. invalidate
                    // starts the computeScroll loop that drives the animation.
                    dragHelper.settleCapturedViewAt(originalPosition.x, originalPosition.y);
                    invalidate();
                }
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == photoView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range on both axes lets ViewDragHelper pass its slop check, and so
            // capture the view even when it consumes clicks.
            return 1;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 1;
        }
    }

    public interface DragListener {
        void onDismiss();
    }
}
