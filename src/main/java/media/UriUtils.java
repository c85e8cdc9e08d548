/*
 * Inspects a Uri's scheme and turns content and file URIs into filesystem paths.
 */
package media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zxy.tiny.Tiny;

public final class UriUtils {

    /**
     * Returns null for null URIs and for schemes other than content and file. Content URIs are
     * queried through the Application held by Tiny, and the DATA column of the first row is read.
     * If that column is absent or the cursor is empty, the result stays null.
     */
    public static String getFilePath(Uri uri) {

        String filePath = null;
        if (isContentUri(uri)) {
            ContentResolver cr = Tiny.getInstance().getApplication().getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    if (cursor.moveToFirst() && index >= 0) {
                        filePath = cursor.getString(index);
                    }
                } finally {
                    // Closes the cursor on every path, including when reading it throws.
                    cursor.close();
                }
            }
        } else if (isFileUri(uri)) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    public static boolean isContentUri(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(getScheme(uri));
    }

    public static boolean isFileUri(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(getScheme(uri));
    }

    public static boolean isHttpUri(Uri uri) {
        String scheme = getScheme(uri);
        // The comparison is case-sensitive, so only the lowercase schemes "http" and "https"
        // match.
        return "https".equals(scheme) || "http".equals(scheme);
    }

    public static String getScheme(Uri uri) {
        // Turns a null Uri into a null scheme, so the is*Uri checks return false instead of
        // throwing.
        return (uri == null) ? null : uri.getScheme();
    }
}
