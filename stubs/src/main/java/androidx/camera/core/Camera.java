package androidx.camera.core;

/**
 * Stand-in for CameraX's Camera (androidx.camera.core.Camera): a camera that use cases are bound
 * to, and its control (the torch).
 */
public interface Camera {
    CameraControl getCameraControl();
}
