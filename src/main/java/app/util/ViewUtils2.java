package app.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Sets the left, top and right margins and keeps the bottom one. */
    public static void setMargins2(View view, int left, int top, int right) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMargins(left, top, right, margins.bottomMargin);
            view.setLayoutParams(margins);
        }
    }

    /** Shows the text, or hides the view when there is none. */
    public static void bindText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
