package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku): the settings of a
 * danmaku layer and the factory of its items.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    boolean duplicateMergingEnabled;
    BaseCacheStuffer cacheStuffer;
    BaseCacheStuffer.Proxy cacheStufferProxy;
    Map<Integer, Integer> maximumLines;
    Map<Integer, Boolean> overlapping;

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        mDanmakuFactory.updateMaxDanmakuDuration();
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    /** Lines each item type may take, by type; a type not in the map has no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines;
        return this;
    }

    /** Types whose items must not overlap, by type. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        overlapping = prevent;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines == null ? null : maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }
}
