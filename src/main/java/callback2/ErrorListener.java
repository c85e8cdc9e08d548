/*
 * Callback that is handed a Throwable when something fails.
 */
package callback2;

public interface ErrorListener {
    void onError(Throwable tr);
}
