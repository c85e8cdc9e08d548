package com.zalterel.brivirel.networklib.progress;

/**
 *  文件监听
 */
public interface FileProgressListener {
    /**
     * 当前文件传输进度监听
     *
     * @param progress
     * @param done
     */
    void onProgress(long progress, boolean done);
}
