/*
 * Click handler for the video screen's download button. It cancels a running download or starts a
 * new one, then reads the activity's downloading flag after that call to choose the icon: pause
 * while downloading, resume otherwise.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

import app.res3.DrawableIds;

final class DownloadToggleListener implements View.OnClickListener {
    final SydeTroWatchHistoryVideoActivity outerActivity;

    DownloadToggleListener(SydeTroWatchHistoryVideoActivity evpwhva) {
        outerActivity = evpwhva;
    }

    @Override
    public void onClick(View view) {
        if (outerActivity.downloading) {
            SydeTroWatchHistoryVideoActivity.cancelDownload(outerActivity);
        } else {
            outerActivity.download();
        }

        outerActivity.downloadButton.setImageResource(outerActivity.downloading ? DrawableIds.nim_icon_download_pause : DrawableIds.nim_icon_download_resume);
    }
}
