package com.brivirel.selrevel.webview;

import android.view.KeyEvent;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

// Runs one of two deferred calls, chosen by kind, with two extra arguments.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 0 needs an ActivityWeb and two Strings. Every other kind uses the key-responder
        // casts, and a mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                ActivityWeb.shareCustom((ActivityWeb)target, (String)first, (String)second);
                break;
            default:
                KeyEmbedderResponder.a((KeyEmbedderResponder)target, (KeyboardMap.KeyPair)first, (KeyEvent)second);
                break;
        }
    }
}
