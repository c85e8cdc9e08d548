/*
 * A VideoAllCallBack in which every callback is a no-op, so it can be registered wherever a
 * listener is required without reacting to any player event. Each method ignores its url and
 * objects arguments and returns at once. Neither the class nor its methods are final, so a
 * subclass can override only the events it needs and inherit silence for the rest.
 */
package app.danmaku2;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 *empty listener
 */

public class EmptyPlayerListener implements VideoAllCallBack {
    /**
     * Preparation start is ignored; nothing is set up before the player prepares.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    /**
     * Playback errors are dropped here as well; a listener that must react to failures has to
     * override this.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    /**
     * Completion is not handled either; onAutoComplete and onComplete are separate callbacks and
     * both are empty.
     */
    @Override
    public void onComplete(String url, Object... objects) {
    }
}
