package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.AbroadMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's bottom bar: the tabs with a page show, and a tap on a tab selects it and only it. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tapOnTabSelectsIt() {
        // Not resumed: BaseActivity.onResume calls Umeng's MobclickAgent, whose classes fail the
        // JVM's verifier under Robolectric.
        AbroadMainAct act = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        assertEquals(AbroadMainAct.TAB_HOME, act.getCurrentTab());
        assertTrue(act.findViewById(R.id.lay_home).isSelected());
        // No page of this version belongs to the product and install-incentive tabs: neither shows.
        assertEquals(View.GONE, act.findViewById(R.id.lay_product).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.lay_install_incentive).getVisibility());

        act.findViewById(R.id.lay_customer).performClick();
        // ButterKnife's click debounce turns clicks back on from the main looper; left queued,
        // it would stay off for the tests that follow in this JVM.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AbroadMainAct.TAB_CUSTOMER, act.getCurrentTab());
        assertTrue(act.findViewById(R.id.lay_customer).isSelected());
        assertFalse(act.findViewById(R.id.lay_home).isSelected());
    }
}
