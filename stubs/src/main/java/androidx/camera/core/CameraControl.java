package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraControl (androidx.camera.core.CameraControl): controls a camera; an
 * operation stopped before it finished fails with OperationCanceledException.
 */
public interface CameraControl {

    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
