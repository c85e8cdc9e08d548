/*
 * Handles a tap on the invitation button in the single-points panel. It writes a log event, then
 * notifies the scan view's callback if one is set.
 */
package com.zenvarix.app.integral.widget;

import android.view.View;

import com.zalterel.dblib.dclog.DCLogHelper;

final class InvitationHintClickListener implements View.OnClickListener {
  final IntegralScanView scanView;

  InvitationHintClickListener(IntegralScanView scanView) {
    this.scanView = scanView;
  }

  @Override
  public void onClick(View v) {
    DCLogHelper.eventLog("100419");
    if (this.scanView.callback != null) {
      this.scanView.callback.onInvitationCodeClicked();
    }
  }
}
