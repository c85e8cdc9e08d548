package com.netease.nim.uikit.common.ui.imageview;

/**
 * Stand-in for the NIM UI kit's ImageGestureListener
 * (com.netease.nim.uikit.common.ui.imageview.ImageGestureListener): hears the gestures on a
 * zoomable image.
 */
public interface ImageGestureListener {
    void onImageGestureSingleTapConfirmed();

    void onImageGestureLongPress();

    void onImageGestureFlingDown();
}
