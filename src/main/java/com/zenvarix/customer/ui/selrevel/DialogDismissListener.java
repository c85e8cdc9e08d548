/*
 * Dismiss callback for that same error dialog; each reported dismissal asks the owner callback's
 * activity to restart the preview after 2000 ms.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zenvarix.dialog.CommonTwoButtonDialog;

public final class DialogDismissListener implements CommonTwoButtonDialog.DismissCallback {

    public final ScanPurchaseRequestCallback owner;

    public DialogDismissListener(ScanPurchaseRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void dismiss() {
        this.owner.activity.restartPreviewAfter(2000L);
    }

}
