/*
 * Derives an int cache key from scheme and host. It formats them into a template, hashes that text
 * with FileUtils.hash, then takes hashCode. Secure requests use a template with an extra suffix,
 * so they hash different input text from plain ones.
 */
package app.cache;

import downloader.FileUtils;
import downloader.FileWriterFactories;

public final class CacheKeyHasher implements FileWriterFactories.KeyHasher {
    public final int hashKey(String scheme, String host, boolean isSecure) {
        if (isSecure) {
            String str = "%sp%s@dir";
            Object[] objArr = {scheme, host};
            return FileUtils.hash(FileUtils.format(str, objArr)).hashCode();
        }
        String str = "%sp%s";
        Object[] objArr = {scheme, host};
        return FileUtils.hash(FileUtils.format(str, objArr)).hashCode();
    }
}
