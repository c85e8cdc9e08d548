/*
 * Player callbacks for the watch-history video screen. When playback completes, the video icon is
 * shown again. When the player fails, the local file at videoPath is handed to an external app and
 * this screen closes. Blank taps keep the default behaviour.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.danmaku2.EmptyPlayerListener;
import app.res3.StringIds;

final class VideoPlayListener extends EmptyPlayerListener {
    final SydeTroWatchHistoryVideoActivity outerActivity;

    VideoPlayListener(SydeTroWatchHistoryVideoActivity activity) {
        this.outerActivity = activity;
    }

    public final void onClickBlank(String url, Object... objects) {
        super.onClickBlank(url, objects);
    }

    public final void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        outerActivity.videoIconView.setVisibility(View.VISIBLE);
    }

    public final void onPlayError(String url, Object... objects) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(outerActivity, outerActivity.getPackageName() + ".provider", new File(outerActivity.videoPath));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(outerActivity.videoPath));
        }

        // The MIME type is always video/3gp, whatever the file's real format.
        intent.setDataAndType(uri, "video/3gp");
        // If no app can handle the intent, nothing happens and this screen stays open. The toast
        // covers only a failure at start time.
        if (intent.resolveActivity(outerActivity.getPackageManager()) != null) {
            try {
                outerActivity.startActivity(intent);
                outerActivity.finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(outerActivity, StringIds.look_video_fail, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
