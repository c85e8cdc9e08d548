/*
 * Runs multipart form calls through a token flow: the current short token is added as a token part
 * and the request sent, and any token, hash or ssid in the reply's data is stored. A code of -17
 * resends the original parts with the hash instead; if that answers -19, retries follow while the
 * code is -17, up to three, each after a pause and with the short token read afresh. A third -17
 * is replaced by a synthetic -16 reply carrying a logout message, and any other code returns the
 * latest response as is. Requests without a multipart body fail on the cast.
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

import app.logging.MarsLogger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.internal.http.RealInterceptorChain;

public class FileTokenHanlderInterceptor implements Interceptor {
    private static final String TAG = "TokenHanlderInterceptor";
    /**
     * Codes are compared as strings with the reply's code field, so a numeric -17 in the JSON
     * still matches once getString turns it into "-17".
     */
    private static final String ERROR_LOGOUT = "-16";
    private static final String ERROR_SHORTTOKEN_EXPRISE = "-17";
    private static final String ERROR_SHORTTOKEN_REFRESH = "-19";
    private static final String TOKEN_HTTP_PARAMS_NAME = "token";
    private static final String RETRY_HTTP_PARAMS_NAME = "retryTime";
    private static final String HASH_HTTP_PARAMS_NAME = "hash";
    /**
     * Used when the response's content type names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");



    /**
     * 重新构建请求
     * @param oldRequest 老的请求
     * @param retryNum 每次请求的重试次数
     * @return 新的请求
     */
    private Request buildRetryRequest(Request oldRequest,int retryNum){
        // Rebuilding from the original body means each retry starts from parts that carry no token
        // or hash.
        MultipartBody oldRequestBody = (MultipartBody) oldRequest.body();
        //休眠一段时间后，重新拿shorttoken重试请求；
        try{
            // Pause schedule: retry 1 waits 2000 ms, retry 2 waits 3000 ms and any other number
            // 7000 ms, blocking the calling thread; all three together add 12 s.
            if(retryNum == 1){
                Thread.sleep(2000);
            } else if(retryNum == 2){
                Thread.sleep(3000);
            } else {
                Thread.sleep(7000);
            }
        }catch (InterruptedException e){
            // Restores the interrupt flag for callers; the retry then goes ahead after a shortened
            // wait.
            Thread.currentThread().interrupt();
        }

        AppHelper.logE(TAG, retryNum + " retry");

        MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder();
        for (int index = 0; index < oldRequestBody.size(); index++) {
            multiPartBuilder.addPart(oldRequestBody.part(index));
        }
        // The short token is read after the pause, so one stored meanwhile by another reply is the
        // one sent.
        multiPartBuilder.addFormDataPart(TOKEN_HTTP_PARAMS_NAME, TokenManager.getInstance().getShortToken());
        // retryTime carries the attempt number as text, such as "2" for the second retry.
        multiPartBuilder.addFormDataPart(RETRY_HTTP_PARAMS_NAME, retryNum + "");

        Request.Builder shortTokenRefreshedBuilder = oldRequest.newBuilder();
        // FORM gives the rebuilt body the multipart/form-data content type.
        shortTokenRefreshedBuilder.method(oldRequest.method(), multiPartBuilder.setType(MultipartBody.FORM).build());
        return shortTokenRefreshedBuilder.build();
    }


    /**
     * 解析返回结果，并更新token 信息
     * @return 返回结果中的code，解析失败时为空串
     */
    private String handleResponse(String body){
        JSONObject jsonObject = null;
        try {
            // If parseObject returns null, the next getString throws NullPointerException, which
            // the generic catch absorbs, and an empty code is returned.
            jsonObject = JSON.parseObject(body);
            // data is read as a string and parsed again; if that inner parse fails, jsonObject is
            // already set, so the code is still returned.
            String allData = jsonObject.getString("data");
            if (!TextUtils.isEmpty(allData)) {
                JSONObject data = JSON.parseObject(allData);
                if (data != null) {
                    String shortToken = data.getString("token");
                    // Each value is stored and set in memory only when non-empty, so fields
                    // missing from the reply keep their earlier values.
                    if (!TextUtils.isEmpty(shortToken)) {
                        TokenManager.getInstance().saveShortToken(shortToken);
                        TokenManager.getInstance().setShortToken(shortToken);
                    }
                    String hash = data.getString("hash");
                    if(!TextUtils.isEmpty(hash)){
                        TokenManager.getInstance().saveLongToken(hash);
                        TokenManager.getInstance().setLongToken(hash);
                    }
                    String ssid = data.getString("ssid");
                    if(!TextUtils.isEmpty(ssid)){
                        TokenManager.getInstance().saveSSID(ssid);
                        TokenManager.getInstance().setSsid(ssid);
                    }
                }
            }
        } catch (JSONException je){
            AppHelper.logI(TAG, "je:==" + je.getMessage());
        } catch (Exception e) {
            AppHelper.logI(TAG, "e:==" + e.getMessage());
        }
        String code = "";
        // Gives "" when the body did not parse or has no code; {"code":-17} gives "-17".
        return jsonObject == null ? "" : jsonObject.getString("code") != null ? jsonObject.getString("code") : code;
    }


    /**
     * 将返回结果以string 返回
     */
    private String responseToString(Response response) throws IOException{
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the whole body and reads a clone of the buffer, so the body itself stays unread
        // and the caller can still consume it.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }


    /**
     * shorttoken、hash、ssid为空时，从本地存储中读取
     */
    private void setTokenInfo() {

        // Only empty in-memory values are filled from the stored keys; values already held are
        // kept.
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


    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // Runs first so the token, hash and ssid read below fall back to stored values.
        setTokenInfo();
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request oldRequest = interceptorChain.request();

        //第一个请求
        Request shortTokenFirstTryBuild = null;
        MultipartBody oldRequestBody = (MultipartBody) oldRequest.body();
        MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder();
        // This builder gets the same parts but no token, so the -17 path sends the hash in place
        // of the token rather than beside it.
        MultipartBody.Builder hashPartBuilder = new MultipartBody.Builder();

        for (int i = 0; i < oldRequestBody.size(); i++) {
            multiPartBuilder.addPart(oldRequestBody.part(i));
            hashPartBuilder.addPart(oldRequestBody.part(i));
        }
        multiPartBuilder.addFormDataPart(TOKEN_HTTP_PARAMS_NAME, TokenManager.getInstance().getShortToken());
        Request.Builder shortTokenFirstTryBuilder = oldRequest.newBuilder();
        shortTokenFirstTryBuilder.method(oldRequest.method(), multiPartBuilder.setType(MultipartBody.FORM).build());
        shortTokenFirstTryBuild = shortTokenFirstTryBuilder.build();
        Response shortTokenFirstTryResponse = interceptorChain.proceed(shortTokenFirstTryBuild);
        String body = responseToString(shortTokenFirstTryResponse);
        // 响应体中含有token信息，只记录长度
        AppHelper.logW(TAG, "body---------->" + body.length());
        // handleResponse also stores any new credentials before the code is checked.
        String code = handleResponse(body);

        // Any code other than -17, including "" for an unparsable body, returns the first response
        // unchanged.
        if(code.equals(ERROR_SHORTTOKEN_EXPRISE)){
            //如果获取到-17，则走hash请求；
            MarsLogger.info(TAG,"token -17");

            AppHelper.logW(TAG, "-17error");

            hashPartBuilder.addFormDataPart("hash", TokenManager.getInstance().getLongToken());
            Request.Builder hashRefreshedBuilder = oldRequest.newBuilder();
            hashRefreshedBuilder.method(oldRequest.method(), hashPartBuilder.setType(MultipartBody.FORM).build());
            Request hashRefreshedRequest = hashRefreshedBuilder.build();
            // Each response is closed before the next proceed so its connection is released.
            shortTokenFirstTryResponse.close();
            Response hashResponse = interceptorChain.proceed(hashRefreshedRequest);
            body = responseToString(hashResponse);
            code = handleResponse(body);

            //如果获取到-19，则走重试；
            if(code.equals(ERROR_SHORTTOKEN_REFRESH)){
                MarsLogger.info(TAG,"token -19");

                AppHelper.logE(TAG, "-19error");

                hashResponse.close();
                Request shortTokenRetryFirstRequest = buildRetryRequest(oldRequest,1);
                AppHelper.logW(TAG, "first retry");
                hashResponse = interceptorChain.proceed(shortTokenRetryFirstRequest);
                body = responseToString(hashResponse);
                code = handleResponse(body);

                // After the first retry the trigger is -17, not -19.
                if(code.equals(ERROR_SHORTTOKEN_EXPRISE)){
                    MarsLogger.info(TAG,"token -17");

                    hashResponse.close();
                    Request shortTokenRetrySecondRequest = buildRetryRequest(oldRequest,2);
                    AppHelper.logW(TAG, "second retry");
                    hashResponse = interceptorChain.proceed(shortTokenRetrySecondRequest);
                    body = responseToString(hashResponse);
                    code = handleResponse(body);

                    if(code.equals(ERROR_SHORTTOKEN_EXPRISE)){
                        MarsLogger.info(TAG,"token -17");

                        hashResponse.close();
                        Request shortTokenRetryThirdRequest = buildRetryRequest(oldRequest,3);
                        AppHelper.logW(TAG, "third retry");
                        // An API error log entry is written before the last attempt; in the worst
                        // case five requests go out in all.
                        DCLogHelper.apiErrorLog("1","unknow");
                        hashResponse = interceptorChain.proceed(shortTokenRetryThirdRequest);
                        body = responseToString(hashResponse);
                        code = handleResponse(body);

                        //重试无效的情况下，挂掉当前，通知用户退出。
                        if(code.equals(ERROR_SHORTTOKEN_EXPRISE)){
                            MarsLogger.info(TAG,"token -17");
                            // The media type is read before closing, since the synthetic body
                            // reuses it.
                            MediaType mediaType = hashResponse.body().contentType();
                            hashResponse.close();
                            JSONObject jsonObject  = new JSONObject();
                            jsonObject.put("code", ERROR_LOGOUT);
                            String msgHint = GlobalContext.getApplication().getResources().getString(R.string.str_login_out_hint);
                            jsonObject.put("msg", msgHint);
                            // The caller receives {"code":"-16","msg":<str_login_out_hint text>}
                            // with the status and headers of the last reply.
                            ResponseBody mockBody = ResponseBody.create(mediaType, jsonObject.toJSONString());
                            Response.Builder mockResponseBuilder = hashResponse.newBuilder();
                            mockResponseBuilder.body(mockBody);
                            hashResponse = mockResponseBuilder.build();
                            return hashResponse;
                        }
                    }
                }
                // Reached when a retry answers anything other than -17; that reply is returned as
                // is.
                return hashResponse;
            }
            return hashResponse;
        } else {
            return shortTokenFirstTryResponse;
        }
    }
}
