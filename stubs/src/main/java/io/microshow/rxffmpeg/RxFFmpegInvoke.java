// Stand-in for RxFFmpeg's RxFFmpegInvoke. FFmpeg (a native engine) does not run here: a command writes its input
// ("-i" file) unchanged to its output (the last argument), reporting progress as it copies.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Run runCommandRxJava(String[] command) {
        return new Run(command);
    }

    /** A command waiting for its subscriber. */
    public static final class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String input = null;
                for (int i = 0; i < command.length - 1; i++) {
                    if ("-i".equals(command[i])) {
                        input = command[i + 1];
                    }
                }
                String output = command[command.length - 1];
                if (input == null || !new File(input).isFile()) {
                    main.post(() -> subscriber.onError("no input file"));
                    return;
                }
                File in = new File(input);
                long started = System.currentTimeMillis();
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                        done += n;
                        final int percent = (int) (done * 100 / Math.max(1, in.length()));
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long elapsed = System.currentTimeMillis() - started;
                            main.post(() -> subscriber.onProgress(percent, elapsed));
                        }
                    }
                } catch (IOException e) {
                    main.post(() -> subscriber.onError(e.getMessage()));
                    return;
                }
                main.post(subscriber::onFinish);
            }, "RxFFmpeg").start();
        }
    }
}
