/*
 * WebView subclass whose constructor applies a fixed settings profile: no cache, file access off,
 * DOM storage and JavaScript on, geolocation backed by an app-private directory, and a User-Agent
 * extended with the app version code and the value of TokenManager's getSsid. useDefaultCache can
 * later switch to normal caching, computeScroll reports through ScrollBottomListener while the
 * page fits without scrolling, and release tears the view down for good.
 */
package com.zenvarix.uicomp.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalterel.brivirel.networklib.TokenManager;

@SuppressLint("NewApi")
public class OblatixWebView extends WebView {
    /**
     * Public, so callers can also assign it directly instead of using setWebScrollBarListener.
     */
    public ScrollBottomListener scrollListener;

    public OblatixWebView(Context context) {
        this(context, null);
    }

    public OblatixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public final void initSettings() {
        Context context = getContext();
        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);

        // 开启图片资源的自动加截
        settings.setLoadsImagesAutomatically(true);
        // 开启js的使用
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        // getDir creates the app-private "database" directory if it is missing; its path is used
        // for the geolocation database.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        // 开启定位的功能
        settings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);
        // 开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        // 开启JavaScript自动弹出窗口的支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        int code = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 128);
            code = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //拼接User-Agent
        StringBuilder ua = new StringBuilder();
        // Appends " BRIVIREL/Android/<versionCode>/<ssid>" to the default UA, e.g. "...
        // BRIVIREL/Android/0/..." when the lookup failed.
        ua.append(settings.getUserAgentString())
                .append(" BRIVIREL/Android/")
                .append(code)
                .append("/")
                .append(TokenManager.getInstance().getSsid());
        settings.setUserAgentString(ua.toString());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void useDefaultCache() {
        WebSettings settings = getSettings();
        // Acts only when the mode differs, so a second call changes nothing; DOM storage and
        // JavaScript are enabled again at the same time.
        if (settings.getCacheMode() != WebSettings.LOAD_DEFAULT) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
        }
    }

    public void setWebScrollBarListener(ScrollBottomListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // The scroll range is no larger than the visible extent when the whole page fits
        // vertically, so the listener fires on every computeScroll pass while that holds, possibly
        // many times.
        boolean canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent();
        if (!canScrollVertical) {
            if (null != scrollListener) {
                scrollListener.onScrollToBottom();
            }
        }
    }

    public final void release() {
        // Detaching from the parent first means the container no longer holds a view that is about
        // to be destroyed.
        ViewGroup mWebViewContainer = (ViewGroup) getParent();
        if (mWebViewContainer != null) {
            mWebViewContainer.removeView(this);
        }
        WebSettings settings = getSettings();
        // Clearing the clients before destroy means no further page callbacks reach them; once
        // destroy has run, the WebView may not be used again.
        settings.setJavaScriptEnabled(false);
        removeAllViews();
        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        destroy();
    }

    /**
     * Callback for the case where the page content fits inside the view's height.
     */
    public interface ScrollBottomListener {
        void onScrollToBottom();
    }
}
