/*
 * When run, fails the completer with a timeout that names the limit and then cancels the source
 * future, unless that future has already finished.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

import strings.StringConcat;

public final class SurfaceListTimeoutTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public SurfaceListTimeoutTask(ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long timeoutMillis) {
        this.future = listenableFuture;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        if (future.isDone()) {
            return;
        }
        // Failing the completer first makes it report the timeout rather than any outcome the
        // cancellation below triggers.
        completer.setException(new TimeoutException(StringConcat.concat("Cannot complete surfaceList within ", timeoutMillis)));
        future.cancel(true);
    }
}
