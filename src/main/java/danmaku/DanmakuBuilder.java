package danmaku;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;

/**
 * 采用工厂模式创建弹幕（由继承的子类实现）
 */
public abstract class DanmakuBuilder {
    private IDanmakus danmakuItem;
    protected DanmakuContext context;
    protected IDisplayer timer;
    protected IDataSource displayer;
    protected float density;
    protected int width;
    protected int height;

    /**
     * Builds once and caches the item, so later calls return it without resetting the settings
     * again. setContext must come first because context.mDanmakuFactory is read here.
     */
    public final IDanmakus getDanmakuItem() {
        if (danmakuItem != null) {
            return danmakuItem;
        }
        // reset the shared settings before a fresh build
        DanmakuFactory settings = context.mDanmakuFactory;
        settings.lastDisplayer = null;
        settings.displayWidth = 0;
        settings.displayHeight = 0;
        settings.scrollDuration = null;
        settings.fixDuration = null;
        settings.specialDuration = null;
        settings.duration = 4000L;
        danmakuItem = createDanmaku();
        // Runs after createDanmaku, so the subclass builds against the settings just reset.
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return danmakuItem;
    }

    protected abstract IDanmakus createDanmaku();

    /**
     * The timer must be an AndroidDisplayer or the cast throws. context must already be set, since context.mDanmakuFactory
     * receives the new size.
     */
    public DanmakuBuilder setTimer(IDisplayer timer) {
        this.timer = timer;
        AndroidDisplayer androidDisplayer = (AndroidDisplayer) timer;
        width = androidDisplayer.getWidth();
        height = androidDisplayer.getHeight();
        density = androidDisplayer.getDensity();
        context.mDanmakuFactory.updateViewportState(width, height, computeSpeedFactor());
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return this;
    }

    public final IDisplayer getTimer() {
        return timer;
    }

    public final IDataSource getDisplayer() {
        return displayer;
    }

    /**
     * Density 1.6 gives 1 / (1.6 - 0.6), about 1.0, and density 2.6 gives about 0.5. A density of
     * 0.6 divides by zero and gives Infinity.
     */
    protected float computeSpeedFactor() {
        float baseDensity = 0.6f;
        float ratio = 1 / (density - baseDensity);
        return ratio;
    }

    public final DanmakuBuilder setContext(DanmakuContext danmakuContext) {
        this.context = danmakuContext;
        return this;
    }

    public final DanmakuBuilder setDisplayer(IDataSource displayer) {
        this.displayer = displayer;
        return this;
    }
}
