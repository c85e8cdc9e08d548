package androidx.camera.core.impl;

import android.util.ArrayMap;

import java.util.Map;

public class z0_2 {
    public static final int c = 0;
    /**
     * The shared instance wraps an empty map that this class never writes to, so b() on it always
     * returns null.
     */
    private static final z0_2 b = new z0_2(new ArrayMap<>());
    protected final Map<String, Integer> a;

    protected z0_2(Map<String, Integer> map) {
        // The map is kept as given, not copied.
        this.a = map;
    }

    public static z0_2 a() {
        return b;
    }

    public final Integer b(String str) {
        return this.a.get(str);
    }
}
