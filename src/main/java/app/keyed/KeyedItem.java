/*
 * BaseItem subtype holding a final key, readable directly only within app.keyed.
 */
package app.keyed;

import app.items.BaseItem;

public abstract class KeyedItem<K, T> extends BaseItem<T> {
    final K key;

    protected KeyedItem(K key) {
        this.key = key;
    }
}
