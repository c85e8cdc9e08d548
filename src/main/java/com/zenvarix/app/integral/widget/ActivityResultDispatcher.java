package com.zenvarix.app.integral.widget;

import android.content.Intent;
import android.widget.LinearLayout;

import com.zenvarix.app.workreport.layout.ClockView;

import app.result.ActivityResultHelper;

/**
 * Calls a static handler chosen by type: 0 goes to the picture upload view's preview result and any
 * other value to ClockView. The target must match its type or the cast throws. requestCode is ignored.
 */
public final class ActivityResultDispatcher implements ActivityResultHelper.ActivityResultCallback {
    public final int type;
    public final LinearLayout target;

    public ActivityResultDispatcher(LinearLayout view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data) {
        switch (this.type) {
            case 0:
                IntegralPictureSelectUploadView.onPreviewResult((IntegralPictureSelectUploadView) this.target, data);
                return;
            default:
                ClockView.handleActivityResult((ClockView) this.target, data);
                return;
        }
    }
}
