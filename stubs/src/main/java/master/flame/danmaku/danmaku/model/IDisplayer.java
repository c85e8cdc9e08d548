package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's IDisplayer (master.flame.danmaku): the surface the items are
 * drawn on.
 */
public interface IDisplayer {

    int getWidth();

    int getHeight();

    float getDensity();
}
