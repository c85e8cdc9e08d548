/*
 * Bridges native features into JS under the name BriviRelModule. JS can read the server host
 * constant, close the current activity, start a native activity by class name and make network
 * posts. Both request methods keep only the string fields of the JS map and may show a loading
 * dialog. They report a JSON string or "{}" to the success callback and "error" to the error
 * callback. The one dialog field is shared by both request methods: a new request dismisses the
 * previous dialog before showing its own, and whichever response arrives first hides the current
 * one. componentDidMount resets the bundle load count that BriviRelRNActivity raises.
 */
package com.zalterel.rnlib;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.rnlib.update.RNVersionUntil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.log.LogUtil;
import com.zenvarix.dialog.LoadingDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 提供给rn的moudle
 */
public class BriviRelRNMoudle extends ReactContextBaseJavaModule {

    /**
     * Only the most recently shown dialog is kept; an earlier request's dialog is dismissed when a
     * new one replaces it.
     */
    private LoadingDialog request_dialog;

    public BriviRelRNMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BriviRelModule";
    }

    @Override
    public Map<String,Object> getConstants() {
        Map<String,Object> constants = new HashMap<>();
        // Exposed to JS as BriviRelModule.serverHost.
        constants.put("serverHost", ServerUrlConfig.getServerUrl());
        return constants;
    }

    /**
     * 关闭当前RNActivity
     */
    @ReactMethod
    public void closeSelf() {
        // Does nothing when the bridge has no current activity.
        Activity mActivity = this.getCurrentActivity();
        if (null != mActivity) {
            mActivity.finish();
        }
    }

    /**
     * 在RN中启动native Activity
     * @param className
     */
    @ReactMethod
    public void startNativeAct(String className) {

        Activity mActivity = this.getCurrentActivity();
        if (null == mActivity) {
            return;
        }
        Intent mIntent;
        try {
            // Needs a fully qualified class name; a name that cannot be resolved is ignored and
            // nothing starts.
            Class claz = Class.forName(className);
            mIntent = new Intent(mActivity, claz);
            mActivity.startActivity(mIntent);
        } catch (ClassNotFoundException e) { // 没找到指定的class 忽略

        }

    }

    /**
     * 发起网络请求
     * @param param
     * @param showProgress
     * @param tip
     * @param callback
     * @param errorCallBack
     */
    @ReactMethod
    public void doNetReq(ReadableMap param, boolean showProgress, String tip, final Callback callback, final Callback errorCallBack) {
        Map<String,String> netParam = new HashMap<>();

        // 将ReadableMap 转为java字段
        HashMap<String, Object> resultParam = ((ReadableNativeMap) param).toHashMap();
        // 将java 字符转为string字符串
        Iterator it = resultParam.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pairs = (Map.Entry<String, Object>)it.next();
            // Numbers, booleans, arrays and nested maps are dropped, e.g. {page:"1", size:20} is
            // sent as {page:"1"}.
            if (pairs.getValue() instanceof String) { // 只收集 String的字段
                netParam.put(pairs.getKey(),(String)pairs.getValue());
            }
        }

        // The dialog is shown only while a current activity exists and is not finishing, because
        // the dialog is attached to that activity.
        if (showProgress && !this.isFinishing()) {
            try {
                if (request_dialog != null && request_dialog.isShowing()) {
                    request_dialog.dismiss();
                }
                request_dialog = new LoadingDialog(this.getCurrentActivity(), R.style.OblatixDialog);
                request_dialog.show();
                request_dialog.showMessage(tip);
                request_dialog.setBackDismissible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The request is posted to the mall gateway; a null body still counts as success and is
        // reported as "{}".
        RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), ApiService.class).post(netParam).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject netResult) {
                hideLoading();
                if (netResult == null) {
                    callback.invoke("{}");
                } else {
                    callback.invoke(netResult.toJSONString());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMessage, JSONObject response) {
                hideLoading();
                // The error code and message are not passed on; JS only receives the string
                // "error".
                errorCallBack.invoke("error");
            }
        });
    }

    /**
     * 组件加载完成后调用
     */
    @ReactMethod
    public void componentDidMount() {
        LogUtil.log(this.getClass().getSimpleName(), "ReactMethod:componentDidMount()");
        if (ServerUrlConfig.debug) {
            Toast.makeText(this.getReactApplicationContext(), "当前版本是：" + RNVersionUntil.getCurrentVersion(), Toast.LENGTH_SHORT).show();
        }
        // 加载计数归零
        RNVersionUntil.setLoadCount(0, RNVersionUntil.getCurrentVersion());
    }

    /**
     * 按完整url发起网络请求
     */
    @ReactMethod
    public void requestWithPath(final String url, ReadableMap param, boolean showProgress, String tip, final Callback callback, final Callback errorCallBack) {

        Map<String,String> netParam = new HashMap<>();

        // 将ReadableMap 转为java字段
        HashMap<String, Object> resultParam = ((ReadableNativeMap) param).toHashMap();
        // 将java 字符转为string字符串
        Iterator it = resultParam.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pairs = (Map.Entry<String, Object>)it.next();
            if (pairs.getValue() instanceof String) { // 只收集 String的字段
                netParam.put(pairs.getKey(),(String)pairs.getValue());
            }
        }
        if (showProgress && !this.isFinishing()) {
            try {
                if (request_dialog != null && request_dialog.isShowing()) {
                    request_dialog.dismiss();
                }
                request_dialog = new LoadingDialog(this.getCurrentActivity(), R.style.OblatixDialog);
                request_dialog.show();
                request_dialog.showMessage(tip);
                request_dialog.setBackDismissible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike doNetReq, the base URL comes from the url argument rather than the gateway
        // configuration.
        String path = null;
        String baseUrl = null;
        URL urlObject = null;
        try {
            urlObject = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // urlObject is null only when the URL constructor threw. In that case the dialog is
        // hidden, a toast is shown, and neither callback is invoked.
        if (null == urlObject) {
            hideLoading();
            Toast.makeText(this.getReactApplicationContext(), "url不得为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 从协议头之后查找path，避免匹配到主机名中的相同片段
        baseUrl = url.substring(0, url.indexOf(urlObject.getPath(), url.indexOf("://") + 3 + urlObject.getAuthority().length())) + "/";
        path = urlObject.getPath();

        RetrofitManager.getInstance().createService(baseUrl, ApiService.class).postWithPath(path, netParam).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject netResult) {
                hideLoading();
                if (netResult == null) {
                    callback.invoke("{}");
                } else {
                    callback.invoke(netResult.toJSONString());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMessage, JSONObject response) {
                hideLoading();
                errorCallBack.invoke("error");
            }
        });
    }

    /**
     * A missing current activity counts as finishing, so no dialog is created or dismissed without
     * a live activity.
     */
    private boolean isFinishing() {

        if (this.getCurrentActivity() == null) {
            return true;
        } else {
            return this.getCurrentActivity().isFinishing();
        }

    }

    private void hideLoading() {
        // If the activity is already gone, the dismiss is skipped and the dialog is left alone.
        if (null != request_dialog && request_dialog.isShowing() && !isFinishing()) {
            request_dialog.dismiss();
        }
    }
}
