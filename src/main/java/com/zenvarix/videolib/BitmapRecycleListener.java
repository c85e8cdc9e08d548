/*
 * Recycles the bitmaps a danmaku carries when the danmaku cache releases it.
 * BriviRelPublicLivePlayer.sendDanmaku puts them in the extras map, and this proxy recycles its
 * avatar and background entries.
 */
package com.zenvarix.videolib;

import android.graphics.Bitmap;

import java.util.Map;

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

final class BitmapRecycleListener extends BaseCacheStuffer.Proxy {
    @Override
    public final void releaseResource(BaseDanmaku danmaku) {
        if (null == danmaku.extras) {
            return;
        }
        Map<String, Object> extraData = (Map<String, Object>) danmaku.extras;
        // These keys must match the ones written in sendDanmaku exactly, including the "avator"
        // spelling.
        Bitmap avatarBitmap = (Bitmap) extraData.get("avator_bitmap");
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
        }
        Bitmap backgroundBitmap = (Bitmap) extraData.get("background");
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        // Clearing extras makes a repeated release stop at the null check.
        danmaku.extras = null;
    }
}
