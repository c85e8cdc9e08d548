/*
 * Creates one shared instance on first request, locking only while it is still null and checking
 * again inside the lock so two threads cannot both create it.
 */
package app.core;

public final class Singleton {
    private static Singleton instance = null;

    public static Singleton getInstance() {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new Singleton();
                }
            }
        }

        return instance;
    }
}
