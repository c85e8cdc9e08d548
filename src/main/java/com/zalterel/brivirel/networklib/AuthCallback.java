/*
 * Turns Retrofit results carrying fastjson JSONObject bodies into two outcomes, onSuccess and
 * onFail, which subclasses implement. onResponse handles replies that reached the server. It deals
 * with HTTP failure statuses, empty bodies, and a "meta" block whose code decides between success,
 * a custom error path or a localized toast. onFailure logs the request URL, then handles thrown
 * errors by type. Each branch that completes ends by calling one of the two abstract callbacks,
 * and all toasts go through the private showToast overloads, which read the application from
 * GlobalContext.
 */
package com.zalterel.brivirel.networklib;

import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.common.TextJoiner;

import app.logging.MarsLogger;

import app.util.NetworkUtils;
import app.util.ToastUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.twitter.sdk.android.core.models.AppHelper;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class AuthCallback implements Callback<JSONObject> {
    private static final String TAG = AuthCallback.class.getSimpleName();
    /**
     * Passed as the message to onFail when the device reports no network or the connection fails
     * with ConnectException, so subclasses can single out that case by comparing strings.
     */
    public static final String NET_ERROR_NONET = "nonet";

    @Override
    public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
        // For a non-2xx status the server's reason phrase is shown with the status appended, so
        // 503 with "Service Unavailable" toasts "Service Unavailable(503)"; an empty phrase falls
        // back to the generic unknown-error text. onFail gets statusCode 0 and no body.
        if (!response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.message())) {
                showToast(response.message(), String.valueOf(response.code()));
            } else {
                showToast(GlobalContext.getApplication().getString(R.string.str_net_unknown), String.valueOf(response.code()));
            }
            onFail(0, "", null);
            return;
        }

        final JSONObject data = response.body();
        // A successful status can still arrive without a body, leaving nothing to parse; the HTTP
        // status is not shown in this toast.
        if (data == null) {
            showToast(R.string.str_error_parse); // 数据为空的话，应该是解析支持问题
            onFail(0, "", null);
            return;
        }

        // Only a body with a "meta" object is judged by its code. A body without one, or one whose
        // meta cannot be mapped onto AuthMetaModel, falls through to the final onFail with the
        // whole body.
        if (data.containsKey("meta")) {
            JSONObject m = data.getJSONObject("meta");
            AuthMetaModel metaModel = null;
            // A mapping error is swallowed so that metaModel stays null and the fall-through path
            // below handles the body instead.
            try {
                metaModel = JSON.toJavaObject(m, AuthMetaModel.class);
            } catch (com.alibaba.fastjson.JSONException e) {
            }
            if (metaModel != null) {
                // Code 200 (AuthMetaModel.SUCCESS) is the only success, and the whole body, not
                // just meta, goes to onSuccess.
                if (metaModel.isSuccess()) {
                    onSuccess(data);
                }
                // 有定制化的，则交由自定义处理
                else if (GlobalContext.getSpecialErrors() != null
                        && GlobalContext.getSpecialErrors().containsKey(String.valueOf(metaModel.code))) {
                    onFail(metaModel.code, metaModel.message, data);
                } else {
                    // 如果头信息有 "yes".equals(call.request().headers().get("ignore-error")) 这一对消息，则不展示错误信息
                    if (!TextUtils.isEmpty(metaModel.message) && !"yes".equals(call.request().headers().get("ignore-error"))) {
                        String errorMsg = "";
                        // Known codes map one to one onto str_auth_error_<code> resources, and any
                        // other code, for example 1024, uses the generic unknown text. A code of
                        // 1002 with any non-empty message toasts the 1002 resource followed by
                        // "(1002)".
                        switch (metaModel.code) {
                            case 1001:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1001);
                                break;
                            case 1002:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1002);
                                break;
                            case 1003:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1003);
                                break;
                            case 1004:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1004);
                                break;
                            case 1005:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1005);
                                break;
                            case 1006:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1006);
                                break;
                            case 1007:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1007);
                                break;
                            case 1008:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1008);
                                break;
                            case 1009:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1009);
                                break;
                            case 1010:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1010);
                                break;
                            case 1011:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1011);
                                break;
                            case 1012:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1012);
                                break;
                            case 1013:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1013);
                                break;
                            case 1014:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1014);
                                break;
                            case 1015:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1015);
                                break;
                            case 1016:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1016);
                                break;
                            case 1017:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1017);
                                break;
                            case 1018:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1018);
                                break;
                            case 1019:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1019);
                                break;
                            case 1020:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1020);
                                break;
                            case 1021:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1021);
                                break;
                            case 1023:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1023);
                                break;
                            case 1041:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1041);
                                break;
                            case 1026:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1026);
                                break;
                            case 1043:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1043);
                                break;
                            case 1060:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1060);
                                break;
                            case 1065:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1065);
                                break;
                            case 1068:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1068);
                                break;
                            case 1222:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_auth_error_1222);
                                break;
                            default:
                                errorMsg = GlobalContext.getApplication().getString(R.string.str_net_unknown);
                        }
                        showToast(errorMsg, String.valueOf(metaModel.code));
                    }
                    // Reached whether or not a toast was shown; it passes the server code and
                    // message but no body.
                    onFail(metaModel.code, metaModel.message, null);
                }
                // Returning here keeps a parsed meta from also reaching the no-meta onFail below.
                return;
            }
        }
        // 没有meta，直接走这儿了
        onFail(0, "", data);
    }

    /**
     * Handles transport and conversion errors in a fixed order: record the failure, honour the
     * ignore-error header, check connectivity, then branch on the exception type.
     */
    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        // Builds the URL text for the log, substituting a label naming the first missing link when
        // the call, its request or its URL is absent.
        String url = call != null
                ? call.request() != null
                ? call.request().url() != null
                ? call.request().url().toString()
                : "call.request.url == null"
                : "call.request == null"
                : "call === null";
        // The third argument is a fixed label for this entry point, which onFailRecord logs in its
        // response slot.
        onFailRecord(url, t.getMessage(), "onFailure");

        t.printStackTrace();

        // 开启忽略错误的情况下，所有错误ui忽略，都走fail回调
        if ("yes".equals(call.request().headers().get("ignore-error"))) {
            onFail(0, "", null);
            return;
        }

        // 全局查询网络是否可用
        if (!NetworkUtils.isNetworkAvailable(GlobalContext.getApplication())) {
            showToast(R.string.str_net_workerror);
            onFail(0, NET_ERROR_NONET, null);
            return;
        }

        // HTTP statuses are grouped into four toasts, each with the status appended; for example,
        // 404 toasts the request-error text followed by "(404)". Every group calls onFail with
        // code 0 and an empty message.
        if (t instanceof retrofit2.HttpException) {
            final HttpException exception = (HttpException) t;
            AppHelper.logE(TAG, StringUtils.newBuilder("HttpException ").append(exception.code()).toString());
            switch (exception.code()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:  // 401
                case HttpURLConnection.HTTP_NOT_FOUND: // 404
                case HttpURLConnection.HTTP_FORBIDDEN:  //403
                    showToast(R.string.str_net_request_error, "" + exception.code());
                    onFail(0, "", null);
                    break;
                // HTTP_CLIENT_TIMEOUT is 408, which gets the timeout text.
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    showToast(R.string.str_net_timeout, "" + exception.code());
                    onFail(0, "", null);
                    break;

                // 500, 502, 503 and 504 share the server-error text, and any other status, for
                // example 429, falls to the generic HTTP error text.
                case 500:
                case 503:
                case 504:
                case 502:
                    showToast(R.string.str_net_servererror, "" + exception.code());
                    onFail(0, "", null);
                    break;

                default:
                    showToast(R.string.str_net_httperror, "" + exception.code());
                    onFail(0, "", null);
                    break;
            }
        } else if (t instanceof JSONException) {
            AppHelper.logW(TAG, "json exception");
            DCLogHelper.apiErrorLog("0", "unknow");
            showToast(R.string.str_error_parse);
            onFail(0, t.getMessage(), null);
        } else if (t instanceof IllegalArgumentException) {
            AppHelper.logW(TAG, "IllegalArgumentException exception");
            showToast(R.string.str_reqerror_params);
            onFail(0, t.getMessage(), null);
        } else if (t instanceof SocketTimeoutException) {
            AppHelper.logE(TAG, StringUtils.newBuilder("SocketTimeoutException").append(t.getMessage()).toString());
            showToast(R.string.str_socket_exception);
            onFail(0, null, null);
        } else if (t instanceof ConnectException) {
            AppHelper.logE(TAG, StringUtils.newBuilder("ConnectException").append(t.getMessage()).toString());
            showToast(R.string.str_net_httperror);
            onFail(0, NET_ERROR_NONET, null);
        } else {
            AppHelper.logE(TAG, StringUtils.newBuilder("Exception ").append(t.getMessage()).toString());
            showToast(R.string.str_net_httperror);
            onFail(0, t.getMessage(), null);
        }
    }

    /**
     * Writes the same failure to three sinks: the app log, MarsLogger and the DCLogHelper API
     * error log, the last with the fixed first argument "3".
     */
    private void onFailRecord(String url, String error, String response) {
        AppHelper.logE(TAG, NumberFormatUtil.concat(url, "error -> ", error, " response -> ", response));
        MarsLogger.info(TAG, "url -> " + url + " error -> " + error + " response -> " + response);
        DCLogHelper.apiErrorLog("3", url + "return " + response);
    }

    private void showToast(int strRes) {
        showToast(strRes, null);
    }

    /**
     * Resource overloads resolve the string and defer to the text overload. They return before
     * getString when no application is set, so nothing is shown.
     */
    private void showToast(int strRes, String errorCode) {
        if (GlobalContext.getApplication() == null) {
            return;
        }
        final String str = GlobalContext.getApplication().getString(strRes);
        showToast(str, errorCode);
    }

    private void showToast(String str) {
        showToast(str, null);
    }

    /**
     * Empty text shows nothing, and a non-empty error code is appended in parentheses, so
     * "Timeout" with "408" shows "Timeout(408)".
     */
    private void showToast(String str, String errorCode) {
        if (!TextUtils.isEmpty(str) && GlobalContext.getApplication() != null) {
            if (!TextUtils.isEmpty(errorCode)) {
                str = TextJoiner.join(str, "(", errorCode, ")");
            }
            ToastUtils.showToast(GlobalContext.getApplication(), str, false);
        }
    }

    /**
     * 请求成功后的数据获取回调
     */
    public abstract void onSuccess(JSONObject data);

    /**
     * 请求失败回调，失败原因可能包含服务端接口请求code，服务端接口请求message信息，或者直接抛给你的java异常捕获处理
     */
    public abstract void onFail(int statusCode, String message, JSONObject errorJson);
}
