/*
 * Treats a path as an image only when it ends in a JPEG suffix written all lowercase or all
 * uppercase.
 */
package media;

import android.text.TextUtils;

public final class ImageUtils {

    private static final String[] imageSuffixes = {".jpg", ".jpeg", ".JPG", ".JPEG"};

    public static boolean isImageFile(String path) {

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // The bound 4 matches the number of suffixes. A mixed-case name such as "a.Jpg" is not
        // matched.
        for (int i = 0; i < 4; i++) {
            if (path.endsWith(imageSuffixes[i])) {
                return true;
            }
        }

        return false;
    }

}
