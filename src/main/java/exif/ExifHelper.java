package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes a picture's EXIF orientation tag.
 */
public final class ExifHelper {
    private final ExifInterface exif;

    public ExifHelper(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public ExifHelper(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    /** The orientation tag's value (1 when the picture has none). */
    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }

    public void setOrientation(String value) {
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, value);
    }

    /** Writes the tags back; only a picture opened from its path can be written. */
    public void saveAttributes() throws IOException {
        exif.saveAttributes();
    }
}
