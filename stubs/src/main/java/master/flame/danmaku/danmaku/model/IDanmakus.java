package master.flame.danmaku.danmaku.model;

import java.util.List;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku): a collection of items.
 */
public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    List<BaseDanmaku> items();
}
