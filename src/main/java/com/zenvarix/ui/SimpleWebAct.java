/*
 * Hosts one web page inside a pull-to-refresh WebView, launched with a URL extra plus optional
 * title and zoom flags. onCreate installs a WebViewClient for titles, progress, tel: links and
 * post-load scripts, a WebChromeClient for progress, full-screen video and file choosing, and a
 * JavaScript bridge named phoneIFObj. File choosing is a relay: the chrome client stores the
 * page's callback, a two-option dialog opens the image picker, and onActivityResult hands the
 * picked file's Uri to whichever callback is pending, then clears it. Back and the left button
 * walk WebView history before finishing with RESULT_OK.
 */
package com.zenvarix.ui;

import app.base.BaseActivity;
import config.bootstrap.ConfigBootstrap;
import app.common.NumberFormatUtil;
import app.core.CommonUtils;
import com.lzy.imagepicker.ImagePicker;
import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;
import app.util.DateFormats;
import app.util.DensityUtil;
import app.util.NetworkHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CourseZoomDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshWebView;
import com.zenvarix.uicomp.web.OblatixWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenvarix.baselib.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router path shown. It implements OnClickListener so that the left and
 * close title-bar views share one onClick.
 */
@Route(path = "/core/abroadweb")
public class SimpleWebAct extends BaseActivity implements
        android.view.View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;// 默认值
    /**
     * Title taken from the intent extra. When it is empty, the page's own title is shown instead
     * by onPageStarted, onPageFinished and onReceivedTitle.
     */
    private String pageTitle;
    private OblatixWebView webView;
    private PullToRefreshWebView pullRefreshWebView;
    private ProgressBar progressBar;
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView titleView;
    private TextView closeView;
    /**
     * Filled from the intent in onCreate, used for the initial load and the chat-host check, and
     * returned by getTitle3.
     */
    private String url = "";
    /**
     * Single-Uri callback from the openFileChooser path. While it is set, further openFileChooser
     * requests are ignored.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Multi-Uri callback stored by onShowFileChooser. It is answered and nulled by
     * onActivityResult or the chooser's cancel listener.
     */
    public ValueCallback<Uri[]> fileCallbacks;

    private ConstraintLayout titleBar;
    private FrameLayout videoContainer;
    /**
     * Non-null while a page-supplied full-screen view is shown in videoContainer. Together with
     * customViewCallback, it is set in onShowCustomView and cleared in onHideCustomView.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Built lazily on the first showChooserDialog call and reused on later calls.
     */
    private SelectDialog chooserDialog;
    /**
     * Snapshot of the window's visible frame, taken once in onCreate. Its bottom is the base for
     * every web view height computed here.
     */
    private Rect visibleFrame = new Rect();
    /**
     * Starts true, and resetLayoutAnimation only ever sets it back to true. The scroll listener
     * and onPageStarted test it before animating.
     */
    private boolean titleShown = true;
    /**
     * Kept so that resetLayoutAnimation does not start a new set while the previous one is still
     * running.
     */
    private AnimatorSet titleAnimator;
    /**
     * Read from the intent_web_surport_zoom extra. It gates the zoom settings, the hint dialog,
     * and the viewport and image-click scripts run after each load.
     */
    private boolean zoomEnabled = false;

    /**
     * Passes only the URL extra, so a screen opened this way has no fixed title and zoom stays
     * off.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SimpleWebAct.class);
        intent.putExtra("intent_web_url", url);
        context.startActivity(intent);
    }

    /**
     * When the page reports reaching its bottom, the title bar is brought back if it is currently
     * hidden.
     */
    OblatixWebView.ScrollBottomListener scrollListener = new OblatixWebView.ScrollBottomListener() {
        @Override
        public void onScrollToBottom() {
            if (!titleShown) {
                resetLayoutAnimation();
            }
        }
    };

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        // Once the slide ends, the refresh view's height is set to the frame bottom minus the
        // status bar, and also minus the title bar while it is shown. Example: bottom 2000, status
        // bar 60, title bar 140 gives 1800 when shown and 1940 when hidden.
        @Override
        public void onAnimationEnd(Animator animator) {
            if (titleShown) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pullRefreshWebView.getLayoutParams();
                params.height = visibleFrame.bottom - DensityUtil.getStatusBarHeight(SimpleWebAct.this) - titleBar.getHeight();
                pullRefreshWebView.setLayoutParams(params);
                pullRefreshWebView.requestLayout();
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pullRefreshWebView.getLayoutParams();
                params.height = visibleFrame.bottom - DensityUtil.getStatusBarHeight(SimpleWebAct.this);
                pullRefreshWebView.setLayoutParams(params);
                pullRefreshWebView.requestLayout();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Slides the title bar and web view translationY back to 0 over 300 ms, targets the web view
     * height at the frame bottom less the title and status bars, then marks the title as shown. If
     * a previous set is still running, the call does nothing.
     */
    private void resetLayoutAnimation() {
        if (titleAnimator == null
                || !titleAnimator.isRunning()) {
            titleAnimator = new AnimatorSet();
            List<Animator> list = new ArrayList<>();
            if (titleBar != null) {
                list.add(ObjectAnimator.ofFloat(titleBar, "translationY", titleBar.getTranslationY(), 0));
            }
            if (pullRefreshWebView != null) {
                list.add(ObjectAnimator.ofFloat(pullRefreshWebView, "translationY", titleBar.getTranslationY(), 0));
            }
            if (pullRefreshWebView != null) {
                ViewWrapper wrapper = new ViewWrapper(pullRefreshWebView);
                int heightPixels = visibleFrame.bottom - titleBar.getHeight() - DensityUtil.getStatusBarHeight(this);
                list.add(ObjectAnimator.ofFloat(wrapper, "height", heightPixels));
            }
            titleAnimator.setDuration(300);
            titleAnimator.playTogether(list);
            titleAnimator.start();
            // The listener is attached right after start on the same thread, so it still receives
            // the end of the 300 ms run.
            titleAnimator.addListener(animatorListener);
            titleShown = true;
        }
    }

    /**
     * Wraps the refresh view so that it can be the object the height ObjectAnimator targets.
     */
    private final static class ViewWrapper {
        private View view;

        public ViewWrapper(View target) {
            this.view = target;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutRes.activity_web);
        url = getIntent().getStringExtra("intent_web_url");
        // Zoom stays off unless the extra is present and true.
        zoomEnabled = getIntent().getBooleanExtra("intent_web_surport_zoom", false);
        progressBar = findViewById(ResourceIds.probar_title);
        leftTextView = findViewById(ResourceIds.tv_left);
        leftTextView.setOnClickListener(this);
        titleView = findViewById(ResourceIds.tv_middle);
        pageTitle = getIntent().getStringExtra("intent_web_title");
        titleView.setText(pageTitle);
        titleBar = findViewById(ResourceIds.title);
        closeView = findViewById(ResourceIds.tv_close);
        closeView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_close, 0, 0, 0);
        closeView.setOnClickListener(this);
        rightTextView = findViewById(ResourceIds.tv_right);
        // The right button starts hidden; onPageStarted and onReceivedError also keep it
        // invisible.
        rightTextView.setVisibility(View.INVISIBLE);
        rightTextView.setOnClickListener(this);

        pullRefreshWebView = findViewById(ResourceIds.pull_webview);
        // The real WebView is the refreshable child of the pull-to-refresh wrapper, and all
        // settings, clients and loads go to it.
        webView = pullRefreshWebView.getRefreshableView();
        // Zoom support and the file-access and password restrictions are applied only when the
        // zoom extra is set; otherwise the WebView keeps its default settings.
        if (zoomEnabled) {
            WebSettings webSettings = webView.getSettings();
            // 支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            // 禁止访问文件系统; 避免文件同源漏洞
            webSettings.setAllowFileAccess(false);
            // 禁止保存密码
            webSettings.setSavePassword(false);
            // 禁止执行可以访问隐私文件的快捷方式
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置下载监听，用于文件下载
        webView.setDownloadListener(new ExternalDownloadListener());
        // The clients and the phoneIFObj bridge are installed before loadUrl, so the first page
        // already gets the callbacks and the bridge.
        webView.setWebViewClient(webViewClient);
        webView.setSaveEnabled(true);
        webView.setWebChromeClient(new OblatixWebChromeClient());
        webView.addJavascriptInterface(new PhoneJSInterface(), "phoneIFObj");
        webView.setWebScrollBarListener(scrollListener);
        // URLs containing this host string get no refresh listener, and the wrapper stops
        // intercepting touches, leaving all gestures to the page.
        if (!url.contains("chat.service.example")) {//判断客服
            pullRefreshWebView.setOnRefreshListener(refreshListener);
        } else {
            pullRefreshWebView.setInterceptTouchEventEnabled(false);
        }
        webView.loadUrl(url);
        videoContainer = findViewById(ResourceIds.video_fullView);
        int configMode = ConfigBootstrap.bootValue;

        //默认不能多选
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().reset();
        ImagePicker.getInstance().setSaveRectangle(false);
        ImagePicker.getInstance().setFocusWidth(DensityUtil.getScreenWidth(this));//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        ImagePicker.getInstance().setFocusHeight(DensityUtil.getScreenWidth(this));//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Captured only here; later height calculations reuse this snapshot rather than measuring
        // the frame again.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The hint dialog appears when zoom is on and the course_content_hint preference is true
        // or has never been stored.
        if (zoomEnabled && SpUtil.getBoolean("course_content_hint", true)) {
            CourseZoomDialog courseZoomDialog = new CourseZoomDialog(this, AppStyleRes.dialog_untran);
            courseZoomDialog.show();
        }
    }

    /**
     * Writes the current date and time into the pull header's last-updated label. It is called
     * after every finished page load.
     */
    static void updateRefreshLabel(SimpleWebAct act) {
        act.pullRefreshWebView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    /**
     * A pull-down reloads the current page, and onPageFinished later ends the refresh state; a
     * pull-up does nothing.
     */
    private PullToRefreshBase.OnRefreshListener<OblatixWebView> refreshListener = new PullToRefreshBase.OnRefreshListener<OblatixWebView>() {

        @Override
        public void onPullDownToRefresh() {
            // 下拉刷新
            if (webView == null) {
                return;
            }
            webView.reload();
        }

        @Override
        public void onPullUpToRefresh() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released and nulled, so later null checks in back handling and refresh
        // see that it is gone.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (null != videoContainer) {
            videoContainer.removeAllViews();
        }
        // After tearing down the web view and the video container, the code explicitly asks the VM
        // to run garbage collection.
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, analytics page timing starts under the name SimpleWebAct and WebView
        // timers are resumed.
        MobclickAgent.onPageStart("SimpleWebAct");
        webView.onResume();
        webView.resumeTimers();
        // The immersion bar is rebuilt on each resume with color C1 for both bars.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        NumberFormatUtil.applyBarColors(immersionBar, ColorRes.C1, ColorRes.C1, true, true);
    }

    /**
     * Hands any download URL to the system as an ACTION_VIEW intent. If no app can handle it, a
     * toast is shown instead.
     */
    private final class ExternalDownloadListener implements DownloadListener {
        @Override
        @JavascriptInterface
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToastMessage("无法打开下载链接", false);
            }
        }

    }

    WebViewClient webViewClient = new WebViewClient() {

        // At each page start, the title bar is brought back, a loading title is shown when no
        // fixed title was given, and the right button is hidden.
        @Override
        public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
            if (!titleShown) {
                resetLayoutAnimation();
            }
            if (TextUtils.isEmpty(pageTitle)) {
                titleView.setText(StringResources.loading);
            }
            rightTextView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The WebView's error description is shown as a toast, and the right button stays
            // hidden.
            showToastMessage(description, true);
            rightTextView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            pullRefreshWebView.onPullDownRefreshComplete();
            updateRefreshLabel(SimpleWebAct.this);
            if (TextUtils.isEmpty(pageTitle)) {
                titleView.setText(view.getTitle());
            }

            // Only on the first history entry: the page's header back element is hidden and its
            // navbar goBack is wired to popCurController, so in-page back closes this screen.
            if (!webView.canGoBack()) {
                webView.evaluateJavascript("if(document.querySelector('header .back')){document.querySelector('header .back').style.display = 'none'}", null);
                webView.evaluateJavascript("if(document.querySelector('.navbar .goBack')){document.querySelector('.navbar .goBack').addEventListener('click', function(e){window.phoneIFObj.popCurController();})}", null);
            }
            // Automatic image loading is turned back on if it was off.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Runs a script that finds the meta tag named description and passes its content, or
            // an empty string if there is none, to the bridge method getDescription.
            webView.loadUrl("javascript:window.phoneIFObj.getDescription( (function (){" +
                    "var metas = document.getElementsByTagName('meta'); \n" +
                    "\n" +
                    "   for (var i=0; i<metas.length; i++) { \n" +
                    "      if (metas[i].getAttribute(\"name\") == \"description\") { \n" +
                    "         return metas[i].getAttribute(\"content\"); \n" +
                    "      } \n" +
                    "   } \n" +
                    "\n" +
                    "    return \"\";})() );");

            // With zoom on, each loaded page gets a scalable viewport and image click handlers.
            if (zoomEnabled) {
                injectViewportMeta(SimpleWebAct.this);
                injectImageClickHandler(SimpleWebAct.this);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.log("SimpleWebAct", "" + " url:==" + url);

            //处理拨打电话
            boolean callPhone = false;
            // tel: links open the dialer and are consumed by returning true, even if no dialer
            // exists and only the toast appears. All other URLs fall through to the default
            // handling.
            if (url.startsWith("tel:")) {
                callPhone = true;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {

                    showToastMessage(
                            "无法调用拨号软件",
                            false);
                }
            }
            if (callPhone) {
                // 进行返回（返回到拨打电话前的页面）
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    @Override
    public void onClick(View v) {
        // The left button steps back in history when possible, otherwise finishes with RESULT_OK;
        // the close button always finishes with RESULT_OK.
        if (leftTextView == v) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (v == closeView) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Chrome client for the progress bar, page titles, geolocation prompts, both file chooser
     * paths and full-screen video.
     */
    public class OblatixWebChromeClient extends WebChromeClient {

        @Override
        public View getVideoLoadingProgressView() {
            // The loading view is inflated on the first call and the same instance is returned
            // afterwards.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(SimpleWebAct.this);
                xprogressvideo = inflater.inflate(AppLayoutRes.video_loading_progress, null);
            }
            return xprogressvideo;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // After the default handling, the decision for this origin is passed to AppHelper
            // together with the WebView's callback.
            AppHelper.askGeolocationPermission(SimpleWebAct.this, origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int shouldShowProgress) {
            // Progress 100 hides the bar. Any lower value shows the bar if it is gone and sets it,
            // so 40 shows a bar at 40.
            if (shouldShowProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(shouldShowProgress);
            }
            super.onProgressChanged(view, shouldShowProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(pageTitle)) {
                titleView.setText(title);
            }
        }

        /**
         * Stores the multi-Uri callback and opens the chooser. Returning true tells the WebView
         * that the answer will come through that callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileCallbacks = filePathCallback;
            showChooserDialog(SimpleWebAct.this);
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            return true;
        }

        /**
         * The one-argument and three-argument forms both forward to the two-argument form, so the
         * capture value is never used.
         */
        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
            LogUtil.log("SimpleWebAct", "3.0 openFileChooser");
        }

        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
            LogUtil.log("SimpleWebAct", "4.1 openFileChooser");
        }

        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType) {
            // A second request is ignored until the first callback has been answered and cleared
            // by onActivityResult or the cancel listener.
            if (fileCallback != null) {
                return;
            }
            fileCallback = valueCallback;
            showChooserDialog(SimpleWebAct.this);
        }

        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The screen switches to landscape and hides the web view and title bar before the
            // view is placed. If a custom view is already showing, the new one is declined through
            // its own callback.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);
            titleBar.setVisibility(View.GONE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: back to portrait, remove and forget the view, tell the
            // page it is hidden, and restore the web view and title bar. Nothing happens when no
            // view is shown.
            if (customView == null) {
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates the two-option dialog (take picture, choose from album) on first use, then shows it
     * unless the activity is finishing. Returns the shared instance.
     */
    static SelectDialog showChooserDialog(SimpleWebAct act) {
        if (act.chooserDialog == null) {
            ArrayList<String> contentList = new ArrayList<String>();
            contentList.add(act.getResources().getString(StringResources.str_take_picture));
            contentList.add(act.getResources().getString(StringResources.str_obtain_from_album));
            act.chooserDialog = new SelectDialog(act, AppStyleRes.transparentFrameWindowStyle, act.chooserItemListener, act.chooserCancelListener, contentList);
            int color = act
                    .getResources()
                    .getColor(ColorRes.color_notification);
        }
        if (!act.isFinishing()) {
            act.chooserDialog.show();
        }
        return act.chooserDialog;
    }

    private SelectDialog.OnItemSelectListener chooserItemListener = new SelectDialog.OnItemSelectListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                      int position, long id) {
            // Both options open the picker grid with request code 100; position 0 also adds the
            // TAKE extra set to true.
            if (position == 0) {
                Intent intent = new Intent(SimpleWebAct.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
            } else if (1 == position) {
                Intent intent = new Intent(SimpleWebAct.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
            }
        }
    };

    private SelectDialog.OnCancelClickListener chooserCancelListener = new SelectDialog.OnCancelClickListener() {

        @Override
        public void onCancelClick() {
            // Cancelling answers each pending callback with null and clears it, so the page can
            // ask for a file again.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbacks != null) {
                fileCallbacks.onReceiveValue(null);
                fileCallbacks = null;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles the picker's code 100 and also 1004. With data under code 100, the picked file's
        // Uri goes to the multi-Uri callback if set, otherwise to the single one, and each is
        // cleared after use. Any other outcome answers pending callbacks with null.
        if (requestCode == 1004 || requestCode == 100) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first item is used, which matches the single-selection mode set in
                // onCreate.
                Uri result = Uri.fromFile(new File(images.get(0).path));
                if (fileCallbacks != null) {
                    if (result != null) {
                        fileCallbacks.onReceiveValue(new Uri[]{result});
                    } else {
                        fileCallbacks.onReceiveValue(new Uri[]{});
                    }
                    fileCallbacks = null;
                    return;
                }
                if (fileCallback != null) {
                    if (result != null) {
                        fileCallback.onReceiveValue(result);
                    } else {
                        fileCallback.onReceiveValue(null);
                    }
                    fileCallback = null;
                    return;
                }
            } else {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                if (fileCallbacks != null) {
                    fileCallbacks.onReceiveValue(null);
                    fileCallbacks = null;
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Behaves like the left button: step back through history first, then finish with
        // RESULT_OK.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Appends a viewport meta to the page head that allows scaling between 0.5x and 3x and lets
     * the user zoom.
     */
    static void injectViewportMeta(SimpleWebAct act) {
        String IMPORT_VIEWPORT = "var element = document.createElement('meta'); " +
                " element.name = \"viewport\"; " +
                " element.content = \"width=device-width,initial-scale=1.0,minimum-scale=0.5,maximum-scale=3,user-scalable=1\"; " +
                "var head = document.getElementsByTagName('head')[0]; " +
                "head.appendChild(element);";
        act.webView.evaluateJavascript(IMPORT_VIEWPORT, null);
    }

    /**
     * Sets an onclick on every img present at this moment that sends its src to watchImg; images
     * added later get no handler.
     */
    static void injectImageClickHandler(SimpleWebAct act) {
        String IMPORT_IMAGE_CLICK = "javascript:" +
                "(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " { " +
                "   objs[i].onclick=function() " +
                "     { " +
                "         window.phoneIFObj.watchImg(this.src); " +
                "     } " +
                " }" +
                "})()";
        act.webView.loadUrl(IMPORT_IMAGE_CLICK);
    }

    /**
     * JS接口类
     */
    class PhoneJSInterface {

        @JavascriptInterface
        public void invokWXPay(String s, String toLanding) {

        }

        @JavascriptInterface
        public void share(String shareContent) {
            if (TextUtils.isEmpty(shareContent)) {
                return;
            }
        }

        @JavascriptInterface
        public void pieShare(final String str) {

        }

        @JavascriptInterface
        public void invokAliPay(String date, String channel) {
        }

        @JavascriptInterface
        public void logOutPie() {
        }

        @JavascriptInterface
        public void getDescription(String description) {
        }

        // 获取分享标识位
        @JavascriptInterface
        public int getSupportFlag() {
            // Returns 11, the sum of the flags 8, 2 and 1.
            return 8 + 2 + 1;
        }

        // 是否安装微信
        @JavascriptInterface
        public boolean isWXInstalled() {
            return SessionManager.getInstance().isWeChatInstalled();
        }

        //关闭WebView页面
        @JavascriptInterface
        public void closeWebView() {
            // Both closing methods simply finish the activity; the navbar goBack handler injected
            // after load calls popCurController.
            finish();
        }

        //关闭WebView页面
        @JavascriptInterface
        public void popCurController() {
            finish();
        }

        @JavascriptInterface
        public void disableNatvieInterceptTouchEvent() {
            // Lets the page take over touch gestures by stopping the pull wrapper from
            // intercepting them; enableNativeInterceptTouchEvent turns interception back on.
            pullRefreshWebView.setInterceptTouchEventEnabled(false);
            LogUtil.log("SimpleWebAct", "disableNatvieInterceptTouchEvent");
        }

        @JavascriptInterface
        public void enableNativeInterceptTouchEvent() {
            pullRefreshWebView.setInterceptTouchEventEnabled(true);
            LogUtil.log("SimpleWebAct", "enableNativeInterceptTouchEvent");
        }

        @JavascriptInterface
        public String getNetworktype() {
            return NetworkHelper.getNetworkType();
        }

        @JavascriptInterface
        public int getAPPVersion() {
            return NetworkHelper.getInstance(SimpleWebAct.this).getVersionCode();
        }

        @JavascriptInterface
        public String getPackageName() {
            return SimpleWebAct.this.getPackageName();
        }

        @JavascriptInterface
        public void watchImg(final String url) {
            // Opens the native image preview for the tapped image's src, reached through the
            // handlers that injectImageClickHandler installs.
            CommonUtils.openImagePreview(SimpleWebAct.this, url, "");
        }
    }

    /**
     * This override returns the page URL held in url.
     */
    @Override
    public String getTitle3() {
        return url;
    }
}
