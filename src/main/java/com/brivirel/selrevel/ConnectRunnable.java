package com.brivirel.selrevel;

import android.content.Context;

import callback.ConnectCallback;

public final class ConnectRunnable implements Runnable {

    public final Context context;
    public final Object payload;
    public final Object callback;
    // 0: connect to the main process, otherwise: hand the key and callback to the NIM helper
    public final int type;

    public ConnectRunnable(Context context, String key, com.netease.nimlib.i.g_2 callback) {
        this.type = 1;
        this.context = context;
        this.payload = key;
        this.callback = callback;
    }

    public ConnectRunnable(SelreVelConnector conn, Context context, ConnectCallback callback) {
        this.type = 0;
        this.payload = conn;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SelreVelConnector.connect((SelreVelConnector) this.payload, context, (ConnectCallback) this.callback);
                break;
            default:
                com.netease.nimlib.i.a_2.c(this.context, (String) this.payload, (com.netease.nimlib.i.g_2) this.callback);
                break;
        }
    }
}
