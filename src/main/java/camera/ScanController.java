package camera;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.barcode.ScanOptionsBuilder;
import app.camera.CameraConfigProvider;
import app.logging.MarsLogger;
import app.scan.Analyzer;
import app.scan.result.ScanResult;

/**
 * Runs a scan on the camera: every analysis frame goes through the screen's analyzer, and what it
 * finds (a frame without a code is passed over) is handed to the listener on the main thread while
 * scanning is not paused. A light view, when one is set and the torch hint is on, is shown while
 * the frames are dark.
 */
public class ScanController<T> extends ScanOptionsBuilder<T> {

    /** Mean brightness (0 to 255) under which a frame counts as dark. */
    private static final int DARK_LEVEL = 45;
    /** Mean brightness over which the light view hides again. */
    private static final int BRIGHT_LEVEL = 100;

    private final Analyzer<T> analyzer;
    private final ScanListener<T> listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor analysisExecutor = Executors.newSingleThreadExecutor();

    private CameraConfigProvider configProvider = new CameraConfigProvider();
    private Preview preview;
    private ImageAnalysis imageAnalysis;
    private ImageCapture imageCapture;
    private ProcessCameraProvider cameraProvider;
    private Camera camera;
    private View lightView;
    private ToneGenerator toneGenerator;
    private boolean beepEnabled = true;
    private boolean torchHint;
    private boolean torchOn;
    private volatile boolean scanning = true;
    private boolean built;
    private boolean resultDelivered;

    public ScanController(Analyzer<T> analyzer, ScanListener<T> listener) {
        this.analyzer = analyzer;
        this.listener = listener;
    }

    /**
     * Ready to start: the camera's use cases are made from the config provider when it opens.
     */
    @Override
    public ScanOptionsBuilder build() {
        built = true;
        return this;
    }

    @Override
    public ScanOptionsBuilder setBeepEnabled(boolean enabled) {
        beepEnabled = enabled;
        return this;
    }

    @Override
    public ScanOptionsBuilder setCallback(CameraConfigProvider callback) {
        configProvider = callback != null ? callback : new CameraConfigProvider();
        return this;
    }

    /** Back to the first settings: beep on, torch off. */
    @Override
    public ScanOptionsBuilder setDefaults() {
        beepEnabled = true;
        torchOn = false;
        return this;
    }

    /** Turns on the light hint: the light view shows while the frames are dark. */
    @Override
    public ScanOptionsBuilder setTorch() {
        torchHint = true;
        return this;
    }

    @Override
    public ScanOptionsBuilder setView(View view) {
        lightView = view;
        return this;
    }

    /**
     * Opens the camera: its preview, analysis and capture use cases from the config provider,
     * bound to the back camera for the owner's lifecycle. A controller that was not built stays
     * closed.
     */
    public void startCamera(Context context, LifecycleOwner owner) {
        if (!built || imageAnalysis != null) {
            return;
        }
        preview = configProvider.createPreviewConfig(new Preview.Builder());
        imageCapture = configProvider.createImageCaptureConfig(new ImageCapture.Builder());
        imageAnalysis = configProvider.createImageAnalysisConfig(new ImageAnalysis.Builder());
        imageAnalysis.setAnalyzer(analysisExecutor, this::analyzeFrame);
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(context);
        providerFuture.addListener(() -> bindCamera(providerFuture, owner), ContextCompat.getMainExecutor(context));
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> providerFuture, LifecycleOwner owner) {
        // Released before the camera came: nothing to bind.
        if (imageAnalysis == null) {
            return;
        }
        try {
            cameraProvider = providerFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            MarsLogger.error("ScanController", "no camera: " + e);
            return;
        }
        camera = cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture, imageAnalysis);
        if (torchOn) {
            camera.getCameraControl().enableTorch(true);
        }
    }

    public ImageAnalysis getImageAnalysis() {
        return imageAnalysis;
    }

    public Preview getPreview() {
        return preview;
    }

    /** Stops handing results on; the camera stays open. */
    public void pauseScan() {
        scanning = false;
    }

    public void resumeScan() {
        scanning = true;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void enableTorch(boolean enabled) {
        torchOn = enabled;
        if (camera != null) {
            camera.getCameraControl().enableTorch(enabled);
        }
    }

    /**
     * Closes the camera; a scan that ended without a result ends as cancelled.
     */
    public void release() {
        if (cameraProvider != null) {
            cameraProvider.unbind(preview, imageCapture, imageAnalysis);
            camera = null;
        }
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
            imageAnalysis = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        ((ExecutorService) analysisExecutor).shutdown();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        if (!resultDelivered) {
            resultDelivered = true;
            listener.onCancel();
        }
    }

    private void analyzeFrame(@NonNull ImageProxy image) {
        try {
            if (torchHint && lightView != null) {
                final int brightness = meanBrightness(image);
                mainHandler.post(() -> showLightView(brightness));
            }
            if (scanning) {
                analyzer.analyze(image, new Analyzer.ResultCallback<ScanResult<T>>() {
                    @Override
                    public void onSuccess(@NonNull ScanResult<T> result) {
                        // A frame without a code keeps the scan going.
                        if (result.getData() == null
                                || result.getData() instanceof Collection && ((Collection<?>) result.getData()).isEmpty()) {
                            return;
                        }
                        mainHandler.post(() -> deliver(result));
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        } finally {
            image.close();
        }
    }

    private void deliver(ScanResult<T> result) {
        if (!scanning) {
            return;
        }
        resultDelivered = true;
        if (beepEnabled) {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        listener.onResult(result);
    }

    private void showLightView(int brightness) {
        if (lightView == null) {
            return;
        }
        // Only a change is handed on: the screens restart their scan cursor on each one.
        if (brightness < DARK_LEVEL && lightView.getVisibility() != View.VISIBLE) {
            lightView.setVisibility(View.VISIBLE);
        } else if (brightness > BRIGHT_LEVEL && !torchOn && lightView.getVisibility() == View.VISIBLE) {
            lightView.setVisibility(View.GONE);
        }
    }

    /**
     * The mean of the first plane's samples: the luminance of a YUV frame, the red, green and blue
     * bytes of an RGBA frame (its alpha left out).
     */
    private static int meanBrightness(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        boolean rgba = image.getFormat() == PixelFormat.RGBA_8888;
        long sum = 0;
        int count = 0;
        for (int i = 0; i < buffer.remaining(); i++) {
            if (!rgba || i % 4 != 3) {
                sum += buffer.get(buffer.position() + i) & 0xFF;
                count++;
            }
        }
        if (count == 0) {
            return 255;
        }
        return (int) (sum / count);
    }
}
