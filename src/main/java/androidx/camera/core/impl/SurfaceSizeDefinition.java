package androidx.camera.core.impl;

import android.util.Size;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SurfaceSizeDefinition {
    /**
     * The package-private constructor keeps subclasses inside this package, so create() is the way to
     * obtain instances.
     */
    SurfaceSizeDefinition() {
    }

    public static SurfaceSizeDefinition create(Size size, Size size2, Size size3) {
        return new e_2(size, size2, size3);
    }

    public abstract Size getAnalysisSize();

    public abstract Size getPreviewSize();

    public abstract Size getRecordSize();
}
