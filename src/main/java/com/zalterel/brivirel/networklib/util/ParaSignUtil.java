/*
 * Produces request signatures: keys are sorted, non-null values are URL-encoded and joined as
 * key=value pairs with '&', then a secret chosen from the host configuration is appended and the
 * whole string is hashed with Md5. MultPartUtil uses getSortkeyArray as well, so form fields are
 * sent in the same order in which they are signed.
 */
package com.zalterel.brivirel.networklib.util;

import app.common.StringUtils;

import app.util.Md5;

import android.text.TextUtils;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.config.ServerHostConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

public class ParaSignUtil {

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String SECRET_KEY_TEST = "YOUR_TEST_SECRET_KEY";

    private static final String PARAMS_ENCODING = "UTF-8";

    // 取出Map的key 按字母排
    public static Object[] getSortkeyArray(Map<String, String> map) {

        // Keys sort in natural String order by character code, so uppercase comes before
        // lowercase, e.g. "Z" before "a".
        Object[] keys = map.keySet().toArray();
        Arrays.sort(keys);
        return keys;
    }

    //encode字符串
    public static String encode(String value) {
        try {
            // URLEncoder uses form encoding (a space becomes '+') and leaves '*' as it is, so '*'
            // is replaced here by hand; on failure the value is signed as "".
            return URLEncoder.encode(value, PARAMS_ENCODING).replace("*", "%2A");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String mapToString(Map<String, String> map, Object[] keyArr) {
        StringBuilder builder = new StringBuilder();
        for (Object keyObj : keyArr) {
            String keyStr = keyObj + "";
            if (TextUtils.isEmpty(keyStr) || keyStr.equalsIgnoreCase("null")) {
                continue;
            }
            if (map.get(keyStr) != null) {
                builder.append(keyStr);
                builder.append('=');
                builder.append(encode(map.get(keyStr)));
                builder.append('&');
            }
        }
        // Removes the trailing '&'; e.g. {b=2, a=1} gives "a=1&b=2", and an empty map gives "".
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();
    }

    private static String getSecretKey(){
        ServerHostConfiguration host = RetrofitManager.getInstance().getHostConfiguration();
        // The release key is used when there is no configuration, when debug mode is off, or when
        // the release host is in use; the test key is used only for debug on a non-release host.
        if (host == null || (!host.isDebugModel())||host.isReleaseHost()) {
            return SECRET_KEY;
        }else{
            return SECRET_KEY_TEST;
        }
    }


    // 即按照参数key的字典序排序，然后按参数名=参数值，用&连接，再追加密钥后计算哈希
    public static String getSignValue(Map<String, String> map) {
        Object[] keyArr = getSortkeyArray(map);
        String signValue = mapToString(map, keyArr);

        // 发布时，需要用release密钥
        StringBuilder stringBuilder = StringUtils.newBuilder(signValue);
        Md5 md5 = new Md5();
        String sign = md5.hashString(stringBuilder.append(getSecretKey()).toString());

        return sign;
    }
}
