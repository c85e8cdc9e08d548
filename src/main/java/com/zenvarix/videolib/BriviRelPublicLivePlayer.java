/*
 * A live-stream player with a danmaku overlay. init configures a DanmakuContext that draws with
 * RedPacketDanmaku and frees bitmaps through BitmapRecycleListener, then prepares the DanmakuView
 * with an empty parser. PublicLivePlayerListener starts the view once it reports prepared.
 * sendDanmaku then adds right-to-left scrolling items whose content travels in extras, and pause,
 * resume and release control the overlay. After releaseDanmaku the view field is null, so every
 * later danmaku call does nothing.
 */
package com.zenvarix.videolib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.ui.widget.DanmakuView;

import app.resource2.DrawableResources;
import resources.ContentWatcher;
import resources.GroupSearchActivity;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import danmaku.DanmakuBuilder;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import app.danmaku2.RedPacketDanmaku;

public class BriviRelPublicLivePlayer extends StandardGSYVideoPlayer {

     /**
      * Package-private so PublicLivePlayerListener can start it; releaseDanmaku sets it to null.
      */
     DanmakuView danmakuView;
    private DanmakuContext danmakuContext;
    private BaseCacheStuffer.Proxy recycleListener;
    private TextView liveHintView;

    public BriviRelPublicLivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedShowWifiTip(false);
    }

    /**
     * Unlike the attribute constructor, this one leaves the Wi-Fi tip setting at the base default.
     */
    public BriviRelPublicLivePlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return GroupSearchActivity.public_live_player;
    }

    @Override
    protected final void init(Context context) {
        super.init(context);
        setNeedLockFull(false);
        setIsLive(true);
        setIsTouchWiget(false);
        liveHintView = findViewById(ContentWatcher.tv_inlive_hint);
        danmakuView = findViewById(ContentWatcher.sv_danmaku);
        // Maps keyed by danmaku type: the first caps type 1 at one line, the second turns on
        // overlap prevention for types 1 and 4.
        HashMap<Integer, Integer> map = new HashMap<>(16);
        map.put(1, 1);
        HashMap<Integer, Boolean> map1 = new HashMap<>(16);
        map1.put(1, true);
        map1.put(4, true);
        danmakuContext = new DanmakuContext();
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        danmakuContext.setScaleTextSize(1.2f);
        recycleListener = new BitmapRecycleListener();
        // With BitmapRecycleListener as the proxy, the bitmaps stored in a danmaku's extras are
        // recycled when the library releases that danmaku.
        danmakuContext.setCacheStuffer(new RedPacketDanmaku(mContext), recycleListener);
        danmakuContext.setMaximumLines(map);
        danmakuContext.preventOverlapping(map1);
        // If the layout has no sv_danmaku view, the context is still built but nothing is
        // prepared. The danmaku methods below then do nothing because of their null checks.
        if (null == danmakuView) {
            return;
        }
        DanmakuBuilder danmakuParser = getDefaultDanmakuParser();
        // The callback is set before prepare so the prepared notification reaches
        // PublicLivePlayerListener, which starts the view.
        danmakuView.setCallback(new PublicLivePlayerListener(this));
        danmakuView.prepare(danmakuParser, danmakuContext);
        danmakuView.show();
    }

    public final void hideLiveHint() {
        liveHintView.setVisibility(GONE);
    }

    public final void showLiveHint() {
        liveHintView.setVisibility(VISIBLE);
    }

    @Override
    protected final void updateStartImage() {
        if (mStartButton == null) {
            return;
        }
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(DrawableResources.btn_video_stop);
        } else {
            imageView.setImageResource(DrawableResources.btn_video_play);
        }
    }

    @Override
    public final void onCompletion() {
        super.onCompletion();
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * The parser yields an empty Danmakus collection, so the overlay starts with no items and
     * every item comes from sendDanmaku.
     */
    public static DanmakuBuilder getDefaultDanmakuParser() {
        return new DanmakuBuilder() {
            @Override
            protected final IDanmakus createDanmaku() {
                return new Danmakus(0, false);
            }
        };
    }

    /**
     * Nothing is added if either strmoney or danmakuText is empty, but both bitmaps may be null.
     * Bitmaps passed here are recycled by BitmapRecycleListener when the danmaku is released, so
     * callers must not draw them afterwards.
     */
    public final void sendDanmaku(Bitmap avatorBitmap, String strmoney, Bitmap background, String danmakuText, boolean isSpecial) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        if (TextUtils.isEmpty(strmoney) || TextUtils.isEmpty(danmakuText)) {
            return;
        }
        Map<String, Object> extraData = new HashMap<>(16);
        extraData.put("content", danmakuText);
        extraData.put("avator_bitmap", avatorBitmap);
        extraData.put("strmoney", strmoney);
        extraData.put("background", background);
        extraData.put("is_special", isSpecial);
        // The item's own text stays empty with size 0; RedPacketDanmaku draws from these extras
        // instead.
        danmaku.extras = extraData;
        danmaku.textSize = 0;
        danmaku.text = "";
        danmaku.padding = 1;
        // Stamping the view's current time makes the item due right away rather than at a stream
        // position.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmakuView.addDanmaku(danmaku);
    }

    public final void resumeDanmaku() {
        // Resume only applies to a prepared view that is actually paused.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    public final void pauseDanmaku() {
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public final void releaseDanmaku() {
        if (danmakuView != null) {
            danmakuView.release();
            // Nulling the field makes every later call, including a second release, a no-op.
            danmakuView = null;
        }
    }
}
