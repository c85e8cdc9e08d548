package androidx.camera.core;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.workreport.dialog.TimePickerDialog2;

public final class ArgumentRunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument's type must match what kind expects in run.
     */
    public ArgumentRunnableDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 passes the completer to CameraX.e; any other kind treats the pair as a
        // TimePickerDialog2 and a View.
        switch (this.kind) {
            case 0:
                CameraX.e((CameraX) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            default:
                TimePickerDialog2.handleClick((TimePickerDialog2) this.target, (View) this.argument);
                return;
        }
    }
}
