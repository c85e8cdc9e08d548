/*
 * Plain object in a heap dump that stores only where its field data begins and decodes field
 * values from the dump when asked, walking its class chain.
 */
package memory.heap;

import hprof.HeapReader;
import hprof.SeekableReader;

import java.util.ArrayList;
import java.util.List;

/**
 * 实例对象的数据表示。
 */
public final class InstanceObject extends HeapObject {

    private final long fieldsOffset;

    public InstanceObject(long id, Heap heap, long fieldStart) {
        super(id, heap);
        this.fieldsOffset = fieldStart;
    }

    /**
     * Values are read one after another from fieldsOffset with no further seeks, so each class's
     * instanceFields must match the stored types exactly or later values are misread; the walk
     * stops when getSuperClass returns null.
     */
    public List<FieldEntry> getFieldValues() {
        List<FieldEntry> fields = new ArrayList<>();
        ClassObject clazz = getClassObject();

        HeapReader reader = getReader();
        ((SeekableReader) reader).seek(fieldsOffset);

        // values are laid out from the class itself up through its superclasses
        while (clazz != null) {
            for (HeapField field : clazz.instanceFields) {
                Object value = readValue(field.getType());
                fields.add(new FieldEntry(field, value));
            }

            clazz = clazz.getSuperClass();
        }

        return fields;
    }

    @Override
    public String toString() {
        // Shows the class name and the id both in decimal and in hex.
        return String.format("%s@%d (0x%x)", getClassObject().name, getId(), getId());
    }

    public final static class FieldEntry {
        private HeapField field;
        private Object value;

        public FieldEntry(HeapField field, Object value) {
            this.field = field;
            this.value = value;
        }

        public HeapField getField() {
            return field;
        }

        public Object getValue() {
            return value;
        }
    }
}
