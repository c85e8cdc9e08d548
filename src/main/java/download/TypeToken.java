package download;

/**
 * Told when a download task has ended, so the manager can start the next one.
 */
interface TypeToken<T> {
    void onFinished(T task);
}
