package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's CameraControl (androidx.camera.core.CameraControl): controls a camera; an
 * operation stopped before it finished fails with OperationCanceledException.
 */
public interface CameraControl {

    /** Turns the camera's torch on or off; done once the camera has done it. */
    ListenableFuture<Void> enableTorch(boolean torch);

    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
