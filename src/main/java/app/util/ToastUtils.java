package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a short or long toast. A null context or empty text shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence msg, boolean isLongToast) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToastResId(Context context, int resId, boolean isLongToast) {
        if (context == null || resId == 0) {
            return;
        }
        showToast(context, context.getString(resId), isLongToast);
    }

    public static void show(Context context, int resId, boolean isLongToast) {
        showToastResId(context, resId, isLongToast);
    }

    public static void show(Context context, CharSequence msg, boolean isLongToast) {
        showToast(context, msg, isLongToast);
    }
}
