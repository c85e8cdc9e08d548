package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule (com.facebook.react.bridge.NativeModule): a native
 * module that JavaScript calls by its name.
 */
public interface NativeModule {
    String getName();
}
