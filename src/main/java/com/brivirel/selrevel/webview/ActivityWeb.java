/*
 * Shows a web page in a pull-to-refresh WebView and gives it a JavaScript bridge,
 * window.phoneIFObj, for payments, sharing, login, navigation, file picking and downloads.
 * onCreate reads the URL from the intent and sends native-configured URLs straight to router
 * screens. Otherwise it wires the title bar and waits for SelreVelConnector.ensureConnected, whose
 * callback posts WebInitRunnable to the UI thread; setupWebView then installs the clients and
 * bridge and loads the page. Bridge calls arrive off the UI thread, so they store state in fields
 * and post UI work back. The fields shared this way are the share text, the pending storage
 * action, the file-chooser callbacks, the pay return URL and the static paymentInProgress guard.
 * Results come back through onActivityResult, payHandler and the EventBus subscriber
 * onWXPayResult.
 */
package com.brivirel.selrevel.webview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.sydetro.chat.service.ShareChatService;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.message.MessageTaskRunnable;
import com.brivirel.selrevel.EventWrapper;
import com.brivirel.selrevel.WebAidlCallbackInterface;
import com.brivirel.selrevel.SelreVelConnector;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.host.ServerUrlTable;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CourseZoomDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshWebView;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.web.OblatixWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.models.AppHelper;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConfigUtils;
import app.base.BaseActivity;
import config.bootstrap.ConfigBootstrap;
import app.util3.AppUtils;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.res2.AppStyleRes;
import callback.ConnectCallback;
import app.core.CommonUtils;
import app.core.NativeConfigLoader;
import app.core.RouterHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.FileUtils;
import app.logging.MarsLogger;
import partner.ExamProductCommitEvent;
import partner.PartnerInfoCommitEvent;
import com.zenvarix.app.workreport.event.ReportReadEvent;
import app.router.RouterManager;
import app.dialog2.ShareBitmapDialog;
import app.dialog2.ShareContentDialog;
import app.dialog2.ShareDialog;
import app.util.AppDirs;
import app.util.DateFormats;
import app.util.DensityUtil;
import app.util.NetworkHelper;
import app.util.ToastUtils;
import app.res6.ColorResources;
import app.res6.DrawableIds;
import webres.IdRes;
import webres.LayoutRes;
import app.res6.StringResources;
import webres.StyleRes;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router under /comp/web. The title bar's back, close and share buttons all
 * point their click listener at this activity, so onClick tells them apart by view identity.
 */
@Route(path = "/comp/web")
public final class ActivityWeb extends BaseActivity implements View.OnClickListener {
    /**
     * Title passed in with the intent. When it is non-empty it stays fixed: onPageStarted,
     * onPageFinished and onReceivedTitle only write page titles into titleView while it is empty.
     */
    public String title;
    private ConstraintLayout titleBar;
    public TextView backButton;
    public TextView closeButton;
    public TextView shareButton;
    public TextView titleView;
    private FrameLayout videoContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Picks which of the two ImmersionBar setups initImmersionBar applies; the bridge's enable and
     * disable calls flip it and then reapply.
     */
    private boolean immersionBarEnabled = false;
    /**
     * Read by onPageStarted, the scroll-to-bottom listener and animatorListener; animateLayoutOpen
     * sets it to true when it starts the title animation.
     */
    private boolean titleVisible = true;
    private boolean darkStatusBar = true;
    private PullToRefreshWebView pullRefreshView;
    OblatixWebView webView;
    ProgressBar progressBar;
    private AnimatorSet animatorSet;
    /**
     * Filled once in onCreate from the window's visible display frame; its bottom edge is the base
     * from which the pull-refresh view's height is worked out.
     */
    private Rect visibleFrame = new Rect();
    private String shareDesc;
    private String shareImg;
    private boolean interceptTouchEnabled = true;
    /**
     * Comes from the intent and is forwarded as intent_unbind_flag whenever handleCustomUrl opens
     * a store screen.
     */
    private boolean unbindFlag = false;
    /**
     * Comes from the intent extra intent_web_surport_zoom. When true it turns on WebView zoom,
     * injects a viewport tag and image click hooks after each load, and keeps the share button
     * hidden.
     */
    private boolean zoomSupported = false;
    public boolean shareEnabled = true;
    /**
     * Both URLs are written by bridge methods on the WebView's bridge thread and read later in
     * withStoragePermission, after the permission step has run on the UI thread.
     */
    private String singlePicUrl = "";
    private String downloadUrl = "";
    private FileDownloadListener downloadCallback;
    private InputMethodManager inputMethodManager;
    private BackHandler backHandler;
    ShareContentDialog shareDialog;
    ShareBitmapDialog downloadDialog;
    /**
     * Chosen action for withStoragePermission: 32, set by shareSinglePic, opens the picture share
     * dialog, and any other value (downloadFile sets 33) runs the download branch.
     */
    private int pendingAction;
    /**
     * Runs a delayed goBack for onClick. It holds the activity only through a WeakReference, so a
     * message still queued does not keep a finished activity alive.
     */
    private final static class BackHandler extends Handler {
        WeakReference<ActivityWeb> activityRef;

        public BackHandler(ActivityWeb act) {
            super();
            activityRef = new WeakReference<>(act);
        }

        public void handleMessage(Message msg) {
            // Only message code 25, sent by onClick, is acted on; if the activity is gone or its
            // WebView was released in onDestroy, the message is dropped.
            if (msg.what == 25) {
                ActivityWeb activityWeb = activityRef.get();
                if (activityRef == null || activityWeb == null || activityWeb.webView == null) {
                    return;
                }
                activityWeb.webView.goBack();
            }
        }
    }

    /**
     * Wraps the pull-refresh view so it can be the target object of the height animator built in
     * animateLayoutOpen.
     */
    private final static class ViewHolder {
        private View view;

        public ViewHolder(View v) {
            view = v;
        }
    }

