// Stand-in for Tiny (image compression): scales and re-encodes pictures as JPEG with android.graphics until they fit a size.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zxy.tiny.core.BatchFileCompressEngine;
import com.zxy.tiny.core.FileCompressEngine;

import java.io.File;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Application application;
    public boolean isDebug = false;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Source source(String path) {
        return new Source(new File[]{new File(path)});
    }

    public Source source(File[] files) {
        return new Source(files);
    }

    /** file:, content: or http(s): pictures. */
    public Source source(Uri[] uris) {
        return new Source(uris);
    }

    /** What to compress. */
    public static final class Source {
        private final Object[] files;

        Source(Object[] files) {
            this.files = files;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(files[0]);
        }

        public BatchFileCompressEngine batchAsFile() {
            return new BatchFileCompressEngine(files);
        }
    }

    public static class FileCompressOptions {
        /** Pixel format the picture is decoded with. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Largest file size wanted, in KB (0: no limit). */
        public float size;
        /** JPEG quality to start from. */
        public int quality = 76;
        /** Where to write; null: a new file in the cache folder. */
        public String outfile;
    }

    public static final class BatchFileCompressOptions extends FileCompressOptions {
        /** Where to write each picture, in the order of the sources. */
        public String[] outfiles;
    }
}
