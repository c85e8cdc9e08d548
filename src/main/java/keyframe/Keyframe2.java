/*
 * Holds one keyframe's start and end values, its frames and its interpolator. It converts the
 * frames into progress fractions of a d_2 composition only when asked. Progress values and the
 * float and int forms of the values are computed on first request and cached. Each cache field
 * starts at a marker value that means "not computed yet". The one-argument constructor builds a
 * static keyframe with no composition and no interpolator.
 */
package keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe2<T> {
    private final com.airbnb.lottie.d_2 composition;
    public Float endFrame;
    /**
     * Float.MIN_VALUE is the smallest positive float and serves as the not-computed mark. A result
     * equal to it would be computed again on every call.
     */
    private float endProgress = Float.MIN_VALUE;
    /**
     * These values mark the cached fields as unread. A real value equal to one of them is read
     * again from the boxed field on each call.
     */
    private float endValueFloat = -3987645.8f;
    private int endValueInt = 784923401;
    public PointF endControlPoint = null;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    private float startProgress = Float.MIN_VALUE;
    private float startValueFloat = -3987645.8f;
    private int startValueInt = 784923401;
    public PointF startControlPoint = null;
    public final T startValue;

    public Keyframe2(com.airbnb.lottie.d_2 lottieComposition, T startValue2, T endValue2, Interpolator interpolator2, float startFrame2, Float endFrame2) {
        this.composition = lottieComposition;
        this.startValue = startValue2;
        this.endValue = endValue2;
        this.interpolator = interpolator2;
        this.startFrame = startFrame2;
        this.endFrame = endFrame2;
    }

    public Keyframe2(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        // Covers every frame. Without a composition, progress runs from 0 to 1, and isHold is
        // true.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public final float getStartProgress() {
        com.airbnb.lottie.d_2 lottieComposition = this.composition;
        if (lottieComposition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // With startFrame 30, o() 0 and e() 60, the start progress is 0.5.
            this.startProgress = (this.startFrame - lottieComposition.o()) / this.composition.e();
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            Float end = this.endFrame;
            if (end == null) {
                this.endProgress = 1.0f;
            } else {
                // Continuing that example, an endFrame of 45 gives 0.5 + 15 / 60 = 0.75. A null
                // endFrame means the keyframe runs to progress 1.
                this.endProgress = getStartProgress() + ((end - this.startFrame) / this.composition.e());
            }
        }
        return this.endProgress;
    }

    public final float getStartValueFloat() {
        if (this.startValueFloat == -3987645.8f) {
            // Throws ClassCastException unless startValue is a Float; the int getters likewise
            // need Integer values.
            this.startValueFloat = ((Float) this.startValue).floatValue();
        }
        return this.startValueFloat;
    }

    public final float getEndValueFloat() {
        if (this.endValueFloat == -3987645.8f) {
            this.endValueFloat = ((Float) this.endValue).floatValue();
        }
        return this.endValueFloat;
    }

    public final int getStartValueInt() {
        if (this.startValueInt == 784923401) {
            this.startValueInt = ((Integer) this.startValue).intValue();
        }
        return this.startValueInt;
    }

    public final int getEndValueInt() {
        if (this.endValueInt == 784923401) {
            this.endValueInt = ((Integer) this.endValue).intValue();
        }
        return this.endValueInt;
    }

    public final boolean isHold() {
        return this.interpolator == null;
    }
}
