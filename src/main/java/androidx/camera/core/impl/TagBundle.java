package androidx.camera.core.impl;

import android.util.ArrayMap;

import java.util.Map;

public class TagBundle {
    public static final int c = 0;
    /**
     * The shared instance wraps an empty map that this class never writes to, so getTag on it always
     * returns null.
     */
    private static final TagBundle b = new TagBundle(new ArrayMap<>());
    protected final Map<String, Integer> a;

    protected TagBundle(Map<String, Integer> map) {
        // The map is kept as given, not copied.
        this.a = map;
    }

    public static TagBundle emptyBundle() {
        return b;
    }

    public final Integer getTag(String str) {
        return this.a.get(str);
    }
}
