/*
 * Turns each request into a signed POST form: phone info and any decoded form fields are merged
 * into one map, ParaSignUtil computes a sign from it, and the fields are written back in sorted
 * key order with sign added last. Requests without a form body send only the phone info fields,
 * and any original method, GET included, becomes POST.
 */
package com.zalterel.brivirel.networklib.interceptor;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.zalterel.brivirel.networklib.util.ParaSignUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;

import okhttp3.internal.http.RealInterceptorChain;

public class SignKeyInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();

        Map<String, String> map = getMapParameter(request);
        Object[] sortKeyList = getSortkeyArray(map);
        String signStr = ParaSignUtil.getSignValue(map);
        FormBody formBody = mapToBody(map, signStr, sortKeyList);

        Request.Builder builder = request.newBuilder();
        builder.method("POST", formBody);

        return interceptorChain.proceed(builder.build());
    }

    private Map<String, String> getMapParameter(Request request) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(getPhoneInfoMap());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            try {
                for (int i = 0; i < body.size(); i++) {
                    // Form fields are put after the phone info, so a field with the same name
                    // overrides it; names and values are URL-decoded first because FormBody keeps
                    // them encoded. A decode error ends the loop, keeping the fields read so far.
                    map.put(URLDecoder.decode(body.encodedName(i), "UTF-8"), URLDecoder.decode(body.encodedValue(i), "UTF-8"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return map;
    }

    private Map<String, String> getPhoneInfoMap() {
        return GlobalContext.getApp().getPhoneInfoMap();
    }

    private Object[] getSortkeyArray(Map<String, String> map) {
        final Object[] keys = map.keySet().toArray();
        // Natural String order, which is case-sensitive: "Zeta" sorts before "alpha".
        Arrays.sort(keys);

        return keys;
    }

    private FormBody mapToBody(Map<String, String> map, String signStr, Object[] keys) {
        FormBody.Builder builders = new FormBody.Builder();

        for (Object ok : keys
        ) {
            String key = (String) ok;
            // Empty keys and null values are left out of the body, though the full map was passed
            // to getSignValue.
            if (!TextUtils.isEmpty(key)) {
                if (map.get(ok) != null) {
                    builders.addEncoded(key, ParaSignUtil.encode(map.get(ok)));
                }
            }
        }
        // The sign is encoded with ParaSignUtil.encode like the other values and added with
        // addEncoded, so FormBody does not encode it a second time.
        builders.addEncoded("sign", ParaSignUtil.encode(signStr));

        return builders.build();
    }
}
