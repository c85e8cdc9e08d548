/*
 * Serves Flutter's image and video requests on the host Activity: it loads a file's bytes, opens
 * an image preview with or without a delete button, routes to a video compress page, and saves a
 * video frame as a JPEG. loadImageBytes parks its callback in pendingCallbacks before the
 * asynchronous FileLoader call, and takePending pulls it back out when the load ends. The Activity
 * passed to the constructor is the context for every load, Intent and navigation.
 */
package com.sydetro.flutter.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.google.android.gms.common.util.CollectionUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import loader.FileLoader;
import okio.BufferedSource;
import okio.Okio;
import com.lzy.imagepicker.ImagePicker;
import app.router.RouterManager;
import app.util.AppDirs;

public final class ImageApiImpl implements PigeonImageApi.ImageApi {
    private final Activity activity;
    // Callbacks waiting for a file load, keyed by their hash code.
    private final HashMap pendingCallbacks = new HashMap();

    public ImageApiImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Removes and returns the entry stored under the callback's hash code. When no entry is there,
     * as after an earlier takePending for the same key, it returns the passed callback itself, so
     * the caller still has a callback to answer.
     */
    static PigeonImageApi.ImageResultCallback takePending(ImageApiImpl impl, PigeonImageApi.ImageResultCallback callback) {
        Object pending = impl.pendingCallbacks.get(String.valueOf(callback.hashCode()));
        return pending != null ? (PigeonImageApi.ImageResultCallback) impl.pendingCallbacks.remove(String.valueOf(callback.hashCode())) : callback;
    }

    public final void loadImageBytes(String url, final PigeonImageApi.ImageResultCallback<byte[]> callback) {
        // Stored before the load starts, so the result paths below find it even if FileLoader
        // calls back at once.
        this.pendingCallbacks.put(String.valueOf(callback.hashCode()), callback);
        FileLoader.load(this.activity, url, new FileLoader.FileCallback() {
            @Override
            public final void onFileLoaded(File file) {
                // Stays null unless the file exists and reads fully, so a missing file or an
                // IOException ends in an empty-array reply rather than an error.
                byte[] bytes = null;
                if (file.exists()) {
                    try {
                        BufferedSource source = Okio.buffer(Okio.source(file));
                        try {
                            bytes = source.readByteArray();
                        } catch (Throwable th) {
                            if (source != null) {
                                try {
                                    source.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bytes == null) {
                    bytes = new byte[0];
                }
                ImageApiImpl.takePending(ImageApiImpl.this, callback).success(bytes);
            }

            @Override
            public final void onLoadFailed() {
                // A failed load is also reported as success, with zero bytes, so this method never
                // sends Flutter an error.
                ImageApiImpl.takePending(ImageApiImpl.this, callback).success(new byte[0]);
            }
        });
    }

    public final void previewImages(List list, Long l) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = (String) list.get(i);
            // Example: index 2 with path a.jpg gives the name 2_a.jpg, so two equal paths still
            // get different names.
            imageItem.name = String.format(Locale.getDefault(), "%d_%s", Integer.valueOf(i), list.get(i));
            arrayList.add(imageItem);
        }
        Intent intent = new Intent(this.activity, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", arrayList);
        // l is turned into text and parsed back as an Integer. A null l leaves the position unset,
        // and values outside int range throw.
        if (l != null) {
            intent.putExtra("selected_image_position", Integer.valueOf(l + ""));
        }
        // The preview shows the passed items with its delete button hidden; previewImagesDeletable
        // differs only in showing it.
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_show_delete", false);
        this.activity.startActivity(intent);
    }

    /**
     * Same steps as previewImages, including the text round trip of l, except that
     * extra_show_delete is true.
     */
    public final void previewImagesDeletable(List list, Long l) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = (String) list.get(i);
            imageItem.name = String.format(Locale.getDefault(), "%d_%s", Integer.valueOf(i), list.get(i));
            arrayList.add(imageItem);
        }
        Intent intent = new Intent(this.activity, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", arrayList);
        if (l != null) {
            intent.putExtra("selected_image_position", Integer.valueOf(l + ""));
        }
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_show_delete", true);
        this.activity.startActivity(intent);
    }

    public final void openVideoCompress(String videoUrl, String videoId, Boolean showDeleteBtn) {
        // A null showDeleteBtn throws NullPointerException when it is unboxed.
        RouterManager.getInstance().build("/abroad/video/compress").withInt("pageType", 0).withString("videoUrl", videoUrl).withString("videoId", videoId).withBoolean("showDeleteBtn", showDeleteBtn.booleanValue()).navigation(this.activity);
    }

    /**
     * Saves the video's frame at the given second (the first frame when none is given) as a JPEG
     * and replies [path]; a video that yields no frame replies [""].
     */
    public final ArrayList<Object> getVideoFirstTimeImage(String path, Double timeInSeconds) {
        ArrayList<Object> reply = new ArrayList<>();
        String framePath = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Seconds become microseconds for getFrameAtTime: 1.5 gives 1500000, and a null time
            // asks for the frame at 0.
            long timeUs = timeInSeconds == null ? 0L : (long) (timeInSeconds * 1000000L);
            // OPTION_CLOSEST_SYNC returns the sync frame nearest the requested time, which may not
            // be the exact frame.
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null) {
                // framePath is set only after the stream has closed, so a failed write leaves it
                // empty.
                File out = new File(AppDirs.generateUploadPath());
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                framePath = out.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on every path, and a failure inside it is ignored, so the reply is
                // still built.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        reply.add(0, framePath);
        return reply;
    }
}
