/*
 * Class record in a heap dump that also collects its instances in int-keyed buckets and reads its
 * static field values from the dump on demand. Instance size must be set before instances are
 * added, because addInstance copies it into each plain instance. Classes order by name and then by
 * id, and count as equal only when their ids match.
 */
package memory.heap;

import hprof.HeapReader;
import hprof.SeekableReader;

import com.squareup.haha.trove.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ClassObject extends HeapObject implements Comparable<ClassObject> {

    private final long staticDataId;
    private int instanceSize;
    /**
     * Buckets keyed by the index passed to addInstance; getInstances concatenates them in the
     * map's key order.
     */
    TIntObjectHashMap<InstanceBucket> instancesByHash = new TIntObjectHashMap<>();

    HashSet visited = new HashSet();
    HeapField[] staticFields;
    HeapField[] instanceFields;
    final String name;
    long superClassId;

    public ClassObject(long id, Heap heap, String name, long staticDataId) {
        super(id, heap);
        this.name = name;
        this.staticDataId = staticDataId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassObject && compareTo((ClassObject) o) == 0;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Instances with the same bucket key share one list, and adding the same instance twice keeps
     * both entries.
     */
    public void addInstance(int arrayIndex, HeapObject instance) {
        if (instance instanceof InstanceObject) {
            instance.size = instanceSize;
        }
        InstanceBucket instanceBucket = instancesByHash.get(arrayIndex);
        if (instanceBucket == null) {
            instanceBucket = new InstanceBucket();
            instancesByHash.put(arrayIndex, instanceBucket);
        }
        instanceBucket.instances.add(instance);
        instance.getByteSize();
    }

    public ClassObject getSuperClass() {
        return snapshot.graph.getClassById(superClassId);
    }
    @Override
    public int compareTo(ClassObject o) {
        // Same id compares as 0 even if the names differ; otherwise the name decides and the sign
        // of the id difference breaks ties, so distinct ids never compare as 0.
        if (id == o.id) {
            return 0;
        }

        int nameCompare = name.compareTo(o.name);
        if (nameCompare != 0) {
            return nameCompare;
        }

        return id - o.id > 0 ? 1 : -1;
    }

    public String getName() {
        return name;
    }

    @Override public String toString() {
        return name.replace('/', '.');
    }

    public static final class InstanceBucket {
        public ArrayList instances = new ArrayList();
    }

    public List<HeapObject> getInstances() {

        // The first pass only counts instances so the result list is sized once.
        int instancesSize = 0;
        for (Object instanceBucket : instancesByHash.getValues()) {
            instancesSize += ((InstanceBucket) instanceBucket).instances.size();
        }

        List<HeapObject> allInstances = new ArrayList<>(instancesSize);

        for (int index : instancesByHash.keys()) {
            InstanceBucket instanceBucket = instancesByHash.get(index);
            List instances = instanceBucket == null ? new ArrayList(0) : instanceBucket.instances;

            allInstances.addAll(instances);
        }

        return allInstances;
    }

    public int getInstanceSize() {
        return instanceSize;
    }


    public Map<HeapField, Object> getStaticFieldValues() {
        Map<HeapField, Object> result = new HashMap<>();

        HeapReader reader = getReader();
        ((SeekableReader) reader).seek(staticDataId);

        // The count is read as an unsigned 16-bit value, so a raw short of -1 becomes 65535;
        // staticFields must hold at least that many entries because it is indexed by position.
        int numStaticFields = ((SeekableReader) getReader()).readShort() & 0xffff;
        for (int i = 0; i < numStaticFields; i++) {
            HeapField field = staticFields[i];
            // skip the entry header before reading the value
            seekToField();
            ((SeekableReader) getReader()).skipIdentifier();
            // Reading the value advances the reader to the next entry for the following iteration.
            Object value = readValue(field.getType());
            result.put(field, value);
        }
        return result;
    }

    public void setInstanceSize(int instanceSize) {
        this.instanceSize = instanceSize;
    }
}
