/*
 * Array object in a parsed heap dump that keeps only its element type, its length and the position
 * of its data, reading elements from the dump on demand through a seekable reader.
 */
package memory.heap;

import hprof.HeapReader;
import hprof.SeekableReader;

import com.squareup.haha.perflib.Type;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

public final class ArrayInstance extends HeapObject {

	private final long    arrayId;
	private final int     length;
	private final Type    type;
	public ArrayInstance(long id, Heap heap, Type type, int length,
	                     long arrayId) {
		super(id, heap);
		this.type = type;
		this.length = length;
		this.arrayId = arrayId;
	}

	@Override
	public ClassObject getClassObject() {
		// Object arrays resolve their class like any heap object; primitive arrays look up the
		// class named after their element type.
		if (type == Type.OBJECT) {
			return super.getClassObject();
		} else {
			return snapshot.graph.getClassByName(Type.getClassNameOfPrimitiveArray(type));
		}
	}

	/**
	 * With 2-byte elements, charOffset 3 and charCount 4 read 8 bytes starting 6 bytes into the
	 * array, decoded in the dump's byte order.
	 */
	public char[] readChars(int charOffset, int charCount) {
		((SeekableReader) getReader()).seek(arrayId);
		byte[] bytes = new byte[type.getSize() * charCount];
		// offset and length are given in elements and converted to bytes
		((SeekableReader) getReader()).readSubSequence(bytes, type.getSize() * charOffset, type.getSize() * charCount);
		CharBuffer buffer = ByteBuffer.wrap(bytes).order(HeapReader.BYTE_ORDER).asCharBuffer();
		char[] chars = new char[charCount];
		buffer.get(chars);
		return chars;
	}

	public Object[] getElements() {
		Object[] array = new Object[length];
		((SeekableReader) getReader()).seek(arrayId);
		// Each readValue advances the reader, so elements come back in stored order from the seek
		// above.
		for (int i = 0; i < length; i++) {
			array[i] = readValue(type);
		}
		return array;
	}

	@Override
	public int getByteSize() {
		return length * snapshot.graph.getTypeSize(type);
	}

	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		String className = getClassObject().name;
		if (className.endsWith("[]")) {
			className = com.alipay.mobile.common.logging.util.monitor.StringHelper.dropEnd(className, 2, 0);
		}
		return String.format("%s[%d]@%d (0x%x)", className, length, getId(), getId());
	}
}
