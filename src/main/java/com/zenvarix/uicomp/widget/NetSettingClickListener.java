package com.zenvarix.uicomp.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The "settings" button of NetFailedView: opens the system's network settings.
 */
final class NetSettingClickListener implements View.OnClickListener {

    final NetFailedView netFailedView;

    NetSettingClickListener(NetFailedView netFailedView) {
        this.netFailedView = netFailedView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        netFailedView.context.startActivity(intent);
    }
}
