package com.twitter.sdk.android.core.internal.scribe;

/**
 * Stand-in for an interface of the Twitter Kit's scribe package (obfuscated name l); its members
 * are the ones androidx.camera.core.impl.utils.a_2 implements: a query, two calls and one that is
 * handed a value.
 */
public interface l_2 {
    boolean a();

    void b();

    void c();

    void d(Object value);
}
