/*
 * Submit callback for the invitation code dialog that sends the entered code to the
 * install-incentive API through the activity's doNetRequest, showing the loading string and
 * handing the response to a ScanResultCallback for the same activity.
 */
package com.zenvarix.app.integral.activity;

import app.dialog.InvitationCodeDialog;
import app.resource.StringResources;

import com.zenvarix.network.ApiClient;

final class InvitationCodeCallback2 implements InvitationCodeDialog.SubmitCallback {
    final NewIntegralScanActivity activity;

    InvitationCodeCallback2(NewIntegralScanActivity newIntegralScanActivity) {
        this.activity = newIntegralScanActivity;
    }

    @Override
    public final void onCodeSubmitted(String code) {
        NewIntegralScanActivity newIntegralScanActivity = this.activity;
        int flag = NewIntegralScanActivity.DEFAULT_FLAG;
        newIntegralScanActivity.doNetRequest(ApiClient.getInstance().installIncentiveFillInvitationCode(code), StringResources.loading, new ScanResultCallback(this.activity));
    }
}
