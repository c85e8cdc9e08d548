package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDisplayer;

/**
 * Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku): the size and density
 * of the view the items are drawn in.
 */
public class AndroidDisplayer implements IDisplayer {

    /** Stand-in for AndroidDisplayer.DisplayerConfig: what a cache stuffer draws with. */
    public static class DisplayerConfig {
    }

    private final int width;
    private final int height;
    private final float density;

    public AndroidDisplayer(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDensity() {
        return density;
    }
}
