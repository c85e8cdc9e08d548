package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's CameraInternal (androidx.camera.core.impl.CameraInternal): a camera as the
 * use cases see it.
 */
public interface CameraInternal {
}
