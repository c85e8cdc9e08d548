/*
 * Used as SetPasswordFragment's callback: when it reports dismissal, SetPwdActivity returns
 * RESULT_OK to its caller and closes.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;

final class SetPwdSuccessCallback extends BaseTextListener {
   final SetPwdActivity activity;

   SetPwdSuccessCallback(SetPwdActivity setPwdActivity) {
      this.activity = setPwdActivity;
   }

   @Override
   public final void onDismiss() {
      // RESULT_OK is reported to the caller before closing.
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
   }
}
