package com.netease.nim.uikit.cache;

/**
 * Stand-in for the NIM UI kit's SimpleCallback (com.netease.nim.uikit.cache.SimpleCallback): the
 * result of a cache lookup.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
