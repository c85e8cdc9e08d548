/*
 * Callback with one no-argument method that signals completion.
 */
package callback2;

public interface FinishListener {
    void onComplete();
}
