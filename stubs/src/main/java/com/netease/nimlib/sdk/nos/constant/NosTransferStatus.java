package com.netease.nimlib.sdk.nos.constant;

/**
 * Stand-in for the NetEase IM SDK's NosTransferStatus (com.netease.nimlib.sdk.nos.constant.NosTransferStatus): the state of a file transfer.
 */
public enum NosTransferStatus {
    transferring, transferred, fail
}
