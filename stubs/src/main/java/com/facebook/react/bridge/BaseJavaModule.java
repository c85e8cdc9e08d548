package com.facebook.react.bridge;

import java.util.Map;

/**
 * Stand-in for React Native's BaseJavaModule (com.facebook.react.bridge.BaseJavaModule): a native
 * module written in Java; its constants are handed to JavaScript.
 */
public abstract class BaseJavaModule implements NativeModule {

    public Map<String, Object> getConstants() {
        return null;
    }
}
