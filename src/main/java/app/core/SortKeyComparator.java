package app.core;

import java.util.Comparator;

import app.indexable.IndexableItem;
import me.yokeyword.indexablerv.b_2;

public final class SortKeyComparator<T extends IndexableItem> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        b_2 o1Item = (b_2) o1;
        b_2 o2Item = (b_2) o2;
        String k1 = o1Item.h();
        String k2 = o2Item.h();
        // Null keys count as empty and all keys are trimmed. So null, "" and "  " tie, and they
        // sort before any non-blank key.
        if (k2 == null) {
            k2 = "";
        }
        if (k1 == null) {
            k1 = "";
        }

        k1 = k1.trim();
        k2 = k2.trim();

        return k1.compareTo(k2);
    }
}
