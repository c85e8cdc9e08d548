package com.alipay.mobile.scansdk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

/**
 * Stand-in for the mPaaS scan SDK's MPaasToolsCaptureActivity
 * (com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity): an activity that hosts the
 * scanner with the custom scan view it gives; an activity giving none is a plain AppCompat
 * activity.
 */
public class MPaasToolsCaptureActivity extends AppCompatActivity {
    private MPCustomScanView scanView;

    protected MPCustomScanView getCustomScanView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = getCustomScanView();
        if (scanView != null) {
            setContentView(scanView);
        }
    }

    /** Starts scanning again after a result was handled. */
    public void restart() {
        if (scanView != null) {
            scanView.onStartScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanView != null) {
            scanView.onPreviewShow();
            scanView.onStartScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanView != null) {
            scanView.onStopScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanView = null;
    }
}
