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
        // Kind 0 needs an ActivityWeb and two Strings.
        switch (kind) {
            case 0:
                ActivityWeb.shareCustom((ActivityWeb)target, (String)first, (String)second);
                break;
            default:
                // The other kind was the Flutter engine's own key responder, which runs inside the
                // engine (a stand-in here) and is not started from this class.
                break;
        }
    }
}
