/*
 * Re-encodes a video file through RxFFmpeg with a fixed bitrate, frame rate and encoder preset,
 * and reports progress and results to the caller's subscriber. The Builder or the constructor
 * supplies both paths; compress checks them, builds the ffmpeg argument list and starts the run.
 */
package com.zenvarix.uicomp.utils;

import android.text.TextUtils;

import com.twitter.sdk.android.core.models.AppHelper;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public final class VideoCompressor {

    private String sourceVideoPath;
    private String resultVideoPath;

    public static final class Builder {
        private String sourcePath;
        private String resultPath;

        public final Builder setResultPath(String resultPath) {
            this.resultPath = resultPath;
            return this;
        }

        public final Builder setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
            return this;
        }

        /**
         * Passes whichever paths were set; an unset path stays null and is rejected later by
         * compress.
         */
        public final VideoCompressor build() {
            return new VideoCompressor(sourcePath, resultPath);
        }
    }

    public VideoCompressor(String sourcePath, String resultPath) {
        sourceVideoPath = sourcePath;
        resultVideoPath = resultPath;
    }

    public final void compress(RxFFmpegSubscriber subscriber) {
        // An empty or null path logs an error and returns without notifying the subscriber.
        if (TextUtils.isEmpty(sourceVideoPath)) {
            AppHelper.logE("i", "sourceVideoPath is null");
            return;
        }
        if (TextUtils.isEmpty(resultVideoPath)) {
            AppHelper.logE("i", "resultVideoPath is null");
            return;
        }

        RxFFmpegCommandList command = new RxFFmpegCommandList();
        // Arguments follow ffmpeg order: the input, a video bitrate of 6000k, an output frame rate
        // of 30, the superfast preset, and the output path last.
        command.append("-i");
        command.append(sourceVideoPath);
        command.append("-b:v");
        command.append("6000k"); //视频比特率bitrate
        command.append("-r:v");
        command.append("30");  //帧率
        command.append("-preset");
        command.append("superfast"); // 压缩速度

        command.append(resultVideoPath);

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command.build())
                .subscribe(subscriber);
    }
}
