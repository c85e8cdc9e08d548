/*
 * Receives the cover extracted from the compressed video and ends AbroadCompressVideoAct with the
 * video path. A failed extraction still finishes, passing an empty cover path.
 */
package com.brarofen.abroad.ui.video;

import media.VideoCoverHelper;

import java.io.File;

final class CompressedVideoCallback implements VideoCoverHelper.CoverCallback  {
    final AbroadCompressVideoAct activity;
    final String videoPath;
    CompressedVideoCallback(AbroadCompressVideoAct activity, String finalVideoUrl){
        this.activity = activity;
        this.videoPath = finalVideoUrl;
    }

    @Override
    public void onCoverFailed() {
        AbroadCompressVideoAct.finishWithVideoResult(activity, videoPath, "");
    }

    @Override
    public void onCoverReady(File cover) {
        AbroadCompressVideoAct.finishWithVideoResult(activity, videoPath, cover.getAbsolutePath());
    }
}
