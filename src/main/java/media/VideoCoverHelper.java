package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.logging.MarsLogger;
import app.util.AppDirs;

/**
 * The cover of a video: its first frame, saved as a JPEG upload file off the main thread and
 * handed to the callback on the main thread.
 */
public final class VideoCoverHelper {

    public interface CoverCallback {
        void onCoverReady(File cover);

        /** The video gave no frame, or the cover could not be written. */
        void onCoverFailed();
    }

    private VideoCoverHelper() {
    }

    public static void extractCover(Context context, final String videoPath, final CoverCallback callback) {
        final Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(() -> {
            final File cover = saveFirstFrame(videoPath);
            mainHandler.post(() -> {
                if (cover != null) {
                    callback.onCoverReady(cover);
                } else {
                    callback.onCoverFailed();
                }
            });
        }, "VideoCover").start();
    }

    private static File saveFirstFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            File cover = new File(AppDirs.generateUploadPath());
            cover.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover;
        } catch (IOException | RuntimeException e) {
            MarsLogger.error("VideoCoverHelper", "no cover for " + videoPath + ": " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // Nothing is left to free.
            }
        }
    }
}
