// Stand-in for Tiny's JPEG header helper: whether the bytes are a JPEG, and the rotation its EXIF
// orientation asks for.
package com.zxy.tiny.core;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class JpegHeader {
    private JpegHeader() {
    }

    /** True when the bytes start with the JPEG start-of-image marker FF D8. */
    public static boolean isJpeg(byte[] bytes) {
        return bytes != null && bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
    }

    /** The clockwise rotation in degrees (0, 90, 180, 270) of the JPEG's EXIF orientation. */
    public static int rotationDegrees(byte[] bytes) {
        try {
            return new ExifInterface(new ByteArrayInputStream(bytes)).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
