/*
 * Collects capture-request options in a shared builder and ties each update to one pending
 * completer. addOptions and clearOptions change the builder under lock and return a future. The
 * static onOptionsAdded and onOptionsCleared pass that future's completer to updateCompleter,
 * which swaps it in and gives the previous one an OperationCanceledException. getCaptureOptions
 * tags the built config with the current completer's hash so CaptureResultListener can match a
 * later result to it. While inactive, the call to cameraImpl.C is deferred through pendingRequest
 * until setActive(true).
 */
package camera.control;

import androidx.camera.camera2.internal.j_2;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.n0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import futures.FutureHelper;
import options.CaptureConfig;

public final class Camera2Control {
    private final j_2 cameraImpl;
    /**
     * This builder is replaced, not emptied, by clearOptions and by deactivation, and every read
     * or swap of it happens while holding lock.
     */
    private CaptureConfig.Builder builder;
    CallbackToFutureAdapter.a_2<Void> completer;
    final Executor executor;
    final Object lock;
    private final CaptureResultListener listener;
    private boolean active = false;
    /**
     * Set when a completer arrives while inactive; setActive(true) then calls cameraImpl.C once
     * and clears the flag.
     */
    private boolean pendingRequest = false;

    public Camera2Control(j_2 cameraImpl, Executor executor) {
        Object obj = new Object();
        this.lock = obj;
        this.builder = new CaptureConfig.Builder();
        this.listener = new CaptureResultListener(this);
        this.cameraImpl = cameraImpl;
        this.executor = executor;
    }

    public static void onOptionsCleared(Camera2Control camera2Control, CallbackToFutureAdapter.a_2 completer) {
        camera2Control.updateCompleter(completer);
    }

    public static void onOptionsAdded(Camera2Control camera2Control, CallbackToFutureAdapter.a_2 completer) {
        camera2Control.updateCompleter(completer);
    }

    public final ListenableFuture<Void> addOptions(final ConfigWrapper configWrapper) {
        synchronized (this.lock) {
            for (final Config.a_2 option : configWrapper.getConfig().b()) {
                ((n0_2) this.builder.a()).C(option, configWrapper.a(option));
            }
        }
        return FutureHelper.wrap(CallbackToFutureAdapter.a(new ViewCallbackHandler(this, 0)));
    }

    private void updateCompleter(CallbackToFutureAdapter.a_2<Void> action) {
        boolean pendingRequest = true;
        this.pendingRequest = true;
        CallbackToFutureAdapter.a_2<Void> actionPrevious = this.completer;
        if (actionPrevious == null) {
            actionPrevious = null;
        }
        this.completer = action;
        // When inactive, the call to C is skipped and pendingRequest stays true, so
        // setActive(true) makes the call later.
        if (this.active) {
            this.cameraImpl.C();
            pendingRequest = false;
        }
        this.pendingRequest = pendingRequest;
        // The replaced completer gets the cancellation only after the new one is stored in the
        // single completer field.
        if (actionPrevious != null) {
            actionPrevious.f(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }

    public final ListenableFuture<Void> clearOptions() {
        synchronized (this.lock) {
            this.builder = new CaptureConfig.Builder();
        }
        return FutureHelper.wrap(CallbackToFutureAdapter.a(new ForwardingCallbackHandler(this, 0)));
    }

    public static void setActive(Camera2Control control, boolean z) {
        if (control.active != z) {
            control.active = z;
            if (z) {
                if (control.pendingRequest) {
                    control.cameraImpl.C();
                    control.pendingRequest = false;
                }
                return;
            }
            // On deactivation all collected options are dropped. Any pending completer gets a
            // cancellation and is set to null, so no later result can be matched to it.
            synchronized (control.lock) {
                control.builder = new CaptureConfig.Builder();
            }
            CallbackToFutureAdapter.a_2<Void> pending = control.completer;
            if (pending != null) {
                pending.f(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                control.completer = null;
            }
        }
    }

    public final j_2.c_2 getListener() {
        return this.listener;
    }

    public final CaptureConfig getCaptureOptions() {
        synchronized (this.lock) {
            if (this.completer != null) {
                // Tags the request so the capture result can be matched to the pending completer.
                Config.a_2 key = CaptureConfig.REQUEST_TAG_OPTION;
                Integer hash = this.completer.hashCode();
                ((n0_2) this.builder.a()).C(key, hash);
            }
            return this.builder.build();
        }
    }

    /**
     * Hands the active-state change to executor, so setActive runs there rather than on the
     * caller's thread.
     */
    public final void setActiveAsync(final boolean z) {
        this.executor.execute(() -> setActive(this, z));
    }
}
