package app.common;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Number and string concatenation, and the status and navigation bar set-up that the screens
 * share.
 */
public final class NumberFormatUtil {

    private NumberFormatUtil() {
    }

    public static String concat(Object first, Object... rest) {
        return TextJoiner.join(first, rest);
    }

    /** A number followed by a suffix, e.g. (3, "件") gives "3件". */
    public static String format(Object number, String suffix) {
        return number + suffix;
    }

    /** Appends the parts to the builder and returns the whole. */
    public static String buildUrl(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Colours the status bar and the navigation bar, sets whether the status bar text and the
     * navigation bar icons are dark, lets content fit below the system windows, then applies it.
     */
    public static void applyBarColors(ImmersionBar bar, int statusBarColor, int navigationBarColor, boolean darkFont, boolean darkIcons) {
        bar.statusBarColor(statusBarColor);
        bar.statusBarDarkFont(darkFont);
        bar.navigationBarColor(navigationBarColor);
        bar.navigationBarDarkIcon(darkIcons);
        bar.fitsSystemWindows(true);
        bar.init();
    }
}
