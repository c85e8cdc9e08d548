/*
 * Adds session tickets to every form-encoded request and retries when the server reports an
 * expired short ticket, before handing the response back. Each call first restores empty in-memory
 * tickets from TokenManager storage. It then sends the original form fields plus the short ticket
 * and parses the reply, which also stores any token, hash or ssid the server returns. An
 * ERROR_SHORTTOKEN_EXPRISE reply causes a resend that carries the long ticket instead. An
 * ERROR_SHORTTOKEN_REFRESH reply to that resend starts up to three delayed retries, and if all
 * three still get ERROR_SHORTTOKEN_EXPRISE, the body is replaced by a JSON logout message.
 */
package com.zalterel.brivirel.networklib.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.R;
import com.zalterel.brivirel.networklib.TokenManager;
import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.internal.http.RealInterceptorChain;

public class TokenHanlderInterceptor implements Interceptor {
    private static final String TAG = "TokenHanlderInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * These names serve both as form parameter names on outgoing requests and as keys read from
     * the reply's data object.
     */
    private static final String TOKEN_HTTP_PARAMS_NAME = "token";
    private static final String HASH_HTTP_PARAMS_NAME = "hash";
    private static final String RETRY_HTTP_PARAMS_NAME = "retryTime";
    /**
     * Compared against the reply's code field; ERROR_LOGOUT is only written into a synthesized
     * response and is never read from one.
     */
    private static final String ERROR_SHORTTOKEN_EXPRISE = "-17";
    private static final String ERROR_SHORTTOKEN_REFRESH = "-19";
    private static final String ERROR_LOGOUT = "-16";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Must run before the short ticket is read below, so that a process with empty memory
        // sends the stored ticket rather than an empty one.
        setTokenInfo();

        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Response response = null;
        Request.Builder newRequest;
        // Requires a form-encoded body, or this cast throws ClassCastException; these are form
        // fields, not HTTP headers.
        FormBody headers = (FormBody) request.body();
        // Two copies of the fields: newHeaders gets the short ticket now, and hashHeaders stays
        // without it for the long-ticket resend.
        FormBody.Builder newHeaders = new FormBody.Builder();
        FormBody.Builder hashHeaders = new FormBody.Builder();

        for (int i = 0; i < headers.size(); i++) {
            newHeaders.add(headers.name(i), headers.value(i));
            hashHeaders.add(headers.name(i), headers.value(i));
        }

        newHeaders.add(TOKEN_HTTP_PARAMS_NAME, TokenManager.getInstance().getShortToken());
        newRequest = request.newBuilder();

        newRequest.method(request.method(), newHeaders.build());

        response = realChain.proceed(newRequest.build());
        // The body is read from a buffered clone, so it stays readable for whoever receives this
        // response.
        String strResult = responseToString(response);
        AppHelper.logW(TAG, "body---------->" + strResult.length());

