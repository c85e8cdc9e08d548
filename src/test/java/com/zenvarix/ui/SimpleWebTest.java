package com.zenvarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.res2.ResourceIds;

import com.zenvarix.uicomp.pullrefresh.PullToRefreshWebView;

/**
 * The simple web page as its route opens it: the link is loaded in the page's web view, which
 * carries the phoneIFObj bridge; the page's closeWebView call closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebTest {

    @Test
    public void routeLoadsTheLinkAndThePageCanCloseIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String link = "https://www.vendor.example/partner/legal/privacy-policy-pnr";
        ARouter.getInstance().build("/core/abroadweb").withString("intent_web_url", link).navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        SimpleWebAct page = Robolectric.buildActivity(SimpleWebAct.class, opened).create().get();

        WebView webView = ((PullToRefreshWebView) page.findViewById(ResourceIds.pull_webview)).getRefreshableView();
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        Object bridge = shadowOf(webView).getJavascriptInterface("phoneIFObj");
        Method close = bridge.getClass().getMethod("closeWebView");
        close.setAccessible(true);
        close.invoke(bridge);
        assertTrue(page.isFinishing());
    }
}
