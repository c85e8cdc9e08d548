package com.brivirel.selrevel;

import android.content.Context;

import callback.ConnectCallback;

public final class ConnectRunnable implements Runnable {

    public final Context context;
    public final Object payload;
    public final Object callback;
    // 0: connect to the main process
    public final int type;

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
                // The other type was the IM SDK's own connection helper, which runs inside the SDK
                // (a stand-in here) and is not started from this class.
                break;
        }
    }
}
