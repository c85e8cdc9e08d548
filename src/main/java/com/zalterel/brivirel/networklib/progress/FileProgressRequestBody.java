/*
 * Streams a file as the request body, reporting the cumulative bytes written to the listener after
 * each chunk.
 */
package com.zalterel.brivirel.networklib.progress;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import okhttp3.internal.Util;

/**
 * 解决RequestBody不能获取上传消息的类
 *
 */
public class FileProgressRequestBody extends RequestBody {

    protected File file;

    protected FileProgressListener listener;

    protected MediaType mediaType;

    /**
     * Captured at construction and used by both contentLength and the done check, so done is true
     * only when the bytes read equal this value.
     */
    private long fileLength;

    /**
     * 段的大小
     */
    public static final int SEGMENT_SIZE = 2048;

    public FileProgressRequestBody(File file, MediaType mediaType, FileProgressListener listener) {

        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
        this.fileLength = file.length();
    }

    /**
     * Leaves file, listener and type null and the length 0, so a subclass must set them before
     * writeTo runs.
     */
    protected FileProgressRequestBody() {
    }

    @Override
    public long contentLength() {
        return fileLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A sink that is an okio Buffer receives nothing and triggers no callbacks.
        if (null != sink && sink instanceof Buffer) {
            return;
        }
        Source source = null;

        try {
            source = Okio.source(file);
            long total = 0;
            long read;

            // Reads at most 2048 bytes at a time and flushes each read; a 5000-byte file can
            // report 2048, 4096, then 5000 with done true.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                this.listener.onProgress(total, total == fileLength);
            }
        } finally {
        	Util.closeQuietly(source);
        }
    }

}
