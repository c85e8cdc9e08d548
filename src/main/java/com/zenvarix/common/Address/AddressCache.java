/*
 * Holds the chosen value for each address level in a static SparseArray keyed by level number,
 * shared by every caller in the process.
 */
package com.zenvarix.common.Address;

import android.text.TextUtils;
import android.util.SparseArray;

public final class AddressCache {

    private static SparseArray<String> cache = new SparseArray<>();

    public static final int defaultKey = 0;

    // Clears the values of all levels deeper than the given one.
    public static void clearAbove(final int key) {
        for (int i = 0; i < cache.size(); i++) {
            final int index = cache.keyAt(i);

            // Entries are set to null, not removed, so their keys stay. For example, with
            // {1:A,2:B,3:C}, clearAbove(1) leaves {1:A,2:null,3:null}.
            if (index > key) {
                cache.put(index, null);
            }
        }
    }

    public static boolean containsValue(final String s) {
        // Null or empty input is never reported as present, and nulled entries never match.
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        for (int i = 0; i < cache.size(); i++) {
            if (s.equals(cache.get(cache.keyAt(i)))) {
                return true;
            }
        }

        return false;
    }

    public static void clear() {
        cache.clear();
    }

    public static String get(final int key) {
        return cache.get(key);
    }

    public static void put(final int key, final String value) {
        cache.put(key, value);
    }
}
