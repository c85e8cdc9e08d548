package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard: hides it, tells whether it shows, and reports its height to a screen while
 * it opens and closes.
 */
public final class KeyboardUtils {

    /** Told the keyboard's height in pixels each time it changes; 0 when it is closed. */
    public interface KeyboardHeightCallback {
        void onKeyboardHeightChanged(int height);
    }

    private KeyboardUtils() {
    }

    /** Hides the keyboard from the screen's focused view, or from its window. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard and takes the focus from the focused view. */
    public static void clearFocus(Activity activity) {
        hideSoftInput(activity);
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    public static boolean isKeyboardShown(Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /** The part of the window's height that the keyboard covers. */
    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = decorView.getBottom() - visible.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                covered -= insets.getStableInsetBottom();
            }
        }
        return Math.max(covered, 0);
    }

    /** Reports the keyboard height to callback whenever the screen's layout changes it. */
    public static void registerKeyboardHeightListener(Activity activity, KeyboardHeightCallback callback) {
        Window window = activity.getWindow();
        int[] lastHeight = new int[]{getKeyboardHeight(window)};
        window.getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardHeightListener(window, lastHeight, callback));
    }
}
