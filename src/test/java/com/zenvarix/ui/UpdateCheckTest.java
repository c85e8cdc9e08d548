package com.zenvarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zenvarix.basic.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.NetworkHelper;

/**
 * The update check on the login screen: an installed version below the server's minimum opens
 * the update screen in its forced form (the progress button, no way to skip); below the current
 * version only, the update is offered once, in the form that can be skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void belowTheMinimumVersionTheUpdateIsForced() {
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).create().get();
        int installed = NetworkHelper.getInstance(login).getVersionCode();
        int minimum = SessionManager.getInstance().getInitInfo().minVersion;
        SessionManager.getInstance().getInitInfo().minVersion = installed + 1;
        try {
            Robolectric.buildActivity(NorvoDexAct.class).setup();
            Intent update = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ActivityUpdateManager.class.getName(), update.getComponent().getClassName());
            assertTrue(update.getBooleanExtra("update_type", false));

            ActivityUpdateManager screen = Robolectric.buildActivity(ActivityUpdateManager.class, update).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_force).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.lay_normal_update).getVisibility());
        } finally {
            SessionManager.getInstance().getInitInfo().minVersion = minimum;
        }
    }

    @Test
    public void belowTheCurrentVersionTheUpdateIsOfferedOnce() {
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).create().get();
        int installed = NetworkHelper.getInstance(login).getVersionCode();
        int current = SessionManager.getInstance().getInitInfo().currentVersion;
        SessionManager.getInstance().getInitInfo().currentVersion = installed + 1;
        try {
            Robolectric.buildActivity(NorvoDexAct.class).setup();
            Intent update = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ActivityUpdateManager.class.getName(), update.getComponent().getClassName());
            assertFalse(update.getBooleanExtra("update_type", true));
            ActivityUpdateManager screen = Robolectric.buildActivity(ActivityUpdateManager.class, update).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_normal_update).getVisibility());

            Robolectric.buildActivity(NorvoDexAct.class).setup();
            assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            SessionManager.getInstance().getInitInfo().currentVersion = current;
        }
    }
}
