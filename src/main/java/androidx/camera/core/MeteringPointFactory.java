package androidx.camera.core;

import android.graphics.PointF;
import android.util.Rational;

public abstract class MeteringPointFactory {
    /**
     * Nothing here assigns surfaceAspectRatio, so every point built by createPoint carries a null
     * aspect ratio.
     */
    private Rational surfaceAspectRatio = null;

    protected abstract PointF convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y, this.surfaceAspectRatio);
    }
}
