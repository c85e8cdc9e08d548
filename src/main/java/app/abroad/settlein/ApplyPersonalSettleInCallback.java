package app.abroad.settlein;

import com.zxy.tiny.callback.FileBatchCallback;

import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

public final class ApplyPersonalSettleInCallback implements FileBatchCallback {
    public final ApplyPersonalSettleInActivity activity;

    public ApplyPersonalSettleInCallback(ApplyPersonalSettleInActivity applyPersonalSettleInActivity) {
        activity = applyPersonalSettleInActivity;
    }

    /**
     * Passes the compression's success flag and output files on to the screen, which then submits. The Throwable is not forwarded.
     */
    @Override
    public final void callback(boolean z, String[] strArr, Throwable th2) {
        ApplyPersonalSettleInActivity.onImagesCompressed(activity, z, strArr);
    }
}
