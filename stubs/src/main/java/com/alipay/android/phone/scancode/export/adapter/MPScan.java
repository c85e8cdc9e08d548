package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

/**
 * Stand-in for the mPaaS scan SDK's MPScan
 * (com.alipay.android.phone.scancode.export.adapter.MPScan): the scan SDK's set-up.
 */
public class MPScan {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
