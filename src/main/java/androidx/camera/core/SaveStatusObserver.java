package androidx.camera.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zenvarix.dialog.DownloadProgressDialog;

/**
 * Watches the video screen's save status: when saving starts, the video's download dialog shows.
 */
public final class SaveStatusObserver implements Observer<Boolean> {
    public final FragmentActivity activity;
    public final DownloadProgressDialog dialog;

    public SaveStatusObserver(FragmentActivity activity, DownloadProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Boolean saving) {
        if (Boolean.TRUE.equals(saving)) {
            dialog.showDialog(activity.getSupportFragmentManager());
        }
    }
}
