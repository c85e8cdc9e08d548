package androidx.camera.core;

import android.util.Rational;

public final class v0_2 {
    private Rational d;
    private float a;
    private float b;
    private float c;

    /**
     * x and y are stored as given, with no range check.
     */
    v0_2(float x, float y, Rational aspectRatio) {
        this.a = x;
        this.b = y;
        // Every point built here gets the same fixed 0.15, which a() returns.
        this.c = 0.15f;
        this.d = aspectRatio;
    }

    public final float a() {
        return this.c;
    }

    public final Rational b() {
        return this.d;
    }

    public final float c() {
        return this.a;
    }

    public final float d() {
        return this.b;
    }
}
