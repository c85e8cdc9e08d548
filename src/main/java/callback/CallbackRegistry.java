/*
 * Collects KeywordHit objects in the order they are added, keeping duplicates. getCallbacks
 * returns the live list itself, so changes a caller makes show up here.
 */
package callback;

import java.util.ArrayList;
import java.util.List;

import keyword.KeywordHit;

public final class CallbackRegistry {
    private ArrayList<KeywordHit> callbacks = new ArrayList<>();

    public final void addCallback(KeywordHit callback) {
        this.callbacks.add(callback);
    }

    public final List<KeywordHit> getCallbacks() {
        return this.callbacks;
    }
}
