/*
 * Download target that forwards its index, its changed flag (false from the constructor), its
 * label and the inherited path to an optional IntCallback on every state change, ignoring both
 * state arguments.
 */
package app.event;

import download.DownloadTarget;

public final class IntEvent extends DownloadTarget {

    @Override
    public final void onStateChanged(boolean z, boolean z2) {
        IntCallback intCallback = this.listener;
        if (intCallback != null) {
            intCallback.onValue(this.index, this.changed, this.label, this.path);
        }
    }

    public IntEvent(int index, String label, IntCallback listener) {
        this.index = index;
        this.changed = false;
        this.label = label;
        this.listener = listener;
    }

    public int index;
    public boolean changed;
    public String label;
    public IntCallback listener;
}
