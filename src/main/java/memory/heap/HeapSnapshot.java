/*
 * Container for the lookup tables of a parsed heap dump: entries, heaps, classes and type entries
 * keyed by id or index, plus the graph and the identifier size fixed at construction. Instances
 * are kept in a map by id, filled through addInstance and read back singly or as a list.
 */
package memory.heap;

import com.squareup.haha.guava.collect.ArrayListMultimap;
import com.squareup.haha.trove.TIntObjectHashMap;
import com.squareup.haha.trove.TLongObjectHashMap;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 内存快照实体对象
 */
public final class HeapSnapshot {

    TLongObjectHashMap<HeapEntry> entriesById = new TLongObjectHashMap<>();
    HeapGraph graph;
    TIntObjectHashMap<Heap> heaps = new TIntObjectHashMap<>();
    ArrayList<ClassMapping> nodes = new ArrayList<>();

    TIntObjectHashMap<HeapTypeEntry> typesByIndex = new TIntObjectHashMap<>();
    TLongObjectHashMap<ClassObject> classesById = new TLongObjectHashMap<>();
    ArrayListMultimap references = ArrayListMultimap.create();
    private final TLongObjectHashMap<HeapObject> instancesById = new TLongObjectHashMap<>();

    private final int identifierSize;

    public HeapSnapshot(int identifierSize) {
        this.identifierSize = identifierSize;
    }

    public Collection<HeapObject> getInstances() {
        // ValueCollector appends every value, so the list is presized and its order follows the
        // hash map's iteration, not insertion.
        ArrayList<HeapObject> entries = new ArrayList<>(instancesById.size());
        instancesById.forEachValue(new ValueCollector(entries));
        return entries;
    }

    public void addInstance(long key, HeapObject entry) {
        instancesById.put(key, entry);
    }

    public int getIdentifierSize() {
        return identifierSize;
    }


    public HeapObject getInstance(long key) {
        return instancesById.get(key);
    }
}
