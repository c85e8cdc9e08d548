/*
 * Orders indexable list wrappers by their index field text, treating null as empty and trimming
 * surrounding whitespace, so " b" sorts as "b" and a null key sorts before any non-empty one.
 */
package app.core;

import java.util.Comparator;

import me.yokeyword.indexablerv.IndexableEntity;
import me.yokeyword.indexablerv.EntityWrapper;

public final class SortKeyComparator<T extends IndexableEntity> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Every element must be an EntityWrapper, or the cast throws ClassCastException.
        EntityWrapper o1Item = (EntityWrapper) o1;
        EntityWrapper o2Item = (EntityWrapper) o2;
        String k1 = o1Item.getIndexByField();
        String k2 = o2Item.getIndexByField();
        if (k2 == null) {
            k2 = "";
        }
        if (k1 == null) {
            k1 = "";
        }

        k1 = k1.trim();
        k2 = k2.trim();

        // compareTo is case-sensitive, so "Z" sorts before "a".
        return k1.compareTo(k2);
    }
}
