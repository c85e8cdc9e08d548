package com.zenvarix.dorlerex.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Passes an OK result from the launched area code screen straight back to this screen's caller.
 */
final class AreaCodeSelectResultListener implements ActivityResultCallback {

    final AreaCodeSelectActivity activity;

    AreaCodeSelectResultListener(AreaCodeSelectActivity areaCodeSelectActivity) {
        this.activity = areaCodeSelectActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult)obj;
        // -1 is RESULT_OK. Any other result, such as a cancel, keeps this screen open.
        if (activityResult.getResultCode() == -1) {
            this.activity.setResult(-1, activityResult.getData());
            this.activity.finish();
        }
    }
}
