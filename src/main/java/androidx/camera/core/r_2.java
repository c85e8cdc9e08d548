package androidx.camera.core;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.workreport.dialog.TimePickerDialog2;

public final class r_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The argument's type must match what kind expects in run.
     */
    public r_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 passes the completer to CameraX.e; any other kind treats the pair as a
        // TimePickerDialog2 and a View.
        switch (this.a) {
            case 0:
                CameraX.e((CameraX) this.b, (CallbackToFutureAdapter.Completer) this.c);
                return;
            default:
                TimePickerDialog2.handleClick((TimePickerDialog2) this.b, (View) this.c);
                return;
        }
    }
}
