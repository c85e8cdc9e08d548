package app.util2;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import javax.annotation.Nullable;

public final class UriUtils {
    public static final int NONE = 0;
    private static final Uri DISPLAY_PHOTO_URI = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");

    public static boolean isMediaStoreUri(Uri uri) {
        String uri2 = uri.toString();
        return uri2.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) || uri2.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
    }

    public static boolean isContactPhotoUri(Uri uri) {
        return isContentUri(uri) && "com.android.contacts".equals(uri.getAuthority()) && !uri.getPath().startsWith(DISPLAY_PHOTO_URI.getPath());
    }

    public static boolean isContentUri(@Nullable Uri uri) {
        return "content".equals(getScheme(uri));
    }

    public static boolean isFileUri(@Nullable Uri uri) {
        return "file".equals(getScheme(uri));
    }

    public static boolean isHttpUri(@Nullable Uri uri) {
        String scheme = getScheme(uri);
        return "https".equals(scheme) || "http".equals(scheme);
    }

    @Nullable
    public static String getScheme(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri.getScheme();
    }
}
