/*
 * A Handler bound to the main Looper that holds its target only through a weak reference, so
 * queued messages do not by themselves keep the target reachable.
 */
package com.zenvarix.uicomp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakReferenceHandler<T> extends Handler {
    //对target的弱引用
    private final WeakReference<T> reference;

    public WeakReferenceHandler(final T target) {
        super(Looper.getMainLooper());
        reference = new WeakReference<T>(target);
    }

    @Override
    public final void handleMessage(final Message message) {

    }

    /**
     * 清除对target的弱引用
     */
    public final void clearReference() {
        // After this, reference.get() returns null even if the target is still alive.
        if (reference != null) {
            reference.clear();
        }
    }
}
