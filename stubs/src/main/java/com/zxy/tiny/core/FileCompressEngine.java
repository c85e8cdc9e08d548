// Stand-in for Tiny's FileCompressEngine: compresses one file off the main thread and answers on it.
package com.zxy.tiny.core;

import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCompressEngine {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Object source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(Object source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String out = null;
            Throwable error = null;
            try {
                out = CompressKit.compress(CompressKit.toFile(source),
                        options.outfile != null ? options.outfile : CompressKit.defaultOutfile(), options);
            } catch (Exception e) {
                error = e;
            }
            final String result = out;
            final Throwable failure = error;
            main.post(() -> callback.callback(failure == null, result, failure));
        });
    }
}
