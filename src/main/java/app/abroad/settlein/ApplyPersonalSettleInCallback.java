package app.abroad.settlein;

import com.zxy.tiny.callback.FileBatchCallback;

import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

public final class ApplyPersonalSettleInCallback implements FileBatchCallback {
    public final ApplyPersonalSettleInActivity activity;

    public ApplyPersonalSettleInCallback(ApplyPersonalSettleInActivity applyPersonalSettleInActivity) {
        activity = applyPersonalSettleInActivity;
    }

    /**
     * Passes the success flag and result array on to submission. The Throwable is not forwarded.
     */
    @Override
    public final void callback(boolean z, String[] strArr, Throwable th2) {
        ApplyPersonalSettleInActivity.submitApplyRequest(activity, z, strArr);
    }
}