    /**
     * Page URL to load once a payment succeeds; set by invokWXPay and invokAliPay, read by
     * PayResultHandler and onWXPayResult.
     */
    private String payReturnUrl = "";
    private PayReq payReq;
    private IWXAPI wxApi = null;
    /**
     * Static, so it is shared by every instance of this screen. A pay request sets it, and later
     * requests are ignored while it is set. PayResultHandler clears it for any message, and
     * onResume clears it too.
     */
    public static boolean paymentInProgress = false;
    public String url = "";
    /**
     * When the title animation ends, resizes the pull-refresh view to fill the space under the
     * status bar, less the title bar if shown. Example: frame bottom 2340, status bar 80, title
     * bar 150 gives 2110 with the title and 2260 without.
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
            LinearLayout.LayoutParams layoutParams;
            if (titleVisible) {
                layoutParams = (LinearLayout.LayoutParams) pullRefreshView.getLayoutParams();
                layoutParams.height = visibleFrame.bottom - DensityUtil.getStatusBarHeight(ActivityWeb.this) - titleBar.getHeight();
                pullRefreshView.setLayoutParams(layoutParams);
                pullRefreshView.requestLayout();
            } else {
                layoutParams = (LinearLayout.LayoutParams) pullRefreshView.getLayoutParams();
                layoutParams.height = visibleFrame.bottom - DensityUtil.getStatusBarHeight(ActivityWeb.this);
                pullRefreshView.setLayoutParams(layoutParams);
                pullRefreshView.requestLayout();
            }
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationRepeat(Animator animation) {
        }
    };
    /**
     * Pull-down reloads the current page, and does nothing once onDestroy has nulled the WebView.
     * setupWebView installs this listener only for URLs outside the chat site.
     */
    private PullToRefreshBase.OnRefreshListener<OblatixWebView> refreshListener = new PullToRefreshBase.OnRefreshListener<OblatixWebView>() {
        public void onPullDownToRefresh() {
            if (webView == null) {
                return;
            }
            webView.reload();
        }

        public void onPullUpToRefresh() {
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        // Runs when each page finishes loading. It stops the progress bar and the refresh spinner
        // and stamps the refresh label. Share text is then cleared so the next page supplies its
        // own through getDescription or its share JSON. The share button is shown unless the URL
        // contains one of three policy pages, zoom mode is on, sharing was turned off by the
        // intent, or the app runs abroad.
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            pullRefreshView.onPullDownRefreshComplete();

            updateRefreshLabel(ActivityWeb.this);
            if (TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }
            shareImg = "";
            shareDesc = "";
            if (!url.contains("https://service.example/mobile/policy?id=142&f=app&policy=1")
                    && !url.contains("https://service.example/mobile/policy?id=140&f=app&policy=1")
                    && !url.contains("https://service.example/mobile/policy?id=180&f=app")) {
                if (!zoomSupported && shareEnabled && !AppConfigUtils.isAbroad()) {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }
            // With no history to go back to, the page's own header back control is hidden. The
            // navbar goBack element is made to call popCurController, which finishes this
            // activity.
            if (!webView.canGoBack()) {
                webView.evaluateJavascript("if(document.querySelector('header .back')){document.querySelector('header .back').style.display = 'none'}", null);
                webView.evaluateJavascript("if(document.querySelector('.navbar .goBack')){document.querySelector('.navbar .goBack').addEventListener('click', function(e){window.phoneIFObj.popCurController();})}", null);
            }
            // Images may have been held back while loading; this turns automatic image loading
            // back on once the page is done.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            //获取网页的description属性
            webView.loadUrl("javascript:window.phoneIFObj.getDescription( (function (){var metas = document.getElementsByTagName('meta'); \n\n" +
                    "   for (var i=0; i<metas.length; i++) { \n" +
                    "      if (metas[i].getAttribute(\"name\") == \"description\") { \n" +
                    "         return metas[i].getAttribute(\"content\"); \n" +
                    "      } \n" +
                    "   } \n\n" +
                    "    return \"\";})() );");
            // A new page replaces the DOM, so in zoom mode the viewport tag and the image click
            // handlers must be injected again after every load.
            if (zoomSupported) {
                injectViewport(ActivityWeb.this);
                hookImageClicks(ActivityWeb.this);
            }
        }

        // Reopens a hidden title bar and shows loading text when no fixed title was given. The
        // share button stays hidden until onPageFinished, and pull-to-refresh is switched on or
        // off to suit the new URL.
        public void onPageStarted(WebView arg0, String url, Bitmap arg2) {
            if (!titleVisible) {
                animateLayoutOpen(ActivityWeb.this);
            }
            if (TextUtils.isEmpty(title)) {
                titleView.setText(StringResources.loading);
            }
            shareButton.setVisibility(View.INVISIBLE);
            updatePullRefresh(ActivityWeb.this);
        }

        // Deprecated four-argument callback; shows the error description as a toast and hides the
        // share button for the failed page.
        public void onReceivedError(WebView view, int errorCode, String description, String url) {
            showToastMessage(description, true);
            shareButton.setVisibility(View.INVISIBLE);
        }

        // Routing order: handleCustomUrl handles tel:, contractor and native-config links first.
        // Any URL that is not http or https, or whose host isOwnHost rejects, goes to an
        // ACTION_VIEW intent. For example, a mailto: link or an https link to a foreign host
        // leaves the app, while a link on the opening page's own host falls to the default and
        // loads here.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", " url:==" + url);
            if (ActivityWeb.handleCustomUrl(ActivityWeb.this, url)) {
                return true;
            } else if ((!url.startsWith("http://") && !url.startsWith("https://")) || !isOwnHost(ActivityWeb.this, url)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private SelectDialog imagePickerDialog;
    /**
     * Item 0 opens ImageGridActivity with TAKE set, and onActivityResult handles its answer under
     * request code 100. Item 1 asks the page for its picture config through requestPicConfig.
     */
    private SelectDialog.OnItemSelectListener itemClickListener = new SelectDialog.OnItemSelectListener() {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
            if (position == 0) {
                Intent intent = new Intent(ActivityWeb.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
            } else if (1 == position) {
                ActivityWeb.requestPicConfig(ActivityWeb.this);
            }
        }
    };
    /**
     * Cancelling the picker answers every pending file-chooser callback with null. WebView needs
     * each callback answered once, or it will not open the chooser again.
     */
    private SelectDialog.OnCancelClickListener cancelListener = new SelectDialog.OnCancelClickListener() {
        public void onCancelClick() {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
        }
    };
    /**
     * Pending chooser callbacks: the single-URI form comes from the openFileChooser overloads and
     * the array form from onShowFileChooser. Each is set to null as soon as it has been answered.
     */
    private ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathsCallback;
    /**
     * Built while the activity is being created on the main thread, so its messages and the
     * delayed scan runnable posted to it run on the UI thread.
     */
    private Handler payHandler = new PayResultHandler(this);

    /**
     * Gets message code 1 with the PayTask result string, or code 2 with text to show. While the
     * activity is alive, every message clears paymentInProgress first.
     */
    private static final class PayResultHandler extends Handler {
        WeakReference<ActivityWeb> activityRef;

        public PayResultHandler(ActivityWeb activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            ActivityWeb activity = activityRef.get();
            if (activity != null) {
                paymentInProgress = false;
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult((String) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" shows the success toast and loads payReturnUrl if one was
                        // given. "8000" shows the pending toast. Any other status shows the
                        // failure toast and is logged with tag "0"; onWXPayResult uses "1".
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showToast(activity, "支付成功", false);
                            if (!TextUtils.isEmpty(activity.payReturnUrl)) {
                                activity.webView.loadUrl(activity.payReturnUrl);
                            }
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast(activity, "支付结果确认中", false);
                        } else {
                            ToastUtils.showToast(activity, "支付失败", false);
                            DCLogHelper.payErrorLog(resultStatus, "0", activity.payReturnUrl);
                        }
                        break;
                    case 2:
                        ToastUtils.showToast(activity, StringUtils.newBuilder("检查结果为：").append(msg.obj).toString(), false);
                        break;
                }
            }
        }
    }


    /**
     * Registered as window.phoneIFObj in setupWebView. WebView runs these methods on its own
     * bridge thread, not the UI thread, which is why the methods that change views post their work
     * with runOnUiThread.
     */
    class PhoneJSInterface {

        @JavascriptInterface
        public String getNetworktype() {
            return NetworkHelper.getNetworkType();
        }

        @JavascriptInterface
        public String getPackageName() {
            return ActivityWeb.this.getPackageName();
        }

        @JavascriptInterface
        public int getSupportFlag() {
            // Evaluates to 11; the page reads it as a set of bit flags.
            return 8 | 2 | 1;
        }

        @JavascriptInterface
        public int getAPPVersion() {
            return NetworkHelper.getInstance(ActivityWeb.this).getVersionCode();
        }

        @JavascriptInterface
        public boolean isWXInstalled() {
            return CommonUtils.isPackageInstalled(getBaseContext(), "com.tencent.mm");
        }

        @JavascriptInterface
        public void popCurController() {
            finish();
        }

        /**
         * Expects JSON whose "android" key holds a package name, such as
         * {"android":"com.some.app"}, and reports whether it is installed. An empty argument
         * returns false without parsing.
         */
        @JavascriptInterface
        public boolean isAppInstalled(String params) {
            if (TextUtils.isEmpty(params)) {
                return false;
            }
            JSONObject json = JSON.parseObject(params);
            return CommonUtils.isPackageInstalled(ActivityWeb.this.getApplicationContext(), json.getString("android"));
        }

        @JavascriptInterface
        public void invokWXPay(String param, String returnUrl) {
            MobclickAgent.onEvent(ActivityWeb.this, "ClickH5WXPay");
            if (paymentInProgress) {
                return;
            }
            paymentInProgress = true;
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "json:==" + param);
            payReturnUrl = returnUrl;
            JSONObject json = JSON.parseObject(param);
            payReq = new PayReq();
            payReq.appId = json.getString("appid");
            payReq.nonceStr = json.getString("noncestr");
            payReq.prepayId = json.getString("prepayid");
            payReq.packageValue = json.getString("package");
            payReq.timeStamp = json.getString("timestamp");
            payReq.partnerId = json.getString("partnerid");
            payReq.sign = json.getString("sign");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            wxApi.sendReq(payReq);
        }

        @JavascriptInterface
        public void destroy() {
            runOnUiThread(new Runnable() {
                public void run() {
                    SpUtil.remove("pref_user_name");
                    boolean overseas = AppConfigUtils.isAbroad();
                    try {
                        SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).logout(overseas);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (!AppConfigUtils.isAbroad()) {
                        RouterManager.getInstance().build("/zenvarix/main").navigation();
                    }
                    boolean globalFlag = paymentInProgress;
                    MarsLogger.info("ActivityWeb", "Click Unregister Account Success");
                }
            });
        }

        @JavascriptInterface
        public void refreshToken() {
            ActivityWeb web = ActivityWeb.this;
            boolean globalFlag = paymentInProgress;
            MarsLogger.info("ActivityWeb", "getSSID");
            try {
                if (!SelreVelConnector.getInstance().getMainProcessInfo(web.getBaseContext()).isLoggedIn()) {
                    RouterManager.getInstance().build(AppConfigUtils.isAbroad() ? "/abroad/login/enter" : "/login/enter")
                            .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(web)).navigation(web);
                    return;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            web.showProgressDialog(false);
            try {
                SelreVelConnector.getInstance().getMainProcessInfo(web.getBaseContext()).refreshSsid(new ServiceCallbackHandler(ActivityWeb.this));
            } catch (RemoteException e1) {
                MarsLogger.error("ActivityWeb", StringUtils.newBuilder("getssid RemoteException ").append(e1.getMessage()).toString());
                e1.printStackTrace();
                web.dismissProgressDialog();
            }
        }

        @JavascriptInterface
        public void goToPage(final String url) {
            if (!TextUtils.isEmpty(url) && url.contains("/business/room")) {
                ActivityWeb web = ActivityWeb.this;
                boolean globalFlag = paymentInProgress;
                try {
                    RouterHelper.toPostcard(url).navigation(web, 99, new EmptyNavigationCallback());
                } catch (RouterPathException e) {
                    // no matching route: nothing to open
                }
                return;
            }
            ActivityWeb web = ActivityWeb.this;
            boolean globalFlag = paymentInProgress;
            try {
                RouterHelper.toPostcard(url).navigation(web, -1, new EmptyNavigationCallback());
            } catch (RouterPathException e) {
                // no matching route: nothing to open
            }
        }

        @JavascriptInterface
        public void shareSinglePic(String p) {
            singlePicUrl = p;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityWeb.runPendingAction(ActivityWeb.this, 32);
                }
            });
        }

