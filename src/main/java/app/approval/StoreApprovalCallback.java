/*
 * Forwards the outcome of a FileCallback operation to the store approval screen's static handler,
 * along with the request code given at construction, so the handler can tell the results apart.
 */
package app.approval;

import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;

import com.zxy.tiny.callback.FileCallback;

public final class StoreApprovalCallback implements FileCallback {
    public final int requestCode;

    @Override
    public final void callback(boolean success, String message, Throwable error) {
        ApprovalFortStoreActivity.handleApprovalResult(activity, requestCode, success, message);
    } public final ApprovalFortStoreActivity activity;

    public StoreApprovalCallback(ApprovalFortStoreActivity contractApprovalActivity, int requestCode) {
        activity = contractApprovalActivity;
        this.requestCode = requestCode;
    }
}
