package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.WelcomeAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dialog.widget.NumberInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;
import spans.LinkSpan;

/**
 * The start as a user meets it: the launcher with no saved session opens the login screen, the
 * stand-in's account logs in by e-mail and password and the main screen opens, and a restart with
 * the saved session opens it at once; a wrong password shows the server's refusal and stays on
 * login; after three wrong passwords the server asks for the picture code, a wrong code is refused
 * in the security check and the right one logs in. The login screen's hint links the terms of
 * service and the privacy policy, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherLoginTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void noSession() {
        firstStart();
    }

    /** A first start: no saved session, no login type kept from an earlier login (the screen opens on the last one used). */
    public static void firstStart() {
        SessionManager.getInstance().clearUserData();
        SpUtil.remove("pref_user_login_type");
    }

    @After
    public void dropSession() {
        SessionManager.getInstance().clearUserData();
    }

    @Test
    public void launcherLogsInToTheMainScreen() throws Exception {
        NorvoDexAct login = openLoginFromLauncher();
        submit(login, "demo@example.com", "demo1234");

        Intent main = waitForStart();
        assertEquals(AbroadMainAct.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("demo", com.zenvarix.basic.SessionManager.getInstance().getUserInfo().username);
    }

    @Test
    public void restartWithTheSavedSessionOpensTheMainScreen() throws Exception {
        submit(openLoginFromLauncher(), "demo@example.com", "demo1234");
        waitForStart();

        Activity welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        assertEquals(AbroadMainAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStaysOnLogin() throws Exception {
        NorvoDexAct login = openLoginFromLauncher();
        submit(login, "demo@example.com", "wrong-password");

        awaitAnswer();
        Dialog dialog = waitForDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Incorrect account or password"));
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pictureCodeAskedAfterThreeWrongPasswords() throws Exception {
        NorvoDexAct login = openLoginFromLauncher();
        for (int i = 0; i < 3; i++) {
            submit(login, "lena@example.com", "wrong-password");
            awaitAnswer();
        }
        submit(login, "lena@example.com", "lena1234");
        StandInSession.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("SydeTroSecurityCheckDialog") != null);
        DialogFragment check = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SydeTroSecurityCheckDialog");
        assertNotNull("no picture code asked", check);
        assertFalse("logged in without the picture code", login.isFinishing());

        String userId = standIn.server().data().find("lena").userId;
        EditText code = ((NumberInputView) check.getView().findViewById(R.id.number_codes)).getNeedFocusView();
        code.setText("0000".equals(standIn.server().data().captchaCodes.get(userId)) ? "1111" : "0000");
        awaitAnswer();
        assertEquals(login.getString(R.string.str_security_code_error),
                ((TextView) check.getView().findViewById(R.id.tv_hint)).getText().toString());
        assertFalse("a wrong picture code logged in", login.isFinishing());

        for (int i = 0; i < 4; i++) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        code.setText(standIn.server().data().captchaCodes.get(userId));
        assertEquals(AbroadMainAct.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginHintLinksTheTermsAndThePrivacyPolicy() {
        NorvoDexAct login = openLoginFromLauncher();
        TextView hint = login.findViewById(R.id.login_fragment_container).findViewById(R.id.tv_login_hint);
        Spanned text = (Spanned) hint.getText();
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        for (LinkSpan link : links) {
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(hint);
            String page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("intent_web_url");
            if (linked.equals(login.getString(R.string.abroad_service_protocel))) {
                assertTrue(page, page.endsWith("/terms-of-service-pnr"));
            } else {
                assertEquals(login.getString(R.string.abroad_service_privacy), linked);
                assertTrue(page, page.endsWith("/privacy-policy-pnr"));
            }
        }
    }

    public static NorvoDexAct openLoginFromLauncher() {
        Activity welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("the launcher opened nothing", next);
        assertEquals(NorvoDexAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NorvoDexAct.class, next).setup().get();
    }

    public static void submit(NorvoDexAct login, String email, String password) {
        View fragment = login.findViewById(R.id.login_fragment_container);
        ((EditText) fragment.findViewById(R.id.et_email)).setText(email);
        ((EditText) fragment.findViewById(R.id.edt_pwd)).setText(password);
        ((CheckBox) fragment.findViewById(R.id.chebox_protocol)).setChecked(true);
        fragment.findViewById(R.id.btn_login).performClick();
    }

    public static Intent waitForStart() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen opened after the login");
    }

    /** Waits until the loading dialog the login opened closes on the server's answer. */
    private static void awaitAnswer() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        StandInSession.waitFor(() -> !loading.isShowing());

    }

    private static Dialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog after the refused login");
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
