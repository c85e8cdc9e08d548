package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import danmaku.DanmakuBuilder;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): a view that, while
 * playing, scrolls each added item from the right edge to the left over its duration, one line per
 * item in turn, drawn by the context's cache stuffer (or as plain text), and lets go of the items
 * that have crossed.
 */
public class DanmakuView extends View {

    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private Danmakus danmakus = new Danmakus(0, false);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private boolean prepared;
    private boolean playing;
    private boolean paused;
    private long startUptime;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the context and the parser's first items; the callback hears prepared() once done. */
    public void prepare(DanmakuBuilder parser, DanmakuContext context) {
        danmakuContext = context;
        parser.setContext(context);
        parser.setTimer(new AndroidDisplayer(getWidth(), getHeight(), getResources().getDisplayMetrics().density));
        IDanmakus first = (IDanmakus) parser.getDanmakuItem();
        if (first != null) {
            for (BaseDanmaku item : first.items()) {
                danmakus.addItem(item);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void start() {
        startUptime = SystemClock.uptimeMillis();
        playing = true;
        paused = false;
        postInvalidateOnAnimation();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            pausedAt = getCurrentTime();
        }
    }

    public void resume() {
        if (paused) {
            startUptime = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            postInvalidateOnAnimation();
        }
    }

    public long getCurrentTime() {
        if (!playing) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - startUptime;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidate();
    }

    /** Stops playing and lets go of every item left. */
    public void release() {
        playing = false;
        prepared = false;
        for (BaseDanmaku item : danmakus.items()) {
            releaseItem(item);
        }
        danmakus = new Danmakus(0, false);
        shown.clear();
    }

    private void releaseItem(BaseDanmaku item) {
        danmakus.remove(item);
        if (danmakuContext != null && danmakuContext.getCacheStuffer() != null) {
            danmakuContext.getCacheStuffer().clearCache(item);
        }
        if (danmakuContext != null && danmakuContext.getCacheStufferProxy() != null) {
            danmakuContext.getCacheStufferProxy().releaseResource(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playing) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        BaseCacheStuffer stuffer = danmakuContext == null ? null : danmakuContext.getCacheStuffer();
        float scale = danmakuContext == null ? 1f : danmakuContext.getScaleTextSize();
        List<BaseDanmaku> items = danmakus.items();
        int line = 0;
        float lineTop = 0;
        for (BaseDanmaku item : items) {
            long duration = item.duration > 0 ? item.duration : 3800L;
            if (item.getTime() > now) {
                break;
            }
            if (now - item.getTime() > duration) {
                releaseItem(item);
                shown.remove(item);
                continue;
            }
            paint.setTextSize(item.textSize * scale);
            paint.setColor(item.textColor);
            paint.setShadowLayer(1, 0, 0, item.textShadowColor);
            if (stuffer != null) {
                stuffer.measure(item, paint);
            } else {
                String text = item.text == null ? "" : item.text.toString();
                item.paintWidth = paint.measureText(text) + 2 * item.padding;
                item.paintHeight = paint.getFontSpacing() + 2 * item.padding;
            }
            if (lineTop + item.paintHeight > getHeight() || line >= (danmakuContext == null ? Integer.MAX_VALUE : danmakuContext.getMaximumLines(item.type))) {
                line = 0;
                lineTop = 0;
            }
            float progress = (now - item.getTime()) / (float) duration;
            float left = getWidth() - progress * (getWidth() + item.paintWidth);
            canvas.save();
            canvas.translate(left, lineTop);
            if (stuffer != null) {
                stuffer.drawDanmaku(item, canvas, left, lineTop, false, displayerConfig);
            } else if (item.text != null) {
                canvas.drawText(item.text.toString(), item.padding, item.padding - paint.ascent(), paint);
            }
            canvas.restore();
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
            lineTop += item.paintHeight;
            line++;
        }
        if (callback != null) {
            callback.updateTimer(timer);
        }
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
