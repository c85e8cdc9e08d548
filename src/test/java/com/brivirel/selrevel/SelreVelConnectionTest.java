package com.brivirel.selrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.config.AppConfigUtils;

import com.brarofen.abroad.start.StandInRule;
import com.lzy.imagepicker.ImagePicker;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages' connection to the main process, as the web screens open it: once connected,
 * the pages read the signed-in user from the main process and set the picture picker there.
 */
@RunWith(RobolectricTestRunner.class)
public class SelreVelConnectionTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void connectedPagesReadTheSessionAndSetThePicker() throws Exception {
        StandInSession.login();
        // The login's saveUserInfo records the user id for the app's signed-in check.
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserId());
        Context context = RuntimeEnvironment.getApplication();
        boolean[] connected = {false};
        SelreVelConnector.getInstance().ensureConnected(context, () -> connected[0] = true);
        StandInSession.waitFor(() -> connected[0]);
        assertTrue(connected[0]);

        MainProcessInfoInterface mainProcess = SelreVelConnector.getInstance().getMainProcessInfo(context);
        assertTrue(mainProcess.isLoggedIn());
        assertEquals(SessionManager.getInstance().getUserId(), mainProcess.getUserId());
        assertEquals(SessionManager.getInstance().getUsername(), mainProcess.getUserName());

        SelreVelConnector.getInstance().getWebAidl(context).updateState(true, 5);
        assertTrue(ImagePicker.getInstance().isMultiMode());
        assertEquals(5, ImagePicker.getInstance().getSelectLimit());
    }
}
