package com.netease.nimlib.sdk.nos.model;

import com.netease.nimlib.sdk.nos.constant.NosTransferStatus;

/**
 * Stand-in for the NetEase IM SDK's NosTransferInfo (com.netease.nimlib.sdk.nos.model.NosTransferInfo): a file transfer and its state.
 */
public class NosTransferInfo {
    private final String url;
    private final String path;
    private NosTransferStatus status = NosTransferStatus.transferring;

    public NosTransferInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public NosTransferStatus getStatus() {
        return status;
    }

    public void setStatus(NosTransferStatus status) {
        this.status = status;
    }
}
