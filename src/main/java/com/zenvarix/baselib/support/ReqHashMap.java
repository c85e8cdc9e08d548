/*
 * HashMap whose put ignores null values: it returns null and leaves any existing mapping for the
 * key unchanged.
 */
package com.zenvarix.baselib.support;

import java.util.HashMap;

public class ReqHashMap<K, V> extends HashMap<K, V> {
    @Override
    public V put(K key, V value) {
        if (value == null) return null;
        return super.put(key, value);
    }
}
