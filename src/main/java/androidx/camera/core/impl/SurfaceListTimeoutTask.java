package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import strings.StringConcat;

public final class SurfaceListTimeoutTask implements Runnable {
    public final CallbackToFutureAdapter.Completer b;
    public final ListenableFuture a;
    public final long c;

    public SurfaceListTimeoutTask(ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long timeoutMillis) {
        this.a = listenableFuture;
        this.b = completer;
        this.c = timeoutMillis;
    }

    @Override
    public final void run() {
        Future future = this.a;
        CallbackToFutureAdapter.Completer completer = this.b;
        long timeoutMillis = this.c;
        // A future that has already finished wins, and no timeout is reported.
        if (future.isDone()) {
            return;
        }
        // The completer is failed before the source is cancelled. Any completion that the
        // cancellation triggers then finds the completer already settled.
        completer.setException(new TimeoutException(StringConcat.concat("Cannot complete surfaceList within ", timeoutMillis)));
        future.cancel(true);
    }
}
