package com.brivirel.selrevel.webview;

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
        // Kind 0 needs an ActivityWeb and two Strings. The Flutter key responder's own task (the
        // other kind) is not in the tree.
        switch (kind) {
            case 0:
                ActivityWeb.shareCustom((ActivityWeb)target, (String)first, (String)second);
                break;
        }
    }
}
