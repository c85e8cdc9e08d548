/*
 * Maps image gestures in the picture dialog to actions. A fling down or a single tap closes the
 * dialog, and a long press opens its menu.
 */
package com.zenvarix.chat.oblatix.dialog;

import com.netease.nim.uikit.common.ui.imageview.ImageGestureListener;

final class PictureGestureListener
        implements ImageGestureListener
{
    final WatchMessagePictrueDlg dialog;

    PictureGestureListener(WatchMessagePictrueDlg paramWatchMessagePictrueDlg) {
        this.dialog = paramWatchMessagePictrueDlg;
    }

    public void onImageGestureFlingDown() {
        this.dialog.dismiss();
    }

    public void onImageGestureLongPress() {
        this.dialog.showMenu();
    }

    public void onImageGestureSingleTapConfirmed() {
        this.dialog.dismiss();
    }
}
