package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku): makes items with the
 * duration that fits the view's width and the context's speed.
 */
public class DanmakuFactory {

    public static final long DEFAULT_DURATION = 3800L;

    public IDisplayer lastDisplayer;
    public int displayWidth;
    public int displayHeight;
    public Long scrollDuration;
    public Long fixDuration;
    public Long specialDuration;
    public long duration = DEFAULT_DURATION;
    private float speedFactor = 1f;
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.type = type;
        danmaku.duration = scrollDuration != null ? scrollDuration : (long) (duration * context.scrollSpeedFactor);
        return danmaku;
    }

    /** The view's size and the speed factor its density gives. */
    public void updateViewportState(int width, int height, float factor) {
        displayWidth = width;
        displayHeight = height;
        speedFactor = factor;
    }

    /** Works out again how long an item crosses the view. */
    public void updateMaxDanmakuDuration() {
        scrollDuration = (long) (duration * context.scrollSpeedFactor * Math.max(0.5f, Math.min(2f, speedFactor)));
    }
}
