package com.zenvarix.login.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brarofen.abroad.R;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zalterel.dblib.sp.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The testers' environment screen: the ticked host is stored and the app restarts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvConfigTest {

    @Test
    public void tickedHostIsStoredAndTheAppRestarts() {
        SpUtil.putString("set_tag", ServerUrlConfig.Host.Release.name());
        ActivityEnvConfig act = Robolectric.buildActivity(ActivityEnvConfig.class).setup().get();
        ViewGroup rows = act.findViewById(R.id.layout_env);
        // Rows and dividers alternate: row i is child 2i, its check box the row's second child.
        ViewGroup testRow = (ViewGroup) rows.getChildAt(2 * ServerUrlConfig.Host.Test.ordinal());
        testRow.getChildAt(0).performClick();
        assertEquals(true, ((CheckBox) testRow.getChildAt(1)).isChecked());
        act.findViewById(R.id.tv_left).performClick();

        assertEquals("Test", SpUtil.getString("set_tag"));
        Intent restart = shadowOf(act).getNextStartedActivity();
        assertEquals(ClearTaskAct.class.getName(), restart.getComponent().getClassName());
        // At the next start the Application selects the stored host.
        ServerUrlConfig.select(SpUtil.getString("set_tag"));
        assertEquals(ServerUrlConfig.Host.Test, ServerUrlConfig.currentHost);
        ServerUrlConfig.select(ServerUrlConfig.Host.Release.name());
    }
}
