package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis (androidx.camera.core.ImageAnalysis): the use case that
 * hands camera frames to an analyzer on the given executor. The host has no camera, so frames
 * come only from whatever drives {@link #analyze(ImageProxy)}.
 */
public final class ImageAnalysis extends UseCase {

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final Size targetResolution;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.analyzer = null;
    }

    /**
     * One frame from the camera: passed to the analyzer on its executor, or closed when there is
     * none.
     */
    public void analyze(final ImageProxy image) {
        final Analyzer current = analyzer;
        if (current == null) {
            image.close();
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                current.analyze(image);
            }
        });
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size size) {
            this.targetResolution = size;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }
}
