/*
 * Shows an Office document as HTML. onCreate reads the file path, name and extension from the
 * intent and sets up a WebView with zoom and file access. It picks a converter for .doc, .docx,
 * .xls or .xlsx, converts the file to HTML and loads that HTML file. Any other extension shows a
 * toast pointing to the other-app option on the title bar. onDestroy detaches and destroys the
 * WebView.
 */
package com.zenvarix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import strings.IndexSearch;

import app.common.StringUtils;
import app.export.DocConverter;
import app.export.HtmlConverterBase;
import app.export.OfficeFileTypes;
import app.export.WordHtmlConverter;
import app.export.XlsConverter;
import app.export.XlsxHtmlExporter;
import app.res2.AppLayoutRes;
import app.res2.ResourceIds;
import config.bootstrap.ConfigBootstrap;

public class OfficeReaderActivity extends BaseFileOpenAct {
    private String fileExtension;
    public WebView webView;
    private WebSettings webSettings;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppLayoutRes.officereader_activity);
        // filePath and fileName are fields of BaseFileOpenAct, filled here from the intent extras
        // before the title bar shows the name.
        this.filePath = getIntent().getStringExtra("EXTAR_FILEPATH");
        this.fileName = getIntent().getStringExtra("EXTAR_FILENAME");
        this.fileExtension = getIntent().getStringExtra("EXTAR_FILEEXTENSION");
        this.webView = this.findViewById(ResourceIds.web_view);
        this.webSettings = this.webView.getSettings();
        this.webView.setInitialScale(110);
        this.webSettings.setTextZoom(150);
        this.webSettings.setCacheMode(2);
        // Local file access is needed because the converted HTML is loaded from a file URL. Reads
        // across file URLs from script stay off.
        this.webSettings.setAllowFileAccess(true);
        this.webSettings.setAllowFileAccessFromFileURLs(false);
        this.webSettings.setAllowUniversalAccessFromFileURLs(false);
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        this.webSettings.setLoadsImagesAutomatically(true);
        // Script is turned off for the converted document.
        this.webSettings.setJavaScriptEnabled(false);
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBuiltInZoomControls(true);
        this.webSettings.setDisplayZoomControls(false);
        this.webSettings.setSavePassword(false);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.webSettings.setMixedContentMode(0);
        String s = this.getApplicationContext().getDir("database", 0).getPath();
        this.webSettings.setGeolocationEnabled(true);
        this.webSettings.setGeolocationDatabasePath(s);
        this.webSettings.setDomStorageEnabled(true);
        // For the same setting, the value in effect is the last one set, so script-opened windows
        // end up allowed.
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        int initFlag = ConfigBootstrap.bootValue;
        this.initTitleBar();
        this.initPopup();
        this.rightText.setVisibility(View.VISIBLE);
        this.middleText.setText(this.fileName);
        this.webView.setVisibility(View.VISIBLE);
        Context context = this.getApplicationContext();
        // The dot is added so the extension can be compared with exact suffixes. The match is case
        // sensitive, so "DOC" gives ".DOC" and falls through to the failure toast.
        String fileExtensionString = StringUtils.newBuilder(".").append(this.fileExtension).toString();
        String filePath = this.filePath;
        int typeMarker = OfficeFileTypes.typeMarker;
        HtmlConverterBase converter = null;
        if (fileExtensionString.equals(".doc")) {
            converter = new DocConverter(context, filePath, "");
        } else if (fileExtensionString.equals(".docx")) {
            converter = new WordHtmlConverter(context, filePath, "");
        } else if (fileExtensionString.equals(".xls")) {
            converter = new XlsConverter(context, filePath, "");
        } else if (fileExtensionString.equals(".xlsx")) {
            converter = new XlsxHtmlExporter(context, filePath, "");
        }

        if (converter != null) {
            // The conversion runs on the UI thread inside onCreate before the page is loaded, and
            // it must finish first so that getHtmlPath points to a written file.
            converter.convert();
            String url = IndexSearch.concat("file:///", new File(converter.getHtmlPath()));
            this.webView.loadUrl(url);
        } else {
            showToastMessage("文档打开失败，请点击右上角使用其他程序打开", true);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        View webview = this.webView;
        if (webview != null) {
            // The WebView is removed from its parent before destroy, and its clients and children
            // are cleared.
            ViewGroup parent = (ViewGroup) webview.getParent();
            if (parent != null) {
                parent.removeView(this.webView);
            }
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.removeAllViews();
            this.webView.stopLoading();
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.destroy();
            // The field is cleared so that the null check above skips teardown if this code runs
            // again.
            this.webView = null;
        }
        System.gc();
    }
}
