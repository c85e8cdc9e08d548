package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Stand-in for React Native's ReadableMap (com.facebook.react.bridge.ReadableMap): a JavaScript
 * object handed to a native method.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    HashMap<String, Object> toHashMap();
}
