/*
 * Receives the result of a screen launched from AreaCodeSelectActivity. When that result is
 * RESULT_OK, it passes the data Intent back unchanged as this activity's own result and finishes,
 * so the pick travels up two screens.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

final class AreaCodeSelectResultListener implements ActivityResultCallback {

    final AreaCodeSelectActivity activity;

    AreaCodeSelectResultListener(AreaCodeSelectActivity areaCodeSelectActivity) {
        this.activity = areaCodeSelectActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The class implements the raw ActivityResultCallback type, so the result arrives as
        // Object and is cast here.
        ActivityResult activityResult = (ActivityResult)obj;
        // Any result other than RESULT_OK, such as a cancel, keeps this screen open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.activity.setResult(Activity.RESULT_OK, activityResult.getData());
            this.activity.finish();
        }
    }
}
