package androidx.camera.core.impl;

import android.util.Size;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class y0_2 {
    /**
     * The package-private constructor keeps subclasses inside this package, so a() is the way to
     * obtain instances.
     */
    y0_2() {
    }

    public static y0_2 a(Size size, Size size2, Size size3) {
        return new e_2(size, size2, size3);
    }

    public abstract Size b();

    public abstract Size c();

    public abstract Size d();
}
