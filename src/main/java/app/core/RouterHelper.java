/*
 * Turns a path string into an ARouter Postcard. Web URLs go to the /comp/web route with the whole
 * URL as a string extra; any other URI is routed by its path alone, with every query pair copied
 * as a string extra. Empty input, a URI with no path or a path the router rejects all raise
 * RouterPathException.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import app.router.RouterManager;
import app.util3.AppUtils;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.zenvarix.exception.RouterPathException;

import java.util.Map;

public final class RouterHelper {
    public static Postcard toPostcard(String path) throws RouterPathException {
        if (TextUtils.isEmpty(path)) {
            throw new RouterPathException("path is empty");
        }
        Uri uri = Uri.parse(path);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // http/https urls go to a webview router
            return RouterManager.getInstance().build("/comp/web").withString("intent_web_url", path);
        }
        if (TextUtils.isEmpty(uri.getPath())) {
            throw new RouterPathException("uri getPath is empty");
        }
        Postcard postcard;
        try {
            postcard = RouterManager.getInstance().build(uri.getPath());
        } catch (HandlerException e) {
            // the path was invalid
            throw new RouterPathException("path is invalidate");
        }
        Map<String, String> paramsMap = AppUtils.parseQuery(uri);
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        return postcard;
    }
}
