package danmaku;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import yi.DanmakuSource;
import yi.DiscardListener;
import yi.PhotoSourceListener;

/**
 * 采用工厂模式创建弹幕（由继承的子类实现）
 */
public abstract class DanmakuBuilder {
    private DiscardListener danmakuItem;
    protected DanmakuContext context;
    protected PhotoSourceListener timer;
    protected DanmakuSource displayer;
    protected float density;
    protected int width;
    protected int height;

    /**
     * Builds once and caches the item, so later calls return it without resetting the settings
     * again. setContext must come first because context.k is read here.
     */
    public final DiscardListener getDanmakuItem() {
        if (danmakuItem != null) {
            return danmakuItem;
        }
        // reset the shared settings before a fresh build
        master.flame.danmaku.danmaku.model.android.c_2 settings = context.k;
        settings.j = null;
        settings.b = 0;
        settings.a = 0;
        settings.g = null;
        settings.h = null;
        settings.i = null;
        settings.f = 4000L;
        danmakuItem = createDanmaku();
        // Runs after createDanmaku, so the subclass builds against the settings just reset.
        context.k.f();
        return danmakuItem;
    }

    protected abstract DiscardListener createDanmaku();

    /**
     * The timer must be an a_2 or the cast throws. context must already be set, since context.k
     * receives the new size.
     */
    public DanmakuBuilder setTimer(PhotoSourceListener timer) {
        this.timer = timer;
        master.flame.danmaku.danmaku.model.android.a_2 androidDisplayer =
                (master.flame.danmaku.danmaku.model.android.a_2) timer;
        width = androidDisplayer.p();
        height = androidDisplayer.k();
        density = androidDisplayer.i();
        context.k.h(width, height, computeSpeedFactor());
        context.k.f();
        return this;
    }

    public final PhotoSourceListener getTimer() {
        return timer;
    }

    public final DanmakuSource getDisplayer() {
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

    public final DanmakuBuilder setDisplayer(DanmakuSource displayer) {
        this.displayer = displayer;
        return this;
    }
}
