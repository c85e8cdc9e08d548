package loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Fetches a picture's file through Glide's cache (downloading it when needed).
 */
public final class FileLoader {

    /** Where the loaded file, or the failure, is reported. */
    public interface FileCallback {
        void onFileLoaded(File file);

        void onLoadFailed();
    }

    private FileLoader() {
    }

    public static void load(Context context, String url, final FileCallback callback) {
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                callback.onFileLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
