/*
 * Opens the authorized-area picker when the area field is tapped, using request code 22, so the
 * chosen area comes back to the activity's onActivityResult under that code.
 */
package com.zenvarix.customer.ui.contracts;

import android.content.Intent;

import com.zenvarix.uicomp.widget.SelectChoiceView;

/**
 * 授权区域点击监听
 */
class AuthSelectAreaListener implements SelectChoiceView.OnViewClickListener {
    final ProtocolCreateActivity protocolCreateActivity;

    AuthSelectAreaListener(ProtocolCreateActivity activity) {
        protocolCreateActivity = activity;
    }

    @Override
    public void onViewClick() {
        protocolCreateActivity.startActivityForResult(new Intent(protocolCreateActivity,
                AuthSelectAreaActivity.class), 22);
    }
}
