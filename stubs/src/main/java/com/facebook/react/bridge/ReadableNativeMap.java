package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for React Native's ReadableNativeMap (com.facebook.react.bridge.ReadableNativeMap): a
 * JavaScript object handed to a native method, here backed by a Java map.
 */
public class ReadableNativeMap implements ReadableMap {
    private final HashMap<String, Object> values;

    public ReadableNativeMap(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
