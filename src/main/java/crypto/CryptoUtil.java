package crypto;

import android.util.Base64;

/** Byte helpers for the app's ciphers. */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    /** The bytes of a Base64 text; throws IllegalArgumentException when it is not Base64. */
    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
