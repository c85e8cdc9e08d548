package androidx.camera.core;

import android.util.Rational;

public final class MeteringPoint {
    private Rational surfaceAspectRatio;
    private float normalizedX;
    private float normalizedY;
    private float size;

    /**
     * x and y are stored as given, with no range check.
     */
    MeteringPoint(float x, float y, Rational aspectRatio) {
        this.normalizedX = x;
        this.normalizedY = y;
        // Every point built here gets the same fixed 0.15, which getSize() returns.
        this.size = 0.15f;
        this.surfaceAspectRatio = aspectRatio;
    }

    public final float getSize() {
        return this.size;
    }

    public final Rational getSurfaceAspectRatio() {
        return this.surfaceAspectRatio;
    }

    public final float getX() {
        return this.normalizedX;
    }

    public final float getY() {
        return this.normalizedY;
    }
}
