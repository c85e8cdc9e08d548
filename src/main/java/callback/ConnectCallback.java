package callback;

/**
 * Told once the web process holds its binder connection to the main process.
 */
public interface ConnectCallback {
    void call();
}
