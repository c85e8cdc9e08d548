package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku): the play time of the
 * danmaku layer in milliseconds.
 */
public class DanmakuTimer {

    public long currMillisecond;
}
