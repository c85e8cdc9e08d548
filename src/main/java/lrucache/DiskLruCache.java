package lrucache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * A cache of entries on disk, one file per key under a directory. The directory belongs to
 * one app version: opening it with another version empties it first.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "version";

    private final File directory;

    private DiskLruCache(File directory) {
        this.directory = directory;
    }

    public static DiskLruCache open(File directory, int appVersion) {
        directory.mkdirs();
        File versionFile = new File(directory, VERSION_FILE);
        String version = String.valueOf(appVersion);
        try {
            String stored = null;
            if (versionFile.exists()) {
                try (BufferedSource source = Okio.buffer(Okio.source(versionFile))) {
                    stored = source.readUtf8();
                }
            }
            if (!version.equals(stored)) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(versionFile))) {
                    sink.writeUtf8(version);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DiskLruCache(directory);
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * The entry stored under key, or null when there is none.
     */
    public synchronized Snapshot get(String key) throws IOException {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new Snapshot(Okio.source(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * A writer for key's entry; what it writes replaces the entry on commit.
     */
    public synchronized Editor edit(String key) throws IOException {
        return new Editor(new File(directory, key));
    }

    public synchronized boolean remove(String key) throws IOException {
        return new File(directory, key).delete();
    }

    public static final class Snapshot {
        private final Source source;

        Snapshot(Source source) {
            this.source = source;
        }

        public Source getSource() {
            return source;
        }

        public void close() throws IOException {
            source.close();
        }
    }

    public static final class Editor {
        private final File target;
        private final File temp;

        Editor(File target) {
            this.target = target;
            this.temp = new File(target.getPath() + ".tmp");
        }

        public Sink newSink() throws IOException {
            return Okio.sink(temp);
        }

        public void commit() throws IOException {
            if (!temp.renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
        }
    }
}
