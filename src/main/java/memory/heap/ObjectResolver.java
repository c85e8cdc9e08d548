/*
 * Maps a class mapping entry to the graph object at its class entry's index.
 */
package memory.heap;

public final class ObjectResolver {

    public static HeapObject resolveInstance(HeapObject entry) {
        HeapGraph graph = entry.snapshot.graph;
        return graph.getObject(graph.getEntry(((ClassMapping) entry).classId).index);
    }

}
