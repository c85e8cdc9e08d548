/*
 * Value pair of a field's type and name, used as a key for field values; equality and hash both
 * cover the two parts, so same-named fields of different types stay distinct.
 */
package memory.heap;

import com.squareup.haha.perflib.Type;

import java.util.Arrays;

public final class HeapField {

    private final Type type;
    private final String name;

    public HeapField(Type type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeapField)) {
            return false;
        }

        HeapField field = (HeapField) o;
        return type == field.type && name.equals(field.name);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { type, name });
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

}
