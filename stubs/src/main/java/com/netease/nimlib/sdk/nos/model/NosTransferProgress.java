package com.netease.nimlib.sdk.nos.model;

/**
 * Stand-in for the NetEase IM SDK's NosTransferProgress (com.netease.nimlib.sdk.nos.model.NosTransferProgress): how far a file transfer has come.
 */
public class NosTransferProgress {
    private final String key;
    private final long transferred;
    private final long total;

    public NosTransferProgress(String key, long transferred, long total) {
        this.key = key;
        this.transferred = transferred;
        this.total = total;
    }

    public String getKey() {
        return key;
    }

    public long getTransferred() {
        return transferred;
    }

    public long getTotal() {
        return total;
    }
}
