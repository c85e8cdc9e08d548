package com.brarofen.abroad.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.RouterHelper;

/**
 * The personal-information page (link /abroad/personalinfo): it asks the server for the account's
 * data and shows its masked e-mail and phone; the phone row refreshes the session and opens the
 * code screen that changes the number.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void showsTheAccountAndOpensThePhoneChange() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/abroad/personalinfo").navigation(app);
        AbroadPersonalInfoAct page = Robolectric.buildActivity(AbroadPersonalInfoAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TextView email = page.findViewById(R.id.tv_email);
        StandInSession.waitFor(() -> "d***@example.com".equals(email.getText().toString()));
        assertEquals("d***@example.com", email.getText().toString());
        assertEquals("+66 08******78", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("Demo Partner", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.lay_phone).performClick();
        Intent[] next = new Intent[1];
        StandInSession.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                || (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(AbroadSendSmsActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
