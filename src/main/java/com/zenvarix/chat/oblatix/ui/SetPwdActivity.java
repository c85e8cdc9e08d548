/*
 * Runs a password flow as fragments sharing one container, with pwdType from the intent choosing
 * set (0) or forgot (1) wording. Setup starts at SetPwdInputFragment unless the CountdownManager
 * countdown is still running, in which case it goes straight to the SMS check. The SMS fragment's
 * input opens SetPasswordFragment, whose SetPwdSuccessCallback returns RESULT_OK and closes the
 * screen. Each fragment is created on first use and shown again later, while hideFragments hides
 * the others in the same transaction so only one is visible. Leaving needs confirmation unless the
 * first input fragment is visible.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseNetActivity;
import app.common.NumberFormatUtil;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.util.CountdownManager;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.gyf.immersionbar.ImmersionBar;

public final class SetPwdActivity extends BaseNetActivity implements View.OnClickListener {
   private TextView leftView;
   private TextView titleView;
   private FragmentManager fragmentManager;
   private SetPwdInputFragment setPwdFragment;
   private SmsCheckFragment forgetPwdFragment;
   private SetPasswordFragment verifyFragment;
   /**
    * 0 selects the set-password title and hint, and 1 selects the forgot-password ones; other
    * values set neither. It is also passed to SetPasswordFragment as its mode.
    */
   private int pwdType;
   private CommonTwoButtonDialog exitDialog;

   @Override
   protected final void initImmersionBar() {
      NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorRes.C1, ColorRes.C1, true, true);
   }

   @Override
   public final void onBackPressed() {
      this.handleExit();
   }

   private void handleExit() {
      // While the first input fragment is visible the screen closes at once. Otherwise the user
      // must confirm first, including before that fragment exists.
      if (this.setPwdFragment == null || !this.setPwdFragment.isVisible()) {
         // The dialog is built once and reused, and its texts are set again each time it is shown.
         if (this.exitDialog == null) {
            this.exitDialog = new CommonTwoButtonDialog(this, ResStyle.dialog_untran);
            this.exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
               @Override
               public final void onCancelClick() {
               }

               @Override
               public final void onConfirmClick() {
                  SetPwdActivity.this.finish();
               }
            });
         }

         this.exitDialog.setBodyText(StringIds.str_pwd_exit_hint);
         this.exitDialog.setButtonTexts(StringIds.str_yes, StringIds.chat_str_no);
         this.exitDialog.show();
      } else {
         this.finish();
      }

   }

   @Override
   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutRes.set_pwd_activity);
      // Defaults to 0 when the extra is absent.
      this.pwdType = this.getIntent().getIntExtra("intent_set_pwd_type", 0);
      this.leftView = this.findViewById(IdRes.tv_left);
      this.leftView.setOnClickListener(this);
      this.leftView.setCompoundDrawables(null, null, null, null);
      this.leftView.setText(StringIds.cancel);
      this.titleView = this.findViewById(IdRes.tv_middle);
      if (this.pwdType == 0) {
         this.titleView.setText(StringIds.str_setpwd_title);
      }

      if (this.pwdType == 1) {
         this.titleView.setText(StringIds.str_forget_pwd);
      }

      this.fragmentManager = this.getSupportFragmentManager();
      // While the countdown is still running, the input step is skipped and the SMS check is shown
      // at once.
      if (!CountdownManager.getInstance().isFinished()) {
         this.showForgetFragment();
      } else {
         FragmentTransaction ft = this.fragmentManager.beginTransaction();
         this.hideFragments(ft);
         if (this.setPwdFragment == null) {
            this.setPwdFragment = new SetPwdInputFragment();
            ft.add(IdRes.content, this.setPwdFragment);
         } else {
            ft.show(this.setPwdFragment);
         }

         // The input fragment gets a DelegatingTimerTask bound to this activity and the phone
         // number from the session.
         this.setPwdFragment.setPresenter(new DelegatingTimerTask(this));
         if (this.pwdType == 0) {
            this.setPwdFragment.setHintResId(StringIds.str_init_pwd_hint);
         } else if (this.pwdType == 1) {
            this.setPwdFragment.setHintResId(StringIds.str_forget_pwd_hint);
         }

         SessionManager sessionManager = SessionManager.getInstance();
         this.setPwdFragment.setPhone(sessionManager.getMobile());
         ft.commit();
      }

   }

   /**
    * Hides every fragment created so far. Callers then add or show one fragment in the same
    * transaction.
    */
   private void hideFragments(FragmentTransaction ft) {
      if (this.setPwdFragment != null) {
         ft.hide(this.setPwdFragment);
      }

      if (this.forgetPwdFragment != null) {
         ft.hide(this.forgetPwdFragment);
      }

      if (this.verifyFragment != null) {
         ft.hide(this.verifyFragment);
      }

   }

   final void showForgetFragment() {
      FragmentTransaction ft = this.fragmentManager.beginTransaction();
      this.hideFragments(ft);
      if (this.forgetPwdFragment == null) {
         this.forgetPwdFragment = new SmsCheckFragment();
         ft.add(IdRes.content, this.forgetPwdFragment);
      } else {
         ft.show(this.forgetPwdFragment);
      }

      // The listener is replaced each time this runs. The string the SMS fragment reports is
      // handed to the verify fragment as its redPacketId.
      this.forgetPwdFragment.setListener(new BaseTextListener() {
         @Override
         public final void onInput(String redPacketId) {
            SetPwdActivity.showVerifyFragment(SetPwdActivity.this, redPacketId);
         }
      });
      ft.commit();
   }

   static void showVerifyFragment(SetPwdActivity setPwd, String redPacketId) {
      FragmentTransaction ft = setPwd.fragmentManager.beginTransaction();
      setPwd.hideFragments(ft);
      if (setPwd.verifyFragment == null) {
         setPwd.verifyFragment = new SetPasswordFragment();
         ft.add(IdRes.content, setPwd.verifyFragment);
      } else {
         ft.show(setPwd.verifyFragment);
      }

      // Each showing sets the fragment's id, mode and success callback again, so a reused fragment
      // gets the current values.
      setPwd.verifyFragment.setRedPacketId(redPacketId);
      setPwd.verifyFragment.setMode(setPwd.pwdType);
      setPwd.verifyFragment.setCallback(new SetPwdSuccessCallback(setPwd));
      ft.commit();
   }

   @Override
   public void onClick(View v) {
      if (v == this.leftView) {
         this.handleExit();
      }

   }

   @Override
   protected final void onDestroy() {
      // The dialog is dismissed before super.onDestroy so its window is not left attached to the
      // destroyed activity.
      if (this.exitDialog != null && this.exitDialog.isShowing()) {
         this.exitDialog.dismiss();
      }

      super.onDestroy();
   }
}
