package com.zenvarix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dialog.Ids;
import com.zenvarix.dialog.widget.NumberInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login2.AppLoginManager;

/**
 * The domestic login screen opened by its route: registration and a forgotten password by the SMS
 * code the stand-in sent, each logging in with the password set; and the server's checks on wrong
 * passwords: after three it asks for the picture code (-15102), after a fourth the account is
 * frozen (90401) until the frozen dialog's unfreeze logs in with the right password. Opened after
 * a logout, a wrong password shows the server's refusal and the right one ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticAccountTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private ActivityController<ActivityLogin> controller;
    private ActivityLogin login;

    @Before
    public void openLogin() throws InterruptedException {
        ARouter.getInstance().build("/login/enter").navigation(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ActivityLogin.class, next()).setup();
        login = controller.get();
    }

    /** A fresh start holds no session. */
    @After
    public void dropSession() {
        AppLoginManager.getInstance().clearUserData();
    }

    @Test
    public void registerByCodeThenLogIn() throws Exception {
        login.findViewById(R.id.tv_register).performClick();
        RegisterAccountAct register = Robolectric.buildActivity(RegisterAccountAct.class, next()).setup().get();
        ((EditText) register.findViewById(R.id.edt_phone)).setText("13800138000");
        ((CheckBox) register.findViewById(R.id.chebox_protocel)).setChecked(true);
        enterSmsCode(register, "13800138000");

        Intent back = setPassword("newpass99");
        assertEquals(ActivityLogin.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        StandInSession.waitFor(login::isFinishing);
        assertTrue("the new account did not log in", login.isFinishing());
        assertEquals("13800138000", SpUtil.getString("pref_user_name"));
    }

    @Test
    public void resetByCodeThenLogInWithTheNewPassword() throws Exception {
        ((EditText) login.findViewById(R.id.edt_name)).setText("13900139000");
        login.findViewById(R.id.tv_forgetpwd).performClick();
        ForgotPasswdAct forgot = Robolectric.buildActivity(ForgotPasswdAct.class, next()).setup().get();
        assertEquals("13900139000", ((EditText) forgot.findViewById(R.id.edt_phone)).getText().toString());
        enterSmsCode(forgot, "13900139000");

        controller.newIntent(setPassword("reset2024"));
        StandInSession.waitFor(login::isFinishing);
        assertTrue("the new password did not log in", login.isFinishing());
    }

    @Test
    public void pictureCodeAskedAfterThreeWrongPasswords() throws Exception {
        for (int i = 0; i < 3; i++) {
            attempt("bad12345");
            assertFalse(login.isFinishing());
        }
        attempt("wang1234");
        assertFalse("logged in without the picture code", login.isFinishing());
        enterPictureCode();
        StandInSession.waitFor(login::isFinishing);
        assertTrue("the login with the picture code did not go through", login.isFinishing());
    }

    @Test
    public void frozenAfterFourWrongPasswordsUntilUnfrozen() throws Exception {
        for (int i = 0; i < 4; i++) {
            attempt("bad12345");
        }
        enterPictureCode();
        StandInSession.waitFor(() -> login.freezeDialog != null && login.freezeDialog.isShowing());
        assertTrue("no frozen-account dialog", login.freezeDialog != null && login.freezeDialog.isShowing());
        attempt("wang1234");
        assertFalse("a frozen account logged in", login.isFinishing());

        login.freezeDialog.findViewById(Ids.tv_ok).performClick();
        StandInSession.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @Test
    public void afterALogoutAWrongPasswordIsShownAndTheRightOneEndsOnTheMainScreen() throws Exception {
        AppLoginManager.getInstance().navigateToLogin(RuntimeEnvironment.getApplication());
        login = Robolectric.buildActivity(ActivityLogin.class, next()).setup().get();
        attempt("bad12345");
        assertEquals("Incorrect account or password(-1)", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        attempt("wang1234");
        assertEquals(AbroadMainAct.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** Sends the SMS code from the screen, then types the code the stand-in sent and goes on. */
    private void enterSmsCode(Activity screen, String mobile) throws InterruptedException {
        screen.findViewById(R.id.btn_sendsms).performClick();
        StandInSession.waitFor(() -> standIn.server().data().smsCodes.containsKey(mobile));
        ((EditText) screen.findViewById(R.id.edt_sms)).setText(standIn.server().data().smsCodes.get(mobile));
        screen.findViewById(R.id.tv_nextstep).performClick();
    }

    /** Sets the password on the screen the code check opened; answers the screen it opens then. */
    private static Intent setPassword(String password) throws InterruptedException {
        SetAccPasswdAct setPassword = Robolectric.buildActivity(SetAccPasswdAct.class, next()).setup().get();
        ((EditText) setPassword.findViewById(R.id.edt_pwd_first)).setText(password);
        ((EditText) setPassword.findViewById(R.id.edt_pwd_second)).setText(password);
        ((CheckBox) setPassword.findViewById(R.id.chebox_protocel)).setChecked(true);
        setPassword.findViewById(R.id.tv_done).performClick();
        return next();
    }

    /** Logs the domestic account in with the password and waits for the server's answer. */
    private void attempt(String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_name)).setText("wangfang");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.chebox_protocel)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        awaitAnswer();
    }

    /** Types the picture code the server asked for into the security dialog. */
    private void enterPictureCode() throws InterruptedException {
        StandInSession.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("SydeTroSecurityCheckDialog") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SydeTroSecurityCheckDialog");
        assertNotNull("no picture code asked", dialog);
        String userId = standIn.server().data().find("wangfang").userId;
        ((NumberInputView) dialog.getView().findViewById(R.id.number_codes)).getNeedFocusView()
                .setText(standIn.server().data().captchaCodes.get(userId));
        awaitAnswer();
    }

    /** Waits until the loading dialog the request opened closes on the server's answer. */
    private static void awaitAnswer() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        StandInSession.waitFor(() -> !loading.isShowing());
    }

    private static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        StandInSession.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no screen opened", next[0]);
        return next[0];
    }
}
