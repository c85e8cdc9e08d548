/*
 * Turns raw touch events on a danmaku display into click callbacks. handleTouch feeds each
 * MotionEvent to a GestureDetector, and its listener hit-tests the currently visible danmakus
 * around the touch point. It reports item clicks, long presses or plain view taps to the display's
 * click listener. The hit area's half-size comes from the display's x and y offsets, stored in
 * offsetX and offsetY on each down or long press. The bounds rectangle is scratch space shared
 * with HitTestVisitor, so hit tests must run one at a time on a single thread.
 */
package app.danmaku;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import app.danmaku.collection.DanmakuList;
import app.danmaku.model.DanmakuCollection;
import app.danmaku.view.DanmakuDisplay;

public final class DanmakuTouchHandler {
    /**
     * Half-width of the hit area around the touch point, copied from the display's x offset; it is
     * package-private because HitTestVisitor reads it.
     */
    float offsetX;
    float offsetY;
    /**
     * Scratch rectangle reused by every hit test; HitTestVisitor overwrites it with each item's
     * edges, and intersect then shrinks it in place.
     */
    RectF bounds;
    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            // With no click listener set, this returns false, so handleTouch reports the down as
            // unhandled; the offsets are refreshed only when a listener will use them.
            if (danmakuView != null && danmakuView.getOnDanmakuClickListener() != null) {
                offsetX = danmakuView.getXOff();
                offsetY = danmakuView.getYOff();
                return true;
            }
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            if (danmakuView.getOnDanmakuClickListener() == null) {
                return;
            }
            offsetX = danmakuView.getXOff();
            offsetY = danmakuView.getYOff();
            // A long press dispatches only when at least one danmaku was hit; an empty list
            // reports nothing and has no fallback to a view click.
            DanmakuCollection hitTestDanmakus = hitTestDanmakus(motionEvent.getX(), motionEvent.getY());
            if (!((DanmakuList) hitTestDanmakus).isEmpty()) {
                dispatchClick(hitTestDanmakus, true);
            }
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // A tap reuses the offsets stored by the preceding onDown. If no danmaku was hit, or
            // the item listener returned false, the tap falls back to onViewClick; for example, a
            // tap on empty space yields an empty list and so reaches dispatchTapClick.
            DanmakuCollection hitTestDanmakus = hitTestDanmakus(motionEvent.getX(), motionEvent.getY());
            boolean handled = false;
            if (!((DanmakuList) hitTestDanmakus).isEmpty()) {
                handled = dispatchClick(hitTestDanmakus, false);
            }
            return !handled ? dispatchTapClick() : handled;
        }
    };
    private DanmakuDisplay danmakuView;
    private final GestureDetector gestureDetector;

    private DanmakuTouchHandler(DanmakuDisplay danmakuView) {
        this.danmakuView = danmakuView;
        this.bounds = new RectF();
        this.gestureDetector = new GestureDetector(((View) danmakuView).getContext(), this.gestureListener);
    }

    /**
     * Routes a hit to onItemLongClick or onItemClick according to longPress and returns the
     * listener's result; with no listener it returns false, which lets a single tap fall through
     * to dispatchTapClick.
     */
    private boolean dispatchClick(DanmakuCollection hitDanmakus, boolean longPress) {
        boolean handled;
        DanmakuDisplay.ClickListener onDanmakuClickListener = this.danmakuView.getOnDanmakuClickListener();
        if (onDanmakuClickListener != null) {
            if (longPress) {
                handled = onDanmakuClickListener.onItemLongClick();
            } else {
                handled = onDanmakuClickListener.onItemClick();
            }
            return handled;
        }
        return false;
    }

    private boolean dispatchTapClick() {
        DanmakuDisplay.ClickListener onDanmakuClickListener = this.danmakuView.getOnDanmakuClickListener();
        if (onDanmakuClickListener != null) {
            return onDanmakuClickListener.onViewClick();
        }
        return false;
    }

    // Collects the visible danmakus whose bounds intersect the touch area around (x, y)
    private DanmakuCollection hitTestDanmakus(float x, float y) {
        Objects.requireNonNull(this);
        // A fresh list is built on each call; it stays empty when the display returns null or has
        // no visible danmakus.
        DanmakuCollection hitList = new DanmakuList(0, false);
        this.bounds.setEmpty();
        DanmakuCollection visibleList = this.danmakuView.getCurrentVisibleDanmakus();
        if (visibleList != null) {
            if (!((DanmakuList) visibleList).isEmpty()) {
                ((DanmakuList) visibleList).forEach(new HitTestVisitor(this, x, y, hitList));
            }
        }
        return hitList;
    }

    /**
     * Builds a new handler with its own GestureDetector on every call; nothing is cached.
     */
    public static synchronized DanmakuTouchHandler create(DanmakuDisplay danmakuView) {
        DanmakuTouchHandler danmakuTouchHandler;
        synchronized (DanmakuTouchHandler.class) {
            danmakuTouchHandler = new DanmakuTouchHandler(danmakuView);
        }
        return danmakuTouchHandler;
    }

    public final boolean handleTouch(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
