/*
 * Hands out the cache layer's collaborators and builds a new instance on each call rather than
 * caching one. An optional Builder can supply a database. createDatabase is the only method that
 * reads it, and it falls back to Databases.DefaultDatabase when the builder or its database is
 * null. The other factory methods return the same defaults whether or not a builder was given. The
 * network count is read from DownloaderSettings.
 */
package app.cache;

import java.util.Objects;

import downloader.DownloaderSettings;
import downloader.FileUtils;
import downloader.FileWriterFactories;
import filestore.RandomAccessWriter;
import requests.DefaultRequestCache;
import requests.RequestCache;
import storage.Databases;
import storage.DefaultSink;

public final class ComponentProvider {
    /**
     * Null when built with the no-argument constructor; every method tests it before reading it.
     */
    private final Builder builder;

    public ComponentProvider() {
        this((Builder)null);
    }

    public final FileWriterFactories.Sink createSink() {
        FileWriterFactories.Sink sink;
        if (builder == null) {
            sink = new DefaultSink();
        } else {
            Objects.requireNonNull(this.builder);
            sink = new DefaultSink();
        }

        return sink;
    }

    public final FileWriterFactories.Database createDatabase() {
        FileWriterFactories.Database database = null;
        if (builder == null) {
            database = new Databases.DefaultDatabase();
        } else {
            // A builder whose setDatabase was never called, or was called with null, still yields
            // the default database.
            database = builder.database;
            if (database == null) {
                database = new Databases.DefaultDatabase();
            }
        }

        return database;
    }

    public final RequestCache createRequestCache() {
        RequestCache requestCache;
        if (builder == null) {
            requestCache = new DefaultRequestCache();
        } else {
            Objects.requireNonNull(this.builder);
            requestCache = new DefaultRequestCache();
        }

        return requestCache;
    }

    /**
     * Both branches run applyDefaults before build, so the returned config is the same with or
     * without a builder.
     */
    public final BaseRefreshFragment createConfig() {
        Builder customBuilder = builder;
        BaseRefreshFragment config = null;
        BaseRefreshFragment.Builder configBuilder;
        if (customBuilder == null) {
            configBuilder = new BaseRefreshFragment.Builder();
            configBuilder.applyDefaults();
            config = configBuilder.build();
        } else {
            configBuilder = new BaseRefreshFragment.Builder();
            configBuilder.applyDefaults();
            config = configBuilder.build();
        }

        return config;
    }

    public final FileWriterFactories.KeyHasher createKeyHasher() {
        FileWriterFactories.KeyHasher keyHasher;
        if (builder == null) {
            keyHasher = new CacheKeyHasher();
        } else {
            Objects.requireNonNull(this.builder);
            keyHasher = new CacheKeyHasher();
        }

        return keyHasher;
    }

    public final FileWriterFactories.FileWriterFactory createConnectionAdapter() {
        FileWriterFactories.FileWriterFactory fileWriterFactory;
        if (builder == null) {
            fileWriterFactory = new RandomAccessWriter.Factory();
        } else {
            Objects.requireNonNull(this.builder);
            fileWriterFactory = new RandomAccessWriter.Factory();
        }

        return fileWriterFactory;
    }

    /**
     * Read from DownloaderSettings.getInstance() on every call rather than stored, so the value
     * reflects the settings at call time.
     */
    public final int getMaxNetworkCount() {
        if (builder == null) {
            return DownloaderSettings.getInstance().maxNetworkCount;
        } else {
            Objects.requireNonNull(this.builder);
            return DownloaderSettings.getInstance().maxNetworkCount;
        }
    }

    /**
     * Keeps the builder reference as given, null allowed; a later setDatabase on the same Builder
     * is seen by the next createDatabase call.
     */
    public ComponentProvider(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        /**
         * Package-private so ComponentProvider reads it directly; null means the default database
         * is used.
         */
        FileWriterFactories.Database database;

        /**
         * Returns this so calls can chain; passing null brings back the default database.
         */
        public final Builder setDatabase(FileWriterFactories.Database database) {
            this.database = database;
            return this;
        }

        @Override
        public final String toString() {
            // Only the first placeholder comes from a field; the last four are filled from literal
            // null arguments.
            return FileUtils.format("component: database[%s], maxNetworkCount[%s], outputStream[%s], connection[%s], connectionCountAdapter[%s]", this.database, null, null, null, null);
        }
    }
}
