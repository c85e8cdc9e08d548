package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.PixelFormat;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle.ProcessCameraProvider):
 * binds use cases to the device's camera while their lifecycle owner is started, and unbinds them
 * when it is destroyed. The host has no camera: the bound camera films the picture file (PNG or
 * JPEG) named by the system property {@value #PICTURE_PROPERTY}, read anew for every frame, and
 * hands each bound ImageAnalysis an RGBA frame of it (at most {@value #FRAME_SIZE} pixels on its
 * long side) five times a second; with no picture named it hands over nothing. The torch only
 * keeps its state.
 */
public final class ProcessCameraProvider {

    public static final String PICTURE_PROPERTY = "camera.picture";
    private static final long FRAME_MILLIS = 200;
    private static final int FRAME_SIZE = 640;

    private static ProcessCameraProvider instance;

    private final List<PictureCamera> cameras = new CopyOnWriteArrayList<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return new DoneFuture<>(instance);
    }

    /** Binds the use cases to the camera of the owner (one camera per owner); called on the main thread. */
    public Camera bindToLifecycle(@NonNull LifecycleOwner owner, @NonNull CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (PictureCamera camera : cameras) {
            if (camera.owner == owner) {
                camera.useCases.addAll(Arrays.asList(useCases));
                return camera;
            }
        }
        PictureCamera camera = new PictureCamera(owner);
        camera.useCases.addAll(Arrays.asList(useCases));
        cameras.add(camera);
        owner.getLifecycle().addObserver(camera);
        return camera;
    }

    public void unbind(UseCase... useCases) {
        for (PictureCamera camera : cameras) {
            camera.useCases.removeAll(Arrays.asList(useCases));
            if (camera.useCases.isEmpty()) {
                camera.close();
            }
        }
    }

    public void unbindAll() {
        for (PictureCamera camera : cameras) {
            camera.close();
        }
    }

    private final class PictureCamera implements Camera, CameraControl, LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases = new CopyOnWriteArrayList<>();
        private ScheduledExecutorService frames;
        private volatile boolean torch;

        PictureCamera(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            this.torch = torch;
            return new DoneFuture<>(null);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                open();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                close();
            }
        }

        private synchronized void open() {
            if (frames != null) {
                return;
            }
            frames = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "camera-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            frames.scheduleWithFixedDelay(this::film, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS);
        }

        private synchronized void stop() {
            if (frames != null) {
                frames.shutdownNow();
                frames = null;
            }
        }

        /** Unbound: no more frames, and the owner is let go. */
        void close() {
            stop();
            useCases.clear();
            cameras.remove(this);
            owner.getLifecycle().removeObserver(this);
        }

        private void film() {
            String path = System.getProperty(PICTURE_PROPERTY);
            if (path == null || path.isEmpty()) {
                return;
            }
            try {
                BufferedImage picture = ImageIO.read(new File(path));
                if (picture == null) {
                    return;
                }
                for (UseCase useCase : useCases) {
                    if (useCase instanceof ImageAnalysis) {
                        ((ImageAnalysis) useCase).analyze(frameOf(picture));
                    }
                }
            } catch (IOException | RuntimeException e) {
                // An unreadable picture films as nothing; the next frame reads it again.
            }
        }
    }

    /** A future that is done when it is made: the stand-in's camera answers at once. */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }

    /** The picture as an RGBA frame, scaled down to at most FRAME_SIZE on its long side. */
    static ImageProxy frameOf(BufferedImage picture) {
        float scale = Math.min(1f, FRAME_SIZE / (float) Math.max(picture.getWidth(), picture.getHeight()));
        final int width = Math.max(1, Math.round(picture.getWidth() * scale));
        final int height = Math.max(1, Math.round(picture.getHeight() * scale));
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = scaled.createGraphics();
        graphics.drawImage(picture, 0, 0, width, height, null);
        graphics.dispose();
        int[] argb = scaled.getRGB(0, 0, width, height, null, 0, width);
        final ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        for (int color : argb) {
            pixels.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color).put((byte) (color >>> 24));
        }
        pixels.rewind();
        final long timestamp = System.nanoTime();
        final ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            @Override
            public int getRowStride() {
                return width * 4;
            }

            @Override
            public int getPixelStride() {
                return 4;
            }

            @Override
            public ByteBuffer getBuffer() {
                return pixels;
            }
        };
        final ImageInfo info = new ImageInfo() {
            @Override
            public TagBundle getTagBundle() {
                return null;
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getRotationDegrees() {
                return 0;
            }
        };
        return new ImageProxy() {
            @Override
            public void close() {
            }

            @Override
            public int getFormat() {
                return PixelFormat.RGBA_8888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{plane};
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }
        };
    }
}
