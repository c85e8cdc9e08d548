package com.zenvarix.uicomp.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The drop-down popups' base: the given view as content, the screen's full width and the given
 * height (-2 wraps the content), on a transparent background so the content's own corners show.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int height) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
