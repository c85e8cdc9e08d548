package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import app.dialog4.GetPointDialog;
import app.dialog4.NoticePopupDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's pop-ups: a notice the user hasn't seen pops up, its picture opens the
 * notice's page, and it doesn't pop up again; the points an invitation code earned pop up in their
 * dialog, which leads to the points page.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticePopupTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        StandInSession.login();
        app.session.SessionManager.getInstance().saveUserInfo(
                com.zenvarix.basic.SessionManager.getInstance().getUserInfo(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUnseenNoticePopsUpOnceAndOpensItsPage() throws Exception {
        Robolectric.buildActivity(AbroadMainAct.class).setup();
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticePopupDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue("no notice popped up", notice instanceof NoticePopupDialog && notice.isShowing());

        notice.findViewById(R.id.sd_notice).performClick();
        assertFalse(notice.isShowing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPassPrizeActivity.class.getName(), started.getComponent().getClassName());

        ShadowDialog.reset();
        AbroadMainAct again = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        StandInSession.waitFor(() -> find(laidOut(again.getWindow().getDecorView()), "My rewards") != null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof NoticePopupDialog);
    }

    @Test
    public void thePointsAnInvitationCodeEarnedPopUpAndLeadToThePointsPage() throws Exception {
        // As the invitation code screen opens the main screen once a code has earned points.
        Intent earned = new Intent(RuntimeEnvironment.getApplication(), AbroadMainAct.class)
                .putExtra("extra_show_get_point_dialog", true).putExtra("extra_show_get_point_dialog_point", 50);
        Robolectric.buildActivity(AbroadMainAct.class, earned).create();
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue("no points dialog", points instanceof GetPointDialog && points.isShowing());
        assertEquals("50", ((TextView) points.findViewById(R.id.get_point_num)).getText().toString());

        points.findViewById(R.id.get_point_btn).performClick();
        assertFalse(points.isShowing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getStringExtra("route").contains("pointsHomePage"));
    }
}
