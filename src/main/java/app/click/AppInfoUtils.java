package app.click;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the installed app.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
