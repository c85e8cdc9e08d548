/*
 * Stores the path of the file VideoMessageHelper reports as picked into the activity's videoUrl,
 * which onResume previews and startCompress compresses.
 */
package com.brarofen.abroad.ui.video;

import com.netease.nim.uikit.session.helper.VideoMessageHelper;

import java.io.File;

final class VideoPickedListener implements VideoMessageHelper.VideoMessageHelperListener {
    final AbroadCompressVideoAct activity;
    VideoPickedListener(AbroadCompressVideoAct activity){
        this.activity = activity;
    }

    @Override
    public void onVideoPicked(File path, String from) {
        activity.videoUrl = path.getPath();
    }
}
