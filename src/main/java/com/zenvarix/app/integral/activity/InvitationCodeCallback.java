/*
 * Sends the invitation code entered in InvitationCodeDialog for IntegralScanActivity, with the
 * loading text shown while the request runs. PartnerResponseCallback handles the reply: it shows
 * the bind result, or reports the failure back to the dialog.
 */
package com.zenvarix.app.integral.activity;

import com.zenvarix.network.ApiClient;
import app.dialog.InvitationCodeDialog;
import app.resource.StringResources;

final class InvitationCodeCallback implements InvitationCodeDialog.SubmitCallback {

    final IntegralScanActivity activity;

    @Override
    public final void onCodeSubmitted(String fillCode) {
        activity.doNetRequest(ApiClient.getService().installIncentiveFillInvitationCode(fillCode), StringResources.loading, new PartnerResponseCallback(activity));
    }

    InvitationCodeCallback(IntegralScanActivity activity) {
        this.activity = activity;
    }
}
