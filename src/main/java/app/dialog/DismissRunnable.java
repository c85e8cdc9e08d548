/*
 * Deferred task that closes a SerialNumberDialog when run; the dialog's close button posts it with
 * a delay.
 */
package app.dialog;

final class DismissRunnable implements Runnable {
    final SerialNumberDialog parent;

    DismissRunnable(SerialNumberDialog parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.dismiss();
    }
}
