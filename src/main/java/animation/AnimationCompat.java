package animation;

import android.os.Build;
import android.view.View;

/**
 * Translation of a view that works on every SDK: before Honeycomb (API 11) views have no
 * translation properties, so callers go through wrap(view) when isCompat is set.
 */
public final class AnimationCompat {
    public static final boolean isCompat = Build.VERSION.SDK_INT < 11;

    private AnimationCompat() {
    }

    public static Proxy wrap(View view) {
        return new Proxy(view);
    }

    /** Holds the translation of one view and moves the view by it. */
    public static final class Proxy {
        private final View view;
        private float translationX;
        private float translationY;

        Proxy(View view) {
            this.view = view;
        }

        public float getTranslationY() {
            return translationY;
        }

        public void setTranslationX(float translationX) {
            view.offsetLeftAndRight(Math.round(translationX) - Math.round(this.translationX));
            this.translationX = translationX;
        }

        public void setTranslationY(float translationY) {
            view.offsetTopAndBottom(Math.round(translationY) - Math.round(this.translationY));
            this.translationY = translationY;
        }
    }
}
