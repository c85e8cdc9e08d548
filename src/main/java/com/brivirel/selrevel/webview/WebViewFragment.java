/*
 * Hosts a pull-to-refresh WebView that loads the "URL" argument, sends some addresses to native
 * screens, and connects page events to the app. onCreate reads the URL and may open a native store
 * page. onCreateView then finds the views, starts the SelreVelConnector connection, reads flags
 * from the host activity's intent and calls setupWebView, which installs pageClient,
 * FullscreenChromeClient and the download listener before loading the URL. Navigation passes
 * through handleSpecialUrl and a check for non-http schemes, and scripts are injected into each
 * finished page. File choosers open imageChoiceDialog, and their stored ValueCallbacks are
 * answered from the cancel listener or from onActivityResult. Payment results from the Handler
 * path and from EventBus both load payReturnUrl on success.
 */
package com.brivirel.selrevel.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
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

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshWebView;
import com.zenvarix.uicomp.web.OblatixWebView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.models.AppHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.brivirel.selrevel.SelreVelConnector;
import com.zenvarix.basic.SessionManager;

import app.base.BaseActivity;
import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.core.NativeConfigLoader;
import app.util.AppDirs;
import app.util.DateFormats;
import app.util.ToastUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import download.DownloadListener2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.FileUtils;
import app.router.RouterManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.res6.ColorResources;
import res.IdResources;
import res.LayoutResources;
import app.res6.StringResources;
import res.StyleResources;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewFragment extends BaseNetFragment implements View.OnClickListener {

    public final static int DEFAULT_FLAG = 0x00;
    private static final String TAG = WebViewFragment.class.getSimpleName();
    /**
     * Starts empty and is replaced in onCreate by the "URL" argument; it stays the first URL even
     * as the WebView navigates, and that first URL is what updatePullRefreshEnabled and
     * syncCookies read.
     */
    public String url = "";
    /**
     * Page loaded after a successful payment by both handlePayMessage and onWXPayResult; while it
     * is empty, success leaves the current page in place.
     */
    private String payReturnUrl = "";
    private IWXAPI wxApi = null;
    /**
     * Source address for withStoragePermission, which takes the text after its last '/' as the
     * saved file name.
     */
    private String downloadUrl = "";

    /**
     * Keeps only a WeakReference to the fragment, so a queued message does not keep the fragment
     * alive, and messages that arrive after it has been collected are dropped.
     */
    private static final class WeakHandler extends Handler {
        private final WeakReference<WebViewFragment> activityRef;

        public WeakHandler(WebViewFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            WebViewFragment activity = activityRef.get();
            if (activity != null) {
                handlePayMessage(activity, msg);
            }
        }

    }

    public WebViewFragment() {
        new WeakHandler(this);
    }

    /**
     * what 1 carries a raw payment result string in obj, which PayResult parses; what 2 shows obj
     * as a check result; other codes are ignored.
     */
    static void handlePayMessage(WebViewFragment activity, Message msg) {
        switch (msg.what) {
            case 1: {
                // 支付结果
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(activity.getContext(), "支付成功", false);
                    if (!TextUtils.isEmpty(activity.payReturnUrl)) {
                        activity.webView.loadUrl(activity.payReturnUrl);
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showToast(activity.getContext(), "支付结果确认中", false);

                } else {
                    ToastUtils.showToast(activity.getContext(), "支付失败", false);
                    DCLogHelper.payErrorLog(resultStatus, "0", activity.payReturnUrl);
                }
                break;
            }
            case 2: {
                // 检查结果
                ToastUtils.showToast(activity.getContext(), "检查结果为：" + msg.obj, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Exposed to page JavaScript as window.phoneIFObj by setupWebView.
     */
    public final class JsInterface {

        public JsInterface() {
            new WeakReference<>(WebViewFragment.this);
        }
    }

    /**
     * Marker type; onAttach keeps the attaching context as host only when that context implements
     * it, otherwise host stays null.
     */
    public interface WebViewHost {

    }

    private WebViewHost host;
    /**
     * 下拉刷新控件
     */
    private PullToRefreshWebView pullRefreshView;
    /**
     * The refreshable view inside pullRefreshView. onDestroy releases it and sets it to null, so
     * goBackIfPossible, loadPage, refreshListener and onActivityResult check for null before use.
     */
    private OblatixWebView webView;
    private FrameLayout fullScreenContainer;
    /**
     * Non-null only while a fullscreen view from the page is shown; both onShowCustomView and
     * onHideCustomView test it to keep one view at a time.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private InputMethodManager inputMethodManager;

    /**
     * Created on the first download in withStoragePermission and reused for all later downloads.
     */
    private DownloadListener2 downloadTask;

    private ValueCallback<Uri> fileCallback;

    /**
     * Pending WebView file-chooser callbacks. Each is answered once, with URIs or null, by
     * pickCancelListener or onActivityResult and then cleared, so the next chooser starts with no
     * leftover callback.
     */
    public ValueCallback<Uri[]> filePathCallback;
    // 图片选择弹窗
    private SelectDialog imageChoiceDialog;

    /**
     * Positions follow the item order in showImageChoiceDialog. Position 0 opens ImageGridActivity
     * with "TAKE" set under request 100, which onActivityResult handles. Position 1 asks the page
     * for picker settings, and the reply goes to FragmentImagePickCallback.
     */
    private final SelectDialog.OnItemSelectListener pickItemListener = new SelectDialog.OnItemSelectListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (position == 0) {
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
            } else if (position == 1) {
                //从相册中选择
                requestPicConfig(WebViewFragment.this);
            }
        }
    };

    /**
     * Read from the host activity's intent in onCreateView and forwarded to the native store
     * routes by handleSpecialUrl.
     */
    private boolean unbindFlag = false;
    /**
     * From the intent extra "intent_web_surport_zoom"; it turns on the zoom settings, and after
     * each finished page it injects the viewport meta and the image click handler.
     */
    private boolean supportZoom = false;

    /**
     * Answering null tells the WebView that the chooser closed without files, so the page's file
     * input can be used again.
     */
    private final SelectDialog.OnCancelClickListener pickCancelListener = new SelectDialog.OnCancelClickListener() {
        @Override
        public void onCancelClick() {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WebViewHost) {
            host = (WebViewHost) context;
        }
    }

    /**
     * Opens a non-cancelable dialog only when the host is a BaseActivity; DownloadTaskCallback
     * closes it through dismissRequestDialog when the download completes or fails.
     */
    private void showDownloadLoading() {
        int resId = StringResources.selrevel_download_loading;// 下载中
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessageDialog(resId, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard of whichever view has focus; the InputMethodManager is fetched
        // on first use and cached.
        if (getActivity().getCurrentFocus() != null) {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public final void showRequestDialog(int res, boolean cancelable) {
        // Delegates to the host activity; with a host that is not a BaseActivity, nothing is
        // shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessageDialog(res, cancelable);
        }
    }

    @Override
    public final void dismissRequestDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public final void showToastText(String text, boolean isSuccess) {
        ToastUtils.showToast(getContext(), text, isSuccess);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (null != getArguments()) {
            url = getArguments().getString("URL");
        }
        // A URL with native config also opens the matching native store screen, while the fragment
        // still creates its view and loads the same URL. false is passed here because unbindFlag
        // is only read later, in onCreateView.
        if (!TextUtils.isEmpty(url)) {
            boolean hasNativeConfig = NativeConfigLoader.hasNativeConfig(url);
            if (hasNativeConfig) {
                if (NativeConfigLoader.isHomePage(url)) {
                    RouterManager.getInstance().build("/mallcontainer/storehome").withBoolean("intent_unbind_flag", false).navigation();
                } else {
                    RouterManager.getInstance().build("/mallcontainer/storecommon").withString("intent_web_url", url).withBoolean("intent_unbind_flag", false).navigation();
                }
            }
        }
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found first because setupWebView reads webView and pullRefreshView.
        View view = inflater.inflate(LayoutResources.fragment_web, container, false);
        pullRefreshView = view.findViewById(IdResources.pull_webview);
        fullScreenContainer = view.findViewById(IdResources.video_fullView);
        webView = pullRefreshView.getRefreshableView();

        // The connection is started before the WebView is set up; FragmentLoadCallback moves the
        // reply onto the main thread.
        SelreVelConnector.getInstance().ensureConnected(getContext(), new FragmentLoadCallback(this));

        // These flags come from the host activity's intent, not from the fragment arguments, and
        // must be read before setupWebView, which checks supportZoom.
        supportZoom = getActivity().getIntent().getBooleanExtra("intent_web_surport_zoom", false);
        unbindFlag = getActivity().getIntent().getBooleanExtra("intent_unbind_flag", false);
        boolean shareBtnVisible = getActivity().getIntent().getBooleanExtra("activity_web_share", true);

        setupWebView();
        // EventBus throws if a subscriber registers twice, hence the guard; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility", "SetJavaScriptEnabled", "JavascriptInterface"})
    final void setupWebView() {
        // Zoom settings are applied only when the intent asked for them; otherwise the WebView
        // keeps its defaults.
        if (supportZoom) {
            WebSettings settings = webView.getSettings();
            //support zoom
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
        }
        webView.setDownloadListener(new WebViewDownloadListener());

        webView.setWebViewClient(pageClient);

        webView.setSaveEnabled(true);
        webView.setWebChromeClient(new FullscreenChromeClient());
        webView.addJavascriptInterface(new JsInterface(), "phoneIFObj");
        if (webView != null) {
            webView.initSettings();
        }
        // URLs containing "chat.support.example" get no refresh listener, and touch interception
        // is off, so the page receives every touch.
        if (!url.contains("chat.support.example")) {
            pullRefreshView.setOnRefreshListener(refreshListener);
        } else {
            // 在线客服页面不拦截触摸事件
            pullRefreshView.setInterceptTouchEventEnabled(false);
        }

        webView.loadUrl(url);
    }

    WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView wv, String url, Bitmap favicon) {
            // Checks fragment.url, the first URL, not the url parameter of the page that is
            // starting.
            updatePullRefreshEnabled(WebViewFragment.this);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppHelper.logI(TAG, " url:==" + url);
            // Order matters: tel:, "engineer.info" and native-config URLs are handled first; for
            // example "mailto:x" then goes to an external app, and only http and https URLs reach
            // super and load in the WebView.
            if (handleSpecialUrl(WebViewFragment.this, url)) {
                return true;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    // With no app to open the scheme, the error is only printed, and true is still
                    // returned so the WebView does not try to load it.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showToastText(description, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the pull-to-refresh indicator started by refreshListener and stamps the time
            // label.
            pullRefreshView.onPullDownRefreshComplete();
            updateLastUpdatedLabel(WebViewFragment.this);
            // Only on the first page in history: the page's own back control is hidden, and a
            // .navbar .goBack click is sent to phoneIFObj.popCurController instead.
            if (!webView.canGoBack()) {
                webView.evaluateJavascript("if(document.querySelector('header .back')){document.querySelector('header .back').style.display = 'none'}", null);
                webView.evaluateJavascript("if(document.querySelector('.navbar .goBack')){document.querySelector('.navbar .goBack').addEventListener('click', function(e){window.phoneIFObj.popCurController();})}", null);
            }
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Scans the meta tags for name="description" and passes its content, or "" when none
            // exists, to phoneIFObj.getDescription.
            webView.loadUrl("javascript:window.phoneIFObj.getDescription( (function (){var metas = document.getElementsByTagName('meta'); \n" +
                    "\n" +
                    "   for (var i=0; i<metas.length; i++) { \n" +
                    "      if (metas[i].getAttribute(\"name\") == \"description\") { \n" +
                    "         return metas[i].getAttribute(\"content\"); \n" +
                    "      } \n" +
                    "   } \n" +
                    "\n" +
                    "    return \"\";})() );"
            );

            if (supportZoom) {
                // 允许缩放时注入 viewport
                injectViewportMeta(WebViewFragment.this);
                // 辅助前端，注入js，图片点击将事件发送给webview来处理
                injectImageClickHandler(WebViewFragment.this);
            }
        }
    };

    /**
     * Builds the session cookies for url; with an empty url nothing is written. Each value is
     * fetched with its own call to the main-process info, and each call that throws
     * RemoteException falls back to local storage.
     */
    final void syncCookies() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String webToken;
        try {
            webToken = SelreVelConnector.getInstance().getMainProcessInfo(getContext()).getToken();
        } catch (RemoteException e) {
            webToken = SpUtil.getString("pref_share_ssid");
            e.printStackTrace();
        }
        String webAccount;
        try {
            webAccount = SelreVelConnector.getInstance().getMainProcessInfo(getContext()).getUserName();
        } catch (RemoteException e) {
            webAccount = SessionManager.getInstance().getUsername();
            e.printStackTrace();
        }
        String userId;
        try {
            userId = SelreVelConnector.getInstance().getMainProcessInfo(getContext()).getUserId();
        } catch (RemoteException e) {
            userId = SessionManager.getInstance().getUserId();
            e.printStackTrace();
        }
        String countryCode;
        try {
            countryCode = SelreVelConnector.getInstance().getMainProcessInfo(getContext()).getSelectedCountryCode();
        } catch (RemoteException e) {
            // The fallback key is "sp_select_country_code" followed by the user name, so user
            // "amy" reads "sp_select_country_codeamy", with "" as the default.
            countryCode = SpUtil.getString(StringUtils.newBuilder("sp_select_country_code").append(SessionManager.getInstance().getUsername()).toString(), "");
            e.printStackTrace();
        }
        CookieManager cookieManager = CookieManager.getInstance();
        AppHelper.setSessionCookies(url, cookieManager, webToken, webView, webAccount, userId, countryCode);
        // flush writes the cookies to persistent storage.
        cookieManager.flush();
    }

    /**
     * Returns true when the URL has been handled here and the WebView must not load it, and false
     * only for a URL that is not tel:, does not contain "engineer.info" and has no native config.
     */
    static boolean handleSpecialUrl(WebViewFragment fragment, String url) {

        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                fragment.startActivity(intent);
            } catch (Exception e) {
                // A dialer that cannot be started only shows a toast; the URL still counts as
                // handled.
                fragment.showToastText("无法调用拨号软件", false);
            }
            return true;
        } else if (url.contains("engineer.info")) {
            RouterManager.getInstance().build("/partner/contractorstatus").navigation();
            return true;
        } else {
            boolean handle = NativeConfigLoader.hasNativeConfig(url);
            if (!handle) {
                return false;
            }
            if (NativeConfigLoader.isHomePage(url)) {
                RouterManager.getInstance().build("/mallcontainer/storehome").withBoolean("intent_unbind_flag", fragment.unbindFlag).navigation();
            } else {
                RouterManager.getInstance().build("/mallcontainer/storecommon").withString("intent_web_url", url).withBoolean("intent_unbind_flag", fragment.unbindFlag).navigation();
            }
            // With no back history and a null original URL, the WebView has no page of its own to
            // show, so the host activity is finished after the native screen opens.
            if (!fragment.webView.canGoBack() && fragment.webView.getOriginalUrl() == null) {
                // 没有可回退的页面时关闭整个容器
                fragment.getActivity().finish();
            }
            return true;
        }
    }

    /**
     * Every download the page starts is given to an external app through ACTION_VIEW; user agent,
     * content type and length are not used, and if no app can open it a toast is shown instead.
     */
    private final class WebViewDownloadListener implements DownloadListener {
        @Override
        @JavascriptInterface
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                showToastText("无法打开下载链接", false);
            }
        }
    }

    public final class FullscreenChromeClient extends WebChromeClient {

        private View loadingView;

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // The permission prompt is handed to AppHelper together with the origin and the
            // callback.
            AppHelper.askGeolocationPermission(getActivity(), origin, callback);
        }

        @Override
        public final View getVideoLoadingProgressView() {
            // Inflated once and reused for later videos.
            if (loadingView == null) {
                loadingView = LayoutInflater.from(getContext()).inflate(LayoutResources.video_loading_progress, null);
            }
            return loadingView;
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // Landscape is forced and the WebView hidden before the guard, so a second show
            // request leaves both in place while the new view is closed at once.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//播放视屏强制横屏

            webView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            fullScreenContainer.addView(view);
            customView = view;
            WebViewFragment.this.customViewCallback = customViewCallback;
            fullScreenContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onHideCustomView() {
            // Without a current custom view there is nothing to undo, so orientation and
            // visibility stay as they are.
            if (customView == null) {
                return;
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            customView.setVisibility(View.GONE);
            fullScreenContainer.removeView(customView);
            customView = null;
            fullScreenContainer.setVisibility(View.GONE);
            // The stored callback tells the WebView that fullscreen has ended; it is called after
            // the view is removed from the container.
            customViewCallback.onCustomViewHidden();

            webView.setVisibility(View.VISIBLE);
        }

        // For Android  >= 5.0
        @Override
        @TargetApi(21)
        public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true promises the WebView an answer later, from pickCancelListener or
            // onActivityResult; accept types and the multiple-file flag in fileChooserParams are
            // not checked.
            filePathCallback = callback;
            showImageChoiceDialog(WebViewFragment.this);
            return true;
        }

        @Override
        public final void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public final void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    }

    static void updatePullRefreshEnabled(WebViewFragment fragment) {
        // Substring match on the first URL: the three chat addresses turn pull-to-refresh off, and
        // every other URL turns it back on each time a page starts.
        if (fragment.url.contains("chat.support.example")
                || fragment.url.contains("bot.vendor.example/robot/h5chat")
                || fragment.url.contains("ywrobot.support.example/robot/h5chat")) {
            fragment.pullRefreshView.setPullRefreshEnabled(false);
        } else {
            fragment.pullRefreshView.setPullRefreshEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is released and the field cleared, so methods that check webView for null
            // do nothing after this.
            webView.release();
            webView = null;
        }
        if (fullScreenContainer != null) {
            fullScreenContainer.removeAllViews();
        }
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers resumes JavaScript timers for all WebViews in the process, not only this
        // one.
        webView.resumeTimers();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        int statusBarColor = ColorResources.C1;
        NumberFormatUtil.applyBarColors(immersionBar, statusBarColor, statusBarColor, true, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 100 and 1004 answer the file chooser. Only request 100 with data delivers
        // images; any other case, including a cancel that returns no data, answers each pending
        // callback with null.
        if (requestCode == 1004 || requestCode == 100) {
            if (null != data && requestCode == 100) {
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null != filePathCallback) {
                    // Each selected ImageItem path becomes a file URI, so two picked images give a
                    // Uri array of length 2; the single-file callback below only gets the first
                    // one.
                    Uri[] results = new Uri[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        results[i] = Uri.fromFile(new File(imageList.get(i).path));
                    }
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                    // These early returns skip the super.onActivityResult call at the end.
                    return;
                } else if (null != fileCallback) {
                    Uri result = Uri.fromFile(new File(imageList.get(0).path));
                    if (result != null) {
                        fileCallback.onReceiveValue(result);
                    } else {
                        fileCallback.onReceiveValue(null);
                    }
                    fileCallback = null;
                    return;
                }
            } else {
                if (null != fileCallback) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // 处理扫描结果
            String scanResult = data.getStringExtra("scan_web_front_extra");
            if (webView != null && !isHidden()) {
                // JSONObject.quote makes the scan result a JavaScript string literal;
                // String.valueOf turns a missing result into the text "null".
                webView.evaluateJavascript("javascript:ezQrScanResult(" + JSONObject.quote(String.valueOf(scanResult)) + ")", null);
            }
        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // The page is only notified while the fragment is visible and the WebView has not been
            // released.
            if (webView != null && !isHidden()) {
                // 通知h5
                webView.evaluateJavascript("javascript:briviRelEmitH5Func()", null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final boolean goBackIfPossible() {
        // Returns false when there is no history or the WebView has been released, so the caller
        // can handle back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void withStoragePermission() {
        AppDirs.createAppDirs();
        String downloadPath;
        String url = downloadUrl;
        int lastSp = url.lastIndexOf("/");
        String fileName = url.substring(lastSp + 1);
        downloadPath = AppDirs.appRootDir + File.separator + FileUtils.toDirName(url) + File.separator + fileName;
        boolean noNeedToast = false;
        // An empty downloadUrl does nothing, and an existing file only shows the "already
        // downloaded" toast without downloading again.
        if (!TextUtils.isEmpty(downloadUrl)) {
            boolean checkDownloadPath = StringUtils.fileExists(downloadPath);
            if (!checkDownloadPath) {
                if (downloadTask == null) {
                    downloadTask = new DownloadTaskCallback(this);
                }

                // The encoded URL is the one downloaded, while the file path above is built from
                // the raw URL.
                String url2 = androidx.camera.core.impl.utils.a_2.encodeUrl(downloadUrl);
                BaseDownloadTask taskDownload = FileDownloader.getImpl().create(url2);

                taskDownload.setPath(downloadPath);
                // Asks for up to 300 progress callbacks and a speed update at least 400 ms apart;
                // the listener ignores progress anyway.
                taskDownload.setCallbackProgressTimes(300);
                taskDownload.setMinIntervalUpdateSpeed(400);
                taskDownload.setListener(downloadTask);
                taskDownload.start();
                // The loading dialog opens after start and is closed by DownloadTaskCallback on
                // completion or error.
                showDownloadLoading();
            } else {
                noNeedToast = true;
            }
        }
        if (noNeedToast) {
            showToastText(getString(StringResources.selrevel_downloaded), false);// 已下载过图片
        }
    }

    private final PullToRefreshBase.OnRefreshListener<OblatixWebView> refreshListener = new PullToRefreshBase.OnRefreshListener<OblatixWebView>() {
        @Override
        public void onPullDownToRefresh() {
            if (webView == null) {
                return;
            }
            // Reloads the current page; onPageFinished then ends the refresh indicator.
            webView.reload();
        }

        @Override
        public void onPullUpToRefresh() {
            // do nothing
        }
    };

    static void requestPicConfig(WebViewFragment fragment) {
        // The page function's return value goes to FragmentImagePickCallback as a string.
        fragment.webView.evaluateJavascript("javascript:briviRelGetPicConfig()", new FragmentImagePickCallback(fragment));
    }

    public final void loadPage(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResult(BaseResp resp) {
        int status = resp.errCode;
        if (status != 0) {
            DCLogHelper.payErrorLog(String.valueOf(status), "1", payReturnUrl);
        } else {
            if (!TextUtils.isEmpty(payReturnUrl)) {
                webView.loadUrl(payReturnUrl);
            }
        }
    }

    static void updateLastUpdatedLabel(WebViewFragment fragment) {
        fragment.pullRefreshView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    static void injectViewportMeta(WebViewFragment fragment) {
        // 注入自由缩放
        fragment.webView.evaluateJavascript("javascript:var element = document.createElement('meta'); " +
                " element.name = \"viewport\"; " +
                "element.content = \"width=device-width,initial-scale=1.0,minimum-scale=0.5,maximum-scale=3,user-scalable=1\"; " +
                "var head = document.getElementsByTagName('head')[0]; " +
                "head.appendChild(element);", null);
    }

    static void injectImageClickHandler(WebViewFragment fragment) {
        // Only images present when this runs get the click handler, which passes the image src to
        // phoneIFObj.watchImg; images added later have none.
        fragment.webView.loadUrl(
                "javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{    "
                        + "objs[i].onclick=function()     " + " {"
                        + "          window.phoneIFObj.watchImg(this.src);    "
                        + "  }  }})()");
    }

    static SelectDialog showImageChoiceDialog(WebViewFragment fragment) {
        // Built once with two items, taking a picture then choosing from the album, matching
        // positions 0 and 1 in pickItemListener.
        if (fragment.imageChoiceDialog == null) {
            ArrayList<String> datas = new ArrayList<>();
            datas.add(fragment.getResources().getString(StringResources.str_take_picture));
            datas.add(fragment.getResources().getString(StringResources.str_obtain_from_album));
            int color = fragment.getResources().getColor(ColorResources.color_notification);
            fragment.imageChoiceDialog = new SelectDialog(fragment.getContext(), StyleResources.transparentFrameWindowStyle, fragment.pickItemListener, fragment.pickCancelListener, datas);
        }
        // While the fragment is hidden the dialog is not shown, but it is still returned.
        if (!fragment.isHidden()) {
            fragment.imageChoiceDialog.show();
        }
        return fragment.imageChoiceDialog;
    }
}
