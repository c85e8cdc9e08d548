/*
 * Download target that forwards its text, the inherited path and the second state argument z2, as
 * the success flag, to an optional StringCallback.
 */
package app.event;

import download.DownloadTarget;

public final class StringEvent extends DownloadTarget {

    @Override
    public final void onStateChanged(boolean z, boolean z2) {
        StringCallback stringCallback = this.listener;
        if (stringCallback != null) {
            stringCallback.onValue(this.text, this.path, z2);
        }
    }

    public StringEvent(String text, StringCallback listener) {
        this.text = text;
        this.listener = listener;
    }

    public StringCallback listener;
    public String text;
}
