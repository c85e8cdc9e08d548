package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.brarofen.abroad.ui.register.AbroadSetPasswordActivity;
import com.brarofen.abroad.widget.EmailPhoneSwitchEditText;
import com.zenvarix.dialog.Ids;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;

/**
 * Registration by e-mail code from the login screen's Register: an area is picked (its auth domain
 * fetched), the code the stand-in sent is entered (a wrong one is refused and stays on the check
 * screen), a password is set, the new account opens the main screen, and it then logs in with
 * that password.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRegisterTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void registerByCodeThenLogInWithTheNewPassword() throws Exception {
        SessionManager.getInstance().clearUserData();
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        AreaCodeSelectActivity areas = Robolectric.buildActivity(AreaCodeSelectActivity.class, pick).setup().get();
        RecyclerView rows = areas.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(rows), "Thailand") != null);
        View thailand = ScreenViews.find(rows, "Thailand");
        while (!(thailand.getParent() instanceof RecyclerView)) {
            thailand = (View) thailand.getParent();
        }
        thailand.performClick();
        StandInSession.waitFor(areas::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(areas).getResultCode());
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(areas).getResultIntent());

        AbroadSendSmsActivity send = Robolectric.buildActivity(AbroadSendSmsActivity.class, next()).setup().get();
        EmailPhoneSwitchEditText account = send.findViewById(R.id.edt_account);
        // Typing in either field enables Send by that field's own text.
        send.findViewById(R.id.et_icon_phone).performClick();
        account.setPhoneNumber("812345678");
        assertTrue(send.findViewById(R.id.btn_send_sms).isEnabled());
        account.setPhoneNumber("");
        send.findViewById(R.id.et_icon_email).performClick();
        account.setEmail("new@example.com");
        assertTrue(send.findViewById(R.id.btn_send_sms).isEnabled());
        ((CheckBox) send.findViewById(R.id.chebox_protocol)).setChecked(true);
        send.findViewById(R.id.btn_send_sms).performClick();
        ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok).performClick();

        AbroadCheckSmsActivity check = Robolectric.buildActivity(AbroadCheckSmsActivity.class, next()).setup().get();
        EditText code = check.findViewById(R.id.edt_input);
        code.setText("x");
        check.findViewById(R.id.btn_next_step).performClick();
        for (int i = 0; i < 50; i++) {
            idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        code.setText(standIn.server().data().smsCodes.get("new@example.com"));
        check.findViewById(R.id.btn_next_step).performClick();

        AbroadSetPasswordActivity setPassword = Robolectric.buildActivity(AbroadSetPasswordActivity.class, next()).setup().get();
        ((EditText) setPassword.findViewById(R.id.edt_pwd_new)).setText("newpass99");
        ((EditText) setPassword.findViewById(R.id.edt_pwd_new_confirm)).setText("newpass99");
        setPassword.findViewById(R.id.btn_next_step).performClick();
        assertEquals(AbroadMainAct.class.getName(), next().getComponent().getClassName());

        SessionManager.getInstance().clearUserData();
        login = Robolectric.buildActivity(NorvoDexAct.class).setup().get();
        View form = login.findViewById(R.id.login_fragment_container);
        ((EditText) form.findViewById(R.id.et_email)).setText("new@example.com");
        ((EditText) form.findViewById(R.id.edt_pwd)).setText("newpass99");
        ((CheckBox) form.findViewById(R.id.chebox_protocol)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
        assertEquals(AbroadMainAct.class.getName(), next().getComponent().getClassName());
        SessionManager.getInstance().clearUserData();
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
