package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.brarofen.abroad.ui.register.AbroadSetPasswordActivity;
import com.brarofen.abroad.widget.EmailPhoneSwitchEditText;
import com.zenvarix.dialog.Ids;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;

/**
 * A forgotten password reset through the auth centre, from the login screen's "forgot password":
 * the code the stand-in sent to the account's e-mail is checked, a new password is set, and the
 * account then logs in with it while the old one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void resetByCodeThenLogInWithTheNewPassword() throws Exception {
        SessionManager.getInstance().clearUserData();
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();

        AbroadSendSmsActivity send = Robolectric.buildActivity(AbroadSendSmsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EmailPhoneSwitchEditText) send.findViewById(R.id.edt_account)).setEmail("demo@example.com");
        ((CheckBox) send.findViewById(R.id.chebox_protocol)).setChecked(true);
        send.findViewById(R.id.btn_send_sms).performClick();
        ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok).performClick();

        AbroadCheckSmsActivity check = Robolectric.buildActivity(AbroadCheckSmsActivity.class, next()).setup().get();
        ((EditText) check.findViewById(R.id.edt_input)).setText(standIn.server().data().smsCodes.get("demo@example.com"));
        check.findViewById(R.id.btn_next_step).performClick();

        AbroadSetPasswordActivity setPassword = Robolectric.buildActivity(AbroadSetPasswordActivity.class, next()).setup().get();
        ((EditText) setPassword.findViewById(R.id.edt_pwd_new)).setText("reset2024");
        ((EditText) setPassword.findViewById(R.id.edt_pwd_new_confirm)).setText("reset2024");
        setPassword.findViewById(R.id.btn_next_step).performClick();
        for (int i = 0; i < 100 && !setPassword.isFinishing(); i++) {
            idle();
        }
        assertTrue("the set-password screen stays open", setPassword.isFinishing());

        assertNull(logIn("demo1234"));
        assertEquals(AbroadMainAct.class.getName(), logIn("reset2024").getComponent().getClassName());
        SessionManager.getInstance().clearUserData();
    }

    /** Logs the demo account in by e-mail; the screen that opens, or null while login stays. */
    private static Intent logIn(String password) throws InterruptedException {
        SessionManager.getInstance().clearUserData();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).setup().get();
        View form = login.findViewById(R.id.login_fragment_container);
        ((EditText) form.findViewById(R.id.et_email)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.edt_pwd)).setText(password);
        ((CheckBox) form.findViewById(R.id.chebox_protocol)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 150; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static Intent next() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened");
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
