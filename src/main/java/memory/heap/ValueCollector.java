/*
 * Trove callback that appends each visited map value to the given list and returns true so
 * iteration never stops early.
 */
package memory.heap;

import com.squareup.haha.trove.TObjectProcedure;

import java.util.ArrayList;

final class ValueCollector implements TObjectProcedure {
    final ArrayList list;

    @Override
    public boolean execute(Object obj) {
        HeapObject entry = (HeapObject) obj;
        list.add(entry);
        return true;
    }

    ValueCollector(ArrayList arraylist) {
        super();
        list = arraylist;
    }
}
