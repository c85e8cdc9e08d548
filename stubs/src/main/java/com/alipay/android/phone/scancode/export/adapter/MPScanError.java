package com.alipay.android.phone.scancode.export.adapter;

/**
 * Stand-in for the mPaaS scan SDK's MPScanError
 * (com.alipay.android.phone.scancode.export.adapter.MPScanError): why a scan failed.
 */
public class MPScanError {
    private final int code;
    private final String msg;

    public MPScanError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
