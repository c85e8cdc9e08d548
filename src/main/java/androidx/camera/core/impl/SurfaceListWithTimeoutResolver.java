/*
 * Builds the future for a list of surface futures under a time limit. Attaching the completer
 * combines the list, schedules a timeout task, ties cancellation of the adapter future to the
 * combined one, and adds a callback that receives the flag, the completer and the scheduled
 * timeout.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FutureHelper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SurfaceListWithTimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final boolean e;
    public final Executor c;
    public final ScheduledExecutorService b;
    public final List a;
    /**
     * Limit in milliseconds, fixed at five seconds; e is always false.
     */
    public final long d = 5000;

    public SurfaceListWithTimeoutResolver(List list, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.a = list;
        this.b = scheduledExecutorService;
        this.c = executor;
        this.e = false;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        List list = this.a;
        ScheduledExecutorService scheduledExecutorService = this.b;
        Executor executor = this.c;
        long timeoutMillis = this.d;
        boolean cancelOnTimeout = this.e;
        ListenableFuture combined = FutureHelper.combine(list);
        ScheduledFuture<?> schedule = scheduledExecutorService.schedule(new a0_2(executor, combined, completer, timeoutMillis), timeoutMillis, TimeUnit.MILLISECONDS);
        // y_2 with kind 0 cancels combined with interruption once the returned future is
        // cancelled.
        completer.addCancellationListener(new y_2(combined, 0), executor);
        FutureHelper.addCallback(combined, new b0_2(cancelOnTimeout, completer, schedule), executor);
        // The returned string is the adapter's debug tag for the future.
        return "surfaceList";
    }
}
