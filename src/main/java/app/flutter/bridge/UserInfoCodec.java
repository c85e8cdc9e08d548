/*
 * Extends Flutter's standard message codec so AbroadUserInfo can cross the channel. It writes the
 * object as type byte 128 followed by its toList list, and reads that back through fromList.
 */
package app.flutter.bridge;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

final class UserInfoCodec extends StandardMessageCodec {
    public static final UserInfoCodec instance = new UserInfoCodec();

    private UserInfoCodec() {
    }

    @Override
    protected final Object readValueOfType(byte b11, ByteBuffer byteBuffer) {
        // Byte.MIN_VALUE is -128, the signed form of the 128 written below, so only that tag is
        // decoded here.
        if (b11 != Byte.MIN_VALUE) {
            return super.readValueOfType(b11, byteBuffer);
        }
        return AbroadUserInfo.fromList((ArrayList) readValue(byteBuffer));
    }

    @Override
    protected final void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        if (obj instanceof AbroadUserInfo) {
            byteArrayOutputStream.write(128);
            // The list goes through writeValue again, so its strings and number use the standard
            // encodings.
            writeValue(byteArrayOutputStream, ((AbroadUserInfo) obj).toList());
            return;
        }
        super.writeValue(byteArrayOutputStream, obj);
    }
}
