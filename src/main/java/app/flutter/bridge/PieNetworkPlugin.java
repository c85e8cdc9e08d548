/*
 * Lets Dart make HTTP requests through the app's Retrofit services over the "pienetwork" method
 * channel. onMethodCall handles only doNetReq. It can show a loading dialog, then picks a service
 * by hostType and enqueues the call. It replies with the response JSON as a string or with an
 * error. The loadingDialog field is shared between the method call and the asynchronous callbacks,
 * which close the dialog only if it is still the one their request opened. Any other method name
 * is answered with notImplemented.
 */
package app.flutter.bridge;

import android.app.Activity;

import app.common.StringUtils;
import app.resources.R;
import api.ApiServiceManager;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.dialog.LoadingDialog;
import com.twitter.sdk.android.core.models.AppHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import com.zenvarix.network.ApiClient;
import retrofit2.Call;

/**
 * 统一网络层
 */
public final class PieNetworkPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * When this is null or finishing, no loading dialog is shown, but the request still runs.
     */
    private Activity activity;
    /**
     * The most recently shown dialog; a newer request replaces it.
     */
    private LoadingDialog loadingDialog;

    public PieNetworkPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        MethodChannel channel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "pienetwork");
        // A new instance handles the calls instead of this one. It gets the same activity, and its
        // own loadingDialog field tracks the dialogs.
        channel.setMethodCallHandler(new PieNetworkPlugin(activity));
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if(call.method.equals("doNetReq")) {

            AppHelper.logD("PieNetworkPlugin", call.<String>argument("path"));
            LoadingDialog shownDialog = null;
            if (call.<Boolean>argument("loading")) {
                if (activity != null && !activity.isFinishing()) {
                    try {
                        // A dialog from an earlier request that is still showing is closed first,
                        // so a new request does not stack a second dialog over it.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = new LoadingDialog(activity, R.style.OblatixDialog);
                        // shownDialog stays null when loading is false or the activity is null or
                        // finishing, and then the callbacks never dismiss anything.
                        shownDialog = loadingDialog;
                        loadingDialog.show();
                        loadingDialog.showMessage(call.<String>argument("loadingStr"));
                        // The back button cannot dismiss it, so it stays up until a callback
                        // closes it.
                        loadingDialog.setBackDismissible(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Call<BaseResult> dataCall;
            // hostType picks the service: 1 is the store URL's order request, 2 is the store API
            // service, 3 is the mall gateway, 4 is ApiClient with an "app/" prefix, and any other
            // value is handled like 2.
            if (call.<Integer>argument("hostType") == 1) {
                // hostType 1 always passes params, even when they are null, unlike the other
                // branches.
                dataCall = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class).
                        doOrderRequest(call.<String>argument("path"), call.<Map<String, String>>argument("params"));

            } else if (call.<Integer>argument("hostType") == 2) {
                if (call.<Map<String, String>>argument("params") == null) {
                    dataCall = ApiServiceManager.getInstance().getStorePieApiService().
                            doFlutterRequestWithNoParmas(call.<String>argument("path"));
                } else {
                    dataCall = ApiServiceManager.getInstance().getStorePieApiService().
                            doFlutterRequest(call.<String>argument("path"), call.<Map<String, String>>argument("params"));
                }
            } else if (call.<Integer>argument("hostType") == 3) {
                if (call.<Map<String, String>>argument("params") == null) {
                    dataCall = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                            doFlutterRequestWithNoParmas(call.<String>argument("path"));
                } else {
                    dataCall = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                            doFlutterRequest(call.<String>argument("path"), call.<Map<String, String>>argument("params"));
                }
            } else if (call.<Integer>argument("hostType") == 4) {
                // For example, the path "user/info" becomes "app/user/info".
                String path = StringUtils.newBuilder("app/").append(call.<String>argument("path")).toString();
                if (call.<Map<String, String>>argument("params") == null) {
                    dataCall = ApiClient.getService().doFlutterRequestWithNoParmas(path);
                } else {
                    dataCall = ApiClient.getService().doFlutterRequest(path, call.<Map<String, String>>argument("params"));
                }
            } else {
                if (call.<Map<String, String>>argument("params") == null) {
                    dataCall = ApiServiceManager.getInstance().getStorePieApiService().
                            doFlutterRequestWithNoParmas(call.<String>argument("path"));
                } else {
                    dataCall = ApiServiceManager.getInstance().getStorePieApiService().
                            doFlutterRequest(call.<String>argument("path"), call.<Map<String, String>>argument("params"));
                }
            }

            // Both callbacks close the dialog before replying. Only the request that opened the
            // currently tracked dialog closes it.
            final LoadingDialog requestDialog = shownDialog;
            dataCall.enqueue(new OblatixCallBack<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject jsonObject) {
                    // If a later request has replaced the dialog, this check fails, and the newer
                    // dialog stays open until its own request finishes.
                    if (requestDialog != null && requestDialog == loadingDialog) {
                        dismissLoadingDialog(PieNetworkPlugin.this);
                    }
                    if (jsonObject == null) {
                        // A null body reaches Dart as the empty JSON object text.
                        result.success("{}");
                    } else {
                        result.success(jsonObject.toJSONString());
                    }
                }

                @Override
                public final void onFail(String subErrCode, String subErrMsg, JSONObject jsonObject) {
                    if (requestDialog != null && requestDialog == loadingDialog) {
                        dismissLoadingDialog(PieNetworkPlugin.this);
                    }
                    // The error code and message come from the callback, and the JSON body is
                    // passed as the error details.
                    result.error(subErrCode, subErrMsg, jsonObject);

                }
            });
        }else {
            result.notImplemented();
        }

    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {

    }

    static void dismissLoadingDialog(PieNetworkPlugin pieNetworkPlugin) {
        // Does nothing if the dialog is already closed or the activity is gone or finishing.
        if (pieNetworkPlugin.loadingDialog != null && pieNetworkPlugin.loadingDialog.isShowing() &&
                pieNetworkPlugin.activity != null && !pieNetworkPlugin.activity.isFinishing()) {
            pieNetworkPlugin.loadingDialog.dismiss();
        }
    }
}
