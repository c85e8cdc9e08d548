/*
 * Declares how an animated image is decoded, either from a Java ByteBuffer or from a native memory
 * pointer with a byte size.
 */
package animated;

import decode.ImageDecodeOptions;
import app.image.DecodedImage;

import java.nio.ByteBuffer;

public interface AnimatedDecoder {

    DecodedImage decodeFromByteBuffer(ByteBuffer buffer, ImageDecodeOptions options);

    DecodedImage decodeFromNativeMemory(long nativePtr, int size, ImageDecodeOptions options);

}
