package app.file;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Paths that stand for the app's own resources, so that a resource can sit in a list of file paths.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /** The resource's android.resource URI, e.g. android.resource://com.brarofen.abroad/2131231000. */
    public static String getResourcePath(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
