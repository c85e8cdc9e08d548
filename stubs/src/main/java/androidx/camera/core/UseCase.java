package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (androidx.camera.core.UseCase): what a camera is bound to (its
 * preview, still capture or frame analysis).
 */
public abstract class UseCase {
}
