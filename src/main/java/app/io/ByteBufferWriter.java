package app.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Writes a buffer's bytes, from its start to its limit, to a file (the ByteBuffer encoder in AppUtils). */
public class ByteBufferWriter {
    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException {
        ByteBuffer data = buffer.duplicate();
        data.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            while (data.hasRemaining()) {
                channel.write(data);
            }
        }
    }
}
