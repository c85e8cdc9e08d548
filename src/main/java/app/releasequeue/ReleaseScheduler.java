package app.releasequeue;

import javax.annotation.Nullable;

/**
 * Defers release() of objects. Callers obtain the shared instance through getInstance().
 */
public abstract class ReleaseScheduler {

  /** Represents an object that can be released. */
  public interface Releasable {
    void release();
  }

  @Nullable private static ReleaseScheduler instance;

  /**
   * Synchronized so concurrent first calls create only one HandlerReleaseScheduler. It is never
   * replaced afterwards.
   */
  public static synchronized ReleaseScheduler getInstance() {
    if (instance == null) {
      instance = new HandlerReleaseScheduler();
    }
    return instance;
  }

  /**
   * Cancels a previously scheduled task for later release. This should be called if you are no
   * longer interested in the object being released. That is, if cancelRelease() is called before
   * the release is actually called, then the object is not released. On the other hand, if
   * scheduleRelease() is called again after cancel, then the object is eventually released, even
   * though it requires another call to scheduleRelease().
   *
   * @param releasable A task previously scheduled for later release
   */
  public abstract void cancelRelease(Releasable releasable);

  /**
   * Schedules a task for later release. An object is released only once, even if this method is
   * called multiple times before release is executed. However, if cancelRelease() is called first
   * before release(), then requesting another release will schedule a subsequent release.
   *
   * @param releasable A task to be scheduled for later release
   */
  public abstract void scheduleRelease(Releasable releasable);
}
