package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.nos.constant.NosTransferStatus;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;

/**
 * Stand-in for the NetEase IM SDK's NosService (com.netease.nimlib.sdk.nos.NosService): file downloads, fetched over HTTP on a background thread; observers hear the progress and the outcome.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class NosService {

    public AbortableFuture<Void> download(final String url, Object option, final String path) {
        final AbortableFuture<Void> future = new AbortableFuture<>();
        final NosServiceObserve observe = NIMClient.getService(NosServiceObserve.class);
        new Thread(new Runnable() {
            @Override
            public void run() {
                NosTransferInfo info = new NosTransferInfo(url, path);
                try {
                    URLConnection connection = new URL(url).openConnection();
                    long total = connection.getContentLength();
                    File file = new File(path);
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
                            observe.transferProgress.notify(new NosTransferProgress(url, done, total));
                        }
                    }
                    info.setStatus(future.isAborted() ? NosTransferStatus.fail : NosTransferStatus.transferred);
                } catch (Exception e) {
                    info.setStatus(NosTransferStatus.fail);
                }
                observe.transferStatus.notify(info);
                if (info.getStatus() == NosTransferStatus.transferred) {
                    future.succeed(null);
                } else {
                    future.fail(com.netease.nimlib.sdk.ResponseCode.RES_EXCEPTION);
                }
            }
        }).start();
        return future;
    }
}
