package helper;

/**
 * Runs a fragment transaction at once while the state is not saved; otherwise keeps the last one
 * asked for and runs it on resume(), so a dialog shown while the screen is stopped appears when
 * the screen comes back instead of throwing.
 */
public final class PendingTaskHelper {
    private Runnable pending;

    public void execute(boolean stateSaved, Runnable task) {
        if (stateSaved) {
            pending = task;
        } else {
            pending = null;
            task.run();
        }
    }

    public void resume() {
        Runnable task = pending;
        pending = null;
        if (task != null) {
            task.run();
        }
    }
}
