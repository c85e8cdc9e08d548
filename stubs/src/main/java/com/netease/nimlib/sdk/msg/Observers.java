package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the NetEase IM SDK (no class of the SDK itself): the observers
 * registered for one kind of event, called on the main thread.
 */
public class Observers<T> {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void observe(Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** The observers registered when the main thread handles the event hear of it. */
    public void notify(final T event) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                final List<Observer<T>> targets;
                synchronized (Observers.this) {
                    targets = new ArrayList<>(observers);
                }
                for (Observer<T> observer : targets) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
