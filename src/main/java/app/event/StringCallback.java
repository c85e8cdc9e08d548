/*
 * Callback receiving a text value, a path and a success flag.
 */
package app.event;

public interface StringCallback {
    void onValue(String value, String path, boolean success);
}
