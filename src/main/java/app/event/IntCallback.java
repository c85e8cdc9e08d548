/*
 * Callback receiving an index, a finish flag, a name and a path.
 */
package app.event;

public interface IntCallback {
    void onValue(int index, boolean isFinish, String name, String path);
}
