package com.zenvarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.LauncherLoginTest;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.WelcomeAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.NetworkHelper;

/**
 * The update check on the login screen, from the start: the start asks for the version info, and
 * an installed version below the server's minimum opens the update screen in its forced form (the
 * progress button, no way to skip); below the current version only, the update is offered once,
 * in the form that can be skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private int installed;

    @Before
    public void firstStart() {
        LauncherLoginTest.firstStart();
        installed = NetworkHelper.getInstance(RuntimeEnvironment.getApplication()).getVersionCode();
    }

    @Test
    public void belowTheMinimumVersionTheUpdateIsForced() throws Exception {
        standIn.server().data().minVersion = installed + 1;
        standIn.server().data().currentVersion = installed + 1;

        Intent update = loginScreenOpens();
        assertEquals(ActivityUpdateManager.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("update_type", false));
        ActivityUpdateManager screen = Robolectric.buildActivity(ActivityUpdateManager.class, update).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_force).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_normal_update).getVisibility());
    }

    @Test
    public void belowTheCurrentVersionTheUpdateIsOfferedOnce() throws Exception {
        standIn.server().data().currentVersion = installed + 1;

        Intent update = loginScreenOpens();
        assertEquals(ActivityUpdateManager.class.getName(), update.getComponent().getClassName());
        assertFalse(update.getBooleanExtra("update_type", true));
        ActivityUpdateManager screen = Robolectric.buildActivity(ActivityUpdateManager.class, update).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_normal_update).getVisibility());

        Robolectric.buildActivity(NorvoDexAct.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The launcher starts: the version info the start asks for arrives while it opens the login
     * screen, which then shows; returns what the login screen started.
     */
    private Intent loginScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WelcomeAct.class).setup();
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(NorvoDexAct.class.getName(), toLogin.getComponent().getClassName());
        StandInSession.waitFor(() -> SessionManager.getInstance().getInitInfo().currentVersion > installed);
        Robolectric.buildActivity(NorvoDexAct.class, toLogin).setup();
        return shadowOf(app).getNextStartedActivity();
    }
}
