// Stand-in for RxFFmpeg's RxFFmpegSubscriber: hears a command's progress and end.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
