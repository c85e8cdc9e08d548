/*
 * Process-wide holder of the main OkHttpClient and the Retrofit service factory. The singleton
 * builds one client on the first getInstance call, and each createService call builds a new
 * Retrofit on the given client with the fastjson converter and main-thread callbacks. init stores
 * the host app and host map in GlobalContext and keeps the server host configuration; it is
 * separate from getInstance, and getHostConfiguration returns null until init has run.
 */
package com.zalterel.brivirel.networklib;

import androidx.collection.ArrayMap;

import com.zalterel.brivirel.networklib.config.ServerHostConfiguration;
import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.zalterel.brivirel.networklib.converter.FastJsonConverterFactory;
import com.zalterel.brivirel.networklib.interceptor.DynamicTimeoutInterceptor;
import com.zalterel.brivirel.networklib.interceptor.InterceptorUtil;
import com.zalterel.brivirel.networklib.interceptor.JavaServiceInterceptor;
import com.zalterel.brivirel.networklib.interceptor.SignKeyInterceptor;
import com.zalterel.brivirel.networklib.interceptor.TokenHanlderInterceptor;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitManager {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile RetrofitManager manager = null;

    /**
     * Overwritten by every createService call, so it holds only the most recently built Retrofit.
     */
    private static Retrofit mRetrofit;

    /**
     * Static but set from the constructor, so it stays null until getInstance has run once.
     */
    private static OkHttpClient mClient;

    private FastJsonConverterFactory fastJsonConverterFactory;

    private static ServerHostConfiguration mHostConfiguration;

    /**
     * 默认超时时间
     */
    public static final long TIMEOUT = 20L;

    /**
     * 双倍超时时间
     */
    public static final int TIMEOUT_DOUBLE = 40;

    /**
     * Callbacks run on the main thread, as Retrofit does on a device, also where Retrofit doesn't
     * detect Android (a desktop JVM host).
     */
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private RetrofitManager() {
        fastJsonConverterFactory = FastJsonConverterFactory.create();
        createHttpClient();
    }


    private void createHttpClient() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // JavaServiceInterceptor, SignKeyInterceptor, TokenHanlderInterceptor and
        // DynamicTimeoutInterceptor see each request in this order, before the log interceptor,
        // which therefore records the request after their changes.
        okHttpBuilder.addInterceptor(new JavaServiceInterceptor());

        okHttpBuilder.addInterceptor(new SignKeyInterceptor());

        okHttpBuilder.addInterceptor(new TokenHanlderInterceptor());

        okHttpBuilder.addInterceptor(new DynamicTimeoutInterceptor());

        okHttpBuilder.addInterceptor(InterceptorUtil.LogInterceptor());

        okHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        mClient = okHttpBuilder.build();

    }

    public static RetrofitManager getInstance() {
        if (manager == null) {
            synchronized (RetrofitManager.class) {
                if (manager == null) {
                    manager = new RetrofitManager();
                }
            }
        }
        return manager;
    }

    /**
     * 初始化
     */
    public static void init(IApp app, ArrayMap<String, Boolean> hostMap, ServerHostConfiguration hostConfiguration){
        // Only app is checked; a null hostMap or hostConfiguration is stored as given.
        Objects.requireNonNull(app,
                "RetrofitManager is not init,please RetrofitManager.init() in Application.create()");
        GlobalContext.setApplication(app, hostMap);
        mHostConfiguration = hostConfiguration;
    }


    /**
     * synchronized because every build writes the shared mRetrofit field. Each proxy stays bound
     * to the Retrofit that created it, so a later call that replaces mRetrofit leaves services
     * already created working.
     */
    public synchronized <T> T createService(String baseUrl,
                                             Class<T> serviceClass, OkHttpClient client) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(fastJsonConverterFactory);
        builder.client(client);
        // OblatixCallBack shows toasts and opens activities inside its callbacks, which relies on
        // this main-thread executor.
        builder.callbackExecutor(MAIN_THREAD);
        mRetrofit = builder.build();
        return mRetrofit.create(serviceClass);
    }

    public <T> T createService(String baseUrl,
                                             Class<T> serviceClass) {

        // Uses the shared client from the constructor, so these services get the full interceptor
        // chain and 20 second timeouts, unlike the FileUploadManager clients.
        return createService(baseUrl, serviceClass  ,mClient);
    }


    public ServerHostConfiguration getHostConfiguration(){
        return mHostConfiguration;
    }

}
