package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import com.brarofen.abroad.dialog.NoticeHintActivity;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshWebView;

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
 * The main screen's pop-ups: the notices a user hasn't seen pop up one at a time, a picture
 * notice as a dialog whose picture opens its page, then a text notice as a web page of its own; the points an invitation code earned pop up in their
 * dialog until taken.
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
    public void unseenNoticesPopUpOneAtATime() throws Exception {
        Robolectric.buildActivity(AbroadMainAct.class).setup();
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticePopupDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue("no notice popped up", notice instanceof NoticePopupDialog && notice.isShowing());

        notice.findViewById(R.id.sd_notice).performClick();
        assertFalse(notice.isShowing());
        assertTrue("the notice's page didn't open", started(MyPassPrizeActivity.class) != null);

        ShadowDialog.reset();
        Robolectric.buildActivity(AbroadMainAct.class).setup();
        Intent terms = started(NoticeHintActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof NoticePopupDialog);
        assertTrue("the text notice didn't open", terms != null);
        NoticeHintActivity hint = Robolectric.buildActivity(NoticeHintActivity.class, terms).setup().get();
        assertEquals("Service terms", ((TextView) hint.findViewById(R.id.tv_middle)).getText().toString());
        // Its web page loads the notice's link, carrying the signed-in user's cookies.
        String link = "https://127.0.0.1/notice/terms.html";
        WebView page = ((PullToRefreshWebView) hint.findViewById(R.id.pull_webview)).getRefreshableView();
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        String user = "userid=" + com.zenvarix.basic.SessionManager.getInstance().getUserId();
        StandInSession.waitFor(() -> String.valueOf(CookieManager.getInstance().getCookie(link)).contains(user));
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(link)).contains(user));
    }

    @Test
    public void aNoticeOpenedWithoutItsDataShowsNoTitle() {
        NoticeHintActivity hint = Robolectric.buildActivity(NoticeHintActivity.class).setup().get();
        assertEquals("", ((TextView) hint.findViewById(R.id.tv_middle)).getText().toString());
    }

    @Test
    public void thePointsAnInvitationCodeEarnedPopUpUntilTaken() throws Exception {
        // As the invitation code screen opens the main screen once a code has earned points.
        Intent earned = new Intent(RuntimeEnvironment.getApplication(), AbroadMainAct.class)
                .putExtra("extra_show_get_point_dialog", true).putExtra("extra_show_get_point_dialog_point", 50);
        Robolectric.buildActivity(AbroadMainAct.class, earned).create();
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue("no points dialog", points instanceof GetPointDialog && points.isShowing());
        assertEquals("50", ((TextView) points.findViewById(R.id.get_point_num)).getText().toString());

        points.findViewById(R.id.get_point_btn).performClick();
        assertFalse(points.isShowing());
    }

    /**
     * The next screen of the given class the app starts, passing over others (the home page also
     * opens the employee agreement to sign); null if none starts.
     */
    private static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        StandInSession.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
