/*
 * A full-width dialog that shows a web page inside a WebView. The views come from the concrete
 * WebDialog subclass. The constructor inflates the layout, lets the subclass find its views, and
 * configures JavaScript, DOM storage, geolocation and file-access settings. It then attaches a
 * page client and a progress client. The page at the stored URL is loaded only in `show`. The
 * progress bar is driven by the chrome client while loading and is hidden on full progress or when
 * the page finishes.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.brarofen.abroad.R;

import course.dialog.WebDialog;

/**
 * Every subclass must be a WebDialog: the constructor, show and both clients cast this to
 * it, so any other subclass fails with ClassCastException.
 */
public abstract class WebViewDialog extends Dialog {

    /**
     * Hides the progress bar when a page finishes, as a fallback for the chrome client. Navigation
     * follows the default behaviour, so links load in the same WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {}

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ((WebDialog) WebViewDialog.this).getProgressBar().setVisibility(View.INVISIBLE);
        }
    };
    private String url;

    public WebViewDialog(@NonNull Context context, int themeResId,String url) {
        super(context, themeResId);
        // The layout must be set before `initViews` so the subclass can find its WebView and
        // progress bar.
        setContentView(R.layout.dialog_ranking_rule);
        this.url = url;
        // the only concrete dialog supplies the views
        WebDialog dialog = (WebDialog) this;
        dialog.initViews();

        //初始化webview
        WebSettings webSettings = dialog.getWebView().getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File access is turned off, including the access of file URLs to other files and other
        // origins, while JavaScript is on.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许JS打开新的窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 开启 DomStorage 缓存
        {
            // These calls run after the ones above, so their values take effect. That includes
            // allowing JavaScript to open windows, which the earlier call had set to false.
            // Geolocation data is stored in the app-private "database" directory.
            String dir = getContext().getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings .setGeolocationEnabled(true);
            webSettings .setGeolocationDatabasePath(dir);
            webSettings .setDomStorageEnabled(true);
            webSettings .setJavaScriptCanOpenWindowsAutomatically(true);
        }
        dialog.getWebView().setWebChromeClient(new ProgressChromeClient());
        dialog.getWebView().setSaveEnabled(true);
        dialog.getWebView().setWebViewClient(webViewClient);

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog spans the full width and is as tall as its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void show() {
        ((WebDialog) this).getWebView().loadUrl(url);
        super.show();
    }



    /**
     * Drives the progress bar from WebView loading progress, from 0 to 100.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows the bar again if an earlier page hid
            // it, then updates it, so a new page load makes it reappear.
            if (newProgress == 100) {
                ((WebDialog) WebViewDialog.this).getProgressBar().setVisibility(View.INVISIBLE);
            } else {
                if (((WebDialog) WebViewDialog.this).getProgressBar().getVisibility() == View.INVISIBLE) {
                    ((WebDialog) WebViewDialog.this).getProgressBar().setVisibility(View.VISIBLE);
                }
                ((WebDialog) WebViewDialog.this).getProgressBar().setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
