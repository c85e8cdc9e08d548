package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku): one item of the danmaku
 * layer, shown from its time on for its duration.
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;

    public int type = TYPE_SCROLL_RL;
    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int padding;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public long duration;
    /** What the app keeps on the item for its own drawing. */
    public Object extras;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
