package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a file address safe to download: every character that a URL may not hold is escaped
 * (spaces as %20), while ':' and '/' stay, so "http://host/a b.jpg" becomes
 * "http://host/a%20b.jpg".
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Returns "" if UTF-8 is not available.
     */
    public static String encodeUrl(String url) {
        String ret = "";
        try {
            ret = URLEncoder.encode(url, "UTF-8").replaceAll("\\+", "%20");
            ret = ret.replace("%3A", ":").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
