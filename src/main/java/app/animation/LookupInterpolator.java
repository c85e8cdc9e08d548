package app.animation;

import android.view.animation.Interpolator;

import androidx.camera.core.impl.utils.TextMathHelper;

/**
 * A lookup table based {@link android.animation.TimeInterpolator}.
 *
 * The domain (x values) of this time interpolator is expected to be [0, 1]; inputs outside it are clamped.
 * The table values correspond to uniformly spaced x positions.
 */
abstract class LookupInterpolator implements Interpolator {
    private final float mStepSize;
    private final float[] mValues;

    protected LookupInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1.0f / (float) (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        }
        if (x <= 0f) {
            return 0f;
        }
        // Capped at length - 2 so position + 1 stays inside the table. With five values the step
        // is 0.25, and x = 0.6 gives position 2 and fraction (0.6 - 0.5) / 0.25 = 0.4.
        int position = Math.min(
                (int) (x * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        return TextMathHelper.remap(mValues[position + 1], mValues[position], (x - quantized) / mStepSize, mValues[position]);
    }
}