        // 短票据到期，使用长票据换区新的短票据
        String code = handleResponse(strResult);
        // handleResponse returns an empty string for non-JSON bodies, which matches no code, so
        // such a first response is returned unchanged.
        if (code.equals(ERROR_SHORTTOKEN_EXPRISE)) {
            AppHelper.logW(TAG, "-17error");

            // The resend carries the original fields plus the long ticket as hash, with no token
            // field.
            hashHeaders.add(HASH_HTTP_PARAMS_NAME, TokenManager.getInstance().getLongToken());

            newRequest = request.newBuilder();
            newRequest.method(request.method(), hashHeaders.build());
            // Each superseded response is closed before the next proceed call to release its
            // resources.
            response.close();
            response = realChain.proceed(newRequest.build());
            String hashStrResult = responseToString(response);
            code = handleResponse(hashStrResult);

            // 长短票据对比一致，重试三遍
            if (code.equals(ERROR_SHORTTOKEN_REFRESH)) {
                AppHelper.logE(TAG, "-19error");
                response.close();
                // buildRetryRequest blocks this thread first, then rebuilds from the original
                // request using whatever short ticket the previous reply stored.
                Request newOkRequest1 = buildRetryRequest(request, 1);
                AppHelper.logW(TAG, "first retry");
                response = realChain.proceed(newOkRequest1);
                String inStrResult1 = responseToString(response);
                String result1 = handleResponse(inStrResult1);

                // Only ERROR_SHORTTOKEN_EXPRISE leads to the next retry; any other code returns
                // the current response. The worst case waits 2 + 3 + 7 = 12 s.
                if (result1.equals(ERROR_SHORTTOKEN_EXPRISE)) {
                    response.close();
                    Request newOkRequest2 = buildRetryRequest(request, 2);
                    AppHelper.logW(TAG, "second retry");
                    response = realChain.proceed(newOkRequest2);
                    String inStrResult2 = responseToString(response);
                    String result2 = handleResponse(inStrResult2);

                    if (result2.equals(ERROR_SHORTTOKEN_EXPRISE)) {
                        response.close();
                        Request newOkRequest3 = buildRetryRequest(request, 3);
                        AppHelper.logW(TAG, "third retry");
                        DCLogHelper.apiErrorLog("1", "unknow");
                        response = realChain.proceed(newOkRequest3);
                        String inStrResult3 = responseToString(response);
                        String result3 = handleResponse(inStrResult3);

                        if (result3.equals(ERROR_SHORTTOKEN_EXPRISE)) {
                            MediaType contentType = response.body().contentType();
                            /**
                             * 重试三次都为-17则使用者需要显示"登录失败"的页面
                             */
                            JSONObject json = new JSONObject();
                            // The synthesized body holds the ERROR_LOGOUT code and a localized
                            // hint read through the application from GlobalContext.
                            json.put("code", ERROR_LOGOUT);
                            json.put("msg", GlobalContext.getApplication().getResources().getString(R.string.str_login_out_hint));
                            ResponseBody body = ResponseBody.create(contentType, json.toJSONString());
                            // The builder is taken before close, so the status and headers of the
                            // last response are kept and only the body is swapped.
                            Response.Builder newResult = response.newBuilder();
                            response.close();
                            newResult.body(body);
                            response = newResult.build();
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     * Waits, then rebuilds the request: retryTime 1 waits 2000 ms, 2 waits 3000 ms, and any other
     * value waits 7000 ms. An interrupt ends the wait early and restores the flag, but the request
     * is still returned. The form holds the original fields, the current short ticket and
     * retryTime as text, e.g. retryTime=2.
     */
    private Request buildRetryRequest(Request request, int retryTime) {

        FormBody headers = (FormBody) request.body();
        Request.Builder newOkRequest;
        FormBody.Builder newHeaders = new FormBody.Builder();

        try {
            if (retryTime == 1) {
                Thread.sleep(2000);
            } else if (retryTime == 2) {
                Thread.sleep(3000);
            } else {
                Thread.sleep(7000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        AppHelper.logE(TAG, retryTime + " retry");
        for (int i = 0; i < headers.size(); i++) {
            newHeaders.add(headers.name(i), headers.value(i));
        }
        newHeaders.add(TOKEN_HTTP_PARAMS_NAME, TokenManager.getInstance().getShortToken());
        newHeaders.add(RETRY_HTTP_PARAMS_NAME, "" + retryTime);
        newOkRequest = request.newBuilder();
        newOkRequest.method(request.method(), newHeaders.build());
        return newOkRequest.build();
    }

    /**
     * Buffers every byte of the body, then decodes a clone, leaving the source unconsumed. The
     * charset comes from Content-Type and defaults to UTF-8 when the type is absent or names no
     * charset.
     */
    private String responseToString(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        return buffer.clone().readString(charset);
    }

    /**
     * Stores each non-empty token, hash and ssid found in the data string, then returns the
     * top-level code as a string. If parsing yields no object or throws, the result is an empty
     * string, and a missing code also gives an empty string. A failure while parsing data still
     * returns the top-level code.
     */
    private String handleResponse(String strResult) {
        com.alibaba.fastjson.JSONObject json = null;
        try {
            json = JSON.parseObject(strResult);
            String strJsonData = json.getString("data");
            if (!TextUtils.isEmpty(strJsonData)) {
                com.alibaba.fastjson.JSONObject jsonData = JSON.parseObject(strJsonData);
                if (jsonData != null) {
                    String token = jsonData.getString(TOKEN_HTTP_PARAMS_NAME);
                    if (!TextUtils.isEmpty(token)) {
                        TokenManager.getInstance().saveShortToken(token);
                        TokenManager.getInstance().setShortToken(token);
                    }

                    String hash = jsonData.getString(HASH_HTTP_PARAMS_NAME);
                    if (!TextUtils.isEmpty(hash)) {
                        TokenManager.getInstance().saveLongToken(hash);
                        TokenManager.getInstance().setLongToken(hash);
                    }

                    String ssid = jsonData.getString("ssid");
                    if (!TextUtils.isEmpty(ssid)) {
                        TokenManager.getInstance().saveSSID(ssid);
                        TokenManager.getInstance().setSsid(ssid);
                    }
                }
            }
        } catch (JSONException je) {
            AppHelper.logI(TAG, "je:==" + je.getMessage());

        } catch (Exception e) {
            AppHelper.logI(TAG, "e:==" + e.getMessage());
        }
        if (null != json) {
            return null != json.getString("code") ? json.getString("code") : "";
        }

        return "";
    }

    /**
     * 内存中票据为空时从本地存储恢复
     */
    private void setTokenInfo() {
        // Each value is restored on its own, so a stored hash still loads even when the short
        // ticket is already in memory.
        if (TextUtils.isEmpty(TokenManager.getInstance().getShortToken())) {
            TokenManager.getInstance().setShortToken(TokenManager.getInstance().getString("pref_share_token"));
        }

        if (TextUtils.isEmpty(TokenManager.getInstance().getLongToken())) {
            TokenManager.getInstance().setLongToken(TokenManager.getInstance().getString("pref_share_hash"));
        }

        if (TextUtils.isEmpty(TokenManager.getInstance().getSsid())) {
            TokenManager.getInstance().setSsid(TokenManager.getInstance().getString("pref_share_ssid"));
        }
    }
}
