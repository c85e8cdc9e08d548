/*
 * Callback carrying an enter status and a password flag when loading finishes.
 */
package app.calendar;

public interface LoadListener {
    void onLoaded(String enterStatus, boolean isPassword);
}
