/*
 * Builds Retrofit service proxies for auth endpoints through a process-wide singleton. The
 * singleton owns one default OkHttpClient with a header interceptor, a logging interceptor and
 * 20-second timeouts. createService builds a fresh Retrofit on each call with the fastjson
 * converter and RetrofitManager.MAIN_THREAD as callback executor, so each base URL gets its own
 * instance.
 */
package com.zalterel.brivirel.networklib;

import com.zalterel.brivirel.networklib.converter.FastJsonConverterFactory;
import com.zalterel.brivirel.networklib.interceptor.AuthHeadersInterceptor;
import com.zalterel.brivirel.networklib.interceptor.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AuthRetrofitManager {
    public static final long TIMEOUT = 20; // 超时时间,秒

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager.
     */
    private static volatile AuthRetrofitManager manager;

    private FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();

    private static OkHttpClient client;

    private static Retrofit retrofit;

    public static AuthRetrofitManager getInstance() {
        if (manager == null) {
            synchronized (AuthRetrofitManager.class) {
                if (manager == null) {
                    manager = new AuthRetrofitManager();
                }
            }
        }
        return manager;
    }

    // 统一管理配置的 OKHttp Client
    private AuthRetrofitManager() {
        createHttpClient();
    }

    /**
     * Runs once, when the singleton is constructed. Interceptors run in the order added, so
     * headers are attached before the logging interceptor sees the request.
     */
    private void createHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 添加请求头
        builder.addInterceptor(new AuthHeadersInterceptor());
        // log器
        builder.addInterceptor(InterceptorUtil.LogInterceptor());
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        client = builder.build();
    }

    /**
     * Synchronized because it overwrites the shared static retrofit field. The returned proxy
     * stays bound to the Retrofit built in this call, so later calls do not affect it.
     */
    public synchronized <T> T createService(String url, Class<T> service, OkHttpClient customClient) {
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.addConverterFactory(fastJsonConverterFactory);
        retrofitBuilder.callbackExecutor(RetrofitManager.MAIN_THREAD);
        retrofitBuilder.client(customClient);
        retrofit = retrofitBuilder.build();

        return retrofit.create(service);
    }

    public <T> T createService(String url, Class<T> service) {
        return createService(url, service, client);
    }

}
