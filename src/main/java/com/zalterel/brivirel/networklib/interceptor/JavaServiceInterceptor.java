/*
 * Cancels calls to two hosts while the app is in abroad mode and the stored Java service switch is
 * on: the host saved in preferences and a fixed gateway host. All other requests, and every
 * request when either condition is false, pass through unchanged.
 */
package com.zalterel.brivirel.networklib.interceptor;

import android.text.TextUtils;

import com.zalterel.dblib.sp.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import okhttp3.internal.http.RealInterceptorChain;

import app.config.AppConfigUtils;

public class JavaServiceInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        String url = request.url().toString();
        if (AppConfigUtils.isAbroad()
                && SpUtil.getBoolean("sp_abroad_java_service_switch", false)) {
            String javaCacheHost = SpUtil.getString("sp_java_abroad_cache_host");
            // Matching is a substring test on the full URL, so the host text appearing in a path
            // or query also matches.
            if (!TextUtils.isEmpty(javaCacheHost) && url.contains(javaCacheHost)) {
                //取消request请求
                interceptorChain.call().cancel();
            } else if (url.contains("mallappgateway.example")) {
                interceptorChain.call().cancel();
            } else {
                return interceptorChain.proceed(request);
            }
        }
        return interceptorChain.proceed(request);
    }
}
