/*
 * Writes bytes to a file through a buffered stream built on the same descriptor as a read-write
 * random-access handle, so buffered writes land wherever that handle's pointer sits. Seeking
 * flushes pending bytes before moving the pointer, and flushAndSync pushes the buffer and then
 * forces the descriptor to storage. The nested factory opens a writer for a given file.
 */
package filestore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import fileio.FileWriterFactories;

public final class RandomAccessWriter implements Writer {
    private final RandomAccessFile randomFile;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream bufferedOut;

    RandomAccessWriter(File file) throws IOException {
        randomFile = new RandomAccessFile(file, "rw");
        fileDescriptor = randomFile.getFD();
        // The stream shares randomFile's descriptor and therefore its file pointer, which is why
        // seek on randomFile redirects later buffered writes.
        bufferedOut = new BufferedOutputStream(new FileOutputStream(randomFile.getFD()));
    }

    @Override
    public final void close() throws IOException {
        // The buffered stream closes first so its pending bytes are written before the file handle
        // closes.
        bufferedOut.close();
        randomFile.close();
    }

    @Override
    public final void flushAndSync() throws IOException {
        bufferedOut.flush();
        fileDescriptor.sync();
    }

    @Override
    public final void seek(long position) throws IOException {
        // Flushing first writes pending bytes at the old position; otherwise they would land after
        // the new one.
        bufferedOut.flush();
        randomFile.seek(position);
    }

    @Override
    public final void truncate(long length) throws IOException {
        randomFile.setLength(length);
    }

    @Override
    public final void write(byte[] buffer, int count) throws IOException {
        bufferedOut.write(buffer, 0, count);
    }

    public static final class Factory implements FileWriterFactories.FileWriterFactory {
        @Override
        public final Writer open(File file) throws IOException {
            return new RandomAccessWriter(file);
        }
    }
}
