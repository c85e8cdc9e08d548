package androidx.camera.core;

import android.graphics.PointF;
import android.util.Rational;

public abstract class w0_2 {
    /**
     * Nothing here assigns a, so every point built by b carries a null aspect ratio.
     */
    private Rational a = null;

    protected abstract PointF a(float x, float y);

    public final MeteringPoint b(float x, float y) {
        PointF point = a(x, y);
        return new MeteringPoint(point.x, point.y, this.a);
    }
}
