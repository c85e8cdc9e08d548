/*
 * Builds an OkHttp logging interceptor at BODY level whose lines go to AppHelper.logW under TAG,
 * with messages over 4000 characters split into 4000-character pieces.
 */
package com.zalterel.brivirel.networklib.interceptor;

import com.twitter.sdk.android.core.models.AppHelper;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {
    /**
     * TAG is public and non-final, so other code can change the tag used by every logger made
     * here.
     */
    public static String TAG = "network";
    private static final int MAX_LENGTH = 4000;

    public static HttpLoggingInterceptor LogInterceptor() {
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (message == null || message.length() <= MAX_LENGTH) {
                    AppHelper.logW(TAG, message);
                } else {
                    // 超长日志分段输出
                    int length = message.length();
                    // With 9000 characters, count is 2: pieces 0-4000 and 4000-8000, then the
                    // 1000-character tail; at exactly 8000 the check below skips an empty tail.
                    int count = length / MAX_LENGTH;
                    for (int i = 0; i <= count; i++) {
                        if (i < count) {
                            String sub = message.substring(i * MAX_LENGTH, (i + 1) * MAX_LENGTH);
                            AppHelper.logW(TAG, sub);
                        } else if (message.length() > count * MAX_LENGTH) {
                            String sub = message.substring(i * MAX_LENGTH);
                            AppHelper.logW(TAG, sub);
                        }
                    }
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
