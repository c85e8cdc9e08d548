package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's AbortableFuture (com.netease.nimlib.sdk.AbortableFuture): a pending result that can be abandoned: once aborted, its callback is not called.
 */
public class AbortableFuture<T> extends InvocationFuture<T> {
    private boolean aborted;

    public static <T> AbortableFuture<T> done(T result) {
        AbortableFuture<T> future = new AbortableFuture<>();
        future.complete(true, ResponseCode.RES_SUCCESS, result);
        return future;
    }

    public boolean abort() {
        aborted = true;
        setCallback(null);
        return true;
    }

    public boolean isAborted() {
        return aborted;
    }
}
