package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the NIM UI kit's BaseZoomableImageView
 * (com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView): an image view that reports
 * taps, long presses and downward flings to its gesture listener (zooming is not part of this
 * stand-in).
 */
public class BaseZoomableImageView extends AppCompatImageView {
    private ImageGestureListener imageGestureListener;
    private final GestureDetector detector;

    public BaseZoomableImageView(Context context) {
        this(context, null);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageGestureListener != null) {
                    imageGestureListener.onImageGestureSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (imageGestureListener != null) {
                    imageGestureListener.onImageGestureLongPress();
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (imageGestureListener != null && velocityY > Math.abs(velocityX)) {
                    imageGestureListener.onImageGestureFlingDown();
                }
                return true;
            }
        });
    }

    public void setImageGestureListener(ImageGestureListener listener) {
        imageGestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
