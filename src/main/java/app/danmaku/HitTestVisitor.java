/*
 * Visitor run by DanmakuTouchHandler over the visible danmakus. It copies each item's edges into
 * the handler's shared bounds and keeps the item when they meet the box spanning offsetX and
 * offsetY around the touch point.
 */
package app.danmaku;

import app.danmaku.collection.DanmakuList;
import app.danmaku.model.DanmakuCollection;
import app.danmaku.model.DanmakuItem;

final class HitTestVisitor extends DanmakuCollection.Consumer {
    final float x;
    final float y;
    final DanmakuCollection hitList;
    final DanmakuTouchHandler touchHandler;

    HitTestVisitor(DanmakuTouchHandler touchHandler, float x, float y, DanmakuCollection hitList) {
        this.touchHandler = touchHandler;
        this.x = x;
        this.y = y;
        this.hitList = hitList;
    }

    @Override
    public final int accept(Object obj) {
        DanmakuItem item = (DanmakuItem) obj;
        this.touchHandler.bounds.set(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());
        // For example, a touch at (100, 50) with offsets 20 and 10 is tested against the box (80,
        // 40, 120, 60).
        if (this.touchHandler.bounds.intersect(this.x - this.touchHandler.offsetX, this.y - this.touchHandler.offsetY, this.x + this.touchHandler.offsetX, this.y + this.touchHandler.offsetY)) {
            ((DanmakuList) this.hitList).add(item);
        }
        return 0;
    }
}
