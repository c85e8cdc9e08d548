package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NetEase IM SDK's InvocationFuture (com.netease.nimlib.sdk.InvocationFuture): the pending result of a call: the callback set on it gets the result on the main thread.
 */
public class InvocationFuture<T> {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean done;
    private boolean success;
    private int code;
    private T result;
    private RequestCallback<T> callback;

    public static <T> InvocationFuture<T> success(T result) {
        InvocationFuture<T> future = new InvocationFuture<>();
        future.complete(true, ResponseCode.RES_SUCCESS, result);
        return future;
    }

    public static <T> InvocationFuture<T> failure(int code) {
        InvocationFuture<T> future = new InvocationFuture<>();
        future.complete(false, code, null);
        return future;
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    public void succeed(T result) {
        complete(true, ResponseCode.RES_SUCCESS, result);
    }

    public void fail(int code) {
        complete(false, code, null);
    }

    void complete(boolean success, int code, T result) {
        this.done = true;
        this.success = success;
        this.code = code;
        this.result = result;
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> target = callback;
        if (!done || target == null) {
            return;
        }
        callback = null;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    target.onSuccess(result);
                } else {
                    target.onFailed(code);
                }
            }
        });
    }
}
