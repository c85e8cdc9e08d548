// Stand-in for Tiny's BatchFileCompressEngine: compresses several files off the main thread and answers on it
// with the written paths in the order of the sources; an empty source writes nothing and its path stays null.
package com.zxy.tiny.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;


public class BatchFileCompressEngine {
    private final Object[] sources;
    private Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();

    public BatchFileCompressEngine(Object[] sources) {
        this.sources = sources;
    }

    public BatchFileCompressEngine withOptions(Tiny.BatchFileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void batchCompress(final FileBatchCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        FileCompressEngine.EXECUTOR.execute(() -> {
            String[] outs = new String[sources.length];
            Throwable error = null;
            try {
                for (int i = 0; i < sources.length; i++) {
                    if (sources[i] instanceof Uri && sources[i].toString().isEmpty()) {
                        continue;
                    }
                    String outfile = options.outfiles != null && i < options.outfiles.length && options.outfiles[i] != null
                            ? options.outfiles[i] : CompressKit.defaultOutfile();
                    outs[i] = CompressKit.compress(CompressKit.toFile(sources[i]), outfile, options);
                }
            } catch (Exception e) {
                error = e;
            }
            final Throwable failure = error;
            main.post(() -> callback.callback(failure == null, failure == null ? outs : null, failure));
        });
    }
}
