package video.surface;

import android.view.Surface;

/**
 * @Description: The listener interface for notifications of changes to a {@link Surface}.
 */
public interface SurfaceListener {

	/**
	 * Called when a surface is available to use.
	 *
	 * @param surface surface
	 */
	void onSurfaceAvailable(final Surface surface);

	/**
	 * Called when a surface is updated.
	 *
	 * @param surface surface
	 */
	void onSurfaceUpdated(final Surface surface);

	/**
	 * Called when a surface's size is changed.
	 *
	 * @param surface surface
	 * @param width width of surface
	 * @param height height of surface
	 */
	void onSurfaceSizeChanged(final Surface surface, int width, int height);

	/**
	 * Called when a surface is now invalid.
	 *
	 * @param surface surface to be destroyed
	 */
	boolean onSurfaceDestroyed(final Surface surface);
}
