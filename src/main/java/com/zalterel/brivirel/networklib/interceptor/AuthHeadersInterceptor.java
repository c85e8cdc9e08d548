/*
 * Adds device, client, OS and network headers to each request, plus the session id when one is
 * held, then sends the rebuilt request down the chain. The chain is cast to OkHttp's
 * RealInterceptorChain, so this works only inside OkHttp's own chain.
 */
package com.zalterel.brivirel.networklib.interceptor;

import app.util.NetworkHelper;

import android.os.Build;
import android.text.TextUtils;

import com.zalterel.brivirel.networklib.TokenManager;
import com.zalterel.brivirel.networklib.constant.HttpHeader;
import com.zenvarix.baselib.support.UTDevice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import okhttp3.internal.http.RealInterceptorChain;

import app.config.AppConfigUtils;

public class AuthHeadersInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        Request.Builder builder = request.newBuilder();
        // 请求头
        builder.addHeader("featureCode", UTDevice.getDeviceId(AppConfigUtils.getContext(), true));
        builder.addHeader("customNo", HttpHeader.HEADER_CUSTOM_NO);
        builder.addHeader("clientNo", "google");
        builder.addHeader("clientType", HttpHeader.HEADER_CLIENT_TYPE);
        builder.addHeader("clientVersion", String.valueOf(NetworkHelper.getInstance(AppConfigUtils.getContext()).getVersionCode()));
        builder.addHeader("osVersion", "android " + Build.VERSION.RELEASE);
        builder.addHeader("netType", NetworkHelper.getNetworkType());

        // 判断认证信息是否为空
        if (!TextUtils.isEmpty(TokenManager.getInstance().getSsid())) {
            builder.addHeader("sessionId", TokenManager.getInstance().getSsid());
            builder.addHeader("ssid", TokenManager.getInstance().getSsid());
        }

        // Sets the original method and body again, so both stay as they were.
        builder.method(request.method(), request.body());
        Request requestBuild = builder.build();
        return interceptorChain.proceed(requestBuild);
    }
}
