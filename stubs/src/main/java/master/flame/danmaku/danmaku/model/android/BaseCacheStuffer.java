package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku): measures and draws
 * one item; the proxy is told when an item is done with.
 */
public abstract class BaseCacheStuffer {

    /** Stand-in for BaseCacheStuffer.Proxy. */
    public abstract static class Proxy {
        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    /** Sets the item's paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint);

    /** Draws the item with its top left corner at (left, top) of the canvas. */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig);

    public void clearCache(BaseDanmaku danmaku) {
    }

    public abstract void clearCaches();
}
