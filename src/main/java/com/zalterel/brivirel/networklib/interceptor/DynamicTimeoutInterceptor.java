package com.zalterel.brivirel.networklib.interceptor;

import com.zalterel.brivirel.networklib.RetrofitManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads (multipart bodies) get RetrofitManager.TIMEOUT_DOUBLE seconds to read and write; every
 * other request keeps the client's RetrofitManager.TIMEOUT.
 */
public class DynamicTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof MultipartBody) {
            return chain.withReadTimeout(RetrofitManager.TIMEOUT_DOUBLE, TimeUnit.SECONDS)
                    .withWriteTimeout(RetrofitManager.TIMEOUT_DOUBLE, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
