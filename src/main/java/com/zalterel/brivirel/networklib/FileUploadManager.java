/*
 * Builds Retrofit service proxies for file traffic, each on its own new OkHttpClient with 60
 * second timeouts, separate from RetrofitManager's shared client. The three factories differ only
 * in their interceptors and timeouts: createService sets connect and read timeouts,
 * createServiceUploadImage adds a write timeout, and createServiceWithTokenCheck also puts
 * FileTokenHanlderInterceptor before logging. Each goes through RetrofitManager.createService,
 * which also replaces that manager's stored Retrofit instance.
 */
package com.zalterel.brivirel.networklib;

import com.zalterel.brivirel.networklib.interceptor.FileTokenHanlderInterceptor;
import com.zalterel.brivirel.networklib.interceptor.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FileUploadManager {




    @Deprecated
    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(InterceptorUtil.LogInterceptor());
        // No writeTimeout is set here, so uploads through this service use OkHttp's default write
        // timeout rather than TIMEOUT.
        okHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);


        OkHttpClient client2=okHttpBuilder.build();
        return RetrofitManager.getInstance().createService(baseUrl, serviceClass, client2);
    }


    public static <T> T createServiceUploadImage(String baseUrl, Class<T> serviceClass){
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(InterceptorUtil.LogInterceptor());
        okHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client2=okHttpBuilder.build();
        return RetrofitManager.getInstance().createService(baseUrl, serviceClass,client2);
    }

    public static <T> T createServiceWithTokenCheck(String baseUrl, Class<T> serviceClass) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the token interceptor handles the
        // request before the log interceptor records it.
        okHttpBuilder.addInterceptor(new FileTokenHanlderInterceptor());
        okHttpBuilder.addInterceptor(InterceptorUtil.LogInterceptor());
        okHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client2=okHttpBuilder.build();
        return RetrofitManager.getInstance().createService(baseUrl, serviceClass,client2);
    }




    /**
     * 违规图片
     */
    public static final String REPAIR_IMAGE_NAME = "repairImageFile";

    /**
     * 头像
     */
    public static final String AVATAR_NAME = "avatar";

    /**
     *
     * 开盒处理，确认状态上传的图片
     */

    public static final String CONFIRM_IMAGE_NAME = "confirmImageFile";
    /**
     * Seconds, as every builder here passes TimeUnit.SECONDS; three times RetrofitManager.TIMEOUT.
     */
    public static final long TIMEOUT = 60L;


    public static class FileInfoBean{
        private String tagName;
        private String pathUrl;

        public FileInfoBean(String tagName, String pathUrl) {
            this.tagName = tagName;
            this.pathUrl = pathUrl;
        }

        public String getPathUrl() {
            return pathUrl;
        }

        public String getTagName() {
            return tagName;
        }

        public void setPathUrl(String pathUrl) {
            this.pathUrl = pathUrl;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
