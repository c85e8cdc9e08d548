package cache;

/**
 * Names the file a downloaded URL is cached under.
 */
public interface FileNameGenerator {
    String getCacheFileName(String url);
}
