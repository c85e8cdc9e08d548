/*
 * Reacts to any result from the screen started by JumpThreeSixActView by calling its static
 * refreshCompletionState; the result code and returned intent are ignored.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;

import app.result.ActivityResultHelper;

public final class ThreeSixResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final JumpThreeSixActView activity;

    public ThreeSixResultListener(JumpThreeSixActView threeSixActView) {
        this.activity = threeSixActView;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        JumpThreeSixActView.refreshCompletionState(this.activity);
    }
}