        @JavascriptInterface
        public void downloadFile(String p) {
            downloadUrl = p;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityWeb.runPendingAction(ActivityWeb.this, 33);
                }
            });
        }


        @JavascriptInterface
        public void h5ShowToast(String message) {
            if(!TextUtils.isEmpty(message) && !isFinishing()) {
                ToastUtils.showToast(ActivityWeb.this, message, false);
            }
        }

        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        @JavascriptInterface
        public void EZQRScan() {
            payHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RouterManager.getInstance().build("/zenvarix/h5scan").navigation(ActivityWeb.this, 101);
                }
            }, 1000L);
        }

        @JavascriptInterface
        public void EZPQuestionFinish() {
            EventWrapper eventWrapper = new EventWrapper(new ReportReadEvent());
            try {
                SelreVelConnector.getInstance().getWebAidl(getBaseContext()).dispatchEvent(eventWrapper);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void share(String param) {
            handleShareJson(ActivityWeb.this, param);
        }

        @JavascriptInterface
        public void pieShare(String param) {
            handleShareJson(ActivityWeb.this, param);
        }

        @JavascriptInterface
        public void universalShareFile(final String params) {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            ActivityWeb.this.showProgressDialog(false);
            try {
                final JSONObject obj = JSON.parseObject(params);
                String url = obj.getString("url");
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "wechat_file_share");
                map.put("orderName", obj.getString("orderName"));
                map.put("wifiOrderNo", obj.getString("wifiOrderNo"));
                SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).shareFile(url, map, new WebAidlCallbackInterface.WebAidlCallbackStub() {
                    @Override
                    public void onResult(final int result, final String orderNo) {
                        if (isFinishing()) {
                            return;
                        }
                        runOnUiThread(new ShowOrderDialogRunnable(ActivityWeb.this, result, orderNo, obj));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ActivityWeb.this.dismissProgressDialog();
            }
        }

        @JavascriptInterface
        public void activityShare(final String param) {
            if (TextUtils.isEmpty(param)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RouterManager.getInstance().build("/material/share").withString("extra_material_json", param).navigation();
                }
            });
        }

        @JavascriptInterface
        public void watchImg(String imgUrls) {
            CommonUtils.openImagePreview(ActivityWeb.this, imgUrls, "");
        }

        @JavascriptInterface
        public void logOutPie() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).logout(true);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void invokAliPay(String param, String returnUrl) {
            MobclickAgent.onEvent(ActivityWeb.this, "ClickH5AliPay");
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "alipay param:==" + param);
            if (paymentInProgress) {
                return;
            }
            paymentInProgress = true;
            payReturnUrl = returnUrl;
            if (!TextUtils.isEmpty(param)) {
                final String finalParam = param;
                Runnable payRunnable = new Runnable() {
                    public void run() {
                        PayTask alipay = new PayTask(ActivityWeb.this);
                        String result = alipay.pay(finalParam, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            } else {
                showToastResource(StringResources.str_net_unknown, false);
            }
        }

        @JavascriptInterface
        public void disableImmersionBar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    immersionBarEnabled = false;
                    initImmersionBar();
                    ViewHelper.fadeOut(titleBar);
                }
            });
        }

        @JavascriptInterface
        public void enableImmersionBar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    immersionBarEnabled = true;
                    initImmersionBar();
                    ViewHelper.fadeIn(titleBar);

                }
            });
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            AppCompatActivity activity = ActivityWeb.this;
            float height = DensityUtil.getStatusBarHeight(activity);
            // pixels to dp, rounded
            return (int) ((activity == null ? -1.0F : height / activity.getResources().getDisplayMetrics().density) + 0.5F);
        }

        @JavascriptInterface
        public void disableNatvieInterceptTouchEvent() {
            pullRefreshView.setInterceptTouchEventEnabled(false);
            interceptTouchEnabled = false;
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "disableNatvieInterceptTouchEvent");
        }

        @JavascriptInterface
        public void enableNativeInterceptTouchEvent() {
            pullRefreshView.setInterceptTouchEventEnabled(true);
            interceptTouchEnabled = true;
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "enableNativeInterceptTouchEvent");
        }

        @JavascriptInterface
        public void getDescription(String description) {
            shareDesc = description;
        }

        @JavascriptInterface
        public void postEvent(String eventName) {
            if ("businessStepChanged".equals(eventName)) {
                EventWrapper eventWrapper = new EventWrapper(new AppUtils());
                try {
                    SelreVelConnector.getInstance().getWebAidl(getBaseContext()).dispatchEvent(eventWrapper);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if ("partnerInfoCommitSuccess".equals(eventName)) {
                EventWrapper eventWrapper = new EventWrapper(new PartnerInfoCommitEvent());
                try {
                    SelreVelConnector.getInstance().getWebAidl(getBaseContext()).dispatchEvent(eventWrapper);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if ("examProductCommitSuccess".equals(eventName)) {
                EventWrapper eventWrapper = new EventWrapper(new ExamProductCommitEvent());
                try {
                    SelreVelConnector.getInstance().getWebAidl(getBaseContext()).dispatchEvent(eventWrapper);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class OblatixWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        public OblatixWebChromeClient() {
        }

        /**
         * The video loading view is inflated on the first request and the same instance is
         * returned after that.
         */
        public View getVideoLoadingProgressView() {
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(ActivityWeb.this);
                xprogressvideo = inflater.inflate(LayoutRes.video_loading_progress, null);
            }
            return xprogressvideo;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(ActivityWeb.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        /**
         * Keeps the progress bar visible and updated below 100 and hides it at 100.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(ActivityWeb.this.title)) {
                titleView.setText(title);
            }

        }

        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "3.0 openFileChooser");
        }


        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            // While an earlier single-file callback is still waiting, a new request is dropped and
            // its callback is never stored or answered.
            if (filePathCallback != null) {
                return;
            }
            filePathCallback = valueCallback;
            showImageChooser(ActivityWeb.this);
        }

        @JavascriptInterface
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
            boolean globalFlag = paymentInProgress;
            AppHelper.logI("ActivityWeb", "4.1 openFileChooser");
        }

        /**
         * Stores the array callback and shows the picture source dialog. Returning true tells
         * WebView the app will answer the callback, which onActivityResult or the cancel listener
         * then does.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            filePathsCallback = filePathCallback;
            showImageChooser(ActivityWeb.this);
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            return true;
        }


        /**
         * Full-screen video: forces landscape and hides the WebView and title bar before checking
         * state. If a custom view is already showing, the new one is dismissed at once; otherwise
         * it goes into videoContainer.
         */
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);
            titleBar.setVisibility(View.GONE);
            if (customView != null) {
                paramCustomViewCallback.onCustomViewHidden();
                return;
            }

            videoContainer.addView(paramView);
            customView = paramView;
            customViewCallback = paramCustomViewCallback;
            videoContainer.setVisibility(View.VISIBLE);
        }


        /**
         * Undoes onShowCustomView: back to portrait, removes the video view, answers the saved
         * callback and shows the WebView and title bar again. It returns early when no custom view
         * is showing.
         */
        public void onHideCustomView() {
            if (customView == null)
                return;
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
     * Opens this screen with only the URL extra, so zoom and unbind stay false and sharing stays
     * enabled.
     */
    public static void start3(Context paramContext, String url) {
        Intent localIntent = new Intent(paramContext, ActivityWeb.class);
        localIntent.putExtra("intent_web_url", url);
        paramContext.startActivity(localIntent);
    }

    // The page's bridge is for the site the screen was opened with and the app's own servers: a
    // link to any other host opens in the browser instead of this page.
    static boolean isOwnHost(ActivityWeb web, String link) {
        // Compares the link's host, ignoring case, with the hosts of five URLs: the opening page,
        // the server host, the current host's store URL, the abroad URL and the auth URL. A link
        // with no host, such as a mailto: URI, never matches.
        String host = Uri.parse(link).getHost();
        for (String own : new String[]{web.url, ServerUrlConfig.getHost(), ServerUrlTable.newStoreUrls[ServerUrlConfig.currentHost.ordinal()],
                EnvironmentCnf.getInstance().getAbroadUrl(), EnvironmentCnf.getInstance().getAuthUrl()}) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    // Returns true when the URL was handled natively instead of being loaded in the WebView.
    static boolean handleCustomUrl(ActivityWeb web, String url) {
        // Phone links open the dialer with the number filled in. The method returns true whether
        // or not a dialer could be started, so the WebView never tries to load them.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            try {
                web.startActivity(intent);
            } catch (Exception e) {
                web.showToastMessage("无法调用拨号软件", false);
            }
            return true;
        }
        // Any URL containing engineer.info opens the contractor status screen instead of loading.
        if (url.contains("engineer.info")) {
            RouterManager.getInstance().build("/partner/contractorstatus").navigation();
            return true;
        }
        // Native-configured URLs open the store home or store common screen and pass along
        // unbindFlag. If the WebView has no history and no original URL, nothing else was loaded
        // here, so the activity finishes rather than stay blank.
        if (NativeConfigLoader.hasNativeConfig(url)) {
            if (NativeConfigLoader.isHomePage(url)) {
                RouterManager.getInstance().build("/mallcontainer/storehome").withBoolean("intent_unbind_flag", web.unbindFlag).navigation();
            } else {
                RouterManager.getInstance().build("/mallcontainer/storecommon").withString("intent_web_url", url).
                        withBoolean("intent_unbind_flag", web.unbindFlag).navigation();
            }
            if (!web.webView.canGoBack() && web.webView.getOriginalUrl() == null) {
                web.finish();
            }
            return true;
        }
        return false;
    }

    public void onClick(View view) {
        // The soft keyboard is hidden first on every button click; the InputMethodManager is
        // looked up once and kept.
        if (getCurrentFocus() != null) {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService("input_method");
            }
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (backButton == view) {
            // With history and no focused view, goBack runs at once. With a focused view, it is
            // delayed 100 ms through BackHandler so the keyboard hide above is handled first. With
            // no history the screen finishes with RESULT_OK.
            if (webView != null && webView.canGoBack()) {
                if (getCurrentFocus() == null) {
                    webView.goBack();
                } else {
                    if (backHandler == null) {
                        backHandler = new BackHandler(this);
                    }
                    backHandler.sendEmptyMessageDelayed(25, 100L);
                }
                return;
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (view == closeButton) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (view == shareButton) {
            final ActivityWeb web = this;
            // Asks the page's briviRelShare for share data. WebView delivers the result as JSON
            // text, so a function that returns nothing gives "null", which parses to a null object
            // and takes the else branch. isSurportShare 2 stops with a toast. Otherwise desc and
            // img are stored, and isWeChat 1 chooses which runnable gets the title and link.
            webView.evaluateJavascript("javascript:briviRelShare()", new ValueCallback<String>() {
                public void onReceiveValue(String value) {
                    AppHelper.logD("share_value", value);
                    if (TextUtils.isEmpty(value)) {
                        runOnUiThread(new androidx.camera.core.impl.p_2(web, 3));
                        return;
                    }
                    try {
                        JSONObject json = JSON.parseObject(value);
                        if (json != null) {
                            if (json.getIntValue("isSurportShare") == 2) {
                                showToastMessage("该页面不支持分享", true);
                                return;
                            }

                            shareDesc = json.getString("desc");
                            shareImg = json.getString("img");
                            String shareTitle = json.getString("title");
                            String shareLink = json.getString("link");

                            if (json.getIntValue("isWeChat") == 1) {
                                runOnUiThread(new DispatchRunnable(web, shareTitle, shareLink, 0));
                            } else {
                                runOnUiThread(new cn.bingoogolapple.qrcode.core.RunnableDispatcher(web, 1));
                            }
                        } else {
                            runOnUiThread(new MessageTaskRunnable(web, 1));
                        }
                    } catch (Exception e) {
                        runOnUiThread(new ActionRunnable(web, 0));
                    }

                }
            });
        }
    }

    /**
     * Does nothing while finishing. The dialog is created once and reused, and its group option is
     * hidden when the main process reports no login. An empty title falls back to the page title
     * and an empty description to the page URL. onCancel sends the link through the chat share
     * service, with the same fallbacks.
     */
    public final void showShareDialog(String title, String desc, final String link, String img) {
        if (isFinishing()) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareContentDialog(this, AppStyleRes.OblatixDialog_Bottom);
        }
        try {
            if (!SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).isLoggedIn()) {
                shareDialog.setGroupVisible(false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        String titleArg = TextUtils.isEmpty(title) ? webView.getTitle() : title;
        String descArg = TextUtils.isEmpty(desc) ? webView.getUrl() : desc;
        shareDialog.setShareData(titleArg, descArg, link, img);
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {
                ((ShareChatService) android.support.v4.media.RouterTextHelper.navigation("/chat/shareservice")).shareWebLink(ActivityWeb.this,
                        TextUtils.isEmpty(link) ? webView.getUrl() : link,
                        TextUtils.isEmpty(title) ? ActivityWeb.this.webView.getTitle() : title,
                        TextUtils.isEmpty(shareDesc) ? webView.getUrl() : shareDesc,
                        TextUtils.isEmpty(shareImg) ? "" : shareImg);
            }
        });
        shareDialog.show();
    }

    protected final void initImmersionBar() {
        // With immersion on, the status bar is transparent, the page draws beneath it and the
        // layout adjusts for the keyboard. Otherwise the bar is transparent, and applyBarColors
        // sets color C1 with dark icons.
        if (immersionBarEnabled) {
            ImmersionBar immersionBarObj = ImmersionBar.with(this);
            immersionBarObj.transparentStatusBar();
            immersionBarObj.statusBarDarkFont(darkStatusBar);
            immersionBarObj.navigationBarColor(ColorResources.C1);
            immersionBarObj.navigationBarDarkIcon(true);
            immersionBarObj.fitsSystemWindows(false);
            immersionBarObj.keyboardEnable(true);
            immersionBarObj.init();
        } else {
            ImmersionBar immersionBarObj = ImmersionBar.with(this);
            immersionBarObj.transparentStatusBar();
            NumberFormatUtil.applyBarColors(immersionBarObj, ColorResources.C1, ColorResources.C1, true, true);
        }
    }

    /**
     * Clearing paymentInProgress here frees the guard whenever the user comes back, even if no
     * payment result arrived. resumeTimers acts on every WebView in the process, not only this
     * one.
     */
    protected final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ActivityWeb");
        paymentInProgress = false;
        webView.onResume();
        webView.resumeTimers();
    }

    protected final void onPause() {
        super.onPause();
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_web);
        // A URL is required; without one the screen shows an error toast and closes before any
        // view is set up.
        url = getIntent().getStringExtra("intent_web_url");
        if (TextUtils.isEmpty(url)) {
            showToastResource(StringResources.str_error_unknow, false);
            finish();
            return;
        }
        // Native-configured URLs never reach the WebView. This screen hands them to a store screen
        // and closes, with unbindFlag fixed at false because the intent has not been read yet.
        if (NativeConfigLoader.hasNativeConfig(url)) {
            if (NativeConfigLoader.isHomePage(url)) {
                RouterManager.getInstance().build("/mallcontainer/storehome").withBoolean("intent_unbind_flag", false).navigation();
            } else {
                RouterManager.getInstance().build("/mallcontainer/storecommon").withString("intent_web_url", url).
                        withBoolean("intent_unbind_flag", false).navigation();
            }
            finish();
            return;
        }
        zoomSupported = getIntent().getBooleanExtra("intent_web_surport_zoom", false);
        unbindFlag = getIntent().getBooleanExtra("intent_unbind_flag", false);
        shareEnabled = getIntent().getBooleanExtra("activity_web_share", true);
        // The WebView is the refreshable child of the pull-to-refresh container, so both refer to
        // the same view tree.
        pullRefreshView = findViewById(IdRes.pull_webview);
        webView = pullRefreshView.getRefreshableView();
        webView.setWebScrollBarListener(scrollBarListener);
        backButton = findViewById(IdRes.tv_left);
        backButton.setOnClickListener(this);
        titleView = findViewById(IdRes.tv_middle);
        title = getIntent().getStringExtra("intent_web_title");
        titleView.setText(title);
        titleBar = findViewById(IdRes.title);
        closeButton = findViewById(IdRes.tv_close);
        closeButton.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_close, 0, 0, 0);
        closeButton.setOnClickListener(this);
        shareButton = findViewById(IdRes.tv_right);
        shareButton.setVisibility(View.INVISIBLE);
        shareButton.setOnClickListener(this);
        // Page setup waits for the main-process connection. The callback may arrive on another
        // thread, so WebInitRunnable is posted to the UI thread.
        ConnectCallback callback = new ConnectCallback() {
            public void call() {
                runOnUiThread(new WebInitRunnable(ActivityWeb.this));
            }
        };
        SelreVelConnector.getInstance().ensureConnected(getBaseContext(), callback);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The WXAPI instance must exist before a bridge call reaches invokWXPay, which uses it
        // directly.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        if (zoomSupported) {
            // The course zoom hint shows only in zoom mode and while the course_content_hint
            // preference is true, which is the default when it is unset.
            if (SpUtil.getBoolean("course_content_hint", true)) {
                CourseZoomDialog dialog = new CourseZoomDialog(this, StyleRes.dialog_untran);
                dialog.show();
            }
        }
        // Registers onWXPayResult for payment responses; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Cookies are written before the reload so the new request carries the current session.
     */
    static void reloadPage(ActivityWeb web) {
        web.syncUserInfoToCookies();
        web.webView.reload();
    }

    /**
     * This entry point and the share entry points below, apart from shareCustom, all run
     * shareCurrentPage. shareCustom instead opens the dialog with the stored description and
     * image.
     */
    public static void shareFromWeb(ActivityWeb web) {
        web.shareCurrentPage();
    }

    public static void shareFromMenu(ActivityWeb web) {
        web.shareCurrentPage();
    }

    public static void shareFromPage(ActivityWeb web) {
        web.shareCurrentPage();
    }

    public static void shareCustom(ActivityWeb web, String title, String link) {
        web.showShareDialog(title, web.shareDesc, link, web.shareImg);
    }


    public static void shareFromBar(ActivityWeb web) {
        web.shareCurrentPage();
    }

    /**
     * Downloads the page starts are handed to an ACTION_VIEW intent for their URL; when no app can
     * handle it, a toast is shown.
     */
    private final class DownloadStartListener implements DownloadListener {
        @Override
        @JavascriptInterface
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                showToastMessage("无法打开下载链接", false);
            }
        }
    }

    /**
     * Records which action to run, then posts StoragePermissionRunnable to the UI thread; the
     * action itself runs later in withStoragePermission.
     */
    static void runPendingAction(ActivityWeb web, int action) {
        web.pendingAction = action;
        web.runOnUiThread(new StoragePermissionRunnable(web));
    }

    @Override
    public final void withStoragePermission() {
        super.withStoragePermission();
        // Action 32 reuses a single picture share dialog, attaches its two listeners when it is
        // first built, and shows the stored picture URL.
        if (pendingAction == 32) {
            String singlePic = this.singlePicUrl;
            if (downloadDialog == null) {
                downloadDialog = new ShareBitmapDialog(this, AppStyleRes.OblatixDialog_Bottom);
                downloadDialog.setListener2(new DownloadListener2(this));
                downloadDialog.setListener(new ShareListener(this));

            }
            downloadDialog.setUrl(singlePic);
            downloadDialog.show();
        } else {
            String downloadLink = this.downloadUrl;
            // The save path is appRootDir, then a folder named from the URL, then the last path
            // segment. For example, a URL ending in docs/report.pdf saves as report.pdf. An
            // existing file, or a link with no text, starts no download.
            String fileName = downloadLink.substring(downloadLink.lastIndexOf("/") + 1);
            String savePath = AppDirs.appRootDir + File.separator + FileUtils.toDirName(downloadLink) + File.separator + fileName;
            boolean finished = true;
            if (!TextUtils.isEmpty(downloadLink)) {
                if (!StringUtils.fileExists(savePath)) {
                    if (downloadCallback == null) {
                        downloadCallback = new DownloadCallbackAdapter(this);
                    }
                    MarsLogger.info("ActivityWeb", "Download start " + downloadLink);
                    String encodedUrl = androidx.camera.core.impl.utils.a_2.encodeUrl(downloadLink);
                    finished = false;
                    BaseDownloadTask downloadTask = FileDownloader.getImpl().create(encodedUrl);
                    downloadTask.setPath(savePath);
                    // FileDownloader resumes a broken download by itself.
                    downloadTask.setForceReDownload(true);
                    downloadTask.setListener(downloadCallback);
                    downloadTask.start();
                    showMessageDialog(StringResources.selrevel_download_loading, false);
                }
            } else {
                finished = false;
            }

            // Stays true only when a non-empty link points to a file that already exists, which
            // shows the already-downloaded toast instead of starting a download.
            if (finished) {
                ToastUtils.showToast(this, this.getString(StringResources.selrevel_downloaded), false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The system back key walks the page history first and leaves with RESULT_OK only when
        // there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    protected final void onDestroy() {
        super.onDestroy();
        // release frees the WebView, and nulling the field makes later handlers that check webView
        // return without acting.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResult(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            if (!TextUtils.isEmpty(payReturnUrl)) {
                webView.loadUrl(payReturnUrl);
            }
        } else {
            DCLogHelper.payErrorLog(androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), baseResp.errCode, ""), "1", payReturnUrl);
        }
    }

    static void updateRefreshLabel(ActivityWeb web) {
        // Stamps the pull-to-refresh header with the current date and time after each finished
        // load.
        web.pullRefreshView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    @Override
    public final String getTitle3() {
        // Returns the page URL the screen was opened with, not the displayed title.
        return url;
    }

    OblatixWebView.ScrollBottomListener scrollBarListener = new OblatixWebView.ScrollBottomListener() {
        // Reaching the bottom of the page brings back a hidden title bar.
        public void onScrollToBottom() {
            if (!titleVisible) {
                animateLayoutOpen(ActivityWeb.this);
            }
        }
    };

    static void setupWebView(ActivityWeb web) {
        if (web.zoomSupported) {
            // Zoom settings are applied only when the intent asked for zoom. initSettings then
            // runs after the clients, the download listener and the phoneIFObj bridge are
            // installed.
            WebSettings settings = web.webView.getSettings();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
        }
        web.webView.setDownloadListener(web.new DownloadStartListener());
        web.webView.setWebViewClient(web.webViewClient);
        web.webView.setSaveEnabled(true);
        web.webView.setWebChromeClient(web.new OblatixWebChromeClient());
        web.webView.addJavascriptInterface(web.new PhoneJSInterface(), "phoneIFObj");
        web.webView.setWebScrollBarListener(web.scrollBarListener);
        if (web.webView != null) {
            web.webView.initSettings();
        }

        // Chat pages get no pull-to-refresh listener, and the container stops intercepting
        // touches, so gestures reach the page.
        if (!web.url.contains("chat.example")) {
            web.pullRefreshView.setOnRefreshListener(web.refreshListener);
        } else {
            web.pullRefreshView.setInterceptTouchEventEnabled(false);
        }
        // The bridge is already registered at this point, so the page can use phoneIFObj from its
        // first load.
        web.webView.loadUrl(web.url);
        // videoContainer is looked up here and then used by the full-screen video callbacks and
        // onDestroy.
        web.videoContainer = web.findViewById(IdRes.video_fullView);
        int bootValue = ConfigBootstrap.bootValue;
    }
    static SelectDialog showImageChooser(ActivityWeb web) {
        // The picture source dialog is built once with its two items (camera, album) and the two
        // listeners, then reused; it is only shown while the activity is not finishing.
        if (web.imagePickerDialog == null) {
            ArrayList<String> items = new ArrayList<>();
            items.add(web.getResources().getString(StringResources.str_take_picture));
            items.add(web.getResources().getString(StringResources.str_obtain_from_album));
            web.imagePickerDialog = new SelectDialog(web, StyleRes.transparentFrameWindowStyle, web.itemClickListener, web.cancelListener, items);
            int mainColor = web.getResources().getColor(ColorResources.color_notification);
        }
        if (!web.isFinishing()) {
            web.imagePickerDialog.show();
        }
        return web.imagePickerDialog;
    }

    static void updatePullRefresh(ActivityWeb web) {
        // Pull-to-refresh is switched off for URLs containing the chat host or either robot h5chat
        // path, and switched on for every other URL.
        if (web.url.contains("chat.example") || web.url.contains("robot-a.example/robot/h5chat")
                || web.url.contains("robot-b.example/robot/h5chat")) {
            web.pullRefreshView.setPullRefreshEnabled(false);
        } else {
            web.pullRefreshView.setPullRefreshEnabled(true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 1004 and 100 is a page result. 101 with RESULT_OK passes the
        // scan text to the page, and 99 with RESULT_OK calls briviRelEmitH5Func.
        if (requestCode != 1004 && requestCode != 100) {
            if (requestCode == 101 && resultCode == RESULT_OK) {
                String scanResult = data.getStringExtra("scan_web_front_extra");
                if (webView != null && !isFinishing()) {
                    // the scan result is passed as an escaped JS string literal
                    webView.evaluateJavascript("javascript:ezQrScanResult(" + JSON.toJSONString(scanResult) + ")", null);
                }
            } else if (requestCode == 99 && resultCode == RESULT_OK) {
                if (webView != null && !isFinishing()) {
                    webView.evaluateJavascript("javascript:briviRelEmitH5Func()", null);
                }
            }
        } else {
            // A request-100 result with data answers the array callback when present, with one
            // file Uri per chosen ImageItem, so two picks give two Uris. Otherwise it answers the
            // single callback with the first pick.
            if (data != null && requestCode == 100) {
                ArrayList chooses = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (filePathsCallback != null) {
                    Uri[] paths = new Uri[chooses.size()];
                    for (int i = 0; i < chooses.size(); ++i) {
                        paths[i] = Uri.fromFile(new File(((ImageItem) chooses.get(i)).path));
                    }
                    filePathsCallback.onReceiveValue(paths);
                    filePathsCallback = null;
                    return;
                } else if (filePathCallback != null) {
                    Uri path = Uri.fromFile(new File(((ImageItem) chooses.get(0)).path));
                    if (path != null) {
                        filePathCallback.onReceiveValue(path);
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = null;
                    return;
                }
            } else {

                // Request 1004, or 100 with no data, answers every pending chooser callback with
                // null so WebView can open the chooser again.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }

                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(null);
                    filePathsCallback = null;
                }
            }
        }
        // Reached for page results and for the null-answer path; the two picker branches that
        // answered a callback return before it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    static void injectViewport(ActivityWeb web) {
        // Appends a viewport meta tag that lets the user scale from 0.5x to 3x.
        web.webView.evaluateJavascript("var element = document.createElement('meta');  element.name = \"viewport\";  element.content = \"width=device-width,initial-scale=1.0,minimum-scale=0.5,maximum-scale=3,user-scalable=1\"; var head = document.getElementsByTagName('head')[0]; head.appendChild(element);", null);
    }

    static void hookImageClicks(ActivityWeb web) {
        // Sets an onclick handler on each img element present when the script runs, and each
        // handler passes its src to watchImg. Images added to the page later get no handler.
        web.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.phoneIFObj.watchImg(this.src);      }  }})()");
    }

    static void animateLayoutOpen(ActivityWeb web) {
        // Does nothing while an earlier animation is still running. Otherwise it moves the title
        // bar and container back to translationY 0 over 300 ms, adds a height animator, and
        // registers animatorListener to resize the container when the set ends.
        if (web.animatorSet == null || !web.animatorSet.isRunning()) {
            web.animatorSet = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            if (web.titleBar != null) {
                animators.add(ObjectAnimator.ofFloat((Object) web.titleBar, "translationY", new float[]{web.titleBar.getTranslationY(), 0.0F}));
            }

            if (web.pullRefreshView != null) {
                animators.add(ObjectAnimator.ofFloat((Object) web.pullRefreshView, "translationY", new float[]{web.titleBar.getTranslationY(), 0.0F}));
            }

            if (web.pullRefreshView != null) {
                animators.add(ObjectAnimator.ofFloat(new ViewHolder(web.pullRefreshView), "height", new float[]{(float) (web.visibleFrame.bottom - web.titleBar.getHeight() - DensityUtil.getStatusBarHeight(web))}));
            }

            web.animatorSet.setDuration(300L);
            web.animatorSet.playTogether(animators);
            web.animatorSet.start();
            web.animatorSet.addListener(web.animatorListener);
            web.titleVisible = true;
        }
    }

    private void shareCurrentPage() {
        try {
            // A logged-out user gets the not-supported toast and nothing is shared. If the login
            // check fails over IPC, sharing goes ahead.
            if (!SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).isLoggedIn()) {
                showToastMessage("该页面不支持分享", true);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        ((ShareChatService) android.support.v4.media.RouterTextHelper.navigation("/chat/shareservice")).shareWebLink(this, webView.getUrl(), webView.getTitle(),
                TextUtils.isEmpty(shareDesc) ? webView.getUrl() : shareDesc, TextUtils.isEmpty(shareImg) ? "" : shareImg);
    }

    static void requestPicConfig(final ActivityWeb web) {
        // Calls the page's briviRelGetPicConfig and passes its return value to ImagePickCallback.
        web.webView.evaluateJavascript("javascript:briviRelGetPicConfig()", new ImagePickCallback(web));
    }

    static void handleShareJson(ActivityWeb web, String paramString) {
        // Called from the bridge thread. It stores desc and img in the share fields, then opens
        // the dialog on the UI thread with the title and link; an empty argument is ignored.
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        JSONObject jsonParam = JSON.parseObject(paramString);
        web.shareDesc = jsonParam.getString("desc");
        web.shareImg = jsonParam.getString("img");
        String shareTitle = jsonParam.getString("title");
        String shareLink = jsonParam.getString("link");
        jsonParam.getString("path");
        web.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    web.showShareDialog(shareTitle, web.shareDesc, shareLink, web.shareImg);
            }
        });
    }

    final void syncUserInfoToCookies() {
        // Without a URL there is no cookie domain, so nothing is written.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String ssid;
        String userName, userId;
        try {
            // Each of the four values is asked of the main process in turn, and a RemoteException
            // falls back to a local copy. The SSID falls back to pref_share_ssid. The user name
            // and ID fall back to SessionManager. The country code falls back to the key
            // sp_select_country_code plus the user name, with an empty default.
            ssid = SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).getToken();
        } catch (RemoteException e) {
            MarsLogger.error("ActivityWeb", StringUtils.newBuilder("getSsid RemoteException:").append(e.getMessage()).toString());
            ssid = SpUtil.getString("pref_share_ssid");
            e.printStackTrace();
        }
        try {
            userName = SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).getUserName();
        } catch (RemoteException e1) {
            MarsLogger.error("ActivityWeb", StringUtils.newBuilder("getUserName RemoteException:").append(e1.getMessage()).toString());
            userName = SessionManager.getInstance().getUsername();
            e1.printStackTrace();
        }
        try {
            userId = SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).getUserId();
        } catch (RemoteException e2) {
            MarsLogger.error("ActivityWeb", StringUtils.newBuilder("getUserId RemoteException:").append(e2.getMessage()).toString());
            userId = SessionManager.getInstance().getUserId();
            e2.printStackTrace();
        }
        MarsLogger.info("ActivityWeb", "userid" + userId);

        String selectedCountryCode;
        try {
            selectedCountryCode = SelreVelConnector.getInstance().getMainProcessInfo(getBaseContext()).getSelectedCountryCode();
        } catch (RemoteException e3) {
            MarsLogger.error("ActivityWeb", StringUtils.newBuilder("getSelectedCountryCode RemoteException:").append(e3.getMessage()).toString());
            selectedCountryCode = SpUtil.getString("sp_select_country_code" + SessionManager.getInstance().getUsername(), "");
            e3.printStackTrace();
        }

        MarsLogger.info("ActivityWeb", "selectedCountryCode" + selectedCountryCode);

        CookieManager manager = CookieManager.getInstance();
        AppHelper.setSessionCookies(url, manager, ssid, webView, userName, userId, selectedCountryCode);
        // flush writes the cookies to storage now, so reloadPage's request and later loads see
        // them; the log records only whether any cookie exists for the URL.
        manager.flush();
        MarsLogger.info("ActivityWeb", "cookies synced, present: " + (manager.getCookie(url) != null));
    }

}
