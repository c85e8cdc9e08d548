package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NetEase IM SDK's Observers (com.netease.nimlib.sdk.msg.Observers): the observers registered for one kind of event, called on the main thread.
 */
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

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

    public void notify(final T event) {
        final List<Observer<T>> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : targets) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
