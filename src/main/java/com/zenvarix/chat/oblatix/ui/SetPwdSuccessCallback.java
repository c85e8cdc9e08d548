package com.zenvarix.chat.oblatix.ui;

final class SetPwdSuccessCallback extends BaseTextListener {
   final SetPwdActivity activity;

   SetPwdSuccessCallback(SetPwdActivity setPwdActivity) {
      this.activity = setPwdActivity;
   }

   @Override
   public final void onDismiss() {
      // -1 is Activity.RESULT_OK, reported to the caller before closing.
      this.activity.setResult(-1);
      this.activity.finish();
   }
}
