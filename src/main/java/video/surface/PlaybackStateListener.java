package video.surface;

import player.PlaybackState;

/**
 * @Description: Listener interface for playback state changes.
 */
public interface PlaybackStateListener {

	/**
	 * Callback triggered after player/application state changes
	 *
	 * @param playbackState new player state
	 * @param playWhenReady playWhenReady value
	 */
	void onStateChanged(final PlaybackState playbackState, final boolean playWhenReady);
}
