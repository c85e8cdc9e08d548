package app.click;

import android.content.Context;

/**
 * Facts about the installed app read from the package manager.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
