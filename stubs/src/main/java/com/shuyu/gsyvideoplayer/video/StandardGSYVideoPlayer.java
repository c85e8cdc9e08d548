// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its standard layout and its settings.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.brarofen.abroad.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private boolean needLockFull;
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean showFullAnimation = true;
    private boolean lockLand;
    private boolean needShowWifiTip = true;
    private boolean isLive;
    private boolean needBottomProgress = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stubsui_gsy_player;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setNeedBottomProgress(boolean needBottomProgress) {
        this.needBottomProgress = needBottomProgress;
    }
}
