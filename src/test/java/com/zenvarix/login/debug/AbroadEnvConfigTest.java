package com.zenvarix.login.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zalterel.dblib.sp.SpUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The testers' environment switch: a tap on the login screen's logo opens it on a fresh install
 * with the environment in use checked, and a picked host and its auth centre are saved on restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AbroadEnvConfigTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        SpUtil.remove("set_abroad_tag");
        SpUtil.remove("set_abroad_auth_tag");
    }

    @Test
    public void logoOpensTheSwitchAndRestartSavesThePickedHost() {
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).setup().get();
        login.findViewById(R.id.login_fragment_container).findViewById(R.id.iv_logo).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(AbroadEnvConfigAct.class.getName(), opened.getComponent().getClassName());

        AbroadEnvConfigAct env = Robolectric.buildActivity(AbroadEnvConfigAct.class, opened).setup().get();
        // A fresh install shows the environment in use, the release one, checked.
        View release = (View) label(env.findViewById(R.id.layout_env), "RELEASE_NORMAL").getParent();
        assertTrue(((CheckBox) ((ViewGroup) release).getChildAt(1)).isChecked());
        label(env.findViewById(R.id.layout_env), "TEST_NORMAL").performClick();
        env.findViewById(R.id.tv_left).performClick();

        assertEquals("TEST_NORMAL", SpUtil.getString("set_abroad_tag"));
        assertEquals("AUTH_TEST_NORMAL", SpUtil.getString("set_abroad_auth_tag"));
    }

    private static View label(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = label(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
