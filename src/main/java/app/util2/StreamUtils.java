package app.util2;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.internal.Preconditions;

public final class StreamUtils {
    public static long skipFully(InputStream inputStream, long j) throws IOException {
        long j2;
        Preconditions.checkArgument(j >= 0);
        long j3 = j;
        while (j3 > 0) {
            long skip = inputStream.skip(j3);
            if (skip <= 0) {
                // skip() made no progress: read one byte to tell end of stream from a stall
                if (inputStream.read() == -1) {
                    return j - j3;
                }
                j2 = 1;
            } else {
                j2 = skip;
            }
            j3 -= j2;
        }
        return j;
    }
}
