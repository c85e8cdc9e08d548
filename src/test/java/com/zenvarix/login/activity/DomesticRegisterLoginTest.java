package com.zenvarix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Domestic registration from the login screen opened by its route: the SMS code the stand-in sent
 * is checked, a password is set, and the login screen logs the new account in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticRegisterLoginTest {

    private static final String MOBILE = "13800138000";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void registerByCodeThenLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/login/enter").navigation(app);
        ActivityController<ActivityLogin> controller = Robolectric.buildActivity(ActivityLogin.class, next()).setup();
        ActivityLogin login = controller.get();
        login.findViewById(R.id.tv_register).performClick();

        RegisterAccountAct register = Robolectric.buildActivity(RegisterAccountAct.class, next()).setup().get();
        ((EditText) register.findViewById(R.id.edt_phone)).setText(MOBILE);
        register.findViewById(R.id.btn_sendsms).performClick();
        StandInSession.waitFor(() -> standIn.server().data().smsCodes.containsKey(MOBILE));
        ((EditText) register.findViewById(R.id.edt_sms)).setText(standIn.server().data().smsCodes.get(MOBILE));
        ((CheckBox) register.findViewById(R.id.chebox_protocel)).setChecked(true);
        register.findViewById(R.id.tv_nextstep).performClick();

        SetAccPasswdAct setPassword = Robolectric.buildActivity(SetAccPasswdAct.class, next()).setup().get();
        ((EditText) setPassword.findViewById(R.id.edt_pwd_first)).setText("newpass99");
        ((EditText) setPassword.findViewById(R.id.edt_pwd_second)).setText("newpass99");
        ((CheckBox) setPassword.findViewById(R.id.chebox_protocel)).setChecked(true);
        setPassword.findViewById(R.id.tv_done).performClick();
        Intent back = next();
        assertEquals(ActivityLogin.class.getName(), back.getComponent().getClassName());

        controller.newIntent(back);
        StandInSession.waitFor(login::isFinishing);
        assertTrue("the new account did not log in", login.isFinishing());
        assertEquals(MOBILE, SpUtil.getString("pref_user_name"));
    }

    private static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        StandInSession.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue("no screen opened", next[0] != null);
        return next[0];
    }
}
