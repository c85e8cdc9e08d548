package app.abroad.settlein;

import compress.CompressCallback;

import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

public final class ApplyPersonalSettleInCallback implements CompressCallback {
    public final ApplyPersonalSettleInActivity activity;

    public ApplyPersonalSettleInCallback(ApplyPersonalSettleInActivity applyPersonalSettleInActivity) {
        activity = applyPersonalSettleInActivity;
    }

    /**
     * Passes the success flag and result array on to submission. The Throwable is not forwarded.
     */
    @Override
    public final void onResult(boolean z, String[] strArr, Throwable th2) {
        ApplyPersonalSettleInActivity.submitApplyRequest(activity, z, strArr);
    }
}
