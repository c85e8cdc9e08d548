package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.nos.constant.NosTransferStatus;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.function.BiConsumer;

/**
 * Stand-in for the NetEase IM SDK's NosService (com.netease.nimlib.sdk.nos.NosService): file
 * downloads, fetched over HTTP on a background thread; observers hear the progress and the outcome.
 */
public class NosService {

    public AbortableFuture<Void> download(final String url, Object option, final String path) {
        final AbortableFuture<Void> future = new AbortableFuture<>();
        final NosServiceObserve observe = NIMClient.getService(NosServiceObserve.class);
        new Thread(new Runnable() {
            @Override
            public void run() {
                NosTransferInfo info = new NosTransferInfo(url, path);
                boolean done = fetch(url, new File(path), future, (transferred, total) ->
                        observe.transferProgress.notify(new NosTransferProgress(url, transferred, total)));
                info.setStatus(done ? NosTransferStatus.transferred : NosTransferStatus.fail);
                observe.transferStatus.notify(info);
                if (done) {
                    future.succeed(null);
                } else {
                    future.fail(com.netease.nimlib.sdk.ResponseCode.RES_EXCEPTION);
                }
            }
        }).start();
        return future;
    }

    /**
     * Copies what the link holds into the file, telling the bytes copied and the total as it goes;
     * false when it fails or the future is aborted.
     */
    public static boolean fetch(String url, File file, AbortableFuture<?> future, BiConsumer<Long, Long> progress) {
        try {
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLength();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0 && !future.isAborted()) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress.accept(done, total);
                }
            }
            return !future.isAborted();
        } catch (Exception e) {
            return false;
        }
    }
}
