/*
 * Process-wide registry of a set of names and a count per name, created lazily through a holder
 * class. The getters return the live collections, so changes callers make to them change the
 * registry. clear empties both.
 */
package app.ui;

import android.util.ArraySet;

import java.util.HashMap;

public final class NameRegistry {
    private ArraySet<String> names = new ArraySet<>();
    private HashMap<String, Integer> counts = new HashMap<>();

    public final void clear() {
        // The two collections are independent. Clearing empties both, but adding a name never adds
        // a count.
        this.names.clear();
        this.counts.clear();
    }

    public static NameRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public final void addName(String str) {
        // The set ignores a name that is already present.
        this.names.add(str);
    }

    public final void putCount(String str, int i) {
        // A repeated key replaces the earlier count.
        this.counts.put(str, Integer.valueOf(i));
    }

    public final ArraySet<String> getNames() {
        return this.names;
    }

    public final HashMap<String, Integer> getCounts() {
        return this.counts;
    }

    /**
     * The JVM loads the holder class only on first use of getInstance, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final class Holder {
        private static final NameRegistry INSTANCE = new NameRegistry();
    }
}
