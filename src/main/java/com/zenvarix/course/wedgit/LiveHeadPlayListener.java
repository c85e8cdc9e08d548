package com.zenvarix.course.wedgit;

import app.danmaku2.EmptyPlayerListener;

/**
 * Handles only playback errors. onPlayError skips super and passes the failure to
 * BriviRelLiveHeadView.showHeaderImage, which brings the cover back.
 */
final class LiveHeadPlayListener extends EmptyPlayerListener {
    final /* synthetic */ BriviRelLiveHeadView view;

    LiveHeadPlayListener(BriviRelLiveHeadView briviRelLiveHeadView) {
        this.view = briviRelLiveHeadView;
    }

    @Override
    public final void onPlayError(String str, Object... objArr) {
        com.twitter.sdk.android.core.models.AppHelper.logE("header", "public play failed");
        BriviRelLiveHeadView.showHeaderImage(this.view);
    }
}
