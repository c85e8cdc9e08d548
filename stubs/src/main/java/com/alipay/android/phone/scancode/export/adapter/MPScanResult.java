package com.alipay.android.phone.scancode.export.adapter;

/**
 * Stand-in for the mPaaS scan SDK's MPScanResult
 * (com.alipay.android.phone.scancode.export.adapter.MPScanResult): one code read by the scanner.
 */
public class MPScanResult {
    private final String text;

    public MPScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
