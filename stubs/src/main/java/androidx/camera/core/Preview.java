package androidx.camera.core;

import android.util.Size;

/**
 * Stand-in for CameraX's Preview (androidx.camera.core.Preview): the use case that shows the
 * camera picture, here only its wanted resolution (the host has no camera to show).
 */
public final class Preview extends UseCase {

    private final Size targetResolution;

    Preview(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size size) {
            this.targetResolution = size;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
