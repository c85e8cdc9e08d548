package com.zenvarix.common.Address;

import android.util.SparseArray;

/**
 * The code chosen at each level of a multi-level picker while it is open (level 0, 1, 2...);
 * cleared when the picker closes.
 */
public final class AddressStore {

    private static final SparseArray<String> SELECTED = new SparseArray<>();

    private AddressStore() {
    }

    public static synchronized void setSelectedCode(int level, String code) {
        SELECTED.put(level, code);
    }

    public static synchronized String getSelectedCode(int level) {
        return SELECTED.get(level);
    }

    public static synchronized void clear() {
        SELECTED.clear();
    }
}
