package com.brivirel.selrevel.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.me.AbroadPersonalInfoAct;
import com.brivirel.selrevel.SelreVelConnector;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;
import com.zenvarix.chat.oblatix.ui.ShareGroupListAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.RouterHelper;
import app.resource5.ResourceIds;
import app.config.AppConfigUtils;

/**
 * The web page opened by its route: it loads the link and answers its page's bridge calls
 * (token refresh through the main process, a toast, opening an app page, sharing, closing). The
 * share sheet offers a logged-in user "Chat group", which opens the group picker with the page's link.
 * A link to another site opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theBridgeRefreshesTheTokenOpensAppPagesSharesAndCloses() throws Exception {
        StandInSession.login();
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserId());
        Application app = RuntimeEnvironment.getApplication();
        boolean[] connected = {false};
        SelreVelConnector.getInstance().ensureConnected(app, () -> connected[0] = true);
        StandInSession.waitFor(() -> connected[0]);

        String link = "https://h5.vendor.example/activity/index.html";
        RouterHelper.toPostcard("/comp/web").withString("intent_web_url", link).navigation(app);
        ActivityWeb page = Robolectric.buildActivity(ActivityWeb.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
        ActivityWeb.PhoneJSInterface bridge =
                (ActivityWeb.PhoneJSInterface) shadowOf(page.webView).getJavascriptInterface("phoneIFObj");

        bridge.refreshToken();
        StandInSession.waitFor(() -> shadowOf(page.webView).getReloadInvocations() == 1);
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());

        bridge.h5ShowToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        bridge.goToPage("/abroad/personalinfo");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AbroadPersonalInfoAct.class.getName(), next.getComponent().getClassName());

        bridge.share("{\"title\":\"Spring sale\",\"link\":\"" + link + "\",\"desc\":\"Prices\"}");
        View group = ShadowDialog.getLatestDialog().findViewById(ResourceIds.tv_group);
        assertTrue("no Chat group", group.isShown());
        group.performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareGroupListAct.class.getName(), picker.getComponent().getClassName());
        WebLinkAttachment card = (WebLinkAttachment) picker.getSerializableExtra("attach");
        assertEquals(link, card.getId());
        assertEquals("Spring sale", card.getTitle());

        // Links of the page's own site and of the app's server stay in the page; another site's
        // link opens in the browser, out of the bridge's reach.
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page.webView, "https://h5.vendor.example/activity/rules.html"));
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page.webView, standIn.server().url() + "h5/help.html"));
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, "https://other.example/page.html"));
        assertEquals("https://other.example/page.html", shadowOf(page).getNextStartedActivity().getDataString());

        bridge.closeWebView();
        assertTrue(page.isFinishing());
    }
}
