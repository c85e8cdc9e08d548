package app.util;

import android.app.Activity;
import android.view.View;

/**
 * Keeps a screen's bottom bar above the soft keyboard: while the keyboard shows, the bar moves up
 * by its height (screens with an immersive bar do not resize for the keyboard).
 */
public final class OwnerCardHelper implements KeyboardUtils.KeyboardHeightCallback {
    private final View bottomView;

    public OwnerCardHelper(Activity activity, View bottomView) {
        this.bottomView = bottomView;
        KeyboardUtils.registerKeyboardHeightListener(activity, this);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        bottomView.setTranslationY(-height);
    }
}
