package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCapture (androidx.camera.core.ImageCapture): the still-picture use
 * case; the host has no camera, so it only exists as configured.
 */
public final class ImageCapture extends UseCase {

    ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
